/*
 * Wraps one DSHNativeGathererHelper behind a lazily created singleton and gates every native query
 * on the nativeReady flag. initNative or checkNativeLibrary must succeed first; before that, each
 * query returns null, 0 or -1, and it does the same when the native call throws, after logging the
 * error. The scan, listing and URL methods then check the thread's interrupt flag and throw
 * InterruptedException, dropping any result they got. scanPackages builds a list of installed APK
 * paths through a package manager obtained by reflection, and caches that list for 60 seconds.
 * release shuts the native side down and clears the ready and package-manager flags so the next
 * calls start over.
 */
package com.tortazo.threatmetrix.rl.reflect;

import com.tortazo.threatmetrix.crypto.tmxauth.SecurityErrorLog;
import com.tortazo.threatmetrix.crypto.tmxauth.TmxLogger2;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import com.tortazo.threatmetrix.rl.DSHNativeGathererHelper;

import java.io.File;
import java.io.FilenameFilter;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

public class NativeDataGatherer {

    /**
     * These public mutable statics feed the arithmetic checks in most methods. With guardOne 1 and
     * guardDivisor 2, n*(n+1)%2 is 0 for any int n, because the product of two consecutive ints is
     * even and int overflow keeps the low bit.
     */
    public static int guardOne = 1;
    public static int guardDivisor = 2;
    public static int guardState = 0;
    public static int guardCounter = 0;

    /**
     * Each of these accessors returns a fixed value that the checks assign back into the guard
     * fields.
     */
    public static int getGuardFiftyFive() {
        return 55;
    }

    public static int getGuardZero() {
        return 0;
    }

    public static int getGuardTwo() {
        return 2;
    }

    public static int getGuardOne() {
        return 1;
    }

    /**
     * Holder idiom: INSTANCE is built when this nested class is first initialized, which is the
     * first getInstance call, and the JVM's class-initialization lock makes that happen once.
     */
    public static class InstanceHolder {
        public static int guardThirtyFive = 35;
        public static int guardTwo = 2;
        public static int guardOneHolder = 1;
        private static final NativeDataGatherer INSTANCE;

        static {
            NativeDataGatherer instance = new NativeDataGatherer();
            // With the initial values, 35*(1+35)=1260 and 1260%2=0, so the branch is skipped;
            // INSTANCE is assigned either way.
            if (guardThirtyFive * (guardOneHolder + guardThirtyFive) % guardTwo != 0) {
                guardThirtyFive = 23;
                guardOneHolder = getGuardSeventyEight();
            }
            INSTANCE = instance;
        }

        private InstanceHolder() { }

        public static int getGuardSeventyEight() {
            return 78;
        }

        /**
         * Returns the same INSTANCE on every call; the check before it never changes which object
         * is returned.
         */
        public static NativeDataGatherer getInstance() {
            if (guardThirtyFive * (guardOneHolder + guardThirtyFive) % guardTwo != 0) {
                guardThirtyFive = 41;
                guardOneHolder = 25;
            }
            return INSTANCE;
        }
    }

    /**
     * All native work goes through this one helper; stateLock is taken only by initNative, to
     * serialize initialization.
     */
    private final DSHNativeGathererHelper nativeHelper = new DSHNativeGathererHelper();
    private final Lock stateLock = new ReentrantLock();

    /**
     * Stays null until collectApkPaths runs. The timestamp is in System.nanoTime units and is only
     * used to measure the cache's age.
     */
    private String[] cacheInstalledPaths       = null;
    private long     cacheInstalledTimeoutNanos = 0;

    /**
     * Set after the first successful initPackageManager call and cleared by release, so the first
     * scan after a release initializes the package manager again.
     */
    private boolean packageManagerInitialized = false;
    /**
     * Passed unchanged to each process-listing call; it stays 0 until setProcFlags is called.
     */
    private int procFlags = 0;

