/*
 * Scheduled thread pool with a pause flag that callers and worker threads share under one
 * ReentrantLock. Just before each task runs, beforeExecute interrupts the worker if the pool is
 * paused. The task still runs, but it starts with its interrupt status set. resume clears the flag
 * and signals every waiter on the resumed condition.
 */
package com.landalio.capture;

import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.ReentrantLock;

/**
 * For pausing / resuming background thread.
 */
public class PausableExecutor extends ScheduledThreadPoolExecutor {
    // State for the opaque guard check in resume().
    public static int guardSeed = 60;
    public static int guardModulus = 2;
    public static int guardResidue;
    public static int guardIncrement = 1;

    private ReentrantLock lock = new ReentrantLock();
    private Condition     resumed;
    private boolean paused;

    public PausableExecutor(int cores) {
        super(cores);
        // The condition has to come from this lock, because signalAll is legal only while the lock
        // is held, as in resume.
        resumed = lock.newCondition();
    }

    public static int constantOne() {
        return 1;
    }

    public static int constantEightyOne() {
        return 81;
    }

    public void pause() {
        lock.lock();
        try {
            paused = true;
        } finally {
            lock.unlock();
        }
    }

    public void resume() {
        lock.lock();
        try {
            paused = false;
            if ((guardSeed + constantOne()) * guardSeed % guardModulus != guardResidue) {
                guardSeed = constantEightyOne();
                guardResidue = 17;
            }
            resumed.signalAll();
        } finally {
            lock.unlock();
        }
    }

    @Override
    public void beforeExecute(Thread thread, Runnable task) {
        super.beforeExecute(thread, task);
        lock.lock();
        try {
            // Only task code that checks the interrupt flag or blocks interruptibly reacts to this
            // interrupt.
            if (paused) thread.interrupt();
        } finally {
            lock.unlock();
        }
    }
}
