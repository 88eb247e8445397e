/*
 * Wraps a native gatherer helper in one shared, lazily created session that records whether its
 * native library was loaded and accepted. initialize loads through the helper under a lock and
 * sets the attested flag. checkNativeLibrary calls initialize and, if that fails, scans the app's
 * native library directory for a matching file name, recording a hit in nativeLibFound. The
 * hashing, attestation, signing, cancel and tamper-code methods forward to the helper only while
 * attested is true. Otherwise, or when the helper throws, they log and return null, -1 or 0, so a
 * successful initialize must come first for any of them to return data.
 */
package com.tortazo.threatmetrix.crypto.tmxauth;

import android.content.ContentResolver;
import android.content.Context;

import com.tortazo.threatmetrix.rl.AuthNativeGathererHelper;

import java.io.File;
import java.io.FilenameFilter;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

public class AuthSession {
    // counters only used by checks that never change a result
    public static int opaqueCounterB;
    public static int opaqueLimit = 2;
    public static int opaqueCounterA = 66;
    public static int opaqueStep = 1;
    private static final String logTag = StringDecryptor.decryptWithModifier("", (char) (SplitMixRandom.nextSeedInt() ^ 0x5aafad32), (char) (XorShiftRandom.getSeed() ^ 0x28fdc3df), (char) (SplitMixRandom.nextSeedInt() ^ 0x5aafada9));
    /**
     * Tag built from this class; every TmxLogger2 call in this class passes it.
     */
    private static final String classTag = TmxLogger2.buildLogTag(AuthSession.class);
    /**
     * Serialises the native load in initialize so that two threads arriving together load only
     * once; the other methods read attested without taking it.
     */
    private final Lock lock;
    /**
     * Within this class only initialize writes it: true once the helper's load call returned true,
     * false after a failed or throwing load; every forwarding method checks it first.
     */
    public boolean attested;
    /**
     * Set to true only by the directory scan in checkNativeLibrary and never cleared here.
     */
    public boolean nativeLibFound;
    private final AuthNativeGathererHelper gatherer;

    /**
     * Returns the one instance built in InstanceHolder's static block, which the JVM runs once, on
     * first use, so creation is lazy and needs no extra locking; any exception is rethrown
     * unchanged.
     */
    public static AuthSession getInstance() {
        int valueLeft = getOpaqueA();
        int valueRight = getOpaqueB();
        if (valueLeft * (valueRight + valueLeft) % opaqueLimit != 0) {
            opaqueLimit = 20;
        }
        try {
            return InstanceHolder.getInstance();
        } catch (Exception exception) {
            throw exception;
        }
    }

    /**
     * The constructor is public, so instances beyond the shared one can exist, each with its own
     * lock, flags and helper.
     */
    public AuthSession() {
        lock = new ReentrantLock();
        attested = false;
        nativeLibFound = false;
        gatherer = new AuthNativeGathererHelper();
    }

    public boolean isInitialized() {
        // the allocation always throws, so the catch block returns the flag
        try {
            while (true) {
                int[] ints = new int[-1];
            }
        } catch (Exception exception) {
            return attested;
        }
    }

    /**
     * Returns attested after the load attempt, not the scan result; callers read the scan result
     * through isNativeLibFound, and the app files directory is passed to initialize as the
     * resource path.
     */
    public boolean checkNativeLibrary(Context context, String libraryName) {
        String filesDir = context.getFilesDir().getAbsolutePath();
        String libraryPath = context.getApplicationInfo().nativeLibraryDir;
        boolean initialized = initialize(libraryName, filesDir);
        if (!initialized) {
            int zero = 0;
            // the division always throws, so the catch block always runs
            try {
                while (true) {
                    zero /= 0;
                }
            } catch (Exception exception) {
                // Fallback scan of the app's native library directory, reached only when
                // initialize returned false.
                File dir = new File(libraryPath);
                final String name = libraryName;
                class SessionFilter implements FilenameFilter {
                    @Override
                    public boolean accept(File file, String s) {
                        // Substring match, so a name of "foo" accepts "libfoo.so" and also
                        // "libfoobar.so".
                        return s.contains(name);
                    }
                }
                SessionFilter selectFilter = new SessionFilter();
                // File.list returns null when the path is not a readable directory, hence the null
                // check below.
                String[] libs = dir.list(selectFilter);

                if (libs != null && libs.length != 0) {
                    nativeLibFound = true;
                }
            }
        }
        return attested;
    }