    /**
     * Written only by initNative and release, and read by every query method as its gate.
     * nativeLibFound is set only by checkNativeLibrary and read by isPendingInit.
     */
    public             boolean nativeReady    = false;
    public             boolean nativeLibFound = false;

    private static final String configStringA;
    private static final String configStringB;
    static {
        // 38*(1+38)=1482 and 1482%2=0, so guardState keeps its initial 0.
        guardCounter = 38;
        if (guardCounter * (guardOne + guardCounter) % guardDivisor != 0) {
            guardCounter = 10;
            guardState = getGuardFiftyFive();
        }
        configStringA = StringDecoder.decode("", (char) (0x17bdf240 ^ SplitMixRandom.nextInt()), (char) (0xc0288103 ^ StateMixer.computeSeed()));
        configStringB = StringDecoder.decodeKeyed("", (char) (0x17bdf237 ^ SplitMixRandom.nextInt()), (char) (0x17bdf2e0 ^ SplitMixRandom.nextInt()), (char)(0x17bdf29e ^ SplitMixRandom.nextInt()));
    }
    /**
     * A single tag, built once from this class, is used for every log call below.
     */
    private static final String   TAG = TmxLogger2.buildLogTag(NativeDataGatherer.class);

    /**
     * Delegates to the holder, so every caller gets the same instance.
     */
    public static NativeDataGatherer getInstance() {
        NativeDataGatherer instance = InstanceHolder.getInstance();
        if (guardCounter * (guardOne + guardCounter) % guardDivisor != 0) {
            guardCounter = getGuardFiftyFive();
            guardOne = getGuardFiftyFive();
        }
        return instance;
    }

    /**
     * Returns null when native is not ready, when urls is null, or when the native call throws;
     * the Throwable is logged and not rethrown.
     */
    public String[] checkPackageUrls(String[] urls) throws InterruptedException {
        String[] result = null;
        try {
            if (nativeReady && urls != null) {
                if ((guardOne + guardCounter) * guardCounter % guardDivisor != guardState) {
                    guardCounter = 3;
                    guardState = getGuardFiftyFive();
                }
                result = nativeHelper.checkPackageURLs(urls);
            }
        } catch (Throwable e) {
            TmxLogger2.e(TAG, StringDecoder.decodeKeyed("", (char) (0xc02881a2 ^ StateMixer.computeSeed()), (char) (0xc02881f4 ^ StateMixer.computeSeed()), (char)(0x73d7e5d9^XorShiftRandom.nextRandom())), e);
        }
        // Thread.interrupted() clears the interrupt flag; throwing InterruptedException passes the
        // interrupt on to the caller, and any result already fetched is dropped.
        if (Thread.interrupted()) {
            TmxLogger2.i(TAG, StringDecoder.decode("", (char) (0xec24721d ^ CharKeyIndex.nextInt()),(char) (0x17bdf29c ^ SplitMixRandom.nextInt())));
            throw new InterruptedException();
        }
        return result;
    }

