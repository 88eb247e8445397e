package com.landalio.rl.android;

import java.util.LinkedHashSet;
import java.util.Set;
import java.util.WeakHashMap;

/**
 * Synchronized WeakHashMap; keySet() answers a copy, so callers may change the map while they iterate.
 */
public class SyncedWeakHashMap<K, V> {
    private final WeakHashMap<K, V> map = new WeakHashMap<>();

    public synchronized V get(K key) {
        return map.get(key);
    }

    public synchronized V put(K key, V value) {
        return map.put(key, value);
    }

    public synchronized V remove(K key) {
        return map.remove(key);
    }

    public synchronized Set<K> keySet() {
        return new LinkedHashSet<>(map.keySet());
    }

    public synchronized void clear() {
        map.clear();
    }
}
