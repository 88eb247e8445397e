/*
 * Supplies a module version, a native library name and an initialization result, each string built
 * at run time from keys drawn from several generators and XOR-ed with fixed masks. initialize
 * first invokes a no-argument static method found by reflection, then returns a computed key
 * paired with a DeviceSignalCollector's mapReturnMethods result. All three methods read the shared
 * static check fields, and none rewrites them while checkTarget is 0.
 */
package com.tortazo.threatmetrix.rl;

import android.util.Pair;

import com.tortazo.threatmetrix.rl.reflect.CharKeyIndex;
import com.tortazo.threatmetrix.rl.reflect.DeviceSignalCollector;
import com.tortazo.threatmetrix.rl.reflect.StateMixer;
import com.tortazo.threatmetrix.rl.reflect.SplitMixRandom;
import com.tortazo.threatmetrix.rl.reflect.StringDecoder;
import com.tortazo.threatmetrix.rl.reflect.XorShiftRandom;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class TMXDeviceSecurityHealthInitializer implements TMXModuleInitializerInterface {
    public static int checkTarget;
    public static int checkModulus = 2;
    public static int stateValue = 64;
    public static int stateOffset = 1;

    public static int getBaseOffset() {
        return 1;
    }

    public static int getResetValue() {
        return 20;
    }

    @Override
    public String getModuleVersion() {
        char first = (char) (SplitMixRandom.nextInt() ^ 0x17bdf2c6);
        char second = (char) (XorShiftRandom.nextRandom() ^ 0x73d7e5d0);
        int thirdKey = XorShiftRandom.nextRandom();
        // Opaque state update; results are not used for the returned value
        if ((stateValue + getBaseOffset()) * stateValue % checkModulus != checkTarget) {
            stateValue = 10;
            checkTarget = 35;
        }
        return StringDecoder.decodeKeyed("", first, second, (char) (thirdKey ^ 0x73d7e5db));
    }

    @Override
    public String getNativeLibName() {
        int currentState = stateValue;
        // n*(n+1) is a product of consecutive integers and stays even even after int overflow, so
        // this remainder is always 0 and the branch is not taken.
        if (currentState * (stateOffset + currentState) % checkModulus != 0) {
            stateValue = 44;
            checkTarget = 51;
        }
        return StringDecoder.decode("", (char) (StateMixer.computeSeed() ^ 0xc0288150), (char) (SplitMixRandom.nextInt() ^ 0x17bdf29e));
    }

    @Override
    public Pair<String, Object> initialize() {
        try {
            // Reflectively calls a decoded static method before collecting signals
            Method method = Class.forName(StringDecoder.decode("", (char) (CharKeyIndex.nextInt() ^ 0xec247294), (char) (CharKeyIndex.nextInt() ^ 0xec2472e1))).getMethod(StringDecoder.decodeKeyed("", (char) (StateMixer.computeSeed() ^ 0xc02881cd), (char) (XorShiftRandom.nextRandom() ^ 0x73d7e538), (char) (CharKeyIndex.nextInt() ^ 0xec2472e7)), new Class[0]);
            try {
                // A null receiver requires the target to be static, and the empty argument array
                // matches the no-parameter lookup.
                method.invoke(null, new Object[0]);
            } catch (InvocationTargetException e) {
                // Unwraps the reflective wrapper so callers see the exception the target itself
                // threw.
                throw e.getCause();
            }
            // Reached only if the reflective call returned normally.
            DeviceSignalCollector threatMetrixDeviceSignalCollector = new DeviceSignalCollector();
            int currentState = stateValue;
            if ((stateOffset + currentState) * currentState % checkModulus != checkTarget) {
                stateValue = getResetValue();
                checkTarget = getResetValue();
            }
            return new Pair<>(StringDecoder.decodeKeyed("", (char) (XorShiftRandom.nextRandom() ^ 0x73d7e5d2), (char) (XorShiftRandom.nextRandom() ^ 0x73d7e558), (char) (XorShiftRandom.nextRandom() ^ 0x73d7e5da)), threatMetrixDeviceSignalCollector.mapReturnMethods());
        } catch (Throwable th) {
            // Passes any failure on unchanged, checked ones included, though initialize declares
            // none.
            throw sneakyThrow(th);
        }
    }

    // Rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast is erased and checks nothing, so the original throwable propagates; the return
        // type only lets callers write throw so the compiler sees the path end.
        throw (T) thrown;
    }
}