    /**
     * Passes the collected package paths to the native package scan.
     *
     * @param context The application context
     * @param resultParams Result parameters bitmask
     * @param timeout Timeout passed to the native scan
     * @param wantResults Whether installed applications are listed
     * @throws InterruptedException if the thread was interrupted
     */
    public void scanPackages(final Context context, final int resultParams, final int timeout, final boolean wantResults) throws InterruptedException {

        // When native is not ready nothing is scanned, but the interrupt check below still runs.
        if (nativeReady) {
            try {
                String[] paths = null;
                if (packageManagerInitialized) {
                    guardCounter = getGuardFiftyFive();
                }
                // paths are always collected on first use, later only when flag 0x10 is set
                if (!packageManagerInitialized || (resultParams & 0x10) != 0) {
                    // Example: the first call with resultParams 0 collects paths and initializes
                    // the package manager. A later call with 0 passes null paths to findPackages,
                    // while a later call with 0x10 collects them again, from the cache if it is
                    // under 60 s old.
                    paths = collectApkPaths(context, wantResults);
                }
                if (!packageManagerInitialized) {
                    // The flag is set only after initPackageManager returns, so if it throws, the
                    // next scan tries again.
                    nativeHelper.initPackageManager();
                    packageManagerInitialized = true;
                }
                // Any Throwable from collection, initialization or the scan is logged below and
                // not propagated.
                nativeHelper.findPackages(paths, timeout, resultParams);

            } catch (Throwable e) {
                TmxLogger2.e(TAG, StringDecoder.decodeKeyed("", (char)(0x17bdf213 ^ SplitMixRandom.nextInt()), (char)(0xc02881e0 ^ StateMixer.computeSeed()),(char)(0x73d7e5d8^XorShiftRandom.nextRandom())), e);
            }
        }
        if (Thread.interrupted()) {
            TmxLogger2.i(TAG, StringDecoder.decodeKeyed("", (char)(0xec247258 ^ CharKeyIndex.nextInt()),(char) (0x73d7e5eb ^ XorShiftRandom.nextRandom()),(char) (0x17bdf29f ^ SplitMixRandom.nextInt())));
            throw new InterruptedException();
        }
    }

    /**
     * pulls list of package paths, cached for 60 seconds
     */
    private String[] collectApkPaths(final Context context, final boolean wantResults) throws Throwable {
        // Example: a cache built 30 s ago is returned as is, and one built 60 s ago or more is
        // rebuilt. convert truncates, so 59.9 s counts as 59 and still hits the cache.
        if (null != cacheInstalledPaths) {
            long now = System.nanoTime();
            long secsSinceLast = TimeUnit.SECONDS.convert(now - cacheInstalledTimeoutNanos, TimeUnit.NANOSECONDS);
            if (secsSinceLast < 60) { // secs
                return cacheInstalledPaths;
            }
        }
        TmxLogger2.NoOpLogger.d(TAG, StringDecoder.decode("", (char)(0xec247237 ^ CharKeyIndex.nextInt()), (char)(0x17bdf29a ^ SplitMixRandom.nextInt())));
        // The timestamp is taken before the scan, so the cache's age counts from when collection
        // started.
        cacheInstalledTimeoutNanos = System.nanoTime();
        StringDecoder.decode("", (char)(0xec2472c5 ^ CharKeyIndex.nextInt()), (char)(0x73d7e5db ^ XorShiftRandom.nextRandom()));
        StringDecoder.decodeKeyed("", (char)(0x73d7e590 ^ XorShiftRandom.nextRandom()), (char)(0xc028810e^StateMixer.computeSeed()), (char)(0x73d7e5df^XorShiftRandom.nextRandom()));
        ArrayList<String> paths = new ArrayList<>();

        // With wantResults false, the list holds only the two fixed entries added at the end.
        if (wantResults) {
            // The package manager is found by a class and method name from StringDecoder, invoked
            // on the context with no arguments, and cast below; a wrong type fails with
            // ClassCastException.
            Method method = Class.forName(StringDecoder.decodeKeyed("", (char)(0xec247231 ^ CharKeyIndex.nextInt()), (char)(0xc0288122^StateMixer.computeSeed()), (char)(0xec2472e4 ^ CharKeyIndex.nextInt())))
                    .getMethod(StringDecoder.decodeKeyed("", (char)(0xc02881a1^StateMixer.computeSeed()), (char)(0x17bdf250 ^ SplitMixRandom.nextInt()), (char)(0x73d7e5dc ^ XorShiftRandom.nextRandom())));
            Object tempObject;
            try {
                tempObject = method.invoke(context, new Object[0]);
            } catch (InvocationTargetException e) {
                // Unwraps the reflective wrapper so the caller, and the catch in scanPackages,
                // sees the exception the target method threw.
                throw e.getCause();
            }

            PackageManager pm = (PackageManager) tempObject;
            if (pm != null) {
                try {
                    List<ApplicationInfo> packages = pm.getInstalledApplications(0);
                    for (ApplicationInfo appInfo : packages) {
                        // Only the source directories of apps that start with neither of the two
                        // decoded prefixes are kept.
                        if (!appInfo.sourceDir.startsWith(StringDecoder.decodeKeyed("", (char)(0xec247227 ^ CharKeyIndex.nextInt()), (char)(0x17bdf2af ^ SplitMixRandom.nextInt()), (char)(0x73d7e5db ^ XorShiftRandom.nextRandom()))) && !appInfo.sourceDir.startsWith(StringDecoder.decode("", (char)(0xc0288182^StateMixer.computeSeed()), (char)(0x17bdf29a ^ SplitMixRandom.nextInt())))) {
                            paths.add(appInfo.sourceDir);
                        }
                    }
                } catch (SecurityException e) {
                    TmxLogger2.NoOpLogger.logFormatted(TAG, StringDecoder.decode("", (char)(0xec2472f7 ^ CharKeyIndex.nextInt()), (char)(0xec2472e5 ^ CharKeyIndex.nextInt())), e.toString());
                    SecurityErrorLog.recordSecurityError(e);
                    if (guardCounter * (getGuardOne() + guardCounter) % getGuardTwo() != 0) {
                        guardCounter = 6;
                        guardState = 1;
                    }
                } catch (Exception e) {
                    TmxLogger2.i(TAG, e.toString());
                }
            }
        }
        // These two entries are added on every rebuild, so the cached array always has at least
        // two elements.
        paths.add(StringDecoder.decode("", (char)(0x73d7e549 ^ XorShiftRandom.nextRandom()), (char)(0x73d7e5db ^ XorShiftRandom.nextRandom())));
        paths.add(StringDecoder.decodeKeyed("", (char)(0x17bdf27e ^ SplitMixRandom.nextInt()), (char)(0xec247251 ^ CharKeyIndex.nextInt()),(char) (0x73d7e5da ^ XorShiftRandom.nextRandom())));
        TmxLogger2.NoOpLogger.d(TAG, StringDecoder.decode("", (char)(0x73d7e55b ^ XorShiftRandom.nextRandom()), (char)(0x73d7e5dc ^ XorShiftRandom.nextRandom())) + paths.size());
        // Cache hits return this same array object, so every caller shares it.
        cacheInstalledPaths = paths.toArray(new String[0]);
        return cacheInstalledPaths;
    }

