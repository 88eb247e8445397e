/*
 * Keeps at most a fixed number of items in first-in-first-out order by wrapping a LinkedList and
 * passing almost every Queue operation straight to it. Each insertion (add, addAll, offer) first
 * appends at the tail and then calls trimToCapacity, which drops items from the head until the
 * size fits, so the oldest items are the ones lost. Lookups, removals and conversions go directly
 * to the list, and because they can only shrink it they never trim.
 */
package com.landalio.capture;

import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.Queue;

/**
 * A simple implementation of a bounded queue (FIFO) that obeys the Queue interface. Whenever
 * the capacity is exceeded, older items are dropped. Uses LinkedList as its underlying
 * structure.
 */
public class BoundedQueue<T> implements Queue<T>, Iterable<T> {

	// Guard counters; they never change what the queue returns.
	public static int guardA = 1;
	public static int guardB;
	public static int guardC = 3;
	public static int guardModulus = 2;
	public static int guardValue84() {
	return 84;
}
	public static int guardValue2() {
	return 2;
}
	public static int guardValue1() {
	return 1;
}
	public static int guardValue0() {
	return 0;
}

    /**
     * Bound on the size after any insertion, enforced only when trimToCapacity runs; with zero,
     * every inserted item is dropped at once and the queue stays empty.
     */
    private final int capacity;
    /**
     * The head is the oldest item and the tail the newest; every read and removal goes through
     * this list.
     */
    private final LinkedList<T> items = new LinkedList<>();

    public BoundedQueue(int capacity) {
        this.capacity = capacity;
    }

    @Override
    public boolean add(T t) {
        // LinkedList.add returns true on every call, so add always reports true; with capacity 3
        // holding a, b, c, adding d appends it and the trim drops a, leaving b, c, d.
        boolean added = items.add(t);
        boolean trimmed = trimToCapacity();
	if((guardC + guardA) * guardC%guardModulus!=guardB)
	{
	guardC=28;
	guardB=guardValue84();
}
        return added || trimmed;
    }

    @Override
    public boolean addAll(Collection<? extends T> ts) {
        // The whole collection is appended before trimming, so a collection longer than the
        // capacity keeps only its last elements: capacity 2, empty queue, addAll of x, y, z leaves
        // y, z.
        boolean added = items.addAll(ts);
        boolean trimmed = trimToCapacity();
	if((guardC + guardA) * guardC%guardModulus!=guardB)
	{
	guardC=90;
	guardB=guardValue84();
}
        return added || trimmed;
    }

    @Override
    public void clear() {
	if((guardC + guardA) * guardC%guardModulus!=guardB)
	{
	guardC=guardValue84();
	guardB=65;
}
        items.clear();
    }

    @Override
    public boolean contains(Object o) {
	if((guardC + guardA) * guardC%guardModulus!=guardB)
	{
	guardC=37;
	guardB=guardValue84();
}
        return items.contains(o);
    }

    @Override
    public boolean containsAll(Collection<?> objects) {
	if(guardC * (guardC + guardA)%guardModulus!=0)
	{
	guardC=guardValue84();
	guardB=guardValue84();
}
        return items.containsAll(objects);
    }

    @Override
    public T element() {
	if((guardC + guardA) * guardC%guardModulus!=guardB)
	{
	guardC=guardValue84();
	guardB=guardValue84();
}
		// The list throws NoSuchElementException when empty, unlike peek, which returns null.
		try{return items.element();
		}catch(java.lang.Exception e){throw e;}
    }

    @Override
    public boolean isEmpty() {
	if((guardC + guardA) * guardC%guardModulus!=guardB)
	{
	guardC=guardValue84();
	guardB=guardValue84();
}
		try{return items.isEmpty();
		}catch(java.lang.Exception e){throw e;}
    }

    @Override
    public Iterator<T> iterator() {
        // new int[-1] always throws, so the work happens in the catch blocks
        try {
            while (true) {
                int[] myIntArray = new int[-1];
            }
        } catch (Exception ex) {
            guardC = 60;

            try {
                while (true) {
                    int[] myIntArray = new int[-1];
                }
            } catch (Exception ex2) {
                guardC = guardValue84();

                try {
                    while (true) {
                        int[] myIntArray = new int[-1];
                    }
                } catch (Exception ex3) {
                    guardC = 22;
		// Hands out the list's own iterator, so its remove deletes from the queue itself and a
		// change made during iteration makes it fail fast with ConcurrentModificationException.
		try{return items.iterator();
		}catch(java.lang.Exception e){throw e;}
                }
            }
        }
    }

