package com.landalio.capture;

public class TaggedCount {
    public String label;
    public int count;
    public TaggedCount(String label, int count) {
        this.label = label;
        this.count = count;
    }
}
