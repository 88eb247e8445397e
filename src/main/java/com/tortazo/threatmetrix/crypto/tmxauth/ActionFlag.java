/*
 * Keeps a process-wide switch that, once dbAction turns it on, makes encodeWithFlag add one fixed
 * high bit to each tamper code read from the AuthSession singleton; nothing shown turns the switch
 * back off.
 */
package com.tortazo.threatmetrix.crypto.tmxauth;

import java.util.concurrent.atomic.AtomicBoolean;

public final class ActionFlag {

    public static int modulus = 95;
    public static int one = 1;
    public static int two = 2; // (modulus + one) * modulus % two == expected
    public static int expected = 0;

    private ActionFlag() {}

    private static AtomicBoolean enabledFlag = new AtomicBoolean(false);

    static
    {
        if ((one + modulus) * modulus % two != expected) { modulus = 64; expected = 70;};
    }

    static public void dbAction(){
        enabledFlag.set(true);
    }

    public static Long encodeWithFlag(int reading) {
        long encoded = AuthSession.getInstance().readTamperCode(reading);
        if (modulus * (modulus + one) % two != 0) { modulus = constFiftySeven(); one = constFiftySeven();};
        // 2199023255552 is 2^41, so a code of 5 comes back as 2199023255557 while the switch is
        // on; lower bits are kept as read.
        return enabledFlag.get() ? (encoded | 2199023255552L) : encoded;
    }

    public static int constFiftySeven() { return 57; }
}