    /**
     * Gives null in three cases: no successful load yet, null input, or a helper error, which is
     * logged first.
     */
    public String sha256Hex(byte[] bytes) {
        String sha256Hex = null;
        try {
            if (attested && bytes != null) {
                sha256Hex = gatherer.sha256HexEncode(bytes);
            }
        } catch (Throwable err) {
            int counter = opaqueCounterA;
            if (counter * (opaqueStep + counter) % opaqueLimit != 0) {
                opaqueCounterA = 26;
                opaqueCounterB = 9;
            }
            TmxLogger2.e(classTag, StringDecryptor.decrypt("", (char) (SplitMixRandom.nextSeedInt() ^ 0x5aafadad), (char) (XorShiftRandom.getSeed() ^ 0x28fdc301)), err);
        }
        return sha256Hex;
    }

    /**
     * Returns null when not attested or when anything in the try block throws, including a null
     * array from the helper. Otherwise the map's contents depend on the array length: one element
     * gives one entry, six elements give seven entries, and any other length gives an empty map.
     */
    public Map<String, String> fetchAttestation(String gatherType, String taskToken, Context context) {
        // decoded values are discarded; only the calls remain
        StringDecryptor.decryptWithModifier("", (char) (RandomLongSource.getSeedValue() ^ 0x20eae1ae), (char) (SplitMixRandom.nextSeedInt() ^ 0x5aafad6a), (char) (XorShiftRandom.getSeed() ^ 0x28fdc303));
        StringDecryptor.decryptWithModifier("", (char) (XorShiftRandom.getSeed() ^ 0x28fdc3cb), (char) (SplitMixRandom.nextSeedInt() ^ 0x5aafad6a), (char) (XorShiftRandom.getSeed() ^ 0x28fdc305));
        StringDecryptor.decryptWithModifier("", (char) (SplitMixRandom.nextSeedInt() ^ 0x5aafadc4), (char) (RandomLongSource.getSeedValue() ^ 0x20eae1c9), (char) (SplitMixRandom.nextSeedInt() ^ 0x5aafadac));
        StringDecryptor.decrypt("", (char) (SeedGenerator.getSeed() ^ 0xa53c3f9d), (char) (XorShiftRandom.getSeed() ^ 0x28fdc303));
        char firstChar = (char) (SeedGenerator.getSeed() ^ 0xa53c3fd2);
        int seed = SeedGenerator.getSeed();
        int masked = seed ^ 0xa53c3f81;
        int counter = opaqueCounterA;
        if ((opaqueStep + counter) * counter % opaqueLimit != opaqueCounterB) {
            opaqueCounterA = getOpaqueA();
            opaqueCounterB = getOpaqueA();
        }
        char secondChar = (char) masked;
        StringDecryptor.decryptWithModifier("", firstChar, secondChar, (char) (RandomLongSource.getSeedValue() ^ 0x20eae182));
        int nextSeed = SeedGenerator.getSeed();
        char thirdChar = (char) (nextSeed ^ 0xa53c3f62);
        char fourthChar = (char) (XorShiftRandom.getSeed() ^ 0x28fdc329);
        int splitSeed = SplitMixRandom.nextSeedInt();
        StringDecryptor.decryptWithModifier("", thirdChar, fourthChar, (char) (splitSeed ^ 0x5aafadab));
        char fifthChar = (char) (SeedGenerator.getSeed() ^ 0xa53c3fe5);
        StringDecryptor.decryptWithModifier("", fifthChar, (char) (SplitMixRandom.nextSeedInt() ^ 0x5aafad81), (char) (SeedGenerator.getSeed() ^ 0xa53c3f5d));
        try {
            if (attested) {
                Map<String, String> attestationMap = new HashMap<>();
                // The app version code from StateFlags is passed along with the gather type, token
                // and context.
                String[] taskData = gatherer.attestStrongID(gatherType, taskToken, context, StateFlags.versionCode);
                if (taskData.length == 1) {
                    attestationMap.put(StringDecryptor.decrypt("", (char) (RandomLongSource.getSeedValue() ^ 0x20eae1c6), (char) (RandomLongSource.getSeedValue() ^ 0x20eae18c)), taskData[0]);
                } else if (taskData.length == 6) {
                    // With six elements, array indexes 4, 0, 2, 1, 3 and 5 each go under their own
                    // key, in that order.
                    attestationMap.put(StringDecryptor.decrypt("", (char) (SeedGenerator.getSeed() ^ 0xa53c3f54), (char) (RandomLongSource.getSeedValue() ^ 0x20eae187)), taskData[4]);
                    attestationMap.put(StringDecryptor.decryptWithModifier("", (char) (RandomLongSource.getSeedValue() ^ 0x20eae19d), (char) (RandomLongSource.getSeedValue() ^ 0x20eae1c1), (char) (SeedGenerator.getSeed() ^ 0xa53c3f58)), taskData[0]);
                    attestationMap.put(StringDecryptor.decrypt("", (char) (RandomLongSource.getSeedValue() ^ 0x20eae1e2), (char) (RandomLongSource.getSeedValue() ^ 0x20eae181)), taskData[2]);
                    attestationMap.put(StringDecryptor.decryptWithModifier("", (char) (SeedGenerator.getSeed() ^ 0xa53c3f95), (char) (RandomLongSource.getSeedValue() ^ 0x20eae17d), (char) (0x28fdc305 ^ XorShiftRandom.getSeed())), taskData[1]);
                    attestationMap.put(StringDecryptor.decryptWithModifier("", (char) (RandomLongSource.getSeedValue() ^ 0x20eae1fc), (char) (SeedGenerator.getSeed() ^ 0xa53c3f52), (char) (SeedGenerator.getSeed() ^ 0xa53c3f5c)), taskData[3]);
                    attestationMap.put(StringDecryptor.decryptWithModifier("", (char) (RandomLongSource.getSeedValue() ^ 0x20eae1cb), (char) (SeedGenerator.getSeed() ^ 0xa53c3ff6), (char) (SeedGenerator.getSeed() ^ 0xa53c3f5a)), taskData[5]);
                    // The seventh key is stored with a null value, which HashMap allows, so
                    // callers see the key present but empty.
                    attestationMap.put(StringDecryptor.decrypt("", (char) (XorShiftRandom.getSeed() ^ 0x28fdc31c), (char) (RandomLongSource.getSeedValue() ^ 0x20eae187)), null);
                }
                return attestationMap;
            }
            return null;
        } catch (Throwable err) {
            TmxLogger2.e(classTag, StringDecryptor.decryptWithModifier("", (char) (SeedGenerator.getSeed() ^ 0xa53c3fec), (char) (SeedGenerator.getSeed() ^ 0xa53c3fc3), (char) (SeedGenerator.getSeed() ^ 0xa53c3f5d)), err);
            return null;
        }
    }