    /** check if native is initialized */
    public boolean isReady() {
        return nativeReady;
    }

    /** check if we have wait pending init */
    public boolean isPendingInit() {
        // This lets a caller tell a library that is present but failed to initialize apart from
        // one that was never found.
        if (!nativeReady && nativeLibFound) { // we have native library, but call to init failed
            if (guardCounter * (guardOne + guardCounter) % guardDivisor != guardState) {
                guardCounter = 92;
                guardState = 10;
            }
            return true;
        }
        return false;
    }

    /**
     * Initializes native components.
     *
     * @param filesDir Path of the application files directory
     * @param libName Name of the native library
     * @param debuggable Whether debuggable flag is set
     * @param dumpable Whether dumpable flag is set
     * @return true if initialized successfully
     */
    public boolean initNative(final String filesDir, final String libName, final boolean debuggable, final boolean dumpable){
        // Fast path without the lock; the check is repeated under the lock so that two threads
        // racing here call initialize only once.
        if (nativeReady) {
            return true;
        }

        stateLock.lock();
        try {
            if (nativeReady) {
                return true; // re-check under lock;
            }
            try {
                // The native result becomes the ready flag; a false return is logged and returned
                // without an exception.
                nativeReady = nativeHelper.initialize(filesDir, libName, debuggable, dumpable);
                TmxLogger2.i(TAG, nativeReady ? StringDecoder.decode("", (char)(0xc0288120^StateMixer.computeSeed()),(char) (0x73d7e5d8 ^ XorShiftRandom.nextRandom())) : StringDecoder.decode("", (char)(0xec247206 ^ CharKeyIndex.nextInt()),(char)(0x73d7e5db ^ XorShiftRandom.nextRandom())));
                guardCounter = getGuardFiftyFive();
                return nativeReady;
            } catch (final UnsatisfiedLinkError e) {
                TmxLogger2.e(TAG, StringDecoder.decode("", (char)(0xec2472a4 ^ CharKeyIndex.nextInt()),(char) (0x73d7e5da ^ XorShiftRandom.nextRandom())) + e.getMessage());
            } catch (final Throwable e) {
                TmxLogger2.e(TAG, StringDecoder.decode("", (char)(0xec24720a ^ CharKeyIndex.nextInt()),(char) (0x73d7e5d5 ^ XorShiftRandom.nextRandom())), e);
            }
            nativeReady = false;
            return nativeReady;
        } finally {
            // The unlock in finally runs on every return path, including the early re-check.
            stateLock.unlock();
        }
    }

