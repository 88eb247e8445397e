/*
 * Accumulates input events per registered target, each event carrying raw values plus ten
 * RunningStats summaries, and turns them on demand into a nested JSONArray payload. registerTarget
 * must run first: it creates a TargetRecord keyed by integer id and a TaggedCount counter under
 * the same id, and registerEvent drops events for ids it has not seen.
 * registerCharacterDeleteEvent and the clearData* methods adjust the counters, while
 * clearTimingData and clearData discard stored events. getJSONTiming writes one row per stored
 * event, with feature sub-arrays built by the add*Features helpers, and tallies absent or zero
 * features into a per-target TypingStats that is summarised after the loop. The flags,
 * compactFormat and ignoreFeatureSet are only read while a payload is built, so changing them
 * alters the next payload without touching collected data.
 */
package com.landalio.capture;

import android.util.SparseArray;

import com.landalio.rl.StringDecoder;
import com.landalio.rl.android.LogBridge;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Collects raw timing information during capture. The information is stored in
 * {@link TargetRecord}s, one for each registered target. Each TargetRecord keeps a list
 * of all events entered for that target, along with counts. At any time,
 * {@link #getJSONTiming(JSONArray, JSONArray, JSONArray)} converts the data collected so far
 * into a JSON payload.
 */
public class TimingCollector {

    /**
     * Header object placed third in the payload's first row. It is built once when the collector
     * is constructed and replaced only by updateMetadata, so buildHeaderArray always embeds the
     * most recently built object.
     */
    public JSONObject headerJson = buildMetadata();
    /**
     * When true, feature sub-arrays and sensor flags are tagged with small integers (0 to 20, or 4
     * and 8) instead of decoded names, and TypingStats.buildSummary receives the same setting. It
     * is set only through useCompactSensorFormat.
     */
    private boolean compactFormat = false;
    /**
     * When set, getJSONTiming adds a flag to the sensor block and skips the matching feature
     * helper for every event; the RunningStats still stored in each EventRecord are left as they
     * are.
     */
    public boolean noAccSensor = false;
    public boolean noGyroSensor = false;

    /**
     * Four public string constants, computed once when the class is initialised by StringDecoder
     * from values derived from seed helpers. Nothing in this class reads them after that.
     */
    public static final String keyA;

    static {
        keyA = StringDecoder.decodeString("", (char) (XorConstantsB.nextInt() ^ 0xcbaf29c2), (char) (RotatingSeed.seed() ^ 0xc3769709));
    }

    public static final String keyB;

    static {
        keyB = StringDecoder.decodeString("", (char) (RotatingSeed.seed() ^ 0xc37697d4), (char) (SplitMix64.currentSeed() ^ 0xd7fcefb));
    }

    public static final String keyC;

    static {
        keyC = StringDecoder.decodeString("", (char) (XorShiftSeed.seed() ^ 0x69597291), (char) (RotatingSeed.seed() ^ 0xc3769703));
    }

    public static final String keyD;

    static {
        keyD = StringDecoder.decodeWithKeys("", (char) (RotatingSeed.seed() ^ 0xc37697e4), (char) (XorConstantsB.nextInt() ^ 0xcbaf299d), (char) (0xd7fcefb ^ SplitMix64.currentSeed()));
    }

    public static final int FLAG_ZERO = 0;
    public static final int FLAG_ONE = 1;

    /**
     * Timing data per target id.
     */
    private SparseArray<TargetRecord> targetRecords = new SparseArray<>();
    /**
     * Names accepted so far by registerTarget, used only to refuse a second registration under the
     * same name. clearData replaces it, so names can be registered again after a reset.
     */
    private Set<String> registeredTargets = new HashSet<>();

    /**
     * Features listed here are still collected, but are left out when the timing payload is built.
     */
    public HashSet<String> ignoreFeatureSet = new HashSet<>();
    /**
     * Per-target counter keyed by the same integer id as targetRecords. registerEvent raises it,
     * registerCharacterDeleteEvent lowers it without going below zero, and the clearDataIntegrity
     * methods zero it. clearTimingData does not touch it.
     */
    private HashMap<Integer, TaggedCount> targetCounters = new HashMap<>();

    /**
     * TargetRecords (one per registered target), maintain data collected on its events.
     */
    public static class TargetRecord {

        /**
         * Details of a single event.
         */
        public static class EventRecord {
            private int eventType, value;
            private long timestamp;
            private double pressureX, pressureY, sizeX, sizeY;
            private RunningStats readingD, readingE, readingA, readingF, readingG, readingB, readingH, readingC, readingI,
                    readingJ;

            /**
             * The parameter order (D, E, A, F, G, B, H, C, I, J) differs from alphabetical order,
             * so callers must match positions, not letters. registerEvent passes ssA..ssJ
             * positionally, which puts ssA into readingD and ssC into readingA.
             */
            public EventRecord(int eventType, int value, long timestamp, double pressureX,
                               double pressureY, double sizeX, double sizeY,
                               RunningStats readingD,
                               RunningStats readingE,
                               RunningStats readingA, RunningStats readingF, RunningStats readingG, RunningStats readingB,
                               RunningStats readingH, RunningStats readingC, RunningStats readingI, RunningStats readingJ) {

                this.eventType = eventType;
                this.value = value;
                this.timestamp = timestamp;
                this.pressureX = pressureX;
                this.pressureY = pressureY;
                this.sizeX = sizeX;
                this.sizeY = sizeY;
                this.readingD = readingD;
                this.readingE = readingE;
                this.readingA = readingA;
                this.readingF = readingF;
                this.readingG = readingG;
                this.readingB = readingB;
                this.readingH = readingH;
                this.readingC = readingC;
                this.readingI = readingI;
                this.readingJ = readingJ;

            }

            /**
             * Field access goes through static accessors that take the record as an argument. They
             * read the stored value directly, and a null record gives a NullPointerException.
             */
            public static double getPressureY(EventRecord eRecord) {
                return eRecord.pressureY;
            }

            public static long getTimestamp(EventRecord eRecord) {
                return eRecord.timestamp;
            }

            public static RunningStats getReadingA(EventRecord eRecord) {
                return eRecord.readingA;
            }

            public static RunningStats getReadingB(EventRecord eRecord) {
                return eRecord.readingB;
            }

            public static RunningStats getReadingI(EventRecord eRecord) {
                return eRecord.readingI;
            }

            public static RunningStats getReadingH(EventRecord eRecord) {
                return eRecord.readingH;
            }

            public static RunningStats getReadingJ(EventRecord eRecord) {
                return eRecord.readingJ;
            }

            public static RunningStats getReadingF(EventRecord eRecord) {
                return eRecord.readingF;
            }

            public static double getSizeY(EventRecord eRecord) {

                return eRecord.sizeY;
            }

            public static RunningStats getReadingG(EventRecord eRecord) {
                return eRecord.readingG;
            }

            public static RunningStats getReadingC(EventRecord eRecord) {
                return eRecord.readingC;
            }

            public static double getSizeX(EventRecord eRecord) {
                return eRecord.sizeX;
            }

            public static int getValue(EventRecord eRecord) {
                return eRecord.value;
            }

            public static double getPressureX(EventRecord eRecord) {
                return eRecord.pressureX;
            }

            public static int getEventType(EventRecord eRecord) {
                return eRecord.eventType;
            }

            public static RunningStats getReadingD(EventRecord eRecord) {
                return eRecord.readingD;
            }

            public static RunningStats getReadingE(EventRecord eRecord) {
                return eRecord.readingE;
            }

        }

        /**
         * Public and replaced wholesale by clearTimingData rather than cleared, so a caller
         * holding the old list keeps the events recorded before the reset.
         */
        public List<EventRecord> events;
        private final String type;
        private final String name;
        /**
         * Running position used by registerEvent to assign slot values when the caller passes -1.
         * A key code of 127 decrements it and -5 resets it to 0; any other code increments it. It
         * is not clamped, so a 127 at zero makes it -1.
         */
        public int eventCount = 0;
        /**
         * Maps a key code to the value assigned when it was first seen, so later events with the
         * same code reuse that value. registerEvent removes an entry when an event of type 1 reads
         * it, and clearTimingData empties the map.
         */
        public HashMap<Integer, Integer> slotValues = new HashMap<>();

        /**
         * The first argument becomes the name and the second the type, while registerTarget passes
         * them in that same order (name, then type).
         */
        public TargetRecord(String fieldName, String fieldType) {
            this.name = fieldName;
            this.type = fieldType;
            this.events = new ArrayList<>();
        }

        /**
         * Equality and hash use only the name, so two records with different types or events
         * compare equal if their names match.
         */
        @Override
        public boolean equals(Object obj) {
            if (obj == null) {
                return false;
            }
            if (!(obj instanceof TargetRecord)) {
                return false;
            }
            return name.equals(((TargetRecord) obj).name);
        }

        @Override
        public int hashCode() {
            return name.hashCode();
        }

        public static String getType(TargetRecord targetRecord) {
            return targetRecord.type;

        }

        public static String getName(TargetRecord targetRecord) {
            return targetRecord.name;
        }
    }

    /**
     * Drops all targets, registered names and counters by replacing the containers.
     * ignoreFeatureSet, the sensor flags, compactFormat and headerJson are kept, and
     * registerTarget must be called again before events are accepted.
     */
    public void clearData() {
        this.targetRecords = new SparseArray<>();
        this.registeredTargets = new HashSet<>();
        targetCounters = new HashMap<>();
    }

    /**
     * Zeroes every counter but keeps the entries, so targets stay registered and their labels
     * remain available through getFieldName.
     */
    public void clearDataIntegrity() {
        Iterator<TaggedCount> it = targetCounters.values().iterator();
        while (it.hasNext()) {
            it.next().count = 0;
        }
    }

    /**
     * Zeroes one counter; an id with no counter is ignored. The catch blocks rethrow whatever they
     * catch.
     */
    public void clearDataIntegrity(int keyType) {
        TaggedCount countIn;
        try {
            countIn = targetCounters.get(keyType);
        } catch (Exception e) {
            throw e;
        }

        if (countIn != null) {
            try {
                countIn.count = 0;
            } catch (Exception e) {
                throw e;
            }
        }

    }

    /**
     * Empties events, eventCount and slotValues for every registered target while keeping the
     * targets and counters, so registerEvent keeps working without another registerTarget call.
     */
    public void clearTimingData() {

        for (int i = 0; i < this.targetRecords.size(); i++) {
            TargetRecord targetIn = this.targetRecords.valueAt(i);
            targetIn.events = new ArrayList<>();
            targetIn.eventCount = 0;
            targetIn.slotValues.clear();
        }

    }

    /**
     * Returns the label of the counter registered under this id, or null when none exists.
     * registerTarget creates the counter with the target's name as its first argument.
     */
    public String getFieldName(int keyState) {
        return this.targetCounters.containsKey(keyState) ? targetCounters.get(keyState).label : null;
    }

    /**
     * Use the raw captured data to produce timing and scoring information.
     */
    public JSONArray getJSONTiming(JSONArray touchUp, JSONArray touchDown, JSONArray touchForMouseClick) {
        // Payload layout: element 0 is a header row, then one row per target that has events, then
        // touchUp, then touchDown and touchForMouseClick when they are not null.
        JSONArray bsPayload = new JSONArray();

        // The header row holds two decoded strings and headerJson; sensorBlock is appended as its
        // fourth element below.
        JSONArray metaRow = buildHeaderArray();
        JSONObject sensorBlock = new JSONObject();
        JSONArray targetSummaries = new JSONArray();
        JSONArray sensorDisableFlags = new JSONArray();

        // Each disabled sensor adds one flag: 4 for the accelerometer and 8 for the gyroscope in
        // compact form, matching the compact tags of their mean features, or a decoded name
        // otherwise.
        if (noAccSensor) {
            if (compactFormat) {
                sensorDisableFlags.put(4);
            } else {
                sensorDisableFlags.put(StringDecoder.decodeString("", (char) (XorShiftSeed.seed() ^ 0x69597247), (char) (RotatingSeed.seed() ^ 0xc376970e)));
            }
        }

        if (noGyroSensor) {
            if (compactFormat) {
                sensorDisableFlags.put(8);
            } else {
                sensorDisableFlags.put(StringDecoder.decodeString("", (char) (SplitMix64.currentSeed() ^ 0xd7fce97), (char) (XorConstantsB.nextInt() ^ 0xcbaf29a4)));
            }
        }

        // The flag array is stored only when at least one sensor is disabled, so with both sensors
        // present the key is absent from sensorBlock.
        if (sensorDisableFlags.length() > 0) {
            try {
                sensorBlock.put(StringDecoder.decodeWithKeys("", (char) (XorShiftSeed.seed() ^ 0x695972c5), (char) (RotatingSeed.seed() ^ 0xc3769777), (char) (XorShiftSeed.seed() ^ 0x6959722f)), sensorDisableFlags);
            } catch (JSONException e) {
                LogBridge.e(StringDecoder.decodeWithKeys("", (char) (XorShiftSeed.seed() ^ 0x69597229), (char) (XorConstantsB.nextInt() ^ 0xcbaf2928), (char) (XorConstantsB.nextInt() ^ 0xcbaf29a6)), e.getMessage(), e);
            }
        }

        // sensorBlock is added before the target loop fills in the summaries; org.json keeps a
        // reference to the object rather than a copy, so entries put later still appear in the
        // returned payload.
        metaRow.put(sensorBlock);
        bsPayload.put(metaRow);

        // go through each input field
        int numTargets = this.targetRecords.size();
        // Records are visited in SparseArray index order, which is ascending id order, so target
        // rows appear sorted by id rather than in registration order.
        for (int fi = 0; fi < numTargets; ++fi) {
            TargetRecord currentInput = this.targetRecords.valueAt(fi);

            // Targets without events produce no row and no summary, so a payload built after
            // clearTimingData holds only the header row and the touch arrays.
            if (currentInput.events.size() <= 0) {
                continue;
            }

            // The row is appended before it is filled, relying on the same reference behaviour as
            // sensorBlock; its layout is [type, name, event rows].
            JSONArray targetRow = new JSONArray();
            bsPayload.put(targetRow);

            targetRow.put(TargetRecord.getType(currentInput));
            targetRow.put(TargetRecord.getName(currentInput));

            // Receives one row per stored event, in the order registerEvent added them.
            JSONArray initStatsJsonArray = new JSONArray();
            targetRow.put(initStatsJsonArray);
            // Starts as [type, name] and gains the summary array only if the summary turns out
            // non-empty, in which case it is added to targetSummaries.
            JSONArray inputContainer = new JSONArray();
            inputContainer.put(TargetRecord.getType(currentInput));
            inputContainer.put(TargetRecord.getName(currentInput));

            // Fresh per target, so the missing and zero tallies raised by the helpers never mix
            // between targets.
            TypingStats typingStats = new TypingStats();

            // take each data point
            for (TargetRecord.EventRecord eRec : currentInput.events) {

                // do general event items
                JSONArray keyEventRow = new JSONArray();
                initStatsJsonArray.put(keyEventRow);
                // Each event row begins with event type, value and timestamp at positions 0, 1 and
                // 2; the feature sub-arrays follow, each shaped [tag, values...].
                keyEventRow.put(TargetRecord.EventRecord.getEventType(eRec)); // 0

                keyEventRow.put(TargetRecord.EventRecord.getValue(eRec)); // 1
                keyEventRow.put(TargetRecord.EventRecord.getTimestamp(eRec)); // 2

                // Helpers run in a fixed order, so the feature sub-arrays after position 2 always
                // appear as interval, key or touch, size, hold, then accelerometer and gyroscope.
                // Any helper may add nothing and only bump tallies.
                this.addIntervalFeatures(eRec, keyEventRow, typingStats);
                this.addKeyOrTouchFeatures(eRec, keyEventRow, typingStats);
                this.addSizeFeatures(eRec, keyEventRow, typingStats);
                this.addHoldFeatures(eRec, keyEventRow, typingStats);

                // A disabled sensor is skipped entirely, so neither its features nor its tallies
                // in TypingStats are produced.
                if (!noAccSensor) {
                    this.addAccelerometerFeatures(eRec, keyEventRow, typingStats);
                }
                if (!noGyroSensor) {
                    this.addGyroscopeFeatures(eRec, keyEventRow, typingStats);
                }

            }

            int totalEvents = currentInput.events.size();
            if (totalEvents > 0) {
                // The summary gets the event count as a denominator along with the format flag;
                // its first two elements are read below as arrays, so a summary shorter than two
                // elements throws JSONException and is logged.
                JSONArray statsDataArray = typingStats.buildSummary(totalEvents, this.compactFormat);
                try {
                    // The summary is attached only when one of its first two arrays has entries,
                    // so a target whose features were all present and non-zero adds nothing to
                    // targetSummaries.
                    if (statsDataArray.getJSONArray(0).length() > 0
                            || statsDataArray.getJSONArray(1).length() > 0) {
                        inputContainer.put(statsDataArray);
                        targetSummaries.put(inputContainer);
                        // The same targetSummaries array is stored under the same key each time;
                        // put replaces the entry with the same object, so the array simply grows
                        // as later targets qualify.
                        sensorBlock.put(StringDecoder.decodeWithKeys("", (char) (SplitMix64.currentSeed() ^ 0xd7fce3d), (char) (XorConstantsB.nextInt() ^ 0xcbaf29ef), (char) (XorConstantsB.nextInt() ^ 0xcbaf29a0)), targetSummaries);
                    }
                } catch (JSONException e) {
                    LogBridge.e(StringDecoder.decodeString("", (char) (XorConstantsB.nextInt() ^ 0xcbaf2989), (char) (RotatingSeed.seed() ^ 0xc3769703)), e.getMessage(), e);
                }
            }
        }

        // touchUp is appended without a null check, while the two later arrays are skipped when
        // null, so the positions of the trailing elements depend on which arrays were supplied.
        bsPayload.put(touchUp);
        if (touchDown != null) {
            bsPayload.put(touchDown);
        }
        if (touchForMouseClick != null) {
            bsPayload.put(touchForMouseClick);
        }

        return bsPayload;
    }

    /**
     * Returns the registered type for this id, or null when the id is unknown. The lookup is done
     * twice, and the catch blocks only rethrow.
     */
    public String getTargetType(int targetHash) {
        try {

            if (targetRecords.get(targetHash) == null) return null;
        } catch (Exception e) {
            throw e;
        }
        try {

            return TargetRecord.getType(targetRecords.get(targetHash));
        } catch (Exception e) {

            throw e;
        }


    }

    /**
     * Rebuilds headerJson; payloads built afterwards embed the new object, while earlier payloads
     * keep a reference to the old one.
     */
    public void updateMetadata() {
        // compute the metadata header details
        headerJson = buildMetadata();
    }

    /**
     * Lowers the target's counter by one, leaving it at zero if it is already zero; unknown ids
     * are ignored.
     */
    public void registerCharacterDeleteEvent(int fieldHash) {
        try {

            TaggedCount countIn;
            try {

                countIn = targetCounters.get(fieldHash);
            } catch (Exception e) {

                throw e;
            }

            if (countIn != null) {
                int currentCount;
                try {

                    currentCount = countIn.count;
                } catch (Exception e) {

                    throw e;
                }
                // Example: with the count at 2, two calls give 1 and then 0, and a third call
                // leaves it at 0.
                if (currentCount > 0) {
                    try {

                        countIn.count = currentCount - 1;
                    } catch (Exception e) {

                        throw e;
                    }
                }

            }

        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }

    }

    /**
     * Stores one event for a registered target. It may raise the target's counter, may remap
     * keyCode through the target's slot table, and appends an EventRecord. The final argument is a
     * suggested slot value, where -1 means use eventCount.
     */
    public void registerEvent(int fType, int targetIdentifier, int keyCode, long eventTime,
                              double touchX, double touchY, double sizeXIn, double sizeYIn,
                              RunningStats ssA, RunningStats ssB, RunningStats ssC, RunningStats ssD, RunningStats ssE, RunningStats ssF,
                              RunningStats ssG, RunningStats ssH, RunningStats ssI, RunningStats ssJ,
                              int ok) {
        try {

            String warningMessage;
            // Only events of type 1 whose key code is neither 127 nor -5 raise the counter. This
            // happens before the target lookup, but counters are created only by registerTarget
            // together with a record.
            if (fType == 1) {
                if (keyCode != 127 && keyCode != -5) {
                    TaggedCount counterIn = this.targetCounters.get(targetIdentifier);
                    if (counterIn != null) {
                        counterIn.count = counterIn.count + 1;

                    }

                }
            }

            // do some basic validation
            TargetRecord currentInput = targetRecords.get(targetIdentifier);
            // Events for an unregistered id are logged as a warning and dropped; nothing is stored
            // and no exception is thrown.
            if (currentInput == null) {
                // The message includes the id when other targets exist, and a different fixed
                // message is used when no targets are registered at all.
                if (targetRecords.size() > 0) {
                    warningMessage = StringDecoder.decodeString("", (char) (SplitMix64.currentSeed() ^ 0xd7fcec2), (char) (RotatingSeed.seed() ^ 0xc376970b)) + targetIdentifier;
                } else {
                    warningMessage = StringDecoder.decodeWithKeys("", (char) (RotatingSeed.seed() ^ 0xc3769714), (char) (SplitMix64.currentSeed() ^ 0xd7fceca), (char) (XorConstantsB.nextInt() ^ 0xcbaf29a3));
                }
                LogBridge.w(StringDecoder.decodeString("", (char) (RotatingSeed.seed() ^ 0xc3769733), (char) (XorConstantsB.nextInt() ^ 0xcbaf29a2)), warningMessage);
                return;
            }

            // The key code is stored unchanged unless the target's type matches the decoded name
            // checked next.
            int eventValue = keyCode;
            // For this target type, key codes go through slotValues: a code seen before reuses its
            // stored value, and a new code is assigned one and may move eventCount.
            if (StringDecoder.decodeWithKeys("", (char) (RotatingSeed.seed() ^ 0xc3769712), (char) (XorShiftSeed.seed() ^ 0x69597258), (char) (SplitMix64.currentSeed() ^ 0xd7fcefb)).equals(TargetRecord.getType(currentInput))) {
                Integer storedValue = currentInput.slotValues.get(keyCode);
                if (storedValue != null) {
                    eventValue = storedValue;
                    // An event of type 1 consumes the stored value, so the next event with the
                    // same key code is assigned a fresh one.
                    if (fType == 1) {
                        currentInput.slotValues.remove(Integer.valueOf(keyCode));
                    }
                } else {
                    // no value stored for this key code yet: assign one
                    if (ok == -1) {
                        // The suggested value -1 means use the target's current eventCount.
                        ok = currentInput.eventCount;
                    }
                    // A second, nested type check adds the remapping below; for other types the
                    // chosen value is stored as is.
                    if (StringDecoder.decodeString("", (char) (RotatingSeed.seed() ^ 0xc37697d6), (char) (XorShiftSeed.seed() ^ 0x6959722e)).equals(TargetRecord.getType(currentInput))) {
                        if (keyCode != 127 && keyCode != -5) {
                            // Example: ok is -1, eventCount is 3 and keyCode is 65, so ok becomes
                            // 3 and then -(3 + 1) = -4. Codes below 32 keep their own value.
                            if (keyCode >= 32) {
                                ok = (ok + 1) * -1;
                            } else {
                                ok = keyCode;
                            }
                        } else {
                            // Key codes 127 and -5 are both stored as 127 under this remapping.
                            ok = 127;
                        }

                    }
                    currentInput.slotValues.put(keyCode, ok);

                    // eventCount moves only when a new slot is created, not when a stored value is
                    // reused. In the example above it goes from 3 to 4.
                    if (keyCode == 127) {
                        currentInput.eventCount--;
                    } else if (keyCode == -5) {
                        currentInput.eventCount = 0;
                    } else {
                        currentInput.eventCount++;
                    }
                    eventValue = ok;
                }
            }

            // Arguments are passed by position, so ssA lands in readingD, ssB in readingE, ssC in
            // readingA, ssD in readingF, ssE in readingG, ssF in readingB, ssG in readingH, ssH in
            // readingC, ssI in readingI and ssJ in readingJ.
            TargetRecord.EventRecord rawEvent = new TargetRecord.EventRecord(fType, eventValue,
                    eventTime, touchX, touchY, sizeXIn, sizeYIn, ssA, ssB, ssC, ssD,
                    ssE, ssF, ssG, ssH, ssI, ssJ);
            currentInput.events.add(rawEvent);

        } catch (Throwable throwable) {
            // Any Throwable, checked or not, propagates unchanged through rethrow, which throws it
            // before the enclosing throw runs.
            throw rethrow(throwable);
        }


    }

    /**
     * Accepts a target only if its name is new, its type equals one of two decoded names and its
     * id is unused. Any failure logs a warning and returns without changing records or counters.
     */
    public void registerTarget(String targetName, String targetType, int targetId) {
        // The name is recorded before the type and id checks, so after a rejected call the same
        // name is refused by later calls until clearData runs.
        if (!this.registeredTargets.add(targetName)) {
            LogBridge.w(StringDecoder.decodeWithKeys("", (char) (SplitMix64.currentSeed() ^ 0xd7fcebb), (char) (SplitMix64.currentSeed() ^ 0xd7fce10), (char) (XorConstantsB.nextInt() ^ 0xcbaf29a1)),
                    StringDecoder.decodeWithKeys("", (char) (SplitMix64.currentSeed() ^ 0xd7fce7a), (char) (RotatingSeed.seed() ^ 0xc376976e), (char) (XorConstantsB.nextInt() ^ 0xcbaf29a7)) + targetName);
            return;
        }

        // A target type outside the two decoded names is refused with a warning that includes the
        // offending type.
        if (!targetType.equals(StringDecoder.decodeString("", (char) (XorShiftSeed.seed() ^ 0x6959729f), (char) (XorConstantsB.nextInt() ^ 0xcbaf29a4)))
                && !targetType.equals(StringDecoder.decodeString("", (char) (XorShiftSeed.seed() ^ 0x695972e9), (char) (SplitMix64.currentSeed() ^ 0xd7fcef2)))) {
            LogBridge.w(StringDecoder.decodeString("", (char) (RotatingSeed.seed() ^ 0xc376973f), (char) (XorConstantsB.nextInt() ^ 0xcbaf29a2)),
                    StringDecoder.decodeString("", (char) (SplitMix64.currentSeed() ^ 0xd7fceba), (char) (XorShiftSeed.seed() ^ 0x69597224)) + targetType);
            return;
        }

        // An id already in use is refused even when the name is new, so an existing record is
        // never replaced.
        if (this.targetRecords.get(targetId) != null) {
            LogBridge.w(StringDecoder.decodeString("", (char) (SplitMix64.currentSeed() ^ 0xd7fce88), (char) (XorShiftSeed.seed() ^ 0x6959722a)),
                    StringDecoder.decodeWithKeys("", (char) (XorShiftSeed.seed() ^ 0x695972c5), (char) (SplitMix64.currentSeed() ^ 0xd7fce92), (char) (SplitMix64.currentSeed() ^ 0xd7fcef9)) + targetId);
            return;
        }

        // SparseArray.append is fastest when ids arrive in ascending order and otherwise behaves
        // like put. The counter starts at 0 and takes the target name as its label.
        this.targetRecords.append(targetId, new TargetRecord(targetName, targetType));
        this.targetCounters.put(targetId, new TaggedCount(targetName, 0));
    }

    /**
     * Chooses which reading supplies tags 0 to 3. E is used when it has samples, non-zero variance
     * and D has zero variance; otherwise D is used when it has samples. With neither, all four
     * tags are tallied as missing.
     */
    private void addKeyOrTouchFeatures(TargetRecord.EventRecord eRec, JSONArray addTo, TypingStats statsObj) {
        // A zero variance in E, or a non-zero variance in D, sends the event to the touch branch
        // even if E has samples.
        if (TargetRecord.EventRecord.getReadingE(eRec).getCount() > 0
                && TargetRecord.EventRecord.getReadingE(eRec).getVariance() != 0.0
                && TargetRecord.EventRecord.getReadingD(eRec).getVariance() == 0.0
                && !this.ignoreFeatureSet.contains(StringDecoder.decodeString("", (char) (RotatingSeed.seed() ^ 0xc37697d0), (char) (SplitMix64.currentSeed() ^ 0xd7fcefc)))) {
            this.addKeyFeatures(eRec, addTo, statsObj);
        } else if (TargetRecord.EventRecord.getReadingD(eRec).getCount() > 0
                && !this.ignoreFeatureSet.contains(StringDecoder.decodeWithKeys("", (char) (XorShiftSeed.seed() ^ 0x69597202), (char) (SplitMix64.currentSeed() ^ 0xd7fceb1), (char) (XorShiftSeed.seed() ^ 0x69597228)))) {
            // Reached also when E qualified but its feature name is ignored, as long as D has
            // samples.
            this.addTouchFeatures(eRec, addTo, statsObj);
        } else if (TargetRecord.EventRecord.getReadingD(eRec).getCount() == 0) {
            // With D empty, tags 0 to 3 are counted as missing, unless this feature name is
            // ignored. If D has samples but its name is ignored, nothing is tallied.
            if (!this.ignoreFeatureSet.contains(StringDecoder.decodeWithKeys("", (char) (SplitMix64.currentSeed() ^ 0xd7fce1d), (char) (SplitMix64.currentSeed() ^ 0xd7fceaa), (char) (XorConstantsB.nextInt() ^ 0xcbaf29a6)))) {
                statsObj.getPressCounts()[0]++;
                statsObj.getPressCounts()[1]++;
                statsObj.getPressCounts()[2]++;
                statsObj.getPressCounts()[3]++;
            }
        }
    }

    /**
     * Writes tags 0 to 3 from reading E: its mean always, then variance, high mean and low mean
     * when present. Missing or zero parts are tallied by tag index in TypingStats.
     */
    private void addKeyFeatures(TargetRecord.EventRecord eRec, JSONArray addTo, TypingStats statsObj) {

        JSONArray any = new JSONArray();
        addTo.put(any);

        if (compactFormat) {
            any.put(0);
        } else {
            any.put(StringDecoder.decodeString("", (char) (XorShiftSeed.seed() ^ 0x695972d5), (char) (SplitMix64.currentSeed() ^ 0xd7fcefd)));
        }

        try {
            // JSONArray.put(double) throws JSONException for NaN or infinite values; roundValue
            // turns both into 0.0, so these empty catch blocks are not reached through those
            // values.
            any.put(this.roundValue(TargetRecord.EventRecord.getReadingE(eRec).getMean()));
        } catch (JSONException e) {

        }
        // The variance is rounded before the checks, so a variance of 0.00004 becomes 0.0 and is
        // tallied under delete count index 1 instead of being written.
        double var = this.roundValue(TargetRecord.EventRecord.getReadingE(eRec).getVariance());
        if (var > 0 && !this.ignoreFeatureSet.contains(StringDecoder.decodeString("", (char) (SplitMix64.currentSeed() ^ 0xd7fce0b), (char) (XorConstantsB.nextInt() ^ 0xcbaf29a5)))) {
            any = new JSONArray();
            addTo.put(any);
            if (compactFormat) {
                any.put(1);
            } else {
                any.put(StringDecoder.decodeString("", (char) (XorShiftSeed.seed() ^ 0x695972b2), (char) (SplitMix64.currentSeed() ^ 0xd7fcefb)));
            }
            try {
                any.put(var);
            } catch (JSONException e) {

            }
        } else if (var == 0) {
            // Index 1 of the delete counts matches the compact tag of the variance feature it
            // replaces.
            if (!this.ignoreFeatureSet.contains(StringDecoder.decodeString("", (char) (XorConstantsB.nextInt() ^ 0xcbaf292e), (char) (XorConstantsB.nextInt() ^ 0xcbaf29a5)))) {
                statsObj.getDeleteCounts()[1]++;
            }
        }

        // High and low means are written only when the reading has at least one sample in that
        // part; a count of zero increments press count index 2 or 3 instead.
        if (TargetRecord.EventRecord.getReadingE(eRec).getHighCount() > 0
                && !this.ignoreFeatureSet.contains(StringDecoder.decodeWithKeys("", (char) (RotatingSeed.seed() ^ 0xc3769776), (char) (XorShiftSeed.seed() ^ 0x695972d1), (char) (XorShiftSeed.seed() ^ 0x6959722e)))) {
            any = new JSONArray();
            addTo.put(any);
            if (compactFormat) {
                any.put(2);
            } else {
                any.put(StringDecoder.decodeString("", (char) (XorShiftSeed.seed() ^ 0x6959723e), (char) (XorConstantsB.nextInt() ^ 0xcbaf29a0)));
            }
            try {
                any.put(
                        this.roundValue(TargetRecord.EventRecord.getReadingE(eRec).getHighMean()));
            } catch (JSONException e) {

            }

        } else if (TargetRecord.EventRecord.getReadingE(eRec).getHighCount() == 0) {
            if (!this.ignoreFeatureSet.contains(StringDecoder.decodeString("", (char) (XorShiftSeed.seed() ^ 0x695972e1), (char) (SplitMix64.currentSeed() ^ 0xd7fcef8)))) {
                statsObj.getPressCounts()[2]++;
            }
        }

        if (TargetRecord.EventRecord.getReadingE(eRec).getLowCount() > 0
                && !this.ignoreFeatureSet.contains(StringDecoder.decodeWithKeys("", (char) (SplitMix64.currentSeed() ^ 0xd7fced7), (char) (XorConstantsB.nextInt() ^ 0xcbaf295b), (char) (XorConstantsB.nextInt() ^ 0xcbaf29a0)))) {
            any = new JSONArray();
            addTo.put(any);
            if (compactFormat) {
                any.put(3);
            } else {
                any.put(StringDecoder.decodeWithKeys("", (char) (RotatingSeed.seed() ^ 0xc3769717), (char) (XorConstantsB.nextInt() ^ 0xcbaf2926), (char) (XorConstantsB.nextInt() ^ 0xcbaf29a0)));
            }
            try {
                any.put(this.roundValue(
                        TargetRecord.EventRecord.getReadingE(eRec).getLowMean()));
            } catch (JSONException e) {

            }
        } else if (TargetRecord.EventRecord.getReadingE(eRec).getLowCount() == 0) {

            if (!this.ignoreFeatureSet.contains(StringDecoder.decodeString("", (char) (XorConstantsB.nextInt() ^ 0xcbaf29d4), (char) (XorConstantsB.nextInt() ^ 0xcbaf29a8)))) {
                statsObj.getPressCounts()[3]++;

            }
        }

    }

    private void addSizeFeatures(TargetRecord.EventRecord eRec, JSONArray addTo, TypingStats statsObj) {
        if (TargetRecord.EventRecord.getReadingI(eRec).getCount() > 0
                && !this.ignoreFeatureSet.contains(StringDecoder.decodeString("", (char) (XorShiftSeed.seed() ^ 0x695972cf), (char) (XorShiftSeed.seed() ^ 0x69597224)))) {
            JSONArray any = new JSONArray();
            addTo.put(any);
            if (compactFormat) {
                any.put(13);
            } else {
                any.put(StringDecoder.decodeWithKeys("", (char) (SplitMix64.currentSeed() ^ 0xd7fce85), (char) (SplitMix64.currentSeed() ^ 0xd7fcece), (char) (XorConstantsB.nextInt() ^ 0xcbaf29a1)));
            }
            try {
                any.put(
                        this.roundValue(TargetRecord.EventRecord.getReadingI(eRec).getMean()));
            } catch (JSONException e) {

            }
            // Example: a variance of 0.00006 rounds to 0.0001 and is written as tag 14, while
            // 0.00004 rounds to 0.0 and goes to delete count index 14.
            double var = this.roundValue(TargetRecord.EventRecord.getReadingI(eRec).getVariance());

            if (var > 0 && !this.ignoreFeatureSet.contains(StringDecoder.decodeWithKeys("", (char) (SplitMix64.currentSeed() ^ 0xd7fce03), (char) (XorConstantsB.nextInt() ^ 0xcbaf296b), (char) (XorShiftSeed.seed() ^ 0x6959722c)))) {
                any = new JSONArray();
                addTo.put(any);
                if (compactFormat) {
                    any.put(14);
                } else {
                    any.put(StringDecoder.decodeString("", (char) (RotatingSeed.seed() ^ 0xc376971a), (char) (SplitMix64.currentSeed() ^ 0xd7fcef8)));
                }
                try {
                    any.put(var);
                } catch (JSONException e) {

                }
            } else if (var == 0) {
                if (!this.ignoreFeatureSet.contains(StringDecoder.decodeString("", (char) (XorConstantsB.nextInt() ^ 0xcbaf2916), (char) (SplitMix64.currentSeed() ^ 0xd7fcefb)))) {
                    statsObj.getDeleteCounts()[14]++;
                }
            }

            if (TargetRecord.EventRecord.getReadingI(eRec).getHighCount() > 0
                    && !this.ignoreFeatureSet.contains(StringDecoder.decodeString("", (char) (SplitMix64.currentSeed() ^ 0xd7fce94), (char) (XorConstantsB.nextInt() ^ 0xcbaf29a7)))) {
                any = new JSONArray();
                addTo.put(any);
                if (compactFormat) {
                    any.put(15);
                } else {
                    any.put(StringDecoder.decodeString("", (char) (RotatingSeed.seed() ^ 0xc37697b7), (char) (SplitMix64.currentSeed() ^ 0xd7fcefb)));
                }

                try {
                    any.put(roundValue(TargetRecord.EventRecord.getReadingI(eRec).getHighMean()));
                } catch (JSONException e) {
                }
            } else if (TargetRecord.EventRecord.getReadingI(eRec).getHighCount() == 0) {
                if (!this.ignoreFeatureSet.contains(StringDecoder.decodeWithKeys("", (char) (XorShiftSeed.seed() ^ 0x69597275), (char) (SplitMix64.currentSeed() ^ 0xd7fce28), (char) (RotatingSeed.seed() ^ 0xc376970b)))) {
                    statsObj.getPressCounts()[15]++;
                }
            }

            if (TargetRecord.EventRecord.getReadingI(eRec).getLowCount() > 0
                    && !this.ignoreFeatureSet.contains(StringDecoder.decodeWithKeys("", (char) (RotatingSeed.seed() ^ 0xc37697db), (char) (XorConstantsB.nextInt() ^ 0xcbaf2979), (char) (XorShiftSeed.seed() ^ 0x6959722e)))) {
                any = new JSONArray();
                addTo.put(any);
                if (compactFormat) {
                    any.put(16);
                } else {
                    any.put(

                            StringDecoder.decodeString("", (char) (XorConstantsB.nextInt() ^ 0xcbaf2928), (char) (SplitMix64.currentSeed() ^ 0xd7fcef9)));
                }

                try {
                    any.put(roundValue(TargetRecord.EventRecord.getReadingI(eRec).getLowMean()));
                } catch (JSONException e) {
                }

            } else if (TargetRecord.EventRecord.getReadingI(eRec).getLowCount() == 0) {
                if (!this.ignoreFeatureSet.contains(StringDecoder.decodeWithKeys("", (char) (XorConstantsB.nextInt() ^ 0xcbaf29f9), (char) (SplitMix64.currentSeed() ^ 0xd7fce38), (char) (XorShiftSeed.seed() ^ 0x6959722c)))) {
                    statsObj.getPressCounts()[16]++;
                }
            }

        } else if (TargetRecord.EventRecord.getReadingI(eRec).getCount() == 0
                && !this.ignoreFeatureSet.contains(StringDecoder.decodeString("", (char) (RotatingSeed.seed() ^ 0xc37697eb), (char) (RotatingSeed.seed() ^ 0xc376970a)))) {
            statsObj.getPressCounts()[13]++;
            statsObj.getPressCounts()[14]++;
            statsObj.getPressCounts()[15]++;
            statsObj.getPressCounts()[16]++;

        }

    }

    /**
     * Same shape as addKeyFeatures but reads D; it reuses tags 0 to 3 and the same tally indices,
     * so a row never tells whether key or touch data produced them.
     */
    private void addTouchFeatures(TargetRecord.EventRecord eRec, JSONArray addTo, TypingStats statsObj) {
        JSONArray any = new JSONArray();
        addTo.put(any);

        if (compactFormat) {
            any.put(0);
        } else {
            any.put(StringDecoder.decodeString("", (char) (RotatingSeed.seed() ^ 0xc376979e), (char) (SplitMix64.currentSeed() ^ 0xd7fcef9)));
        }
        try {
            any.put(this.roundValue(
                    TargetRecord.EventRecord.getReadingD(eRec).getMean()));
        } catch (JSONException e) {

        }
        // As elsewhere, only a rounded variance above zero is written; exactly zero is tallied
        // under delete count index 1.
        double var = this.roundValue(TargetRecord.EventRecord.getReadingD(eRec).getVariance());

        if (var > 0 && !this.ignoreFeatureSet.contains(StringDecoder.decodeWithKeys("", (char) (XorShiftSeed.seed() ^ 0x69597224), (char) (SplitMix64.currentSeed() ^ 0xd7fced0), (char) (SplitMix64.currentSeed() ^ 0xd7fcefa)))) {
            any = new JSONArray();
            addTo.put(any);
            if (compactFormat) {
                any.put(1);
            } else {
                any.put(StringDecoder.decodeString("", (char) (SplitMix64.currentSeed() ^ 0xd7fce28), (char) (SplitMix64.currentSeed() ^ 0xd7fcefd)));
            }
            try {
                any.put(var);
            } catch (JSONException e) {

            }
        } else if (var == 0) {
            if (!this.ignoreFeatureSet.contains(StringDecoder.decodeString("", (char) (RotatingSeed.seed() ^ 0xc37697d1), (char) (SplitMix64.currentSeed() ^ 0xd7fceff)))) {
                statsObj.getDeleteCounts()[1]++;
            }
        }

        if (TargetRecord.EventRecord.getReadingD(eRec).getHighCount() > 0
                && !this.ignoreFeatureSet.contains(StringDecoder.decodeWithKeys("", (char) (XorConstantsB.nextInt() ^ 0xcbaf2919), (char) (SplitMix64.currentSeed() ^ 0xd7fce41), (char) (0xd7fcefa ^ SplitMix64.currentSeed())))) {
            any = new JSONArray();
            addTo.put(any);
            if (compactFormat) {
                any.put(2);
            } else {
                any.put(

                        StringDecoder.decodeString("", (char) (SplitMix64.currentSeed() ^ 0xd7fce89), (char) (XorShiftSeed.seed() ^ 0x69597228)));
            }
            try {
                any.put(roundValue(TargetRecord.EventRecord.getReadingD(eRec).getHighMean()));
            } catch (JSONException e) {
            }
        } else if (TargetRecord.EventRecord.getReadingD(eRec).getHighCount() == 0) {
            if (!this.ignoreFeatureSet.contains(StringDecoder.decodeString("", (char) (XorShiftSeed.seed() ^ 0x695972e2), (char) (XorConstantsB.nextInt() ^ 0xcbaf29a2)))) {
                statsObj.getPressCounts()[2]++;
            }
        }

        if (TargetRecord.EventRecord.getReadingD(eRec).getLowCount() > 0
                && !this.ignoreFeatureSet.contains(StringDecoder.decodeString("", (char) (XorConstantsB.nextInt() ^ 0xcbaf29ed), (char) (RotatingSeed.seed() ^ 0xc376970f)))) {
            any = new JSONArray();
            addTo.put(any);
            if (compactFormat) {
                any.put(3);
            } else {
                any.put(

                        StringDecoder.decodeWithKeys("", (char) (SplitMix64.currentSeed() ^ 0xd7fce9e), (char) (RotatingSeed.seed() ^ 0xc37697a8), (char) (XorShiftSeed.seed() ^ 0x69597229)));
            }
            try {
                any.put(roundValue(TargetRecord.EventRecord.getReadingD(eRec).getLowMean()));
            } catch (JSONException e) {
            }
        } else if (TargetRecord.EventRecord.getReadingD(eRec).getLowCount() == 0) {
            if (!this.ignoreFeatureSet.contains(StringDecoder.decodeWithKeys("", (char) (XorShiftSeed.seed() ^ 0x695972de), (char) (XorShiftSeed.seed() ^ 0x695972c8), (char) (0xd7fcef9 ^ SplitMix64.currentSeed())))) {
                statsObj.getPressCounts()[3]++;
            }
        }

    }

    /**
     * Writes tags 17 to 20 from reading J: mean, variance, high mean, low mean. The ignore check
     * sits inside the count check, so an ignored name with samples present adds nothing and
     * tallies nothing.
     */
    private void addHoldFeatures(TargetRecord.EventRecord eRec, JSONArray addTo, TypingStats statsObj) {
        JSONArray any;

        if (TargetRecord.EventRecord.getReadingJ(eRec).getCount() > 0) {
            if (!this.ignoreFeatureSet.contains(StringDecoder.decodeString("", (char) (RotatingSeed.seed() ^ 0xc37697cd), (char) (RotatingSeed.seed() ^ 0xc376970d)))) {
                any = new JSONArray();
                addTo.put(any);

                if (compactFormat) {
                    any.put(17);
                } else {
                    any.put(StringDecoder.decodeString("", (char) (XorConstantsB.nextInt() ^ 0xcbaf297f), (char) (SplitMix64.currentSeed() ^ 0xd7fceff)));
                }
                try {
                    any.put(this.roundValue(TargetRecord.EventRecord.getReadingJ(eRec).getMean()));
                } catch (JSONException e) {

                }
                double var = this.roundValue(TargetRecord.EventRecord.getReadingJ(eRec).getVariance());

                if (var > 0 && !this.ignoreFeatureSet.contains(StringDecoder.decodeWithKeys("", (char) (XorShiftSeed.seed() ^ 0x695972f1), (char) (XorShiftSeed.seed() ^ 0x69597266), (char) (SplitMix64.currentSeed() ^ 0xd7fcef8)))) {
                    any = new JSONArray();
                    addTo.put(any);
                    if (compactFormat) {
                        any.put(18);
                    } else {
                        any.put(

                                StringDecoder.decodeWithKeys("", (char) (XorConstantsB.nextInt() ^ 0xcbaf29c5), (char) (XorConstantsB.nextInt() ^ 0xcbaf2916), (char) (XorShiftSeed.seed() ^ 0x6959722c)));
                    }
                    try {
                        any.put(var);
                    } catch (JSONException e) {

                    }
                } else if (var == 0) {
                    if (!this.ignoreFeatureSet.contains(StringDecoder.decodeWithKeys("", (char) (XorShiftSeed.seed() ^ 0x695972a5), (char) (XorShiftSeed.seed() ^ 0x69597258), (char) (XorConstantsB.nextInt() ^ 0xcbaf29a6)))) {
                        statsObj.getDeleteCounts()[18]++;
                    }
                }

                if (TargetRecord.EventRecord.getReadingJ(eRec).getHighCount() > 0
                        && !this.ignoreFeatureSet.contains(StringDecoder.decodeString("", (char) (RotatingSeed.seed() ^ 0xc37697fb), (char) (XorShiftSeed.seed() ^ 0x69597228)))) {
                    any = new JSONArray();
                    addTo.put(any);
                    if (compactFormat) {
                        any.put(19);
                    } else {
                        any.put(StringDecoder.decodeWithKeys("", (char) (XorConstantsB.nextInt() ^ 0xcbaf2915), (char) (RotatingSeed.seed() ^ 0xc37697e6), (char) (XorShiftSeed.seed() ^ 0x6959722d)));
                    }
                    try {
                        any.put(
                                roundValue(TargetRecord.EventRecord.getReadingJ(eRec).getHighMean()));
                    } catch (JSONException e) {
                    }
                } else if (TargetRecord.EventRecord.getReadingJ(eRec).getHighCount() == 0) {
                    if (!this.ignoreFeatureSet.contains(StringDecoder.decodeString("", (char) (XorConstantsB.nextInt() ^ 0xcbaf2920), (char) (RotatingSeed.seed() ^ 0xc376970f)))) {
                        statsObj.getPressCounts()[19]++;
                    }
                }

                if (TargetRecord.EventRecord.getReadingJ(eRec).getLowCount() > 0
                        && !this.ignoreFeatureSet.contains(StringDecoder.decodeWithKeys("", (char) (XorConstantsB.nextInt() ^ 0xcbaf2947), (char) (SplitMix64.currentSeed() ^ 0xd7fcebe), (char) (0x69597229 ^ XorShiftSeed.seed())))) {
                    any = new JSONArray();
                    addTo.put(any);

                    if (compactFormat) {
                        any.put(20);
                    } else {
                        any.put(StringDecoder.decodeWithKeys("", (char) (XorShiftSeed.seed() ^ 0x69597265), (char) (XorShiftSeed.seed() ^ 0x69597248), (char) (XorConstantsB.nextInt() ^ 0xcbaf29a5)));
                    }
                    try {
                        any.put(
                                roundValue(TargetRecord.EventRecord.getReadingJ(eRec).getLowMean()));
                    } catch (JSONException e) {
                    }
                } else if (TargetRecord.EventRecord.getReadingJ(eRec).getLowCount() == 0) {
                    if (!this.ignoreFeatureSet.contains(StringDecoder.decodeWithKeys("", (char) (XorShiftSeed.seed() ^ 0x69597210), (char) (RotatingSeed.seed() ^ 0xc376979d), (char) (SplitMix64.currentSeed() ^ 0xd7fceff)))) {
                        statsObj.getPressCounts()[20]++;
                    }
                }

            }
        } else if (TargetRecord.EventRecord.getReadingJ(eRec).getCount() == 0) {
            // No samples in J counts all four hold tags as missing, unless this name is ignored.
            if (!this.ignoreFeatureSet.contains(StringDecoder.decodeWithKeys("", (char) (XorConstantsB.nextInt() ^ 0xcbaf2966), (char) (SplitMix64.currentSeed() ^ 0xd7fceec), (char) (XorShiftSeed.seed() ^ 0x69597229)))) {
                statsObj.getPressCounts()[17]++;
                statsObj.getPressCounts()[18]++;
                statsObj.getPressCounts()[19]++;
                statsObj.getPressCounts()[20]++;
            }
        }
    }

    /**
     * Writes tag 12 as a four-value array [pressureX, pressureY, sizeX, sizeY] when either
     * pressure value is positive.
     */
    private void addIntervalFeatures(TargetRecord.EventRecord eRec, JSONArray addTo, TypingStats statsObj) {
        JSONArray any;

        // Both pressures at exactly zero tally delete count index 12; a negative value with no
        // positive partner matches neither branch and adds nothing.
        if (TargetRecord.EventRecord.getPressureX(eRec) > 0 || TargetRecord.EventRecord.getPressureY(eRec) > 0) {
            if (!this.ignoreFeatureSet.contains(StringDecoder.decodeString("", (char) (RotatingSeed.seed() ^ 0xc376976d), (char) (XorConstantsB.nextInt() ^ 0xcbaf29a3)))) {
                any = new JSONArray();
                addTo.put(any);

                if (compactFormat) {
                    any.put(12);
                } else {
                    any.put(StringDecoder.decodeString("", (char) (SplitMix64.currentSeed() ^ 0xd7fcee7), (char) (XorShiftSeed.seed() ^ 0x69597225)));
                }

                try {
                    any.put(roundValue(TargetRecord.EventRecord.getPressureX(eRec)));
                } catch (JSONException e) {

                    // A failure while putting an earlier value returns at once, leaving a shorter
                    // tag 12 array in the row.
                    return;
                }
                try {
                    any.put(roundValue(TargetRecord.EventRecord.getPressureY(eRec)));
                    any.put(roundValue(TargetRecord.EventRecord.getSizeX(eRec)));
                } catch (JSONException e) {
                    return;
                }
                try {
                    any.put(roundValue(TargetRecord.EventRecord.getSizeY(eRec)));
                } catch (JSONException e) {
                }
            }
        } else if ((TargetRecord.EventRecord.getPressureX(eRec) == 0)
                && (TargetRecord.EventRecord.getPressureY(eRec) == 0)) {
            if (!this.ignoreFeatureSet.contains(StringDecoder.decodeString("", (char) (XorShiftSeed.seed() ^ 0x69597285), (char) (XorShiftSeed.seed() ^ 0x69597229)))) {
                statsObj.getDeleteCounts()[12]++;
            }
        }

    }

    /**
     * Builds the first payload row [decoded string, decoded string, headerJson]. getJSONTiming
     * appends sensorBlock as a fourth element.
     */
    private final JSONArray buildHeaderArray() {
        JSONArray metaArray = new JSONArray();
        metaArray.put(
                StringDecoder.decodeString("", (char) (SplitMix64.currentSeed() ^ 0xd7fceff), (char) (XorShiftSeed.seed() ^ 0x69597229)));
        metaArray.put(
                StringDecoder.decodeString("", (char) (XorShiftSeed.seed() ^ 0x69597288), (char) (XorConstantsB.nextInt() ^ 0xcbaf29a7)));
        metaArray.put(headerJson);
        return metaArray;
    }

    /**
     * Builds the header object with one decoded key and value. A JSONException is logged and the
     * object is still returned, possibly empty.
     */
    private final JSONObject buildMetadata() {
        JSONObject metaObj = new JSONObject();

        try {
            metaObj.put(StringDecoder.decodeWithKeys("", (char) (XorConstantsB.nextInt() ^ 0xcbaf297d), (char) (RotatingSeed.seed() ^ 0xc37697ac), (char) (RotatingSeed.seed() ^ 0xc3769708)),
                    StringDecoder.decodeString("", (char) (XorConstantsB.nextInt() ^ 0xcbaf29b6), (char) (XorShiftSeed.seed() ^ 0x6959722d)));

        } catch (JSONException e) {
            LogBridge.e(StringDecoder.decodeWithKeys("", (char) (XorConstantsB.nextInt() ^ 0xcbaf2939), (char) (SplitMix64.currentSeed() ^ 0xd7fce13), (char) (RotatingSeed.seed() ^ 0xc376970f)), e.getMessage(), e);
        }
        return metaObj;
    }

    /**
     * Changes the tagging of later payloads only; data already collected is not converted.
     */
    public void useCompactSensorFormat(boolean compactSensorData) {
        compactFormat = compactSensorData;
    }

    // Rounds to 4 decimal places; NaN and infinite values become 0.
    private double roundValue(double val) {
        double result;
        if (Double.isNaN(val) || Double.isInfinite(val)) {
            result = 0.0;
        } else {
            // BigDecimal.valueOf goes through the shortest decimal text of the double, so 1.23456
            // gives 1.2346 and 2.00005 gives 2.0001 under HALF_UP, avoiding binary rounding
            // artefacts.
            result = BigDecimal.valueOf(val).setScale(4, RoundingMode.HALF_UP).doubleValue();
        }
        return result;
    }

    /**
     * Writes tags 8 to 11 from the triple F, B, C, with values always in that order. Each tag
     * needs all three readings to qualify; otherwise the shortfall is tallied once for the tag.
     */
    private void addGyroscopeFeatures(TargetRecord.EventRecord eRec, JSONArray addTo, TypingStats statsObj) {
        JSONArray any;

        // All three readings must have samples, and this name must not be ignored, before any
        // gyroscope tag is written.
        if (TargetRecord.EventRecord.getReadingF(eRec).getCount() > 0
                && TargetRecord.EventRecord.getReadingB(eRec).getCount() > 0
                && TargetRecord.EventRecord.getReadingC(eRec).getCount() > 0 && !this.ignoreFeatureSet.contains(StringDecoder.decodeString("", (char) (SplitMix64.currentSeed() ^ 0xd7fceee), (char) (RotatingSeed.seed() ^ 0xc3769702)))) {
            any = new JSONArray();
            addTo.put(any);

            if (compactFormat) {
                any.put(8);
            } else {
                any.put(StringDecoder.decodeString("", (char) (XorConstantsB.nextInt() ^ 0xcbaf29f4), (char) (XorConstantsB.nextInt() ^ 0xcbaf29a1)));
            }
            try {
                any.put(this.roundValue(TargetRecord.EventRecord.getReadingF(eRec).getMean()));
                any.put(
                        this.roundValue(TargetRecord.EventRecord.getReadingB(eRec).getMean()));
                any.put(this.roundValue(TargetRecord.EventRecord.getReadingC(eRec).getMean()));
            } catch (JSONException e) {
            }
            // The three variances are rounded first, and they are written as tag 9 only when all
            // three are above zero.
            double varF = this.roundValue(TargetRecord.EventRecord.getReadingF(eRec).getVariance());
            double varB = this.roundValue(TargetRecord.EventRecord.getReadingB(eRec).getVariance());
            double varC = this.roundValue(TargetRecord.EventRecord.getReadingC(eRec).getVariance());

            // With this name ignored and all three variances above zero, neither branch runs and
            // nothing is tallied.
            if (!this.ignoreFeatureSet.contains(StringDecoder.decodeWithKeys("", (char) (XorShiftSeed.seed() ^ 0x69597288), (char) (XorConstantsB.nextInt() ^ 0xcbaf290a), (char) (SplitMix64.currentSeed() ^ 0xd7fcefe)))
                    && varF > 0 && varB > 0 && varC > 0) {
                any = new JSONArray();
                addTo.put(any);
                if (compactFormat) {
                    any.put(9);
                } else {
                    any.put(StringDecoder.decodeWithKeys("", (char) (RotatingSeed.seed() ^ 0xc37697d0), (char) (SplitMix64.currentSeed() ^ 0xd7fce28), (char) (RotatingSeed.seed() ^ 0xc376970f)));
                }
                try {
                    any.put(varF);
                    any.put(varB);
                    any.put(varC);
                } catch (JSONException e) {

                }
            } else if (!this.ignoreFeatureSet.contains(StringDecoder.decodeString("", (char) (XorConstantsB.nextInt() ^ 0xcbaf29e2), (char) (RotatingSeed.seed() ^ 0xc3769709)))
                    && ((varF == 0) || (varB == 0) || (varC == 0))) {
                // One zero variance among the three is enough to count the whole tag 9 as zero.
                statsObj.getDeleteCounts()[9]++;
            }

            // High means need a high-part sample in each of the three readings; if any lacks one,
            // press count index 10 is raised once.
            if (TargetRecord.EventRecord.getReadingF(eRec).getHighCount() > 0
                    && TargetRecord.EventRecord.getReadingB(eRec).getHighCount() > 0
                    && TargetRecord.EventRecord.getReadingC(eRec).getHighCount() > 0
                    && !this.ignoreFeatureSet.contains(StringDecoder.decodeString("", (char) (XorShiftSeed.seed() ^ 0x69597246), (char) (XorShiftSeed.seed() ^ 0x6959722e)))) {
                any = new JSONArray();
                addTo.put(any);

                if (compactFormat) {
                    any.put(10);
                } else {
                    any.put(StringDecoder.decodeWithKeys("", (char) (SplitMix64.currentSeed() ^ 0xd7fced6), (char) (XorShiftSeed.seed() ^ 0x6959723f), (char) (0x6959722f ^ XorShiftSeed.seed())));
                }
                try {
                    any.put(roundValue(TargetRecord.EventRecord.getReadingF(eRec).getHighMean()));
                    any.put(roundValue(TargetRecord.EventRecord.getReadingB(eRec).getHighMean()));
                    any.put(
                            roundValue(TargetRecord.EventRecord.getReadingC(eRec).getHighMean()));
                } catch (JSONException e) {
                }
            } else if ((TargetRecord.EventRecord.getReadingF(eRec).getHighCount() == 0)
                    || (TargetRecord.EventRecord.getReadingB(eRec).getHighCount() == 0)
                    || (TargetRecord.EventRecord.getReadingC(eRec).getHighCount() == 0)) {
                // This tally has its own ignore check; if all three high counts are positive but
                // the tag 10 name is ignored, nothing is written or counted.
                if (!this.ignoreFeatureSet.contains(StringDecoder.decodeWithKeys("", (char) (XorConstantsB.nextInt() ^ 0xcbaf29ba), (char) (SplitMix64.currentSeed() ^ 0xd7fcef6), (char) (0x6959722f ^ XorShiftSeed.seed())))) {
                    statsObj.getPressCounts()[10]++;
                }
            }

            if (TargetRecord.EventRecord.getReadingF(eRec).getLowCount() > 0
                    && TargetRecord.EventRecord.getReadingB(eRec).getLowCount() > 0
                    && TargetRecord.EventRecord.getReadingC(eRec).getLowCount() > 0
                    && !this.ignoreFeatureSet.contains(StringDecoder.decodeString("", (char) (SplitMix64.currentSeed() ^ 0xd7fce76), (char) (XorConstantsB.nextInt() ^ 0xcbaf29a2)))) {
                any = new JSONArray();
                addTo.put(any);
                if (compactFormat) {
                    any.put(11);
                } else {
                    any.put(StringDecoder.decodeWithKeys("", (char) (RotatingSeed.seed() ^ 0xc37697fd), (char) (SplitMix64.currentSeed() ^ 0xd7fce60), (char) (XorConstantsB.nextInt() ^ 0xcbaf29a0)));
                }
                try {
                    any.put(roundValue(TargetRecord.EventRecord.getReadingF(eRec).getLowMean()));
                    any.put(roundValue(TargetRecord.EventRecord.getReadingB(eRec).getLowMean()));
                    any.put(roundValue(TargetRecord.EventRecord.getReadingC(eRec).getLowMean()));
                } catch (JSONException e) {
                }
            } else if ((TargetRecord.EventRecord.getReadingF(eRec).getLowCount() == 0)
                    || (TargetRecord.EventRecord.getReadingB(eRec).getLowCount() == 0)
                    || (TargetRecord.EventRecord.getReadingC(eRec).getLowCount() == 0)) {

                if (!this.ignoreFeatureSet.contains(StringDecoder.decodeWithKeys("", (char) (XorConstantsB.nextInt() ^ 0xcbaf2905), (char) (RotatingSeed.seed() ^ 0xc3769711), (char) (XorShiftSeed.seed() ^ 0x6959722c)))) {
                    statsObj.getPressCounts()[11]++;
                }
            }
        } else if ((TargetRecord.EventRecord.getReadingF(eRec).getCount() == 0)
                || (TargetRecord.EventRecord.getReadingB(eRec).getCount() == 0)
                || (TargetRecord.EventRecord.getReadingC(eRec).getCount() == 0)) {
            // Reached when any of the three readings is empty, or when all have samples but the
            // main name is ignored; only the first case matches this condition, so the second
            // tallies nothing.
            if (!this.ignoreFeatureSet.contains(StringDecoder.decodeString("", (char) (XorShiftSeed.seed() ^ 0x695972e9), (char) (XorShiftSeed.seed() ^ 0x6959722c)))) {
                statsObj.getPressCounts()[8]++;
                statsObj.getPressCounts()[9]++;
                statsObj.getPressCounts()[10]++;
                statsObj.getPressCounts()[11]++;
            }
        }
    }

    /**
     * Writes tags 4 to 7 from the triple A, G, H, with values in that order. It mirrors
     * addGyroscopeFeatures except that the main ignore check sits inside the count check.
     */
    private void addAccelerometerFeatures(TargetRecord.EventRecord eRec, JSONArray addTo, TypingStats statsObj) {
        JSONArray any;
        // Each of the three readings must have at least one sample; with any one empty, all four
        // accelerometer tags are tallied as missing below.
        if ((TargetRecord.EventRecord.getReadingA(eRec).getCount() > 0)
                && (TargetRecord.EventRecord.getReadingG(eRec).getCount() > 0)
                && (TargetRecord.EventRecord.getReadingH(eRec).getCount() > 0)) {
            // With samples present but this name ignored, the whole block is skipped and no tally
            // is raised.
            if (!this.ignoreFeatureSet.contains(StringDecoder.decodeString("", (char) (SplitMix64.currentSeed() ^ 0xd7fce6d), (char) (SplitMix64.currentSeed() ^ 0xd7fcefc)))) {
                any = new JSONArray();
                addTo.put(any);

                if (compactFormat) {
                    any.put(4);
                } else {
                    any.put(StringDecoder.decodeString("", (char) (RotatingSeed.seed() ^ 0xc376973b), (char) (SplitMix64.currentSeed() ^ 0xd7fcef8)));
                }

                try {
                    any.put(
                            this.roundValue(TargetRecord.EventRecord.getReadingA(eRec).getMean()));
                    any.put(this.roundValue(
                            TargetRecord.EventRecord.getReadingG(eRec).getMean()));
                    any.put(
                            this.roundValue(TargetRecord.EventRecord.getReadingH(eRec).getMean()));

                } catch (JSONException e) {

                }
                double varA = this.roundValue(TargetRecord.EventRecord.getReadingA(eRec).getVariance());
                double varG = this.roundValue(TargetRecord.EventRecord.getReadingG(eRec).getVariance());
                double varH = this.roundValue(TargetRecord.EventRecord.getReadingH(eRec).getVariance());

                // Variance is written as tag 5 only when all three rounded values are positive; a
                // single zero among them sends the tag to delete count index 5.
                if (!this.ignoreFeatureSet.contains(StringDecoder.decodeWithKeys("", (char) (XorShiftSeed.seed() ^ 0x695972ac), (char) (XorShiftSeed.seed() ^ 0x69597262), (char) (SplitMix64.currentSeed() ^ 0xd7fcefa)))
                        && varA > 0 && varG > 0 && varH > 0) {
                    any = new JSONArray();
                    addTo.put(any);
                    if (compactFormat) {
                        any.put(5);
                    } else {
                        any.put(StringDecoder.decodeWithKeys("", (char) (XorShiftSeed.seed() ^ 0x6959721e), (char) (XorShiftSeed.seed() ^ 0x69597234), (char) (XorConstantsB.nextInt() ^ 0xcbaf29a5)));
                    }
                    try {
                        any.put(varA);
                        any.put(varG);
                        any.put(varH);
                    } catch (JSONException e1) {
                    }
                } else if (!this.ignoreFeatureSet.contains(StringDecoder.decodeString("", (char) (SplitMix64.currentSeed() ^ 0xd7fceb2), (char) (XorConstantsB.nextInt() ^ 0xcbaf29a2)))
                        && ((varA == 0) || (varG == 0) || (varH == 0))) {
                    statsObj.getDeleteCounts()[5]++;
                }

                if ((TargetRecord.EventRecord.getReadingA(eRec).getHighCount() > 0)
                        && (TargetRecord.EventRecord.getReadingG(eRec).getHighCount() > 0)
                        && (TargetRecord.EventRecord.getReadingH(eRec).getHighCount() > 0)
                        && !this.ignoreFeatureSet.contains(StringDecoder.decodeString("", (char) (XorConstantsB.nextInt() ^ 0xcbaf29e6), (char) (XorShiftSeed.seed() ^ 0x6959722c)))) {
                    any = new JSONArray();
                    addTo.put(any);
                    if (compactFormat) {
                        any.put(6);
                    } else {
                        any.put(StringDecoder.decodeWithKeys("", (char) (SplitMix64.currentSeed() ^ 0xd7fcef7), (char) (XorShiftSeed.seed() ^ 0x69597292), (char) (RotatingSeed.seed() ^ 0xc376970a)));
                    }
                    try {
                        any.put(
                                roundValue(TargetRecord.EventRecord.getReadingA(eRec).getHighMean()));
                        any.put(roundValue(
                                TargetRecord.EventRecord.getReadingG(eRec).getHighMean()));
                        any.put(
                                roundValue(TargetRecord.EventRecord.getReadingH(eRec).getHighMean()));
                    } catch (JSONException e1) {
                    }
                } else if ((TargetRecord.EventRecord.getReadingA(eRec).getHighCount() == 0)
                        || (TargetRecord.EventRecord.getReadingG(eRec).getHighCount() == 0)
                        || (TargetRecord.EventRecord.getReadingH(eRec).getHighCount() == 0)) {
                    if (!this.ignoreFeatureSet.contains(StringDecoder.decodeString("", (char) (XorConstantsB.nextInt() ^ 0xcbaf29c4), (char) (XorShiftSeed.seed() ^ 0x69597228)))) {
                        statsObj.getPressCounts()[6]++;
                    }
                }

                if (TargetRecord.EventRecord.getReadingA(eRec).getLowCount() > 0
                        && TargetRecord.EventRecord.getReadingG(eRec).getLowCount() > 0
                        && TargetRecord.EventRecord.getReadingH(eRec).getLowCount() > 0
                        && !this.ignoreFeatureSet.contains(StringDecoder.decodeString("", (char) (RotatingSeed.seed() ^ 0xc37697fe), (char) (SplitMix64.currentSeed() ^ 0xd7fcefa)))) {
                    any = new JSONArray();
                    addTo.put(any);
                    if (compactFormat) {
                        any.put(7);
                    } else {
                        any.put(StringDecoder.decodeWithKeys("", (char) (SplitMix64.currentSeed() ^ 0xd7fce6d), (char) (XorConstantsB.nextInt() ^ 0xcbaf29f8), (char) (RotatingSeed.seed() ^ 0xc376970c)));
                    }
                    try {
                        any.put(
                                roundValue(TargetRecord.EventRecord.getReadingA(eRec).getLowMean()));
                        any.put(roundValue(
                                TargetRecord.EventRecord.getReadingG(eRec).getLowMean()));
                        any.put(
                                roundValue(TargetRecord.EventRecord.getReadingH(eRec).getLowMean()));
                    } catch (JSONException e1) {
                    }
                } else if ((TargetRecord.EventRecord.getReadingA(eRec).getLowCount() == 0)
                        || (TargetRecord.EventRecord.getReadingG(eRec).getLowCount() == 0)
                        || (TargetRecord.EventRecord.getReadingH(eRec).getLowCount() == 0)) {
                    if (!this.ignoreFeatureSet.contains(StringDecoder.decodeWithKeys("", (char) (XorShiftSeed.seed() ^ 0x695972a1), (char) (XorConstantsB.nextInt() ^ 0xcbaf299d), (char) (XorShiftSeed.seed() ^ 0x6959722f)))) {
                        statsObj.getPressCounts()[7]++;
                    }
                }
            }

        } else if ((TargetRecord.EventRecord.getReadingA(eRec).getCount() == 0)
                || (TargetRecord.EventRecord.getReadingG(eRec).getCount() == 0)
                || (TargetRecord.EventRecord.getReadingH(eRec).getCount() == 0)) {
            // Press count indices 4 to 7 line up with the compact tags the accelerometer block
            // would have written.
            if (!this.ignoreFeatureSet.contains(StringDecoder.decodeString("", (char) (XorShiftSeed.seed() ^ 0x695972cb), (char) (RotatingSeed.seed() ^ 0xc3769703)))) {
                statsObj.getPressCounts()[4]++;
                statsObj.getPressCounts()[5]++;
                statsObj.getPressCounts()[6]++;
                statsObj.getPressCounts()[7]++;
            }
        }
    }

    /**
     * Throws any Throwable without declaring it: the cast to T is unchecked and erased, so checked
     * exceptions pass unchanged. It never returns normally; the RuntimeException return type only
     * lets callers write throw rethrow(t).
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