    /**
     * Double-checked: the first read skips the lock once loaded, and the second, under the lock,
     * stops a thread that waited from loading again after another thread succeeded.
     */
    public boolean initialize(String libraryName, String resourcePath) {
        if (attested) {
            return true;
        }
        lock.lock();
        try {
            int zero = 0;
            if (attested) {
                return true;
            }
            try {
                // The helper's boolean result becomes the session state directly; a false result
                // returns false without logging an error.
                attested = gatherer.s00730073s0073s0073(libraryName, resourcePath);
                TmxLogger2.i(classTag, attested ? StringDecryptor.decrypt("", (char) (SplitMixRandom.nextSeedInt() ^ 0x5aafad10), (char) (SeedGenerator.getSeed() ^ 0xa53c3f58)) : StringDecryptor.decrypt("", (char) (SplitMixRandom.nextSeedInt() ^ 0x5aafad5e), (char) (RandomLongSource.getSeedValue() ^ 0x20eae18c)));
                // both loops throw at once and are caught here
                try {
                    while (true) {
                        zero /= 0;
                    }
                } catch (Exception exception) {
                    try {
                        while (true) {
                            int[] ints = new int[-1];
                        }
                    } catch (Exception ignored) {
                    }
                }
                return attested;
            } catch (UnsatisfiedLinkError exception) {
                TmxLogger2.e(classTag, StringDecryptor.decrypt("", (char) (RandomLongSource.getSeedValue() ^ 0x20eae1ac), (char) (XorShiftRandom.getSeed() ^ 0x28fdc304)) + exception.getMessage());
            } catch (Throwable err) {
                TmxLogger2.e(classTag, StringDecryptor.decryptWithModifier("", (char) (XorShiftRandom.getSeed() ^ 0x28fdc347), (char) (XorShiftRandom.getSeed() ^ 0x28fdc323), (char) (0xa53c3f58 ^ SeedGenerator.getSeed())), err);
            }
            // Reached only after a caught error, so a failed load always leaves the session
            // unattested and later calls may retry.
            attested = false;
            return attested;
        } finally {
            // Runs on every return path, including the early return inside the lock, so the lock
            // is never left held.
            lock.unlock();
        }
    }

