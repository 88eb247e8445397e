package com.tortazo.threatmetrix.rl.tmxprofiling;

import java.util.Collections;
import java.util.List;
import java.util.Map;

/** The installed fonts: how many, and a hash of their sorted names. */
public class FontInfoCollector extends Collector {
    private int count;
    private String hash;

    public FontInfoCollector(long flag, boolean forceRefresh, boolean forceSynchronousCollection) {
        super(flag, forceRefresh, forceSynchronousCollection);
    }

    @Override
    public CollectorType getCollectorType() {
        return CollectorType.COLLECTOR_TYPE_FONTS;
    }

    @Override
    public void addToMap(Map<String, String> map) {
        if (map != null) {
            map.put(ParamKey.FONT_COUNT.getKey(), String.valueOf(this.count));
            map.put(ParamKey.FONT_HASH.getKey(), this.hash);
        }
    }

    @Override
    public void loadFrom(ProfileData profileData, Map<String, String> map) throws InterruptedException {
        List<String> fonts = DeviceInfo.getMatchingFileNames();
        Collections.sort(fonts);
        this.count = fonts.size();
        this.hash = StringUtils.hashString(StringUtils.joinWith(fonts, ","));
    }
}
