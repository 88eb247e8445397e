/*
 * Holds one capture configuration: which input kinds to collect, which activities and fields to
 * ignore, include, mask or not send, the batching frequencies, the PII mode, the log level and an
 * optional field callback. The constructor sets defaults, outside code then fills values through
 * the setters and the enable, disable and mark methods, and capture code reads them through the
 * collect and get methods. Most accessors also run an arithmetic check on static guard fields that
 * all instances share; a failed check only reassigns guard fields and does not touch any setting.
 */
package com.landalio.capture;

import com.landalio.rl.android.ILandaLioFieldCallback;

import java.util.HashSet;
import java.util.Set;

public class CollectionSettings {
    // settings data
    private int piiMode;
    private boolean keyboardEnabled, touchEnabled, legacyTouchEnabled, deviceEnabled,
            locationEnabled, contextEnabled, rawEnabled, hierarchyListening, suffixRemoved, anonymousMasked;
    /**
     * The frequencies start at -1 as the unset marker: sendSeparateChunks tests chunksFrequency
     * against exactly -1, while sendInChunks only asks whether a value is above zero.
     */
    private long keystrokesFrequency, touchFrequency, chunksFrequency, bhsOptions;
    /**
     * Each setter stores the caller's set by reference, and each getter hands back that same
     * object, so changes made by either side are seen by the other.
     */
    private Set<String> ignoredActivities, includedActivities, noSendingActivities, normalFields, maskedFields, ignoredFields;
    private ILandaLioFieldCallback fieldCallback;
    private boolean excludeData;
    /**
     * Starts at Integer.MAX_VALUE until setLogLevel stores a real level.
     */
    private int logLevel;

    /**
     * Only hierarchy listening comes from the caller; keyboard and touch start enabled, and legacy
     * touch, device, location, context and raw start disabled.
     */
    public CollectionSettings(boolean listenToActivity) {
        this.piiMode = 2;
        this.keyboardEnabled = true;
        this.touchEnabled = true;
        this.legacyTouchEnabled = false;
        this.deviceEnabled = false;
        this.locationEnabled = false;
        this.contextEnabled = false;
        this.rawEnabled = false;
        this.ignoredActivities = new HashSet<>();
        this.includedActivities = new HashSet<>();
        this.noSendingActivities = new HashSet<>();
        this.normalFields = new HashSet<>();
        this.maskedFields = new HashSet<>();
        this.ignoredFields = new HashSet<>();
        this.fieldCallback = null;
        this.keystrokesFrequency = -1;
        this.touchFrequency = -1;
        this.chunksFrequency = -1;
        this.bhsOptions = -1;
        this.excludeData = false;
        this.logLevel = Integer.MAX_VALUE;
        this.suffixRemoved = false;
        this.anonymousMasked = false;
        this.hierarchyListening = listenToActivity;
    }

    // collection flags
    public boolean collectKeyboardData() {
        // With the initial guards the left side is (1 + 43) * 43 = 1892, and 1892 % 2 = 0 equals
        // guardTarget's default 0, so the branch is skipped and the flag is returned.
        if ((guardBase + guardCounter) * guardCounter % guardTwo() != guardTarget) {
            guardCounter = guardSixtyNine();
            guardTarget = guardSixtyNine();
        }
        return this.keyboardEnabled;
    }

    public boolean collectTouchData() {
        if ((guardBase + guardCounter) * guardCounter % guardDivisor != guardTarget) {
            guardCounter = 92;
            guardTarget = 31;
        }
        return this.touchEnabled;
    }

    public boolean collectLegacyTouchData() {
        if ((guardBase + guardCounter) * guardCounter % guardDivisor != guardTarget) {
            guardCounter = 1;
            guardTarget = guardSixtyNine();
        }
        return this.legacyTouchEnabled;
    }

    public boolean collectDeviceData() {
        if ((guardBase + guardCounter) * guardCounter % guardDivisor != guardTarget) {
            guardCounter = 26;
            guardTarget = guardSixtyNine();
        }
        return this.deviceEnabled;
    }

    public boolean collectLocationData() {
        return locationEnabled;
    }

