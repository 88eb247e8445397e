package com.landalio.capture;

import java.util.HashMap;

public class PageRegistry {
    private final HashMap<String, EnumConstantMap> pages = new HashMap<>();

    public HashMap<String, EnumConstantMap> getPages() {
        return pages;
    }

    public EnumConstantMap getPage(String page) {
        return pages.get(page);
    }

    public void putPageValue(String page, String key, String value) {

        EnumConstantMap pageEntry;
        if (pages.containsKey(page)) {
            pageEntry = pages.get(page);
            pageEntry.put(key, value);
            return;
        } else {
            pageEntry = new EnumConstantMap();
        }
        pageEntry.put(key, value);
        pages.put(page, pageEntry);
    }
}
