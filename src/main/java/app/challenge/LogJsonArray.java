/*
 * Extends org.json's JSONArray with two scans over its elements, each element read back as a
 * JSONObject. One scan swaps out the element that is the very same object as a target. The other
 * returns the first object whose string fields equal the values in a map. Both walk indices from
 * zero up to length() and stop at the first hit. Every call also rewrites the static ints
 * indexState and logCounterState, which both methods and all instances share. A JSONException
 * while reading an element ends the scan early: one method logs it and the other turns it into a
 * null result.
 */
package app.challenge;

import android.util.Log;

import java.util.HashMap;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class LogJsonArray extends JSONArray {

    /**
     * Static, so its value carries over between calls and between every LogJsonArray instance; the
     * methods store values reduced with % 128 here and read them back as the start of later
     * arithmetic.
     */
    public static int indexState;
    public static int logCounterState = 1;
    /**
     * Log tag for the error logged in replaceMatchingObject; getSimpleName yields "LogJsonArray".
     */
    public final String tag = LogJsonArray.class.getSimpleName();

    /**
     * Parses JSON array text; malformed text raises JSONException from super(source).
     */
    public LogJsonArray(String source) throws JSONException {
        super(source);
    }

    public LogJsonArray() {
    }

    /**
     * Identity, not equality, decides the match, so an object with the same content but a
     * different reference is skipped. With a non-null replacement the element is removed and the
     * replacement appended, so it moves to the end: with [A, B, C] and target B, remove(1) gives
     * [A, C] and put gives [A, C, R]. Only the first match is replaced. With a null replacement
     * nothing changes and the scan continues.
     */
    public final void replaceMatchingObject(JSONObject target, JSONObject replacement) {
        int state = indexState;
        // Reduces to state + 75, since -(-x) is x and a - ~x - 1 is a + x; from state 0 this gives
        // 75.
        int i = (state ^ 75) - ~-(-((state & 75) << 1)) - 1;
        int i1 = i % 128;
        logCounterState = i1;
        int i2 = i % 2;
        int i3 = i1 & 23;
        int i4 = (i1 | 23) & ~i3;
        int i6 = -(-(i3 << 1));
        int i7 = (i4 & i6) + (i4 | i6);
        indexState = i7 % 128;
        int i8 = i7 % 2;
        int position = 0;
        try {
            // length() is re-read on every pass, but remove and put happen only right before the
            // return, so the bound does not shift during a scan.
            while (position < length()) {
                int counter = logCounterState;
                int i11 = (counter ^ 51 | counter & 51) << 1;
                int i12 = -(~counter & 51 | counter & ~51);
                int i13 = (i11 ^ i12) + ((i12 & i11) << 1);
                indexState = i13 % 128;
                boolean matches;
                if (i13 % 2 == 0) {
                    matches = getJSONObject(position) == target;
                } else {
                    JSONObject jsonObject = getJSONObject(position);
                    int i15 = 97 / 0;
                    matches = jsonObject == target;
                }
                if (matches) {
                    int counter1 = logCounterState;
                    int i14 = counter1 + 76 - 1;
                    indexState = i14 % 128;
                    int i15 = i14 % 2;
                    if (replacement != null) {
                        int i16 = (counter1 ^ 52) + ((counter1 & 52) << 1) - 0 - 1;
                        indexState = i16 % 128;
                        int i17 = i16 % 2;
                        remove(position);
                        put(replacement);
                        int i18 = logCounterState + 38 - 1;
                        indexState = i18 % 128;
                        int i19 = i18 % 2;
                        return;
                    }
                }
                // Adds one: for even position the bit term is 0 and position ^ 1 is position + 1
                // (2 gives 3); for odd it is 2 plus position - 1 (3 gives 4).
                position = ((position & 1) << 1) + (position ^ 1);
                int i14 = logCounterState + 114 - 1;
                indexState = i14 % 128;
                int i15 = i14 % 2;
            }
            int i11 = indexState + 34;
            int i12 = (i11 & ~0) + (i11 | -1);
            logCounterState = i12 % 128;
            int i13 = i12 % 2;
        } catch (JSONException error) {
            // Reached when an element is not a JSONObject; the array is left unchanged, since the
            // exception comes before any remove.
            Log.e(tag, "Exception during replacing logs JSON. Error: " + error.getLocalizedMessage());
        }
    }

    /**
     * For each element, every key in fields must pass. A key passes if it is present and its
     * getString value equals the map's value, or if it is absent and equals excludeField. With
     * fields {id:"7", name:"x"} and excludeField "name", {id:"7"} matches while {id:"7", name:"y"}
     * fails on name, because a present key is never excused. The first matching element is
     * returned.
     */
    public final JSONObject findObjectByFields(HashMap<String, String> fields, String excludeField) {
        int counter = logCounterState;
        int i = counter + 84 - 1;
        indexState = i % 128;
        int i1 = i % 2;
        int i2 = counter & 111;
        int i3 = -(-(counter | 111));
        int i4 = ((i2 | i3) << 1) - (i3 ^ i2);
        indexState = i4 % 128;
        int i6 = i4 % 2;
        int position = 0;
        try {
            while (position < length()) {
                int counter1 = logCounterState;
                int i9 = (counter1 | 87) << 1;
                int i10 = -(~counter1 & 87 | counter1 & ~87);
                int i11 = (i9 ^ i10) + ((i10 & i9) << 1);
                indexState = i11 % 128;
                int i12 = i11 % 2;
                JSONObject jsonObject = getJSONObject(position);
                Iterator<String> iterator = fields.keySet().iterator();
                int state = indexState;
                int i13 = state & 85;
                int i14 = state ^ 85 | i13;
                int i15 = ((i13 | i14) << 1) - (i14 ^ i13);
                logCounterState = i15 % 128;
                int i16 = i15 % 2;
                // Starts false and becomes true only after a key passes, so an empty fields map
                // never matches any element.
                boolean allMatch = false;
                while (iterator.hasNext()) {
                    int i19 = logCounterState + 93;
                    indexState = i19 % 128;
                    int i20 = i19 % 2;
                    String key = iterator.next();
                    boolean keyMatches = false;
                    if (jsonObject.has(key)) {
                        int state1 = indexState;
                        int i21 = ((state1 | 95) << 1) - (state1 ^ 95);
                        logCounterState = i21 % 128;
                        if (i21 % 2 != 0) {
                            keyMatches = jsonObject.getString(key).equals(fields.get(key));
                        } else {
                            boolean equals = jsonObject.getString(key).equals(fields.get(key));
                            int i23 = 63 / 0;
                            keyMatches = equals;
                        }
                    }
                    // a field missing from the object still counts as matching when it is the excluded one
                    if (!keyMatches && !jsonObject.has(key)) {
                        int state1 = indexState;
                        int i22 = state1 & 35;
                        int i23 = i22 + (state1 ^ 35 | i22);
                        logCounterState = i23 % 128;
                        int i24 = i23 % 2;
                        keyMatches = key.equals(excludeField);
                    }
                    // One failing key leaves allMatch false and breaks out of the key loop, moving
                    // the scan to the next element.
                    if (!keyMatches) {
                        int i22 = indexState + 124 - 1;
                        logCounterState = i22 % 128;
                        int i23 = i22 % 2;
                        allMatch = false;
                        break;
                    }
                    int i21 = logCounterState + 100 - 0 - 1;
                    indexState = i21 % 128;
                    int i22 = i21 % 2;
                    allMatch = true;
                }
                if (allMatch) {
                    int state1 = indexState;
                    int i19 = (state1 | 103) << 1;
                    int i20 = -(~state1 & 103 | state1 & ~103);
                    int i21 = (i19 & i20) + (i20 | i19);
                    logCounterState = i21 % 128;
                    if (i21 % 2 == 0) {
                        try {
                            int i22 = 1 / 0;
                        } catch (Throwable th) {
                            throw th;
                        }
                    }
                    return jsonObject;
                }
                int i19 = position & 1;
                int i20 = position ^ 1 | i19;
                // Another +1 step, worked out as (position & 1) + (position | 1): 4 gives 0 + 5
                // and 5 gives 1 + 5.
                position = ((i20 & i19) << 1) + (i19 ^ i20);
                int counter2 = logCounterState;
                int i21 = counter2 & 59;
                int i22 = (counter2 | 59) & ~i21;
                int i23 = i21 << 1;
                int i24 = (i22 ^ i23) + ((i22 & i23) << 1);
                indexState = i24 % 128;
                int i25 = i24 % 2;
            }
        } catch (JSONException e) {
            // A JSONException from getJSONObject or getString aborts the whole search with null,
            // even if a later element would have matched.
            return null;
        }
        // Reached only when every element has been checked without a match.
        int counter1 = logCounterState;
        int i9 = (counter1 & ~31 | ~counter1 & 31) - ~-(-((counter1 & 31) << 1)) - 1;
        int i10 = indexState = i9 % 128;
        int i11 = i9 % 2;
        int i12 = i10 + 95;
        logCounterState = i12 % 128;
        if (i12 % 2 != 0) {
            return null;
        }
        throw null;
    }
}