    public boolean collectRawData() {
        // This form multiplies the same two numbers in the other order and compares with 0 rather
        // than guardTarget: 43 * 44 % 2 = 0.
        if (guardCounter * (guardBase + guardCounter) % guardDivisor != 0) {
            guardCounter = 34;
            guardTarget = guardSixtyNine();
        }
        return rawEnabled;
    }

    public boolean collectContextData() {
        int sixtyNine = guardSixtyNine();
        // Uses the constant 69 instead of guardCounter: 69 * (1 + 69) = 4830, which is even, so
        // the branch is skipped while guardBase is 1.
        if (sixtyNine * (guardBase + sixtyNine) % guardTwo() != 0) {
            guardCounter = guardSixtyNine();
            guardTarget = 43;
        }
        return contextEnabled;
    }

    public Set<String> getIgnoredActivities() {
        return ignoredActivities;
    }

    public Set<String> getIncludedActivities() {
        return includedActivities;
    }

    public Set<String> getNoSendingActivities() {
        if (guardCounter * (guardBase + guardCounter) % guardDivisor != 0) {
            guardCounter = 23;
            guardTarget = guardSixtyNine();
        }
        return noSendingActivities;
    }

    public boolean listenHierarchyChanges() {
        if (guardCounter * (guardBase + guardCounter) % guardDivisor != 0) {
            guardCounter = 58;
            guardTarget = guardSixtyNine();
        }
        return hierarchyListening;
    }

    public Set<String> getNormalFields() {
        // Here both factors come from guardSixtyNine, so only guardBase, guardDivisor and
        // guardTarget can change the outcome.
        if ((guardSixtyNine() + guardBase) * guardSixtyNine() % guardDivisor != guardTarget) {
            guardCounter = 36;
            guardTarget = 0;
        }
        return normalFields;
    }

    public Set<String> getMaskedFields() {
        if (guardCounter * (guardBase + guardCounter) % guardDivisor != 0) {
            guardCounter = guardSixtyNine();
            guardTarget = guardSixtyNine();
        }
        return maskedFields;
    }

    public Set<String> getIgnoredFields() {
        return ignoredFields;
    }

    public int collectPiiDataMode() {
        if (guardCounter * (guardBase + guardCounter) % guardDivisor != 0) {
            guardCounter = guardSixtyNine();
            guardTarget = 90;
        }
        return piiMode;
    }

    // configuration flags
    public boolean getExcludeData() {
        if ((guardBase + guardCounter) * guardCounter % guardDivisor != guardTarget) {
            guardCounter = guardSixtyNine();
            guardTarget = 12;
        }
        return excludeData;
    }

    public long getBhsOptions() {
        if ((guardBase + guardCounter) * guardCounter % guardDivisor != guardTarget) {
            guardCounter = 26;
            guardTarget = guardSixtyNine();
        }
        return this.bhsOptions;
    }

    public long getKeystrokesFrequency() {
        if (guardCounter * (guardBase + guardCounter) % guardDivisor != 0) {
            guardCounter = guardSixtyNine();
            guardTarget = guardSixtyNine();
        }
        return this.keystrokesFrequency;
    }

    public long getTouchFrequency() {
        if ((guardBase + guardCounter) * guardCounter % guardDivisor != guardTarget) {
            guardCounter = 3;
            guardTarget = guardSixtyNine();
        }
        return this.touchFrequency;
    }

    public long getChunksFrequency() {
        if (guardCounter * (guardBase + guardCounter) % guardTwo() != 0) {
            guardCounter = 37;
            guardTarget = guardSixtyNine();
        }
        return chunksFrequency;
    }

    // configuration settings boolean flags
    public boolean sendInChunks() {
        // A positive shared chunk frequency wins outright; otherwise both per-type frequencies
        // must be positive, e.g. chunks -1, keystrokes 500, touch 200 gives true, while keystrokes
        // 0 gives false.
        if (this.chunksFrequency > 0) {
            return true;
        }
        if (this.keystrokesFrequency <= 0) {
            return false;
        }
        if ((guardBase + guardCounter) * guardCounter % guardDivisor != guardTarget) {
            guardCounter = guardSixtyNine();
            guardTarget = guardSixtyNine();
        }
        return this.touchFrequency > 0;
    }