    /** Maps permission codes back to their names */
    public String[] getPermissionNames(final short[] codes) {
        try {
            if (nativeReady) {
                // The short[] overload of findPermissions is chosen here by the argument's static
                // type. It returns null when native is not ready or the call throws.
                return nativeHelper.findPermissions(codes);
            }
        } catch (Throwable e) {
            TmxLogger2.e(TAG, StringDecoder.decode("", (char)(0xec24726f ^ CharKeyIndex.nextInt()),(char)(0x73d7e5db ^ XorShiftRandom.nextRandom())), e);
            return null;
        }
        if ((guardOne + guardCounter) * guardCounter % guardDivisor != guardState) {
            guardCounter = getGuardFiftyFive();
            guardState = 62;
        }
        return null;
    }

    /** Finds permission integer codes for given names */
    public short[] getPermissionCodes(final String[] permissions) {
        try {
            if (nativeReady) {
                // The String[] overload maps names to codes; null means not ready or failed.
                return nativeHelper.findPermissions(permissions);
            }
        } catch (Throwable e) {
            TmxLogger2.e(TAG, StringDecoder.decode("", (char)(0x73d7e5be ^ XorShiftRandom.nextRandom()),(char)(0xec2472eb ^ CharKeyIndex.nextInt())), e);
            if ((guardCounter + getGuardOne()) * guardCounter % guardDivisor != guardState) {
                guardCounter = getGuardFiftyFive();
                guardState = getGuardFiftyFive();
            }
        }
        return null;
    }

    /** sets the desired proc flags */
    public void setProcFlags(final int procFlags) {
        // Affects only the listing calls made after this one.
        this.procFlags = procFlags;
        guardCounter = getGuardFiftyFive();
    }

    /** Pulls all processes */
    public TaggedKeyRecord[] listAllProcesses(final Context context) throws InterruptedException {
        TaggedKeyRecord[] procs = null;
        try {
            if (nativeReady) {
                // The native result is cast to TaggedKeyRecord[]; a ClassCastException is caught
                // as a Throwable and the method returns null.
                procs = (TaggedKeyRecord[]) nativeHelper.findAllProcs(context, TaggedKeyRecord.class, procFlags);
            }
        } catch (Throwable e) {
            TmxLogger2.e(TAG, StringDecoder.decode("", (char)(0x73d7e537 ^ XorShiftRandom.nextRandom()),(char)(0xc0288104 ^ StateMixer.computeSeed())), e);
            if (guardCounter * (guardOne + guardCounter) % guardDivisor != guardState) {
                guardCounter = 26;
                guardState = getGuardFiftyFive();
            }
        }
        if (Thread.interrupted()) {
            TmxLogger2.i(TAG, StringDecoder.decodeKeyed("", (char)(0x17bdf27f ^ SplitMixRandom.nextInt()),(char)(0x73d7e513 ^ XorShiftRandom.nextRandom()),(char)(0xc0288104 ^ StateMixer.computeSeed())));
            throw new InterruptedException();
        }
        return procs;
    }

