/*
 * Copies screen geometry from a DefaultDisplayInfo built over the raw profile into fields, then
 * writes them to the map as strings. loadFrom must run first. Before it does, every field is zero,
 * so addToMap emits "0" and "0.0" values, the resolution "0x0" and the orientation landscape.
 */
package com.tortazo.threatmetrix.rl.tmxprofiling;

import java.util.Map;

public class DisplayCollector extends Collector {
    /**
     * The X bound holds the short side and the Y bound the long side in inches, whatever the
     * orientation.
     */
    private float nativeBoundX;
    private float nativeBoundY;
    private float xdpi;
    private float ydpi;
    private int screenWidth;
    private int screenHeight;
    private int displayWidth;
    private int displayHeight;

    public DisplayCollector(long flag) {
        super(flag);
    }

    @Override
    public CollectorType getCollectorType() {
        return CollectorType.COLLECTOR_TYPE_DISPLAY;
    }

    @Override
    public void addToMap(Map<String, String> map) {
        if (map != null) {
            map.put(ParamKey.DEVICE_DISPLAY_WIDTH_IN_PIXEL.getKey(),
                    String.valueOf(this.displayWidth));
            map.put(ParamKey.DEVICE_DISPLAY_HEIGHT_IN_PIXEL.getKey(),
                    String.valueOf(this.displayHeight));
            map.put(ParamKey.DEVICE_DISPLAY_NATIVE_BOUND_X.getKey(),
                    String.valueOf(this.nativeBoundX));
            map.put(ParamKey.DEVICE_DISPLAY_NATIVE_BOUND_Y.getKey(),
                    String.valueOf(this.nativeBoundY));
            map.put(ParamKey.DEVICE_DISPLAY_XDPI.getKey(), String.valueOf(this.xdpi));
            map.put(ParamKey.DEVICE_DISPLAY_YDPI.getKey(), String.valueOf(this.ydpi));
            // The larger side always comes first: a 1080-wide, 2340-high screen gives "2340x1080"
            // in either orientation.
            map.put(ParamKey.DEVICE_DISPLAY_RESOLUTION.getKey(),
                    Math.max(this.screenWidth, this.screenHeight) + "x" + Math.min(this.screenWidth, this.screenHeight));

            // Orientation comes from screenWidth and screenHeight, not from the pixel fields;
            // equal sides count as landscape, and 1080 by 2340 gives portrait.
            String orientation = this.screenWidth >= this.screenHeight ? "landscape" : "portrait";
            // This key is a literal string rather than a ParamKey.
            map.put("__orientation", orientation);
        }
    }

    @Override
    public void loadFrom(ProfileData profileData, Map<String, String> map) throws InterruptedException {
        if (profileData.getRawProfile() != null) {
            DefaultDisplayInfo displayMetrics = new DefaultDisplayInfo(profileData.getRawProfile());
            this.screenWidth = displayMetrics.getWidth();
            this.screenHeight = displayMetrics.getHeight();
            // The getWidth and getHeight values drive resolution and orientation, while the pixel
            // values feed the separate display width and height keys.
            this.displayHeight = displayMetrics.getHeightPixels();
            this.displayWidth = displayMetrics.getWidthPixels();
            this.xdpi = displayMetrics.getXDpi();
            this.ydpi = displayMetrics.getYDpi();
            this.nativeBoundX = displayMetrics.getShortSideInches();
            this.nativeBoundY = displayMetrics.getLongSideInches();
        }
    }
}
