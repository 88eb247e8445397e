package com.landalio.capture;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Rounds a feature value to four decimals, as TimingCollector does; NaN and infinity give 0.
 */
public class ValueRounder {

    public static double round(double value) {
        if (Double.isNaN(value) || Double.isInfinite(value)) {
            return 0.0;
        }
        return BigDecimal.valueOf(value).setScale(4, RoundingMode.HALF_UP).doubleValue();
    }
}