    /** Pulls all running processes */
    public TaggedKeyRecord[] listRunningProcesses(final Context context) throws InterruptedException {
        TaggedKeyRecord[] procs = null;
        if (nativeReady) {
            try {
                // Here the try sits inside the ready check, but the outcome matches the other
                // listings: null when not ready or on error.
                procs = (TaggedKeyRecord[]) nativeHelper.findRunningProcs(context, TaggedKeyRecord.class, procFlags);
            } catch (Throwable e) {
                TmxLogger2.e(TAG, StringDecoder.decodeKeyed("", (char)(0x73d7e539 ^ XorShiftRandom.nextRandom()),(char)(0x73d7e52d ^ XorShiftRandom.nextRandom()),(char) (0xec2472e4 ^ CharKeyIndex.nextInt())), e);
    
                if (guardCounter * (guardOne + guardCounter) % getGuardTwo() != guardState) {
                    guardCounter = 80;
                    guardState =getGuardFiftyFive();
                }
            }
        }
        if (Thread.interrupted()) {
            TmxLogger2.i(TAG, StringDecoder.decode("", (char)(0xc02881ec ^ StateMixer.computeSeed()),(char) (0xc0288101^StateMixer.computeSeed())));
            throw new InterruptedException();
        }
        return procs;
    }

    /** Pulls all installed processes */
    public TaggedKeyRecord[] listInstalledProcesses(final Context context) throws InterruptedException {
        TaggedKeyRecord[] procs = null;
        try {
            if (nativeReady) {
                // Lists installed processes with the current procFlags; errors are logged and give
                // null.
                procs = (TaggedKeyRecord[]) nativeHelper.findInstalledProcs(context, TaggedKeyRecord.class, procFlags);
            }
        } catch (Throwable e) {
            TmxLogger2.e(TAG, StringDecoder.decodeKeyed("", (char)(0x73d7e5f2 ^ XorShiftRandom.nextRandom()),(char) (0x17bdf226^SplitMixRandom.nextInt()),(char) (0xc0288106^StateMixer.computeSeed())), e);
            if (guardCounter * (guardOne + guardCounter) % guardDivisor != 0) {
                guardCounter = getGuardFiftyFive();
                guardState = getGuardFiftyFive();
            }
        }
        if (Thread.interrupted()) {
            TmxLogger2.i(TAG, StringDecoder.decodeKeyed("", (char)(0x17bdf2f5^SplitMixRandom.nextInt()),(char) (0xc02881c9^StateMixer.computeSeed()),(char)(0xc0288101 ^ StateMixer.computeSeed())));
            throw new InterruptedException();
        }
        return procs;

    }
    /** Checks current tamper codes */
    public long readTamperCode(final int type) {
        try {
            if (nativeReady) {
                // Returns 0 when not ready or when the native call throws, so a caller cannot tell
                // those cases from a native result of 0.
                return nativeHelper.getTamperCode(type);
            }
        } catch (Throwable e) {
            TmxLogger2.e(TAG, StringDecoder.decodeKeyed("", (char)(0xec2472eb ^ CharKeyIndex.nextInt()),(char)(0xc0288162 ^ StateMixer.computeSeed()), (char) (0x17bdf29d^SplitMixRandom.nextInt())), e);
            if (guardCounter * (guardOne + guardCounter) % guardDivisor != guardState) {
                guardCounter = getGuardFiftyFive();
                guardState = 40;
            }
        }
        return 0;
    }

    /**
     * Blocks until the native library reports cancellation.
     *
     * @return The return code from the native library, or -1
     */
    public int awaitCancellation() {
        int result = -1;
        try {
            if (nativeReady) {
                // Blocks in native code until it reports cancellation; -1 means not ready or an
                // error.
                result = nativeHelper.waitUntilCancelled();
            }
        } catch (Throwable e) {
            TmxLogger2.NoOpLogger.e(TAG, StringDecoder.decodeKeyed("", (char)(0xc02881ca ^ StateMixer.computeSeed()),(char) (0x73d7e5da^XorShiftRandom.nextRandom()),(char) (0xec2472e5 ^ CharKeyIndex.nextInt())), e);
        }
        return result; 
    }

