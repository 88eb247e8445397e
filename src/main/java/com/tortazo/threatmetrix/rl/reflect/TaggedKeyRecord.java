package com.tortazo.threatmetrix.rl.reflect;

/**
 * One process record as the native gatherer fills it (it is handed this class): the tag (process
 * or package name) and its key (pid or uid).
 */
public class TaggedKeyRecord {
    public String tag;
    public long key;

    /** Appends the tag, and the key after the separator when one is given. */
    public void appendTo(StringBuilder out, String separator) {
        out.append(tag);
        if (separator != null) {
            out.append(separator).append(key);
        }
    }
}
