package com.landalio.capture;

import java.util.HashMap;

public class PageRegistry {
    private final HashMap<String, PageEntry> pages = new HashMap<>();

    public HashMap<String, PageEntry> getPages() {
        return pages;
    }

    public PageEntry getPage(String page) {
        return pages.get(page);
    }

    public void putPageValue(String page, String key, String value) {

        PageEntry pageEntry;
        if (pages.containsKey(page)) {
            pageEntry = pages.get(page);
            pageEntry.update(key, value);
            return;
        } else {
            pageEntry = new PageEntry();
        }
        pageEntry.update(key, value);
        pages.put(page, pageEntry);
    }
}
