package com.tortazo.threatmetrix.rl.tmxprofiling;

import java.util.HashMap;
import java.util.Map;

/** Per enum class, the other names that stand for its constants (alias to constant name). */
public final class EnumMapCache {
    private final Map<String, Entry> entries = new HashMap<>();

    public static final class Entry {
        private final Map<String, String> map = new HashMap<>();

        public Map<String, String> getMap() {
            return map;
        }
    }

    /** The aliases of the enum class; an empty entry if none are known. */
    public synchronized Entry lookup(String enumClassName) {
        Entry entry = entries.get(enumClassName);
        return entry != null ? entry : new Entry();
    }

    public synchronized void store(String enumClassName, String alias, String constantName) {
        Entry entry = entries.get(enumClassName);
        if (entry == null) {
            entry = new Entry();
            entries.put(enumClassName, entry);
        }
        entry.map.put(alias, constantName);
    }
}
