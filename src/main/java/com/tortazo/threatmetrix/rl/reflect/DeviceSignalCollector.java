/*
 * Collects device process signals through NativeDataGatherer and exposes its entry points to
 * callers by reflection. mapReturnMethods hands out this instance together with the methods whose
 * return types are the marker interfaces, and a caller then invokes those methods by key.
 * invokeStaticProbe has to run first: only its first call stores the context, reads the start
 * parameters and prepares the gatherer, which putSignalValue, sendSignal and startSession then
 * use. Results go back through the caller's lists, sets and maps, never through return values. The
 * static guard counters are shared by every instance and are rewritten by checks spread across the
 * methods.
 */
package com.tortazo.threatmetrix.rl.reflect;

import com.tortazo.threatmetrix.crypto.tmxauth.SecurityErrorLog;
import com.tortazo.threatmetrix.crypto.tmxauth.TmxLogger2;
import android.content.Context;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class DeviceSignalCollector {

    /**
     * Set once in the static initializer below; the other decoded strings here are set there too.
     */
    public static final String sdkName;
    private static final String logTag;
    private static final String prefixA;
    private static final String suffixA;
    private static final String prefixB;
    private static final String sessionKey;
    private static final String prefixC;
    /**
     * These four defaults stay in force when applyConfig gets a null map or the matching key is
     * missing.
     */
    private boolean enabledFlag = false;
    private boolean collectFlag = true;
    private boolean checkFlag = true;
    private int configValue = 0;
    /**
     * Static, so it is shared by every instance: once any instance has run the first-call setup in
     * invokeStaticProbe, no other instance runs it again.
     */
    private static boolean initialized;
    /**
     * Set only on the first invokeStaticProbe call and read by collectSignals; it stays null on
     * any instance that did not make that call.
     */
    private Context context;

    // Counters updated by the consistency checks throughout the class.
    public static int guardDivisor = 2;
    public static int guardFactor = 57;
    public static int guardOffset = 1;
    /**
     * Starts at the int default of 0, which the checks compare against.
     */
    public static int guardExpected;

    /**
     * Returns 19 (0x13), which some checks write into guardFactor and guardExpected.
     */
    public static int getGuardSeed() { return 0x13;}

    static {
        prefixA = StringDecoder.decodeKeyed("", (char) (StateMixer.computeSeed() ^ 0xc02881a1),
                (char) (SplitMixRandom.nextInt() ^ 0x17bdf261),
                (char) (XorShiftRandom.nextRandom() ^ 0x73d7e5db));
        suffixA = StringDecoder.decode("",
                (char) (StateMixer.computeSeed() ^ 0xc02881ec),
                (char) (StateMixer.computeSeed() ^ 0xc0288101));
        prefixB = StringDecoder.decodeKeyed("",
                (char) (XorShiftRandom.nextRandom() ^ 0x73d7e5fe),
                (char) (SplitMixRandom.nextInt() ^ 0x17bdf269),
                (char) (CharKeyIndex.nextInt() ^ 0xec2472e5));
        // With the start values the left side is 57 * (1 + 57) % 2 = 3306 % 2 = 0, which equals
        // guardExpected (0), so this branch is skipped on first load. Only the guard fields change
        // here, and the rest of the block does not read them.
        if (guardFactor * (guardOffset + guardFactor) % guardDivisor != guardExpected) {
            guardFactor = getGuardSeed();
            guardExpected = getGuardSeed();
        }
        sessionKey = StringDecoder.decodeKeyed("",
                (char) (StateMixer.computeSeed() ^ 0xc02881a4),
                (char) (XorShiftRandom.nextRandom() ^ 0x73d7e539),
                (char) (CharKeyIndex.nextInt() ^ 0xec2472e4));
        prefixC = StringDecoder.decode("", (char) (StateMixer.computeSeed() ^ 0xc0288146),
                (char) (SplitMixRandom.nextInt() ^ 0x17bdf297));
        sdkName = StringDecoder.decode("",
                (char) (CharKeyIndex.nextInt() ^ 0xec2472b3),
                (char) (StateMixer.computeSeed() ^ 0xc0288100));
        // Built from the class object, so every instance logs under the same tag.
        logTag = TmxLogger2.buildLogTag(DeviceSignalCollector.class);
        initialized = false;
    }

    /**
     * None of these marker interfaces has any members, and every method that returns one returns
     * null. They exist so mapReturnMethods can sort the declared methods by return type.
     */
    public interface ListResult {
    }

    public interface SetResult {
    }

    public interface ComputeResult {
    }

    public interface LongListResult {
    }

    public interface CleanupResult {
    }

    public interface InvokeResult {
    }

    public interface StartResult {
    }

    /**
     * Reads and applies the SDK start parameters from the provided config map.
     * @param params configuration map or null to skip
     */
    private void applyConfig(Map<String, Object> params) {
        // With a null map nothing changes and all four settings keep their field defaults.
        if (params != null) {
            if (params.containsKey(StringDecoder.decodeKeyed("",
                    (char) (XorShiftRandom.nextRandom() ^ 0x73d7e59d),
                    (char) (StateMixer.computeSeed() ^ 0xc028815a),
                    (char) (StateMixer.computeSeed() ^ 0xc0288106)))) {
                // The value must be an Integer; any other type throws ClassCastException, and a
                // key mapped to null throws NullPointerException when it is unboxed.
                this.configValue = ((Integer) params.get(StringDecoder.decodeKeyed("",
                        (char) (SplitMixRandom.nextInt() ^ 0x17bdf29d),
                        (char) (StateMixer.computeSeed() ^ 0xc0288117),
                        (char) (CharKeyIndex.nextInt() ^ 0xec2472e0)))).intValue();
            }
            if (params.containsKey(StringDecoder.decodeKeyed("",
                    (char) (CharKeyIndex.nextInt() ^ 0xec24725b),
                    (char) (XorShiftRandom.nextRandom() ^ 0x73d7e504),
                    (char) (SplitMixRandom.nextInt() ^ 0x17bdf29b)))) {
                // The Boolean casts here and below fail the same way on a value of the wrong type
                // or a null one.
                this.enabledFlag = ((Boolean) params.get(StringDecoder.decode("",
                        (char) (CharKeyIndex.nextInt() ^ 0xec247204),
                        (char) (StateMixer.computeSeed() ^ 0xc0288107)))).booleanValue();
            }
            // Only the guard fields change here; the configuration being read does not depend on
            // them.
            if (guardFactor * (guardOffset + guardFactor) % guardDivisor != guardExpected) {
                guardFactor = 0x28;
                guardExpected = 4;
            }
            if (params.containsKey(StringDecoder.decodeKeyed("",
                    (char) (CharKeyIndex.nextInt() ^ 0xec247277),
                    (char) (CharKeyIndex.nextInt() ^ 0xec24725e),
                    (char) (XorShiftRandom.nextRandom() ^ 0x73d7e5de)))) {
                this.collectFlag = ((Boolean) params.get(StringDecoder.decodeKeyed("",
                        (char) (StateMixer.computeSeed() ^ 0xc0288138),
                        (char) (CharKeyIndex.nextInt() ^ 0xec24722c),
                        (char) (XorShiftRandom.nextRandom() ^ 0x73d7e5db)))).booleanValue();
            }
            if (params.containsKey(StringDecoder.decodeKeyed("",
                    (char) (XorShiftRandom.nextRandom() ^ 0x73d7e5f9),
                    (char) (SplitMixRandom.nextInt() ^ 0x17bdf26d),
                    (char) (CharKeyIndex.nextInt() ^ 0xec2472e2)))) {
                this.checkFlag = ((Boolean) params.get(StringDecoder.decodeKeyed("",
                        (char) (StateMixer.computeSeed() ^ 0xc028812d),
                        (char) (XorShiftRandom.nextRandom() ^ 0x73d7e504),
                        (char) (StateMixer.computeSeed() ^ 0xc0288103)))).booleanValue();
            }
        }
    }

    /**
     * Gathers process records for the selected flags and joins them into one string.
     * @param flags collection mode flags
     * @return The collected signal text or {@code null} when nothing was gathered.
     */
    private String collectSignals(long flags) throws InterruptedException {
        TaggedKeyRecord[] taggedKeys;
        // Both bits must be set to pick the full listing. For example, 0x3000 lists all processes,
        // 0x2000 or 0x2xxx without bit 0x1000 lists running ones, 0x1000 alone lists installed
        // ones, and a value with neither bit yields null.
        if ((flags & 0x3000) == 12288) {
            taggedKeys = NativeDataGatherer.getInstance().listAllProcesses(this.context);
            if (guardFactor * (guardOffset + guardFactor) % guardDivisor != guardExpected) {
                guardFactor = getGuardSeed();
                guardExpected = 0x25;
            }
        } else if ((flags & 0x2000) != 0) {
            taggedKeys = NativeDataGatherer.getInstance().listRunningProcesses(this.context);
        } else if ((flags & 0x1000) != 0) {
            taggedKeys = NativeDataGatherer.getInstance().listInstalledProcesses(this.context);
        } else {
            taggedKeys = null;
        }
        if (taggedKeys != null) {
            // The capacity is only a size guess of 43 characters per record; the builder grows if
            // the records are longer.
            StringBuilder result = new StringBuilder(taggedKeys.length * 43);
            for (TaggedKeyRecord entry : taggedKeys) {
                // Null records are skipped, and the separator goes only between records actually
                // written, so three records with a null in the middle give two parts and one
                // separator.
                if (entry != null) {
                    if (result.length() > 0) {
                        result.append(StringDecoder.decode("",
                                (char) (SplitMixRandom.nextInt() ^ 0x17bdf2ce),
                                (char) (CharKeyIndex.nextInt() ^ 0xec2472e4)));
                    }
                    entry.appendTo(result, null);
                }
            }
            String logTestVal = StringDecoder.decodeKeyed("",
                    (char) (StateMixer.computeSeed() ^ 0xc02881b3),
                    (char) (XorShiftRandom.nextRandom() ^ 0x73d7e53f),
                    (char) (SplitMixRandom.nextInt() ^ 0x17bdf298));
            // An empty array still reaches this point, so an empty string is logged and returned;
            // null comes back only when no listing was picked.
            TmxLogger2.NoOpLogger.d(logTag, logTestVal + result.toString());
            return result.toString();
        }
        return null;
    }

    /**
     * Adds the entries reported by {@link SecurityErrorLog} to the given set.
     * @param diagOut set receiving the entries
     * @return {@code null}
     */
    public SetResult collectNamesInto(Set<String> diagOut) {
        // The set decides how duplicates are handled; a HashSet, for example, keeps one copy of
        // each message.
        diagOut.addAll(SecurityErrorLog.getRecordedMessages());
        return null;
    }

    /**
     * Adds the value fetched for the given index to the sink.
     * @param index index passed to {@link SessionGuard#fetchSeed}
     * @param sink  list receiving the value
     * @return {@code null}
     */
    public LongListResult addLongValue(int index, List<Long> sink) {
        // The value is added as returned, so a null from fetchSeed becomes a null element in the
        // sink if the list accepts nulls.
        Long seedValue = SessionGuard.fetchSeed(index);
        int multiplier = guardFactor;
        // Unlike the other checks, this one compares with 0 rather than guardExpected. With the
        // start values 3306 % 2 = 0, so nothing changes.
        if (multiplier * (guardOffset + guardFactor) % guardDivisor != 0) {
            guardFactor = 0x56;
            guardExpected = 0x5d;
        }

        sink.add(seedValue);
        return null;
    }

    /**
     * Invokes a static method looked up by reflection, then initializes the gatherer
     * on the first call and adds a status token to the output.
     * @param appContext application context
     * @param params     configuration map carrying start parameters
     * @param out        string list receiving status tokens
     * @return {@code null}
     */
    public InvokeResult invokeStaticProbe(Context appContext, Map<String, Object> params, List<String> out) {
        try {
            // A class and a no-argument public static method are looked up by name and invoked
            // with a null receiver. This happens on every call, before the first-call check below.
            Method initMethod = Class.forName(StringDecoder.decode("",
                    (char) (SplitMixRandom.nextInt() ^ 0x17bdf2ec),
                    (char) (XorShiftRandom.nextRandom() ^ 0x73d7e5db)))
                    .getMethod(StringDecoder.decodeKeyed("",
                            (char) (StateMixer.computeSeed() ^ 0xc0288199),
                            (char) (XorShiftRandom.nextRandom() ^ 0x73d7e5ae),
                            (char) (StateMixer.computeSeed() ^ 0xc0288100)));
            initMethod.invoke(null);
        } catch (InvocationTargetException err) {
            // The target's own exception is unwrapped and rethrown as is, so the caller sees the
            // real failure rather than the reflection wrapper.
            throw sneakyThrow(err.getCause());
        } catch (ClassNotFoundException | NoSuchMethodException | IllegalAccessException err) {
            // The reflection failures are checked exceptions; sneakyThrow lets them escape even
            // though this method declares none.
            throw sneakyThrow(err);
        }
        String resultToken;
        // The branch that follows runs once for the whole class, because the static flag is set
        // below whatever the gatherer reports.
        if (!initialized) {
            this.context = appContext;
            // Must come before the next three calls, since they read checkFlag, configValue and
            // collectFlag, which applyConfig may have just changed.
            applyConfig(params);
            // Logging is disabled exactly when checkFlag is false, so the default of true keeps it
            // enabled.
            TmxLogger2.setLoggingDisabled(!this.checkFlag);
            NativeDataGatherer.getInstance().setProcFlags(this.configValue);
            NativeDataGatherer.getInstance().checkNativeLibrary(this.context, StringDecoder.decode("",
                    (char) (SplitMixRandom.nextInt() ^ 0x17bdf214),
                    (char) (SplitMixRandom.nextInt() ^ 0x17bdf297)), this.collectFlag, this.checkFlag);
            // Set before readiness is checked, so a gatherer that is not ready is not set up again
            // on later calls; those calls only get the token from the last else branch.
            initialized = true;
            // One of three status tokens is chosen: ready, not ready but still pending, or
            // neither.
            if (!NativeDataGatherer.getInstance().isReady()) {
                if (NativeDataGatherer.getInstance().isPendingInit()) {
                    if (guardFactor * (guardOffset + guardFactor) % guardDivisor != guardExpected) {
                        guardFactor = getGuardSeed();
                        guardExpected = 0x3f;
                    }
                    resultToken = StringDecoder.decodeKeyed("",
                            (char) (SplitMixRandom.nextInt() ^ 0x17bdf271),
                            (char) (StateMixer.computeSeed() ^ 0xc0288141),
                            (char) (XorShiftRandom.nextRandom() ^ 0x73d7e5df));
                } else {
                    resultToken = StringDecoder.decodeKeyed("",
                            (char) (StateMixer.computeSeed() ^ 0xc02881a8),
                            (char) (SplitMixRandom.nextInt() ^ 0x17bdf225),
                            (char) (XorShiftRandom.nextRandom() ^ 0x73d7e5d9));
                }
            } else {
                resultToken = StringDecoder.decode("",
                        (char) (StateMixer.computeSeed() ^ 0xc02881d7),
                        (char) (XorShiftRandom.nextRandom() ^ 0x73d7e5df));
            }
        } else {
            resultToken = StringDecoder.decode("",
                    (char) (SplitMixRandom.nextInt() ^ 0x17bdf224),
                    (char) (XorShiftRandom.nextRandom() ^ 0x73d7e5db));
        }
        out.add(resultToken);
        return null;
    }

    /**
     * Collects the signals selected by the flags read from {@code src} and puts them into {@code dst}.
     * @param src map carrying the parameters
     * @param dst result map receiving the signal text
     * @return {@code null}
     */
    public ComputeResult putSignalValue(Map<String, Object> src, Map<String, String> dst) throws InterruptedException {
        String signalText;
        if (guardFactor * (guardOffset + guardFactor) % guardDivisor != guardExpected) {
            guardFactor = getGuardSeed();
            guardExpected = 0x2c;
        }

        // ParamReader pulls the mode flags out of the source map; its val field holds the same bit
        // layout that collectSignals tests.
        ParamReader extractor = new ParamReader();
        extractor.loadFromMap(src);
        long flags = extractor.val;
        signalText = collectSignals((long) flags);
        // dst is left untouched unless TextUtils2.isNotEmpty accepts the text, so no key is
        // written for a missing listing.
        if (TextUtils2.isNotEmpty(signalText)) {
            dst.put(StringDecoder.decode("",
                    (char) (SplitMixRandom.nextInt() ^ 0x17bdf21f),
                    (char) (SplitMixRandom.nextInt() ^ 0x17bdf29f)), signalText);
        }
        return null;
    }

    /**
     * Adds a fixed status entry to the list.
     * @param out list receiving the entry
     * @return {@code null}
     */
    public ListResult addStatusEntry(List<String> out) {
        // Every call adds the same decoded string, so repeated calls add duplicates to a list.
        String sessionLine = StringDecoder.decodeKeyed("",
                (char) (StateMixer.computeSeed() ^ 0xc0288173),
                (char) (StateMixer.computeSeed() ^ 0xc028816f),
                (char) (StateMixer.computeSeed() ^ 0xc0288102));
        out.add(sessionLine);
        return null;
    }

    /**
     * Returns a map holding this instance and every declared method whose return type
     * is one of the result interfaces, each under a key chosen by that interface.
     * @return the map of keys to this instance and its methods
     */
    public Map<String, Object> mapReturnMethods() {
        Map<String, Object> result = new HashMap<>();
        // This instance goes in with the methods, so a caller of Method.invoke has the receiver it
        // needs.
        result.put(StringDecoder.decode("",
                (char) (StateMixer.computeSeed() ^ 0xc0288108),
                (char) (SplitMixRandom.nextInt() ^ 0x17bdf29e)), this);
        // getDeclaredMethods covers private methods too, but only those whose return type passes
        // one of the checks below get an entry; the rest hit the continue.
        for (Method candidate : getClass().getDeclaredMethods()) {
            String entryName;
            // isAssignableFrom is true when the return type is the interface itself or a supertype
            // of it, so a method declared to return Object would also land under this first key.
            // The branches are tested in order and the first match wins.
            if (candidate.getReturnType().isAssignableFrom(ListResult.class)) {
                entryName = StringDecoder.decode("",
                        (char) (SplitMixRandom.nextInt() ^ 0x17bdf2e5),
                        (char) (XorShiftRandom.nextRandom() ^ 0x73d7e5dd));
            } else if (candidate.getReturnType().isAssignableFrom(InvokeResult.class)) {
                entryName = StringDecoder.decodeKeyed("",
                        (char) (CharKeyIndex.nextInt() ^ 0xec247286),
                        (char) (CharKeyIndex.nextInt() ^ 0xec24727b),
                        (char) (XorShiftRandom.nextRandom() ^ 0x73d7e5dd));
            } else if (candidate.getReturnType().isAssignableFrom(ComputeResult.class)) {
                entryName = StringDecoder.decode("",
                        (char) (SplitMixRandom.nextInt() ^ 0x17bdf20c),
                        (char) (CharKeyIndex.nextInt() ^ 0xec2472e0));
            } else if (candidate.getReturnType().isAssignableFrom(CleanupResult.class)) {
                entryName = StringDecoder.decode("",
                        (char) (CharKeyIndex.nextInt() ^ 0xec247277),
                        (char) (StateMixer.computeSeed() ^ 0xc0288100));
            } else if (candidate.getReturnType().isAssignableFrom(LongListResult.class)) {
                if (guardFactor * (guardOffset + guardFactor) % guardDivisor != guardExpected) {
                    guardFactor = 0x61;
                    guardExpected = getGuardSeed();
                }
                entryName = StringDecoder.decodeKeyed("",
                        (char) (StateMixer.computeSeed() ^ 0xc02881e9),
                        (char) (CharKeyIndex.nextInt() ^ 0xec2472a3),
                        (char) (SplitMixRandom.nextInt() ^ 0x17bdf299));
            } else if (candidate.getReturnType().isAssignableFrom(SetResult.class)) {
                entryName = StringDecoder.decodeKeyed("",
                        (char) (StateMixer.computeSeed() ^ 0xc028817b),
                        (char) (XorShiftRandom.nextRandom() ^ 0x73d7e5de),
                        (char) (CharKeyIndex.nextInt() ^ 0xec2472e2));
            } else if (!candidate.getReturnType().isAssignableFrom(StartResult.class)) {
                // Methods returning void, int, String, Map and the like end up here and are left
                // out of the map.
                continue;
            } else {
                entryName = StringDecoder.decodeKeyed("",
                        (char) (StateMixer.computeSeed() ^ 0xc0288196),
                        (char) (SplitMixRandom.nextInt() ^ 0x17bdf21a),
                        (char) (CharKeyIndex.nextInt() ^ 0xec2472e2));
            }
            // put replaces any earlier entry under an equal key, so two methods returning the same
            // interface would leave only the later one in the array order.
            result.put(entryName, candidate);
        }
        return result;
    }

    /**
     * Cancels the running scan and waits until it has stopped.
     * @return {@code null}
     */
    public CleanupResult startSession() {
        // The cancel request comes before the wait; in the other order the wait would not have
        // been asked to end the scan.
        NativeDataGatherer.getInstance().cancelScan();
        if (guardFactor * (guardOffset + guardFactor) % guardDivisor != guardExpected) {
            guardFactor = 0x12;
            guardExpected = getGuardSeed();
        }

        try {
            NativeDataGatherer.getInstance().awaitCancellation();
        } catch (Exception err) {
            // Anything awaitCancellation throws propagates unchanged to the caller.
            throw err;
        }
        return null;
    }

    /**
     * Starts a package scan with mode bits derived from the flags and adds a status token to the messages.
     * @return always {@code null}
     */
    public StartResult sendSignal(Context appContext, boolean limitedFlag, long flags, int bufSize, List<String> messages) {
        int scannerSeed;
        // Either bit 0x1000 or 0x2000 sets mode bit 2.
        if ((flags & 0x3000) != 0) {
            scannerSeed = 2;
        } else {
            scannerSeed = 0;
        }

        if (guardFactor * (guardOffset + guardFactor) % guardDivisor != guardExpected) {
            guardFactor = getGuardSeed();
            guardExpected = getGuardSeed();
        }

        try {
            if ((flags & 0x2000) != 0) {
                // Worked values: flags 0x3000 with limitedFlag false give 2 | 1 | 0x10 = 0x13;
                // flags 0x1000 with limitedFlag true give 2 | 0x40 = 0x42; flags 0 with
                // limitedFlag false give 0x10.
                scannerSeed |= 1;
            }

            // Exactly one of 0x10 and 0x40 is always set.
            if (!limitedFlag) {
                scannerSeed |= 0x10;
            } else {
                scannerSeed |= 0x40;
            }

            // enabledFlag comes from the start parameters read by applyConfig, so it stays false
            // unless invokeStaticProbe has already applied a map that sets it.
            NativeDataGatherer.getInstance().scanPackages(appContext, scannerSeed, bufSize, enabledFlag);
        } catch (InterruptedException err) {
            // An interrupted scan is only logged; the method goes on and still adds the status
            // token below.
            TmxLogger2.NoOpLogger.d(logTag, StringDecoder.decodeKeyed("",
                    (char) (XorShiftRandom.nextRandom() ^ 0x73d7e55a),
                    (char) (XorShiftRandom.nextRandom() ^ 0x73d7e5a4),
                    (char) (XorShiftRandom.nextRandom() ^ 0x73d7e5d9)) + err.getMessage());
        }
        String completed = StringDecoder.decode("",
                (char) (CharKeyIndex.nextInt() ^ 0xec24728a),
                (char) (XorShiftRandom.nextRandom() ^ 0x73d7e5df));
        messages.add(completed);
        return null;
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // At the call sites T is inferred as RuntimeException, so the compiler demands no throws
        // clause, while the actual throwable, checked or not, is thrown unchanged. The
        // RuntimeException return type only lets callers write throw sneakyThrow(...); the method
        // never returns.
        throw (T) thrown;
    }
}
