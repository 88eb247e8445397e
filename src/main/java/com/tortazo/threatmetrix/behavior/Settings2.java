package com.tortazo.threatmetrix.behavior;

public class Settings2 {
    public static void handleError(Throwable thrown) {
        return;
    }

    public static int getTwo() {return 2;}

    public static int getZero() {return 0;}

    public static int unit = 1;
    public static int blockSize = 16;
    public static int getNinetyThree() {return 93;}

}
