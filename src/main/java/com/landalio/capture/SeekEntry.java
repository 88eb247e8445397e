/*
 * Mutable pair of public strings, a name and a seek value, both set by the constructor.
 */
package com.landalio.capture;

public class SeekEntry {
    public String name;
    public String seek_value;
    public SeekEntry(String name, String seek_value) {
        this.name = name;
        this.seek_value = seek_value;
    }
}