    /**
     * The input bytes go to the helper unchecked; null is returned when not attested or when
     * signing throws, after logging.
     */
    public byte[] signData(byte[] bytes, ContentResolver resolver) {
        byte[] signedData;
        try {
            if (!attested) {
                return null;
            }
            signedData = gatherer.sign(bytes, resolver);
        } catch (Throwable err) {
            TmxLogger2.e(classTag, StringDecryptor.decrypt("", (char) (XorShiftRandom.getSeed() ^ 0x28fdc3b4), (char) (XorShiftRandom.getSeed() ^ 0x28fdc30c)), err);
            return null;
        }
        int counter = opaqueCounterA;
        if (counter * (opaqueStep + counter) % opaqueLimit != 0) {
            opaqueCounterA = 60;
            opaqueCounterB = getOpaqueA();
        }
        return signedData;
    }

    /**
     * -1 is returned both when not attested and after a logged helper error, so callers cannot
     * tell those apart from a helper that itself returns -1.
     */
    public int cancelAttestation() {
        try {
            if (attested) {
                return gatherer.cancel();
            }
        } catch (Throwable err) {
            TmxLogger2.e(classTag, StringDecryptor.decryptWithModifier("", (char) (XorShiftRandom.getSeed() ^ 0x28fdc321), (char) (XorShiftRandom.getSeed() ^ 0x28fdc32e), (char) (XorShiftRandom.getSeed() ^ 0x28fdc307)), err);
        }
        return -1;
    }

    /**
     * 0 is the fallback for no load and for a logged helper error alike, so a real tamper code of
     * 0 looks the same as a failure.
     */
    public long readTamperCode(int code) {
        try {
            if (attested) {
                return gatherer.getTamperCode(code);
            }
        } catch (Throwable err) {
            char firstChar = (char) (SeedGenerator.getSeed() ^ 0xa53c3f5c);
            char secondChar = (char) (XorShiftRandom.getSeed() ^ 0x28fdc304);
            int counter = opaqueCounterA;
            if (counter * (opaqueStep + counter) % opaqueLimit != 0) {
                opaqueCounterA = getOpaqueA();
                opaqueCounterB = getOpaqueA();
            }
            TmxLogger2.e(classTag, StringDecryptor.decryptWithModifier("", firstChar, secondChar, (char) (RandomLongSource.getSeedValue() ^ 0x20eae186)), err);
        }
        return 0L;
    }

    /**
     * True only while the session is unattested and the scan found a file. For example, a failed
     * load followed by a scan hit on "libx.so" gives true, but after a later successful initialize
     * this returns false even though nativeLibFound stays set.
     */
    public boolean isNativeLibFound() {
        if (!attested) {
            boolean found = nativeLibFound;
            int counter = opaqueCounterA;
            if ((opaqueStep + counter) * counter % opaqueLimit != opaqueCounterB) {
                opaqueCounterA = getOpaqueA();
                opaqueCounterB = getOpaqueA();
            }
            if (found) {
                return true;
            }
        }
        return false;
    }

    public static int getOpaqueA() {
        return 23;
    }

    public static int getOpaqueB() {
        return 1;
    }

    /**
     * Holder class: its static block, and so the single AuthSession, runs only when getInstance
     * first touches it.
     */
    public static class InstanceHolder {
        public static int opaqueHolderA = 1;
        public static int opaqueHolderB;
        public static int opaqueHolderC;
        public static int opaqueHolderD;
        private static final AuthSession INSTANCE;

        static {
            opaqueHolderC = 25;
            opaqueHolderB = 2;
            AuthSession session = new AuthSession();
            int value = opaqueHolderC;
            if ((opaqueHolderA + value) * value % opaqueHolderB != opaqueHolderD) {
                opaqueHolderC = 72;
                opaqueHolderD = 98;
            }
            INSTANCE = session;
        }

        private InstanceHolder() {
        }

        public static int getOpaqueHolderValue() {
            return 39;
        }

        /**
         * Returns the same INSTANCE on every call.
         */
        public static AuthSession getInstance() {
            AuthSession instance = INSTANCE;
            int value = getOpaqueHolderValue();
            if (value * (opaqueHolderA + value) % opaqueHolderB != 0) {
                opaqueHolderA = getOpaqueHolderValue();
            }
            return instance;
        }
    }
}