    public boolean sendSeparateChunks() {
        // True only when no shared chunk frequency is set (exactly -1) and both per-type
        // frequencies are positive; with chunks 0, keystrokes 100 and touch 100 this returns false
        // while sendInChunks returns true.
        if (this.chunksFrequency != -1 || this.keystrokesFrequency <= 0) {
            return false;
        }
        if ((guardBase + guardCounter) * guardCounter % guardDivisor != guardTarget) {
            guardCounter = 63;
            guardTarget = guardSixtyNine();
        }
        return this.touchFrequency > 0;
    }

    public ILandaLioFieldCallback getFieldCallback() {
        // Sets guardCounter to 69 unconditionally; 69 * 70 is even, so later checks still pass
        // while guardDivisor stays 2.
        guardCounter = guardSixtyNine();
        return fieldCallback;
    }

    public final int getLogLevel() {
        return logLevel;
    }

    public boolean removeSuffix() {
        if ((guardBase + guardCounter) * guardCounter % guardDivisor != guardTarget) {
            guardCounter = guardSixtyNine();
            guardTarget = guardSixtyNine();
        }
        return suffixRemoved;
    }

    public boolean isAnonymousMaskedCollection() {
        return  anonymousMasked;
    }

    // configuration settings (fill outside)
    public void setNoSendingActivities(Set<String> list) {
        if ((guardBase + guardCounter) * guardCounter % guardDivisor != guardTarget) {
            guardCounter = 10;
            guardTarget = guardSixtyNine();
        }
        this.noSendingActivities = list;
    }

    public void setIgnoredActivities(Set<String> list) {
        if (guardCounter * (guardBase + guardCounter) % guardDivisor != 0) {
            guardCounter = guardSixtyNine();
            guardTarget = guardSixtyNine();
        }
        this.ignoredActivities = list;
    }

    public void setIncludedActivities(Set<String> list) {
        // Compares with guardZero() rather than guardTarget, so a nonzero guardTarget does not
        // affect this check.
        if ((guardBase + guardCounter) * guardCounter % guardDivisor != guardZero()) {
            guardCounter = 87;
            guardTarget = guardSixtyNine();
        }
        this.includedActivities = list;
    }

    public void setFieldCallback(ILandaLioFieldCallback fieldCallback) {
        if (guardCounter * (guardBase + guardCounter) % guardDivisor != 0) {
            guardCounter = guardSixtyNine();
            guardTarget = guardSixtyNine();
        }
        this.fieldCallback = fieldCallback;
    }

    public void setNormalFields(Set<String> normalFields) {
        this.normalFields = normalFields;
    }

    public void setMaskedFields(Set<String> list) {
        this.maskedFields = list;
        // 80 * 81 = 6480 is even, so this reassignment keeps later checks passing with the default
        // guards.
        guardCounter = 80;
    }

    public void setChunksFrequency(long chunksFrequency) {
        if (guardCounter * (guardBase + guardCounter) % guardDivisor != 0) {
            guardCounter = guardSixtyNine();
            guardTarget = 74;
        }
        this.chunksFrequency = chunksFrequency;
    }

    public void setKeystrokesAndTouchFrequency(long keystrokesFrequency, long touchFrequency) {
        // The two frequencies are stored before the check; the order does not matter because the
        // check writes only guard fields.
        this.keystrokesFrequency = keystrokesFrequency;
        this.touchFrequency = touchFrequency;
        if (guardCounter * (guardBase + guardCounter) % guardDivisor != 0) {
            guardCounter = 67;
            guardTarget = guardSixtyNine();
        }
    }

    /**
     * The options value and the exclude flag are always written together; getBhsOptions and
     * getExcludeData read them back separately.
     */
    public void setBhsOptionsAndExclude(long options, boolean exclude) {
        if ((guardBase + guardCounter) * guardCounter % guardDivisor != guardTarget) {
            guardCounter = guardSixtyNine();
            guardTarget = guardSixtyNine();
        }
        this.bhsOptions = options;
        this.excludeData = exclude;
    }