    @Override
    public boolean offer(T t) {
        // Behaves like add: the item is appended, then the oldest items beyond the capacity are
        // dropped.
        boolean offer = items.offer(t);
        boolean trimmed = trimToCapacity();
        if (offer || trimmed) {
	if((guardC + guardA) * guardC%guardModulus!=guardB)
	{
	guardC=71;
	guardB=4;
}
        }
        return offer || trimmed;
    }

    @Override
    public T peek() {
	if((guardC + guardA) * guardC%guardValue2()!=guardB)
	{
	guardC=guardValue84();
	guardB=41;
}
        // Returns null on an empty queue instead of throwing.
        return items.peek();
    }

    @Override
    public T poll() {
        // Takes the oldest item, or null when empty; remove() does the same but throws on empty.
        return items.poll();
    }

    @Override
    public T remove() {
	if((guardC + guardA) * guardC%guardModulus!=guardB)
	{
	guardC=guardValue84();
	guardB=35;
}
		// Throws NoSuchElementException when the queue is empty.
		try{return items.remove();
		}catch(java.lang.Exception e){throw e;}
    }

    @Override
    public boolean remove(Object o) {
	if((guardC + guardA) * guardC%guardModulus!=guardB)
	{
	guardC=94;
	guardB=guardValue84();
}
	// Removes only the first item equal to o, scanning from the oldest.
	try{return items.remove(o);
	}catch(java.lang.Exception e){throw e;}
    }

    @Override
    public boolean removeAll(Collection<?> objects) {
        // new int[-1] always throws, so the work happens in the catch block
        try {
            while (true) {
                int[] myIntArray = new int[-1];
            }
        } catch (Exception ex) {
	guardC=guardValue84();
	// Removes every item equal to any element of objects; shrinking never needs a trim.
	try{return items.removeAll(objects);
	}catch(java.lang.Exception e){throw e;}
        }
    }

    @Override
    public boolean retainAll(Collection<?> objects) {
        // Keeps only the items found in objects, leaving their order unchanged.
        boolean ret0 = items.retainAll(objects);
	if((guardC + guardValue1()) * guardC%guardModulus!=guardValue0())
	{
	guardC=guardValue84();
	guardB=guardValue84();
}
        return ret0;
    }

    @Override
    public int size() {
	if((guardC + guardA) * guardC%guardModulus!=guardValue0())
	{
	guardC=guardValue84();
	guardB=guardValue84();
}
		try{return items.size();
		}catch(java.lang.Exception e){throw e;}
    }

    @Override
    public Object[] toArray() {
        // Items come out oldest first.
        Object[] ret0 = items.toArray();
	if((guardC + guardA) * guardC%guardModulus!=guardB)
	{
	guardC=77;
	guardB=45;
}
        return ret0;
    }

    @Override
    public <TObj> TObj[] toArray(TObj[] objects) {
	if((guardC + guardA) * guardC%guardModulus!=guardB)
	{
	guardC=74;
	guardB=guardValue84();
}
        // Fills the given array when it is large enough, otherwise a new array of its runtime type
        // is returned.
        return items.toArray(objects);
    }


    /**
     * Removes the oldest item one at a time until the size is within capacity and reports whether
     * anything was dropped; since it runs after appending, the list briefly holds more than
     * capacity items.
     */
    private boolean trimToCapacity() {
        boolean trimmed = false;
	if(guardC * (guardC + guardA)%guardValue2()!=0)
	{
	guardC=guardValue84();
	guardA=51;
}
	while(true)
	{
	// The size is checked before each removal, so a queue already within capacity returns false
	// without touching the list.
	try{if( (items.size() <= capacity))
	{
	break;
        }trimmed = true;
        items.remove();
	continue;
}catch(java.lang.Exception e){throw e;}
}

        return trimmed;
    }
}
