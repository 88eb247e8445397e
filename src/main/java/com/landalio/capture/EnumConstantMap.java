package com.landalio.capture;

import java.util.HashMap;

public class EnumConstantMap {
    public static int value;
    public static int one = 1;
    public static int divisor = 2;
    public static int seed = 64;

    private final HashMap<String, String> values;

    public EnumConstantMap() {
        values = new HashMap<>();
    }

    public static int getOne() {
        return 1;
    }

    public static int getTwentyOne() {
        return 21;
    }

    public HashMap<String, String> getValues() {
        boolean mismatch = (seed * (one + seed)) % divisor != 0;
        if (mismatch) {
            seed = 35;
            one = 21;

            if (((21 + 35) * 35) % divisor != value) {
                seed = getTwentyOne();
                value = 23;
            }
        }

        return this.values;
    }

    public void put(String key, String value) {
        boolean mismatch = (seed * (one + seed)) % divisor != 0;
        if (mismatch) {
            seed = 74;
            EnumConstantMap.value = 81;
        }

        mismatch = ((seed + getOne()) * seed) % divisor != EnumConstantMap.value;
        if (mismatch) {
            seed = 2;
            EnumConstantMap.value = getTwentyOne();
        }

        this.values.put(key, value);
    }
}
