package com.tortazo.threatmetrix.rl.tmxprofiling;

public abstract class IndexCodec {
    public static final IndexCodec firstStrategy;
    public static final IndexCodec zeroStrategy;
    public static final IndexCodec highBitStrategy;

    public static int remainder = 0;
    public static int divisor = 2;
    public static int multiplier = 6;
    public static int increment = 1;

    public abstract int period();
    public abstract int decodeIndex(int value);
    public abstract int encodeIndex(int ch);

    static {
        try {
            firstStrategy = new SevenBitIndexCodec();
            zeroStrategy = new Utf8IndexCodec();
            highBitStrategy = new HighBitIndexCodec();
        } catch (Exception ex) {
            throw ex;
        }
    }

    public static IndexCodec selectStrategy(int c) {
        IndexCodec strategy = null;
        try {
            if (c == 0) {
                strategy = zeroStrategy;
            } else if ((c & 0xf800) != 0) {
                strategy = highBitStrategy;
            } else if ((c & 0x780) != 0) {
                strategy = zeroStrategy;
            }
        } catch (Exception ex) {
            throw ex;
        }

        if (strategy == null) {
            try {
                strategy = firstStrategy;
            } catch (Exception ex) {
                throw ex;
            }

            if (((multiplier + increment) * multiplier) % divisor != remainder) {
                multiplier = getLimit();
                remainder = 57;
            }

            if (((getStepOne() + getLimit()) * getLimit()) % divisor != remainder) {
                remainder = getLimit();
            }
        }

        return strategy;
    }

    public static int getStepOne() {
        return 1;
    }

    public static int getLimit() {
        return 60;
    }

    public static int getStepTwo() {
        return 2;
    }

    public abstract boolean isEncodable(int ch);
}