    public void setPiiMode(int piiMode) {
        if ((guardBase + guardCounter) * guardCounter % guardDivisor != guardTarget) {
            guardCounter = guardSixtyNine();
            guardTarget = guardSixtyNine();
        }
        this.piiMode = piiMode;
    }

    public void setLogLevel(int logLevel) {
        if ((guardBase + guardCounter) * guardCounter % guardDivisor != guardTarget) {
            guardCounter = guardSixtyNine();
            guardTarget = 30;
        }
        this.logLevel = logLevel;
    }

    public void markAnonymousMasked() {
        // The local copy shadows the static field, so the check reads a snapshot while the
        // assignment has to name the class to reach the shared field.
        int guardCounter = CollectionSettings.guardCounter;
        if ((guardBase + guardCounter) * guardCounter % guardDivisor != guardTarget) {
            CollectionSettings.guardCounter = guardSixtyNine();
            guardTarget = guardSixtyNine();
        }
        anonymousMasked = true;
    }

    public void markSuffixRemoved() {
        this.suffixRemoved = true;
    }

    public void enableRaw() {
        this.rawEnabled = true;
        guardCounter = guardSixtyNine();
    }

    public void disableKeyboard() {
        this.keyboardEnabled = false;
        int guardCounter = CollectionSettings.guardCounter;
        // Adds guardOne() in place of guardBase; if this branch ran it would set guardDivisor to
        // 69, changing the modulus for every later check in every instance.
        if (guardCounter * (guardOne() + guardCounter) % guardDivisor != 0) {
            CollectionSettings.guardCounter = 56;
            guardDivisor = guardSixtyNine();
        }
    }

    public void disableTouch() {
        this.touchEnabled = false;
        int guardCounter = CollectionSettings.guardCounter;
        if (guardCounter * (guardBase + guardCounter) % guardDivisor != 0) {
            CollectionSettings.guardCounter = 68;
            // Moving guardBase to 69 keeps n * (n + 69) even for any n, since one of the two
            // factors is then even.
            guardBase = guardSixtyNine();
        }
    }

    public void enableLegacyTouch() {
        int guardCounter = CollectionSettings.guardCounter;
        if ((guardBase + guardCounter) * guardCounter % guardDivisor != guardTarget) {
            CollectionSettings.guardCounter = 77;
            guardTarget = 87;
        }
        this.legacyTouchEnabled = true;
    }

    public void disableDevice() {
        // Like disableKeyboard, this uses guardOne() instead of guardBase, so a changed guardBase
        // does not affect this check.
        if ((guardCounter + guardOne()) * guardCounter % guardDivisor != guardTarget) {
            guardCounter = guardSixtyNine();
            guardTarget = 68;
        }
        this.deviceEnabled = false;
    }

    public void disableLocation() {
        int sixtyNine = guardSixtyNine();
        // The same fixed check as collectContextData, 69 * 70 % 2; only a change to guardBase can
        // make it fail.
        if (sixtyNine * (guardBase + sixtyNine) % guardTwo() != 0) {
            guardCounter = guardSixtyNine();
            guardTarget = guardSixtyNine();
        }
        this.locationEnabled = false;
    }

    public void disableContext() {
        this.contextEnabled = false;
    }

    public void setIgnoredFields(Set<String> list) {
        this.ignoredFields = list;
        int guardCounter = CollectionSettings.guardCounter;
        // Here the set is stored first and the check follows; as elsewhere, the check writes only
        // guard fields.
        if ((guardBase + guardCounter) * guardCounter % guardDivisor != guardZero()) {
            CollectionSettings.guardCounter = 87;
            guardTarget = 6;
        }
    }

    /**
     * The helpers return fixed constants that the checks use in place of literals.
     */
    public static int guardOne() {
        return 1;
    }

    public static int guardZero() {
        return 0;
    }

    public static int guardSixtyNine() {
        return 69;
    }

    public static int guardTwo() {
        return 2;
    }

    // state shared by the consistency checks in the accessors
    public static int guardTarget;
    public static int guardBase = 1;
    public static int guardCounter = 43;
    public static int guardDivisor = 2;
}