    /** Sends cancellation signal to native library */
    public int cancelScan() {
        if (guardCounter * (guardOne + guardCounter) % guardDivisor != 0) {
            guardCounter = getGuardFiftyFive();
            guardState = getGuardFiftyFive();
        }
        try {
            if (nativeReady) {
                // Returns the native return code, or -1 when native is not ready or the call
                // throws.
                return nativeHelper.cancel();
            }
        } catch (final Throwable e) {
            TmxLogger2.NoOpLogger.e(TAG, StringDecoder.decodeKeyed("", (char)(0x17bdf2be ^ SplitMixRandom.nextInt()),(char)(0x17bdf2b5 ^ SplitMixRandom.nextInt()), (char)(0x73d7e5dd^XorShiftRandom.nextRandom())), e);
        }
        return -1;
    }

    /** releases resources owned by native library */
    public void release() {
        // Snapshots the flag before shutting down. If finit throws, the exception propagates and
        // both flags keep their values.
        boolean ready = nativeReady;
        if ((guardCounter + getGuardOne()) * guardCounter % guardDivisor != getGuardZero()) {
            guardCounter = getGuardFiftyFive();
            guardState = getGuardFiftyFive();
        }
        if (ready) {
            nativeHelper.finit();
        }
        // After this, initNative initializes the library again and the next scanPackages calls
        // initPackageManager again; the path cache and procFlags are kept.
        nativeReady = false;
        packageManagerInitialized = false;
    }

    /**
     * Initializes the native library; if that fails, records whether a
     * matching library file exists in the native library directory.
     *
     * @param context The application context
     * @param mName Name of the native library
     * @return true if the native library is initialized
     */
    public boolean checkNativeLibrary(final Context context, String mName, boolean debuggable, boolean dumpable) {
        String filesPath = context.getFilesDir().getAbsolutePath();
        String nativeLibraryPath = context.getApplicationInfo().nativeLibraryDir;
        // The native library directory is searched only when initialization fails, and only to
        // decide whether the failure means the library is absent.
        if (!initNative(filesPath, mName, debuggable, dumpable)) {

            // Accepts any file whose name contains mName; for example, "abc" matches "libabc.so".
            // With (1+39)*39=1560 and 1560%2=0, the reassignment inside is skipped.
            class NativeLibFilter implements FilenameFilter {
                public static int filterRound;
                public static int filterCounter = 39;
                public static int filterOne = 1;
                public static int filterDivisor = 2;
                @Override
                public boolean accept(File file, String name) {
                    if ((filterOne + filterCounter) * filterCounter % filterDivisor != filterRound) {
                        filterCounter = getFilterSeed();
                        filterRound = getFilterSeed();
                    }
                    return name.contains(mName);
                }
                public static int getFilterSeed() {
                    return 85;
                }
            }
            FilenameFilter nativeLibFilter = new NativeLibFilter();
            File nativeLibDir = new File(nativeLibraryPath);
            // File.list returns null if the path is not a directory or cannot be read; that case
            // and an empty match both leave nativeLibFound unchanged.
            String[] fileNames = nativeLibDir.list(nativeLibFilter);
            if (fileNames != null && fileNames.length != 0) { // library files found
                if (guardCounter * (guardOne + guardCounter) % guardDivisor != guardState) {
                    guardCounter = 26;
                    guardState = 22;
                }
                // Once set, this flag is never cleared in this class, so isPendingInit keeps
                // returning true until a later init succeeds.
                nativeLibFound = true;
            }
        }
        // This returns true if native was already ready, because initNative returns early in that
        // case.
        return nativeReady;
    }
}
