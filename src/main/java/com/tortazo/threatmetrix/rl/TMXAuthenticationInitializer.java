/*
 * Initializes a module by loading a class whose name is decoded at runtime, calling one
 * no-argument static method on it, and then pairing a decoded key with the method map built by
 * StrongAuthHelper. Every returned or looked-up string comes from StringDecryptor, which takes key
 * characters from the low 16 bits of XOR-ed seed values. Failures reach the caller unwrapped and
 * without being declared.
 */
package com.tortazo.threatmetrix.rl;

import android.util.Pair;

import com.tortazo.threatmetrix.crypto.tmxauth.RandomLongSource;
import com.tortazo.threatmetrix.crypto.tmxauth.SeedGenerator;
import com.tortazo.threatmetrix.crypto.tmxauth.SplitMixRandom;
import com.tortazo.threatmetrix.crypto.tmxauth.StrongAuthHelper;
import com.tortazo.threatmetrix.crypto.tmxauth.StringDecryptor;
import com.tortazo.threatmetrix.crypto.tmxauth.XorShiftRandom;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class TMXAuthenticationInitializer implements TMXModuleInitializerInterface {
    /**
     * These public mutable counters feed the self-checks. With the starting values, (80 + 1) * 80
     * = 6480 is even, so mod 2 gives residue 0 and neither check rewrites them.
     */
    public static int checkFactor = 80;
    public static int checkIncrement = 1;
    public static int checkModulus = 2;
    public static int checkResidue = 0;

    @Override
    public String getModuleVersion() {
        // The char cast keeps only the low 16 bits of each XOR, which gives the two key characters
        // passed to decrypt.
        char seedValue = (char) (RandomLongSource.getSeedValue() ^ 0x20eae152);
        char seedValue2 = (char) (RandomLongSource.getSeedValue() ^ 0x20eae183);
        return StringDecryptor.decrypt("", seedValue, seedValue2);
    }

    @Override
    public String getNativeLibName() {
        char nextSeedInt = (char) (SplitMixRandom.nextSeedInt() ^ 0x5aafad85);
        int seedValue = RandomLongSource.getSeedValue();
        // Self-check on the obfuscation counters
        if ((checkFactor + checkIncrement) * checkFactor % getCheckModulus() != getCheckResidue()) {
            // This branch runs only if the counters were changed from their starting values. It
            // overwrites the counters but leaves the returned name untouched.
            checkFactor = 6;
            checkResidue = 21;
        }
        return StringDecryptor.decrypt("", nextSeedInt, (char) (seedValue ^ 0x20eae183));
    }

    @Override
    public Pair<String, Object> initialize() {
        try {
            // A ClassNotFoundException here falls to the outer catch and is rethrown as is.
            Class<?> cls = Class.forName(StringDecryptor.decryptWithModifier("", (char) (XorShiftRandom.getSeed() ^ 0x28fdc30d), (char) (SeedGenerator.getSeed() ^ 0xa53c3f4a), (char) (XorShiftRandom.getSeed() ^ 0x28fdc304)));
            Method method = cls.getMethod(StringDecryptor.decrypt("", (char) (XorShiftRandom.getSeed() ^ 0x28fdc31a), (char) (RandomLongSource.getSeedValue() ^ 0x20eae182)));
            Object[] objArr = new Object[0];
            try {
                // The null receiver and empty argument array require the decoded method to be
                // static and to take no parameters. Its return value is discarded.
                method.invoke(null, objArr);
            } catch (InvocationTargetException e) {
                // Unwrapping lets callers see the exception the invoked method raised instead of
                // the reflection wrapper.
                throw e.getCause();
            }
            StrongAuthHelper strongAuthHelper = new StrongAuthHelper();
            // The first element of the pair is a decoded key and the second is the map returned by
            // buildMethodMap.
            Pair<String, Object> pair = new Pair<>(StringDecryptor.decrypt("", (char) (RandomLongSource.getSeedValue() ^ 0x20eae140), (char) (SeedGenerator.getSeed() ^ 0xa53c3f5e)), strongAuthHelper.buildMethodMap());
            // Self-check on the obfuscation counters
            if ((checkFactor + getCheckIncrement()) * checkFactor % checkModulus != checkResidue) {
                checkFactor = getCheckReset();
                checkResidue = getCheckReset();
            }
            return pair;
        } catch (Throwable thrown) {
            // sneakyThrow always throws; this throw only tells the compiler that the method ends
            // here.
            throw sneakyThrow(thrown);
        }
    }

    public static int getCheckResidue() {
        return 0;
    }

    public static int getCheckIncrement() {
        return 1;
    }

    public static int getCheckModulus() {
        return 2;
    }

    public static int getCheckReset() {
        return 4;
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast is erased, so when T is inferred as RuntimeException a checked exception
        // escapes without being declared.
        throw (T) thrown;
    }
}
