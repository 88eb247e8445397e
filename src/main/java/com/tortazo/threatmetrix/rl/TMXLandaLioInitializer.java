/*
 * Initializes a module the same way as TMXAuthenticationInitializer, but takes its decoders and
 * key sources from the behavior package. It loads a class by a decoded name, calls one no-argument
 * static method, and returns a decoded key paired with SessionTracker's method map.
 * getNativeLibName returns null. Errors propagate unwrapped through sneakyThrow.
 */
package com.tortazo.threatmetrix.rl;

import android.util.Pair;

import com.tortazo.threatmetrix.behavior.CharKeyB;
import com.tortazo.threatmetrix.behavior.CharKeyD;
import com.tortazo.threatmetrix.behavior.RandomSource;
import com.tortazo.threatmetrix.behavior.SessionTracker;
import com.tortazo.threatmetrix.behavior.StringDecoder;
import com.tortazo.threatmetrix.behavior.XorShiftRandom;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public final class TMXLandaLioInitializer implements TMXModuleInitializerInterface {
    public static int checkFactor = 55;
    public static int checkIncrement = 1;
    public static int checkModulus = 2;
    public static int checkResidue = 0;

    @Override
    public String getModuleVersion() {
        char key = (char) (CharKeyD.getKey() ^ 0xbe0c70fe);
        int factor = checkFactor;
        // Self-check on the obfuscation counters
        if ((checkIncrement + factor) * factor % checkModulus != checkResidue) {
            checkFactor = 85;
            checkResidue = 21;
        }
        return StringDecoder.decodeShortString("", key, (char) (XorShiftRandom.nextInt() ^ 0x2681e782));
    }

    @Override
    public String getNativeLibName() {
        return null;
    }

    @Override
    public Pair<String, Object> initialize() {
        try {
            // This uses the getter's 87 rather than the field's 55. Because (87 + 1) * 87 = 7656
            // is even, the branch is skipped while checkIncrement stays 1.
            int checkFactor2 = getCheckFactor();
            int checkIncrement2 = checkIncrement;
            // Self-check on the obfuscation counters
            if ((checkFactor2 + checkIncrement2) * checkFactor2 % getCheckModulus() != getCheckResidue()) {
                checkIncrement = getCheckFactor();
            }
            Class<?> cls = Class.forName(StringDecoder.decodeShortString("", (char) (XorShiftRandom.nextInt() ^ 0x2681e70b), (char) (XorShiftRandom.nextInt() ^ 0x2681e78d)));
            Method method = cls.getMethod(StringDecoder.decodeShortString("", (char) (CharKeyD.getKey() ^ 0xbe0c7076), (char) (RandomSource.nextInt() ^ 0xf13da03)));
            Object[] objArr = new Object[0];
            try {
                // There is no receiver and no arguments, so the decoded method must be static and
                // parameterless. Its return value is discarded.
                method.invoke(null, objArr);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            SessionTracker sessionTracker = new SessionTracker();
            // The pair's key uses the three-key decodeString, unlike the two-key decodeShortString
            // used for the class and method names.
            return new Pair<>(StringDecoder.decodeString("", (char) (RandomSource.nextInt() ^ 0xf13da39), (char) (RandomSource.nextInt() ^ 0xf13dad7), (char) (CharKeyB.seededValue() ^ 0xdcbc89d9)), sessionTracker.getMethodMap());
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public static int getCheckFactor() {
        return 87;
    }

    public static int getCheckIncrement() {
        return 1;
    }

    public static int getCheckModulus() {
        return 2;
    }

    public static int getCheckResidue() {
        return 0;
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The erased cast lets checked exceptions escape without being declared.
        throw (T) thrown;
    }
}
