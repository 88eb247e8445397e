/*
 * Builds a challenge request (CReq) from a transaction and challenge parameters, holds each field
 * as a char array, writes the fields to JSON, and later passes every array to CodecUtils.wipe on
 * background threads. The constructor fills in the IDs, the type and the version, then stores at
 * most one entry field, plus whitelisting and oobContinue. toJson starts from buildBaseJson and
 * adds the entry fields that match the ACS UI type. The accessors, setters, helpers and JSON
 * builders each update two static counters shared by all instances, and in many of them the parity
 * of the new value decides whether the call completes.
 */
package app.challenge;

import java.io.Serializable;
import java.util.List;
import java.util.concurrent.Executors;

import org.json.JSONException;
import org.json.JSONObject;

import constants.DefaultValues;

/**
 * Challenge request (CReq) message. Field values are held as char arrays and
 * cleared in the background by {@link #clear()}.
 */
public final class ChallengeRequest implements Serializable, Runnable {

    // Counters driving the parity checks in the accessors below.
    public static int stateCounter;
    /**
     * stateIndex starts at 1 and stateCounter at 0, and every update stores a sum modulo 128. From
     * these starts, and with only these methods writing them, both stay in 0..127, and the small
     * constants added cannot overflow. The bit expressions used throughout reduce to plain
     * additions: (a & b) + (a | b), (a ^ b) + ((a & b) << 1) and ((a | b) << 1) - (a ^ b) each
     * equal a + b, x + (x | -1) equals x - 1, and ~-x equals x - 1.
     */
    public static int stateIndex = 1;

    public char[] threeDSServerTransID;
    public char[] acsTransID;
    public char[] sdkTransID;
    public char[] challengeCancel;
    public char[] resendChallenge;
    public char[] sdkCounterStoA;
    /**
     * Kept after construction because isChallengeFlow and toJson read its ACS UI type every time
     * they run.
     */
    public ThreeDsRequest transaction;
    public char[] messageType;
    public char[] challengeDataEntry;
    public char[] challengeHTMLDataEntry;
    public char[] acsSignedContent;
    public char[] whitelistingDataEntry;
    public char[] threeDSRequestorAppURL;
    public char[] challengeNoEntry;
    public char[] messageVersion;
    public char[] notificationURL;
    /**
     * In this class only enableOobContinue assigns it. toJson writes it only for ACS UI type 04.
     */
    public boolean oobContinue;
    /**
     * No method here assigns it. buildBaseJson puts the list itself, unconverted, under
     * messageExtension.
     */
    public List<JSONObject> messageExtension;
    public char[] sdkEphemPubKey;
    public char[] sdkReferenceNumber;
    /**
     * Created once per instance in the constructor. The two data-entry setters call report(false,
     * name) on it when they reject an over-long value.
     */
    public ErrorReporter errorReporter;

    /**
     * With stateIndex 1 and stateCounter 0, setMessageType sums 1 + 87 = 88, which is even, so it
     * stores the type. setMessageVersion then sums 1 + 61 = 62, also even, and stores the version,
     * leaving stateCounter at 62. Which setters complete therefore depends on every earlier call
     * in the process.
     */
    public ChallengeRequest(ThreeDsRequest transaction, ChallengeParameters challengeParameters) {
        this.transaction = transaction;
        this.errorReporter = new ErrorReporter();
        this.threeDSServerTransID = CodecUtils.toChars(transaction.getThreeDSServerTransID());
        this.acsTransID = CodecUtils.toChars(transaction.getAcsTransID());
        this.sdkTransID = CodecUtils.toChars(transaction.getSdkTransID());
        setMessageType(CodecUtils.toChars("CReq"));
        setMessageVersion(CodecUtils.toChars(transaction.getMessageVersion()));
        // Because this is an else-if chain, a later entry field is dropped whenever an earlier one
        // is non-empty. Cancel plus resend, for example, stores only cancel.
        if (!CodecUtils.isEmpty(challengeParameters.challengeCancel)) {
            setChallengeCancel(challengeParameters.challengeCancel);
        } else if (!CodecUtils.isEmpty(challengeParameters.challengeDataEntry)) {
            // The setter rejects arrays longer than 45 chars. A long value is reported instead and
            // this field stays unset.
            setChallengeDataEntry(challengeParameters.challengeDataEntry);
        } else if (!CodecUtils.isEmpty(challengeParameters.challengeHTMLDataEntry)) {
            // The setter applies a parity-dependent length bound, so an over-long value is
            // reported and not stored.
            setChallengeHTMLDataEntry(challengeParameters.challengeHTMLDataEntry);
        } else if (!CodecUtils.isEmpty(challengeParameters.resendChallenge)) {
            setResendChallenge(challengeParameters.resendChallenge);
        } else if (transaction.getMessageVersion().equalsIgnoreCase("2.2.0")) {
            if (isChallengeFlow()) {
                setChallengeNoEntry(DefaultValues.CHALLENGE_NO_ENTRY);
            }
        }

        // The null test runs first, so CodecUtils.isEmpty only receives a non-null array here.
        if (((challengeParameters.getWhitelistingDataEntry()) != null) && (!CodecUtils.isEmpty(challengeParameters.getWhitelistingDataEntry())))
            setWhitelistingDataEntry(challengeParameters.getWhitelistingDataEntry());

        // oobContinue is only ever switched on here and never copied as false, so it keeps its
        // default false unless the parameter is true.
        if (challengeParameters.oobContinue)
            enableOobContinue();
    }

    /**
     * Used by the background wipe, and it returns the field on every path. It sets stateCounter to
     * (stateIndex + 79) % 128, then stateIndex to (that + 67) % 128. From stateIndex 1 this gives
     * 80, then 147 % 128 = 19.
     */
    public static char[] readChallengeNoEntry(ChallengeRequest request) {
        int seed = stateIndex;
        int part = seed & ~0x4f | ~seed & 0x4f;
        int carry = -(-((seed & 0x4f) << 1));
        int sum = (part ^ carry) + ((carry & part) << 1);
        int index = sum % 128;
        stateCounter = index;
        int parity = sum % 2;
        char[] challengeNoEntry = request.challengeNoEntry;
        part = index ^ 0x43;
        carry = (index & 0x43) << 1;
        sum = (part & carry) + (carry | part);
        stateIndex = sum % 128;
        parity = sum % 2;
        return challengeNoEntry;
    }

    /**
     * Sets stateCounter to (stateIndex + 47) % 128, then overwrites it with (stateIndex + 75) %
     * 128 computed from the same start. It returns the field only when that second sum is even,
     * which means an odd stateIndex. From 1 the second sum is 76, so the field is returned.
     */
    public static char[] readMessageType(ChallengeRequest request) {
        int seed = stateIndex;
        int sum = seed + 49 - 1;
        int next = ~sum + ((sum & ~0) << 1);
        stateCounter = next % 128;
        int parity = next % 2;
        char[] messageType = request.messageType;
        int part = seed & 0x4b;
        int rest = (seed | 0x4b) & ~part;
        int carry = part << 1;
        next = ((rest | carry) << 1) - (rest ^ carry);
        stateCounter = next % 128;
        if ((next % 2 != 0 ? 1 : 0) != 1) {
            return messageType;
        }
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * Writes stateIndex = (stateCounter + 71) % 128, then stateCounter = (that + 97) % 128, and
     * returns the field on every path. From stateCounter 0 this gives 71, then 168 % 128 = 40.
     */
    public static char[] readAcsTransID(ChallengeRequest request) {
        int seed = stateCounter;
        int sum = (seed & ~0x47 | ~seed & 0x47) - ~((seed & 0x47) << 1) - 1;
        int index = sum % 128;
        stateIndex = index;
        int parity = sum % 2;
        char[] acsTransID = request.acsTransID;
        int part = index & 0x61;
        int rest = (index | 0x61) & ~part;
        int carry = -(-(part << 1));
        sum = ((rest | carry) << 1) - (rest ^ carry);
        stateCounter = sum % 128;
        parity = sum % 2;
        return acsTransID;
    }

    /**
     * stateCounter becomes (stateIndex + 73) % 128 and stateIndex becomes (that + 103) % 128. The
     * field is returned only when the second sum is odd, which needs an even first residue. For
     * example, stateIndex 55 gives 128 % 128 = 0, then 103, which is odd.
     */
    public static char[] readChallengeCancel(ChallengeRequest request) {
        int seed = stateIndex;
        int part = seed & 0x49;
        int rest = seed ^ 0x49 | part;
        int sum = (part & rest) + (rest | part);
        int index = stateCounter = sum % 128;
        int parity = sum % 2;
        char[] challengeCancel = request.challengeCancel;
        int shifted = index + 104;
        sum = ~shifted + ((shifted & ~0) << 1);
        stateIndex = sum % 128;
        if ((sum % 2 == 0 ? 0 : 1) == 1) {
            return challengeCancel;
        }
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * Always returns the field. Both stateIndex writes start from the same stateCounter, so
     * (stateCounter + 117) % 128 is overwritten at once and (stateCounter + 37) % 128 is what
     * remains.
     */
    public static char[] readThreeDSRequestorAppURL(ChallengeRequest request) {
        int seed = stateCounter;
        int part = seed & 0x75;
        int sum = ((seed ^ 0x75 | part) << 1) - ~-(~part & (seed | 0x75)) - 1;
        stateIndex = sum % 128;
        int parity = sum % 2;
        char[] threeDSRequestorAppURL = request.threeDSRequestorAppURL;
        part = seed & 0x25;
        sum = part - ~-(-(seed ^ 0x25 | part)) - 1;
        stateIndex = sum % 128;
        parity = sum % 2;
        return threeDSRequestorAppURL;
    }

    /**
     * Writes stateIndex twice from the same stateCounter, first plus 113 and then plus 19, and
     * keeps the second. The field is returned when stateCounter + 19 is odd, which means an even
     * stateCounter. For example, 40 gives 59.
     */
    public static char[] readMessageVersion(ChallengeRequest request) {
        int seed = stateCounter;
        int sum = seed + 113;
        stateIndex = sum % 128;
        int parity = sum % 2;
        char[] messageVersion = request.messageVersion;
        int shifted = (seed | 0x13) << 1;
        int negated = -(~seed & 0x13 | seed & ~0x13);
        sum = (shifted ^ negated) + ((negated & shifted) << 1);
        stateIndex = sum % 128;
        if ((sum % 2 == 0 ? 55 : 21) != 55) {
            return messageVersion;
        }
        try {
            int trap = 1 / 0;
            return messageVersion;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * Sets stateCounter to (stateIndex + 123) % 128 and completes only when that sum is even,
     * which means an odd stateIndex. For example, 5 gives a sum of 128 and a residue of 0.
     */
    public static char[] readSdkEphemPubKey(ChallengeRequest request) {
        int seed = stateIndex;
        int part = seed ^ 0x7b;
        int carry = (seed & 0x7b) << 1;
        int sum = ((part | carry) << 1) - (carry ^ part);
        stateCounter = sum % 128;
        int branch = sum % 2 != 0 ? 0 : 1;
        char[] sdkEphemPubKey = request.sdkEphemPubKey;
        if (branch != 1) {
            try {
                int trap = 52 / 0;
            } catch (Throwable e) {
                throw e;
            }
        }
        return sdkEphemPubKey;
    }

    /**
     * Named like the field it returns. stateIndex becomes (stateCounter + 25) % 128. An odd sum
     * leads on to stateCounter = (index + 61) % 128, and an odd index plus 61 is always even, so
     * that inner check always passes. The field therefore comes back exactly when stateCounter
     * started even.
     */
    public static char[] notificationURL(ChallengeRequest request) {
        int seed = stateCounter;
        int part = seed & 0x19;
        int sum = part + (seed ^ 0x19 | part);
        int index = sum % 128;
        stateIndex = index;
        int parity = sum % 2;
        int zero = 0;
        int branch = parity == 0 ? 0 : 1;
        char[] notificationURL = request.notificationURL;
        if (branch != 0) {
            part = index & 0x3d;
            sum = part + (index ^ 0x3d | part);
            stateCounter = sum % 128;
            if ((sum % 2 == 0 ? 1 : zero) == 1) {
                return notificationURL;
            }
            try {
                throw null;
            } catch (Throwable e) {
                throw e;
            }
        }
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * stateCounter becomes (stateIndex + 57) % 128, and the field is returned when that sum is
     * even, which means an odd stateIndex. From 1 the sum is 58.
     */
    public static char[] readChallengeDataEntry(ChallengeRequest request) {
        int sum = stateIndex + 58 - 1;
        stateCounter = sum % 128;
        int branch = sum % 2 != 0 ? 18 : 97;
        char[] challengeDataEntry = request.challengeDataEntry;
        if (branch == 97) {
            return challengeDataEntry;
        }
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * stateIndex becomes (stateCounter + 7) % 128 and stateCounter becomes (that + 77) % 128. The
     * field is returned when the second sum is even, which happens exactly when the first residue
     * is odd. For example, stateCounter 0 gives 7, then 84.
     */
    public static char[] readAcsSignedContent(ChallengeRequest request) {
        int sum = stateCounter + 9 - 1 - 1;
        int index = sum % 128;
        stateIndex = index;
        int parity = sum % 2;
        char[] acsSignedContent = request.acsSignedContent;
        int part = index & 0x4d;
        int rest = (index | 0x4d) & ~part;
        int carry = -(-(part << 1));
        sum = ((rest | carry) << 1) - (carry ^ rest);
        stateCounter = sum % 128;
        if ((sum % 2 != 0 ? 0 : 1) != 1) {
            try {
                int trap = 30 / 0;
                return acsSignedContent;
            } catch (Throwable e) {
                throw e;
            }
        }
        return acsSignedContent;
    }

    /**
     * stateIndex becomes (stateCounter + 35) % 128, then stateCounter becomes (that + 67) % 128.
     * The field is returned when the second sum is even, so for an odd stateIndex, which in turn
     * means stateCounter started even.
     */
    public static char[] readChallengeHTMLDataEntry(ChallengeRequest request) {
        int seed = stateCounter;
        int shifted = (seed | 0x23) << 1;
        int negated = -(seed ^ 0x23);
        int sum = (shifted ^ negated) + ((negated & shifted) << 1);
        int index = stateIndex = sum % 128;
        int parity = sum % 2;
        char[] challengeHTMLDataEntry = request.challengeHTMLDataEntry;
        sum = index + 68 - 1;
        stateCounter = sum % 128;
        if ((sum % 2 == 0 ? 0 : 1) == 0) {
            return challengeHTMLDataEntry;
        }
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * stateCounter becomes (stateIndex + 43) % 128, and the field is returned when the sum is
     * even, which means an odd stateIndex. From 1 the sum is 44.
     */
    public static char[] readResendChallenge(ChallengeRequest request) {
        int seed = stateIndex;
        int part = seed & 0x2b;
        int shifted = (seed ^ 0x2b | part) << 1;
        int negated = -((seed | 0x2b) & ~part);
        int sum = ((shifted | negated) << 1) - (negated ^ shifted);
        stateCounter = sum % 128;
        int branch = sum % 2 == 0 ? 0 : 1;
        char[] resendChallenge = request.resendChallenge;
        if (branch == 0) {
            return resendChallenge;
        }
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * Named like the field it returns. stateCounter becomes (stateIndex + 41) % 128 and stateIndex
     * becomes (that + 61) % 128. The field is returned when the second sum is odd, which needs an
     * even first residue. For example, stateIndex 1 gives 42, then 103.
     */
    public static char[] sdkCounterStoA(ChallengeRequest request) {
        int seed = stateIndex;
        int part = seed & 0x29;
        int sum = ((seed ^ 0x29 | part) << 1) - ((seed | 0x29) & ~part);
        int index = stateCounter = sum % 128;
        int parity = sum % 2;
        char[] scs = request.sdkCounterStoA;
        int shifted = index + 62;
        sum = ((shifted | 0xffffffff) << 1) - ~shifted;
        stateIndex = sum % 128;
        if ((sum % 2 != 0 ? 0 : 1) != 0) {
            try {
                int trap = 18 / 0;
                return scs;
            } catch (Throwable e) {
                throw e;
            }
        }
        return scs;
    }

    /**
     * Always returns the field. stateCounter becomes (stateIndex + 77) % 128 and stateIndex
     * becomes (that + 3) % 128. From 1 that is 78, then 81.
     */
    public static char[] readSdkReferenceNumber(ChallengeRequest request) {
        int seed = stateIndex;
        int sum = (seed & 0x4d) + (seed | 0x4d);
        int index = sum % 128;
        stateCounter = index;
        int parity = sum % 2;
        char[] sdkReferenceNumber = request.sdkReferenceNumber;
        int shifted = (index ^ 4) + ((index & 4) << 1);
        sum = ~shifted + ((shifted & ~0) << 1);
        stateIndex = sum % 128;
        parity = sum % 2;
        return sdkReferenceNumber;
    }

    /**
     * stateCounter becomes (stateIndex + 121) % 128, computed as plus 122 and then minus 1. The
     * field is returned when that sum is even, which means an odd stateIndex.
     */
    public static char[] readWhitelistingDataEntry(ChallengeRequest request) {
        int seed = stateIndex;
        int shifted = ((seed | 0x7a) << 1) - (seed ^ 0x7a);
        int sum = (shifted & ~0) + (shifted | 0xffffffff);
        stateCounter = sum % 128;
        int branch = sum % 2 != 0 ? 1 : 0;
        char[] whitelistingDataEntry = request.whitelistingDataEntry;
        if (branch != 1) {
            return whitelistingDataEntry;
        }
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * stateIndex becomes (stateCounter + 67) % 128, and the field is returned when the sum is odd,
     * so for an even stateCounter.
     */
    public static char[] readSdkTransID(ChallengeRequest request) {
        int seed = stateCounter;
        int part = seed & 0x43;
        int sum = part - ~(seed ^ 0x43 | part) - 1;
        stateIndex = sum % 128;
        int branch = sum % 2 == 0 ? 47 : 66;
        char[] sti = request.sdkTransID;
        if (branch == 66) {
            return sti;
        }
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * stateIndex becomes (stateCounter + 11) % 128, and the field is returned when the sum is odd,
     * so for an even stateCounter.
     */
    public static char[] readThreeDSServerTransID(ChallengeRequest request) {
        int seed = stateCounter;
        int part = seed & 0xb;
        int rest = -(-(seed ^ 0xb | part));
        int sum = (part & rest) + (rest | part);
        stateIndex = sum % 128;
        int branch = sum % 2 == 0 ? 42 : 34;
        char[] threeDSServerTransID = request.threeDSServerTransID;
        if (branch == 34) {
            return threeDSServerTransID;
        }
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * Always stores the key and returns. stateIndex is written twice from the same stateCounter,
     * first plus 27 and then plus 13, so only (stateCounter + 13) % 128 remains.
     */
    public final void setSdkEphemPubKey(char[] sdkEphemPubKey) {
        int seed = stateCounter;
        int part = seed & 0x1b;
        int rest = -(-(seed ^ 0x1b | part));
        int sum = (part ^ rest) + ((part & rest) << 1);
        stateIndex = sum % 128;
        int parity = sum % 2;
        this.sdkEphemPubKey = sdkEphemPubKey;
        part = seed & 0xd;
        sum = ((seed ^ 0xd | part) << 1) - ((seed | 0xd) & ~part);
        stateIndex = sum % 128;
        parity = sum % 2;
    }

    /**
     * stateCounter becomes (stateIndex + 93) % 128, and the field is returned when the sum is
     * even, which means an odd stateIndex.
     */
    public final char[] getChallengeCancel() {
        int seed = stateIndex;
        int part = seed & 0x5d;
        int sum = ((seed ^ 0x5d | part) << 1) - ~-((seed | 0x5d) & ~part) - 1;
        stateCounter = sum % 128;
        if ((sum % 2 != 0 ? 0 : 1) != 0) {
            return challengeCancel;
        }
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * stateIndex becomes (stateCounter + 121) % 128, and its parity picks the length bound. An odd
     * sum rejects arrays longer than 256; an even sum rejects arrays longer than 20792. A rejected
     * value is reported under "challengeHTMLDataEntry" and not stored, so the field keeps whatever
     * it held before.
     */
    public final void setChallengeHTMLDataEntry(char[] challengeHTMLDataEntry) {
        int seed = stateCounter;
        int sum = ((seed | 0x79) << 1) - (seed ^ 0x79);
        stateIndex = sum % 128;
        int parity = sum % 2;
        int zero = 0;
        if ((parity == 0 ? 0 : 1) != 0 ? (challengeHTMLDataEntry.length <= 256 ? 69 : 36) == 36 : (challengeHTMLDataEntry.length <= 20792 ? 11 : 13) != 11) {
            this.errorReporter.report(false, "challengeHTMLDataEntry");
            // After a rejection, stateCounter becomes (stateIndex + 69) % 128, and the method
            // returns normally only when that sum is even.
            int current = stateIndex;
            int part = current & 0x45;
            int rest = current ^ 0x45 | part;
            int next = ((part | rest) << 1) - (rest ^ part);
            stateCounter = next % 128;
            if ((next % 2 != 0 ? 1 : zero) != 1) {
                return;
            }
            try {
                throw null;
            } catch (Throwable e) {
                throw e;
            }
        }
        this.challengeHTMLDataEntry = challengeHTMLDataEntry;
        // On the accepting path, stateIndex is moved again from the original stateCounter: (seed ^
        // 0x6f) plus twice the shared bits comes to seed + 111.
        int next = (seed ^ 0x6f) - ~-(-((seed & 0x6f) << 1)) - 1;
        stateIndex = next % 128;
        int tail = next % 2;
    }

    /**
     * stateIndex becomes (stateCounter + 25) % 128 and stateCounter becomes (that + 59) % 128. The
     * field is returned when the second sum is even, which happens when stateCounter started even.
     * For example, 0 gives 25, then 84.
     */
    public final char[] getThreeDSRequestorAppURL() {
        int seed = stateCounter;
        int sum = (seed & 0x19) - ~-(-(seed | 0x19)) - 1;
        int index = sum % 128;
        stateIndex = index;
        int parity = sum % 2;
        char[] threeDSRequestorAppURL = this.threeDSRequestorAppURL;
        int part = index & 0x3b;
        sum = ((index ^ 0x3b | part) << 1) - ((index | 0x3b) & ~part);
        stateCounter = sum % 128;
        if ((sum % 2 != 0 ? 0 : 1) == 1) {
            return threeDSRequestorAppURL;
        }
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * Writes the fields every CReq carries. The server transaction ID goes through new String
     * directly and the other arrays through CodecUtils.asString. threeDSRequestorAppURL is added
     * only when its getter returns non-null. The getter is called again to fetch the value, so
     * that second call runs at different counter values from the null test.
     */
    public final JSONObject buildBaseJson() throws JSONException {
        JSONObject object = new JSONObject();
        object.put("threeDSServerTransID", new String(threeDSServerTransID));
        object.put("acsTransID", CodecUtils.asString(acsTransID));
        object.put("messageExtension", messageExtension);
        object.put("messageType", CodecUtils.asString(messageType));
        object.put("messageVersion", CodecUtils.asString(messageVersion));
        object.put("sdkTransID", CodecUtils.asString(sdkTransID));
        object.put("sdkCounterStoA", CodecUtils.asString(sdkCounterStoA));
        int branch = getThreeDSRequestorAppURL() != null ? 28 : 13;
        int one = 1;
        if (branch == 28) {
            // In the URL branch the key is put on both parity paths. stateIndex first becomes
            // (stateCounter + 87) % 128, then is replaced by the then-current stateCounter + 91,
            // modulo 128.
            int seed = stateCounter;
            int part = seed & 0x57;
            int sum = ((seed | 0x57) & ~part) - ~-(-(part << 1)) - 1;
            stateIndex = sum % 128;
            if ((sum % 2 == 0 ? 0 : 1) != 0) {
                object.put("threeDSRequestorAppURL", CodecUtils.asString(getThreeDSRequestorAppURL()));
            } else {
                object.put("threeDSRequestorAppURL", CodecUtils.asString(getThreeDSRequestorAppURL()));
                try {
                    int trap = 45 / 0;
                } catch (Throwable e) {
                    throw e;
                }
            }
            int next = stateCounter + 91;
            stateIndex = next % 128;
            int parity = next % 2;
        }
        // stateIndex becomes (stateCounter + 81) % 128, and the object is returned when that sum
        // is odd, so only for an even stateCounter.
        int tail = stateCounter + 82 - 0 - 1;
        stateIndex = tail % 128;
        if ((tail % 2 != 0 ? 0 : one) != 0) {
            try {
                int trap = 61 / 0;
                return object;
            } catch (Throwable e) {
                throw e;
            }
        }
        return object;
    }

    /**
     * An array longer than 45 chars is reported, stateCounter becomes (stateIndex + 67) % 128, and
     * the field is left untouched; 45 chars is accepted, 46 is not. Otherwise stateCounter is set
     * three times from the starting stateIndex, to plus 91, plus 23 and plus 33. The value is
     * stored before the last check, which returns normally when stateIndex + 33 is even, that is,
     * for an odd stateIndex.
     */
    public final void setChallengeDataEntry(char[] challengeDataEntry) {
        int seed = stateIndex;
        int one = 1;
        int shifted = ((seed | 0x5c) << 1) - (seed ^ 0x5c);
        int sum = (shifted & ~0) + (shifted | 0xffffffff);
        stateCounter = sum % 128;
        int parity = sum % 2;
        if ((challengeDataEntry.length <= 45 ? 0 : 1) != 0) {
            this.errorReporter.report(false, "challengeDataEntry");
            int next = stateIndex + 68 - 1;
            stateCounter = next % 128;
            int tail = next % 2;
            return;
        }
        int part = seed & 0x17;
        int rest = -(-(seed | 0x17));
        sum = (part ^ rest) + ((part & rest) << 1);
        stateCounter = sum % 128;
        parity = sum % 2;
        this.challengeDataEntry = challengeDataEntry;
        part = seed & 0x21;
        sum = ((seed | 0x21) & ~part) + (part << 1);
        stateCounter = sum % 128;
        if ((sum % 2 == 0 ? 0 : one) == 0) {
            return;
        }
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * Always returns the field. stateCounter becomes (stateIndex + 27) % 128 and stateIndex
     * becomes (that + 9) % 128. For example, 1 gives 28, then 37.
     */
    public final char[] getResendChallenge() {
        int seed = stateIndex;
        int sum = (seed ^ 0x1b) + ((seed & 0x1b) << 1);
        int index = sum % 128;
        stateCounter = index;
        int parity = sum % 2;
        char[] resendChallenge = this.resendChallenge;
        int shifted = (index ^ 9 | index & 9) << 1;
        int negated = -(~index & 9 | index & ~9);
        sum = (shifted & negated) + (negated | shifted);
        stateIndex = sum % 128;
        parity = sum % 2;
        return resendChallenge;
    }

    /**
     * Stores the value before any check. stateIndex becomes (stateCounter + 67) % 128, and the
     * call returns normally when that sum is odd, which means an even stateCounter.
     */
    public final void setAcsSignedContent(char[] acsSignedContent) {
        int sum = stateCounter + 68 + 0 - 1;
        stateIndex = sum % 128;
        int branch = sum % 2 == 0 ? 4 : 2;
        this.acsSignedContent = acsSignedContent;
        if (branch != 4) {
            return;
        }
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * stateIndex becomes (stateCounter + 31) % 128, and only an odd sum leads to the read.
     * stateCounter then becomes (index + 77) % 128, and an odd index plus 77 is always even, so
     * the return check passes. Net effect: the field comes back exactly when stateCounter started
     * even.
     */
    public final char[] getAcsTransID() {
        int seed = stateCounter;
        int part = seed & 0x1f;
        int one = 1;
        int sum = part - ~-(-(seed ^ 0x1f | part)) - 1;
        int index = sum % 128;
        stateIndex = index;
        if ((sum % 2 == 0 ? 1 : 0) != 1) {
            char[] acsTransID = this.acsTransID;
            int shifted = (index & 0x4e) + (index | 0x4e);
            int next = (shifted & ~0) + (shifted | 0xffffffff);
            stateCounter = next % 128;
            if ((next % 2 == 0 ? 0 : one) == 0) {
                return acsTransID;
            }
            try {
                throw null;
            } catch (Throwable e) {
                throw e;
            }
        }
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * stateCounter becomes (stateIndex + 61) % 128. The value is stored on both paths, and the
     * call returns normally for an even sum, which means an odd stateIndex.
     */
    public final void setMessageVersion(char[] messageVersion) {
        int seed = stateIndex;
        int part = seed & ~0x3d | ~seed & 0x3d;
        int carry = (seed & 0x3d) << 1;
        int sum = (part ^ carry) + ((carry & part) << 1);
        stateCounter = sum % 128;
        int branch = sum % 2 != 0 ? 97 : 14;
        this.messageVersion = messageVersion;
        if (branch == 14) {
            return;
        }
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * stateIndex becomes (stateCounter + 105) % 128. Both branches read the same field, and only
     * an odd sum, which needs an even stateCounter, reaches the return.
     */
    public final char[] getWhitelistingDataEntry() {
        int seed = stateCounter;
        int part = seed & 0x69;
        int rest = -(-(seed ^ 0x69 | part));
        int sum = (part & rest) + (rest | part);
        stateIndex = sum % 128;
        char[] whitelistingDataEntry;
        if ((sum % 2 == 0 ? 53 : 10) != 53) {
            whitelistingDataEntry = this.whitelistingDataEntry;
        } else {
            whitelistingDataEntry = this.whitelistingDataEntry;
            try {
                int trap = 29 / 0;
            } catch (Throwable e) {
                throw e;
            }
        }
        return whitelistingDataEntry;
    }

    /**
     * stateCounter becomes (stateIndex + 87) % 128, and the value is stored on both paths. An even
     * sum sets stateCounter again, to (stateIndex + 107) % 128, and returns. From 1 this gives 88,
     * then 108.
     */
    public final void setMessageType(char[] messageType) {
        int seed = stateIndex;
        int part = seed & 0x57;
        int rest = -(-(seed ^ 0x57 | part));
        int sum = (part ^ rest) + ((part & rest) << 1);
        stateCounter = sum % 128;
        int branch = sum % 2 != 0 ? 32 : 18;
        this.messageType = messageType;
        if (branch != 32) {
            part = seed & 0x6b;
            rest = seed ^ 0x6b | part;
            sum = ((part | rest) << 1) - (part ^ rest);
            stateCounter = sum % 128;
            int parity = sum % 2;
            return;
        }
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * stateCounter becomes (stateIndex + 51) % 128. An even sum goes on to stateIndex = (index +
     * 63) % 128, which is odd for an even index, so the field is returned. The call completes
     * exactly when stateIndex started odd. For example, 1 gives 52, then 115.
     */
    public final char[] getSdkTransID() {
        int seed = stateIndex;
        int sum = (seed ^ 0x33) + ((seed & 0x33) << 1);
        int index = sum % 128;
        stateCounter = index;
        if ((sum % 2 != 0 ? 1 : 0) == 0) {
            char[] sdkTransID = this.sdkTransID;
            int part = index & 0x3f;
            int rest = -(-(index | 0x3f));
            int next = (part ^ rest) + ((rest & part) << 1);
            stateIndex = next % 128;
            if ((next % 2 == 0 ? 78 : 14) != 14) {
                try {
                    int trap = 68 / 0;
                    return sdkTransID;
                } catch (Throwable e) {
                    throw e;
                }
            }
            return sdkTransID;
        }
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * "05" goes straight to the false tail, and "04" also ends there, both matched
     * case-sensitively, unlike in toJson. stateCounter first becomes (stateIndex + 51) % 128.
     */
    public final boolean isChallengeFlow() {
        int sum = stateIndex + 52 - 1;
        stateCounter = sum % 128;
        int parity = sum % 2;
        if ((!transaction.getAcsUiType().equals("05") ? 0 : 1) == 0) {
            // stateIndex becomes (stateCounter + 75) % 128, and the method continues only when
            // that sum is odd, which needs an even stateCounter. The later step adds 45 to that
            // same even value, so its sum is odd too, and any other UI type that gets this far
            // returns true.
            int seed = stateCounter;
            int shifted = ((seed | 0x4c) << 1) - (seed ^ 0x4c);
            int next = (shifted & ~0) + (shifted | 0xffffffff);
            stateIndex = next % 128;
            if ((next % 2 == 0 ? 1 : 0) != 0) {
                transaction.getAcsUiType().equals("04");
                try {
                    throw null;
                } catch (Throwable e) {
                    throw e;
                }
            }
            if ((!transaction.getAcsUiType().equals("04") ? 75 : 43) != 43) {
                int current = stateCounter;
                int step = ((current | 0x2d) << 1) - (current ^ 0x2d);
                stateIndex = step % 128;
                if ((step % 2 == 0 ? 91 : 49) == 49) {
                    return true;
                }
                try {
                    throw null;
                } catch (Throwable e) {
                    throw e;
                }
            }
        }
        // False tail: stateCounter becomes (stateIndex + 115) % 128 before the method returns.
        int seed = stateIndex;
        int part = seed & 0x73;
        int next = part + (seed ^ 0x73 | part);
        stateCounter = next % 128;
        int tail = next % 2;
        return false;
    }

    /**
     * Always returns the reporter. stateCounter becomes (stateIndex + 109) % 128 and stateIndex
     * becomes (that + 43) % 128.
     */
    public final ErrorReporter getErrorReporter() {
        int seed = stateIndex;
        int sum = (seed & 0x6d) + (seed | 0x6d);
        int index = sum % 128;
        stateCounter = index;
        int parity = sum % 2;
        ErrorReporter errorReporter = this.errorReporter;
        sum = (index & 0x2b) + (index | 0x2b);
        stateIndex = sum % 128;
        parity = sum % 2;
        return errorReporter;
    }

    /**
     * Stores first. stateIndex becomes (stateCounter + 41) % 128, and an odd sum rewrites it to
     * (stateCounter + 93) % 128 and returns, so the call completes for an even stateCounter.
     */
    public final void setWhitelistingDataEntry(char[] whitelistingDataEntry) {
        int seed = stateCounter;
        int sum = seed + 42 - 1;
        stateIndex = sum % 128;
        int branch = sum % 2 == 0 ? 1 : 0;
        this.whitelistingDataEntry = whitelistingDataEntry;
        if (branch == 0) {
            int shifted = (seed ^ 0x5d | seed & 0x5d) << 1;
            int negated = -(~seed & 0x5d | seed & ~0x5d);
            sum = (shifted & negated) + (shifted | negated);
            stateIndex = sum % 128;
            int parity = sum % 2;
            return;
        }
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * stateIndex becomes (stateCounter + 63) % 128, and the field is returned when that sum is
     * odd, which means an even stateCounter.
     */
    public final char[] getChallengeNoEntry() {
        int seed = stateCounter;
        int part = seed ^ 0x3f;
        int sum = ((seed & 0x3f | part) << 1) - ~-part - 1;
        stateIndex = sum % 128;
        int branch = sum % 2 != 0 ? 0 : 1;
        char[] challengeNoEntry = this.challengeNoEntry;
        if (branch != 0) {
            try {
                int trap = 4 / 0;
            } catch (Throwable e) {
                throw e;
            }
        }
        return challengeNoEntry;
    }

    /**
     * stateIndex becomes (stateCounter + 87) % 128, and an odd sum selects the branch that trims
     * "00" plus the decimal counter.
     */
    public final void setSdkCounterStoA(int sdkCounter) {
        int seed = stateCounter;
        int part = seed & 0x57;
        int rest = -(-(seed | 0x57));
        int sum = (part ^ rest) + ((rest & part) << 1);
        stateIndex = sum % 128;
        if ((sum % 2 == 0 ? 0 : 1) != 0) {
            // Keeps the last three digits of the zero-padded counter.
            String stringBuilder = "00".concat(String.valueOf(sdkCounter));
            int length = stringBuilder.length();
            // The index expression equals length - 3 for both even and odd lengths. So 7 gives
            // "007", 12 gives "012" from "0012", 1234 gives "234", and -5 gives "0-5".
            sdkCounterStoA = CodecUtils.toChars(stringBuilder.substring((length & ~1) + (length | 0xfffffffe) - 0 - 1));
        } else {
            String stringBuilder = "00".concat(String.valueOf(sdkCounter));
            sdkCounterStoA = CodecUtils.toChars(stringBuilder.substring(stringBuilder.length() * 4));
        }
        // After the array is set, stateCounter becomes (stateIndex + 81) % 128.
        int current = stateIndex;
        int mixed = (current & 0x52) + (current | 0x52);
        int next = ((mixed | 0xffffffff) << 1) - ~mixed;
        stateCounter = next % 128;
        int parity = next % 2;
    }

    /**
     * Stores before the parity check. stateCounter becomes (stateIndex + 125) % 128, and the call
     * returns normally for an even sum, which means an odd stateIndex.
     */
    public final void setSdkReferenceNumber(char[] sdkReferenceNumber) {
        int seed = stateIndex;
        int sum = (seed ^ 0x7d) + ((seed & 0x7d) << 1);
        stateCounter = sum % 128;
        int branch = sum % 2 != 0 ? 87 : 71;
        this.sdkReferenceNumber = sdkReferenceNumber;
        if (branch == 87) {
            try {
                int trap = 83 / 0;
            } catch (Throwable e) {
                throw e;
            }
        }
    }

    /**
     * stateIndex becomes (stateCounter + 15) % 128, and the field is returned for an odd sum,
     * which means an even stateCounter.
     */
    public final char[] getChallengeHTMLDataEntry() {
        int seed = stateCounter;
        int part = seed & 0xf;
        int rest = seed | 0xf;
        int sum = (part & rest) + (rest | part);
        stateIndex = sum % 128;
        if ((sum % 2 == 0 ? 97 : 18) != 97) {
            return challengeHTMLDataEntry;
        }
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * Runs only when stateIndex + 109 is even, that is, for an odd stateIndex. It adds
     * notificationURL, then cancel and resend when non-empty. It adds challengeDataEntry when the
     * UI type is neither 04 nor 05, challengeHTMLDataEntry for 05 and oobContinue for 04, all
     * case-insensitive. It adds whitelisting when non-null, and challengeNoEntry when it is
     * non-empty and isChallengeFlow is true.
     */
    public final JSONObject toJson() throws JSONException {
        int seed = stateIndex;
        int sum = (seed & 0x6d) + (seed | 0x6d);
        stateCounter = sum % 128;
        if ((sum % 2 != 0 ? 4 : 88) == 88) {
            JSONObject o = buildBaseJson();
            o.put("notificationURL", CodecUtils.asString(notificationURL));
            if ((!CodecUtils.isEmpty(challengeCancel) ? 15 : 86) != 86) {
                o.put("challengeCancel", CodecUtils.asString(challengeCancel));
                int current = stateCounter;
                int next = (current & 0x39) + (current | 0x39);
                stateIndex = next % 128;
                int parity = next % 2;
            }
            boolean f = CodecUtils.isEmpty(resendChallenge);
            int zero = 0;
            if ((!f ? 1 : 0) != 0) {
                int shifted = stateCounter + 56;
                int next = (shifted & ~0) + (shifted | 0xffffffff);
                stateIndex = next % 128;
                int parity = next % 2;
                o.put("resendChallenge", CodecUtils.asString(resendChallenge));
                int current = stateCounter;
                int part = current & ~0x27 | ~current & 0x27;
                int carry = -(-((current & 0x27) << 1));
                int step = (part & carry) + (carry | part);
                stateIndex = step % 128;
                int tail = step % 2;
            }
            // The two nested tests write the data entry only for UI types other than 04 and 05.
            // Each test also moves the counters.
            if ((!transaction.getAcsUiType().equalsIgnoreCase("04") ? 1 : 0) != 0) {
                int current = stateIndex;
                int part = current & 0x63;
                int shifted = (current ^ 0x63 | part) << 1;
                int negated = -((current | 0x63) & ~part);
                int next = (shifted ^ negated) + ((negated & shifted) << 1);
                stateCounter = next % 128;
                int parity = next % 2;
                if ((!transaction.getAcsUiType().equalsIgnoreCase("05") ? 1 : 0) != 0) {
                    int inner = stateIndex;
                    int step = ((inner | 0x65) << 1) - ~-(~inner & 0x65 | inner & ~0x65) - 1;
                    stateCounter = step % 128;
                    int stepParity = step % 2;
                    o.put("challengeDataEntry", CodecUtils.asString(this.challengeDataEntry));
                    int after = stateCounter;
                    int low = after & 0x3f;
                    int high = after ^ 0x3f | low;
                    int last = (low ^ high) + ((high & low) << 1);
                    stateIndex = last % 128;
                    int lastParity = last % 2;
                }
            }
            if ((transaction.getAcsUiType().equalsIgnoreCase("05") ? 20 : 54) == 20) {
                int current = stateIndex;
                int part = current & 7;
                int next = part + (current ^ 7 | part);
                stateCounter = next % 128;
                int parity = next % 2;
                o.put("challengeHTMLDataEntry", CodecUtils.asString(challengeHTMLDataEntry));
                int step = stateIndex + 30 - 0 - 1;
                stateCounter = step % 128;
                int stepParity = step % 2;
            }
            // For UI type 04, oobContinue is written on both parity paths as a JSON boolean.
            if ((transaction.getAcsUiType().equalsIgnoreCase("04") ? 87 : 68) != 68) {
                int current = stateIndex;
                int part = current & 0x73;
                int rest = current | 0x73;
                int next = ((part | rest) << 1) - (rest ^ part);
                stateCounter = next % 128;
                if ((next % 2 != 0 ? 1 : 0) == 1) {
                    o.put("oobContinue", oobContinue);
                    try {
                        throw null;
                    } catch (Throwable e) {
                        throw e;
                    }
                }
                o.put("oobContinue", oobContinue);
                int after = stateCounter;
                int low = after & 0x7d;
                int high = after ^ 0x7d | low;
                int last = (low & high) + (high | low);
                stateIndex = last % 128;
                int parity = last % 2;
            }
            // getWhitelistingDataEntry is called again to fetch the value, so the counters have
            // moved between the null test and the read.
            if ((getWhitelistingDataEntry() != null ? 0 : 1) == 0) {
                int current = stateIndex;
                int part = current & 0xf;
                int rest = -(-(current ^ 0xf | part));
                int next = (part & rest) + (rest | part);
                stateCounter = next % 128;
                int parity = next % 2;
                o.put("whitelistingDataEntry", CodecUtils.asString(getWhitelistingDataEntry()));
                int after = stateIndex;
                int shifted = (after ^ 0x3e) + ((after & 0x3e) << 1);
                int last = (shifted & ~0) + (shifted | 0xffffffff);
                stateCounter = last % 128;
                int lastParity = last % 2;
            }
            // challengeNoEntry needs both a non-empty getChallengeNoEntry and a true
            // isChallengeFlow. Each call moves the counters, so the second getChallengeNoEntry
            // call runs at different values from the emptiness test.
            if ((!CodecUtils.isEmpty(getChallengeNoEntry()) ? 0 : 1) != 1) {
                int current = stateIndex;
                int part = current & 0x13;
                int rest = -(-(current ^ 0x13 | part));
                int next = (part & rest) + (rest | part);
                stateCounter = next % 128;
                if ((next % 2 != 0 ? 69 : 70) != 70) {
                    isChallengeFlow();
                    try {
                        throw null;
                    } catch (Throwable e) {
                        throw e;
                    }
                }
                if ((!isChallengeFlow() ? 1 : zero) == 0) {
                    int inner = stateIndex;
                    int low = inner & 0x33;
                    int high = (inner | 0x33) & ~low;
                    int carry = -(-(low << 1));
                    int step = (high ^ carry) + ((high & carry) << 1);
                    stateCounter = step % 128;
                    int stepParity = step % 2;
                    o.put("challengeNoEntry", CodecUtils.asString(getChallengeNoEntry()));
                    int after = stateIndex;
                    int last = ((after | 0x37) << 1) - (after ^ 0x37);
                    stateCounter = last % 128;
                    int lastParity = last % 2;
                }
            }
            // Last counter step before returning the object: stateIndex becomes (stateCounter +
            // 53) % 128.
            int current = stateCounter;
            int next = ((current | 0x35) << 1) - (current ^ 0x35);
            stateIndex = next % 128;
            int parity = next % 2;
            return o;
        }
        buildBaseJson().put("notificationURL", CodecUtils.asString(notificationURL));
        CodecUtils.isEmpty(challengeCancel);
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * Starts two new single-thread executors and returns without waiting, so the fields can still
     * hold their contents right after the call. runInBackground requests seven fields through run,
     * and the task here requests the other ten, which covers all seventeen char-array fields
     * between them.
     */
    public final void clear() {
        runInBackground();
        // The anonymous task reads the fields through this final local, so the worker thread works
        // on the same instance.
        final ChallengeRequest cRES = this;
        Executors.newSingleThreadExecutor().execute(new Runnable() {
            // These counters belong to the anonymous task and are separate from stateCounter and
            // stateIndex. The read helpers it calls still update those shared ones.
            public static int wipeCounter;
            public static int wipeIndex = 1;

            @Override
            public final void run() {
                int shifted = wipeCounter + 36;
                int next = (shifted & ~0) + (shifted | 0xffffffff);
                wipeIndex = next % 128;
                int parity = next % 2;
                // The ten reads run in this fixed order on one thread, and each moves the shared
                // static counters. Whether a later read completes therefore depends on the earlier
                // reads and on what the other worker does meanwhile.
                CodecUtils.wipe(readWhitelistingDataEntry(cRES));
                CodecUtils.wipe(readChallengeNoEntry(cRES));
                CodecUtils.wipe(readChallengeDataEntry(cRES));
                CodecUtils.wipe(readChallengeCancel(cRES));
                CodecUtils.wipe(readThreeDSServerTransID(cRES));
                CodecUtils.wipe(readThreeDSRequestorAppURL(cRES));
                CodecUtils.wipe(readAcsTransID(cRES));
                CodecUtils.wipe(readSdkTransID(cRES));
                CodecUtils.wipe(readMessageType(cRES));
                CodecUtils.wipe(readMessageVersion(cRES));
                // On entry wipeIndex was set to (wipeCounter + 35) % 128; here wipeCounter becomes
                // (wipeIndex + 87) % 128.
                int current = wipeIndex;
                int last = (current ^ 0x57) + ((current & 0x57) << 1);
                wipeCounter = last % 128;
                parity = last % 2;
            }
        });
        // Back on the calling thread, once both tasks are submitted, stateIndex becomes
        // (stateCounter + 39) % 128.
        int seed = stateCounter;
        int part = seed & 0x27;
        int shifted = (seed ^ 0x27 | part) << 1;
        int negated = -((seed | 0x27) & ~part);
        int sum = (shifted ^ negated) + ((negated & shifted) << 1);
        stateIndex = sum % 128;
        int parity = sum % 2;
    }

    /**
     * stateCounter is set twice from the starting stateIndex, to plus 121 and then plus 85. The
     * field is returned when the second sum is even, so for an odd stateIndex.
     */
    public final char[] getAcsSignedContent() {
        int seed = stateIndex;
        int part = seed & 0x79;
        int sum = (~part & (seed | 0x79)) + (part << 1);
        stateCounter = sum % 128;
        int parity = sum % 2;
        char[] h = acsSignedContent;
        int shifted = (seed ^ 0x55 | seed & 0x55) << 1;
        int negated = -(~seed & 0x55 | seed & ~0x55);
        sum = (shifted ^ negated) + ((negated & shifted) << 1);
        stateCounter = sum % 128;
        if ((sum % 2 != 0 ? 0 : 1) == 1) {
            return h;
        }
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * Always returns the field. stateIndex is written twice from the same stateCounter, plus 73
     * and then plus 47, so (stateCounter + 47) % 128 is what remains.
     */
    public final char[] getSdkReferenceNumber() {
        int seed = stateCounter;
        int part = seed ^ 0x49;
        int carry = (seed & 0x49) << 1;
        int sum = (part & carry) + (part | carry);
        stateIndex = sum % 128;
        int parity = sum % 2;
        char[] sdkReferenceNumber = this.sdkReferenceNumber;
        sum = ((seed | 0x2f) << 1) - ~-(~seed & 0x2f | seed & ~0x2f) - 1;
        stateIndex = sum % 128;
        parity = sum % 2;
        return sdkReferenceNumber;
    }

    /**
     * Stores first. stateCounter becomes (stateIndex + 87) % 128 and stateIndex becomes (that +
     * 121) % 128. The call returns normally when the second sum is odd, which needs an even first
     * residue and so an odd stateIndex.
     */
    public final void setChallengeNoEntry(char[] challengeNoEntry) {
        int seed = stateIndex;
        int mixed = (seed & 0x58) + (seed | 0x58);
        int sum = ((mixed | 0xffffffff) << 1) - ~mixed;
        int index = stateCounter = sum % 128;
        int parity = sum % 2;
        this.challengeNoEntry = challengeNoEntry;
        int next = index + 121;
        stateIndex = next % 128;
        if ((next % 2 == 0 ? 1 : 0) != 1) {
            return;
        }
        try {
            int trap = 85 / 0;
            return;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * stateCounter becomes (stateIndex + 95) % 128. An even sum, which means an odd stateIndex,
     * reads the field, rewrites stateCounter to (stateIndex + 61) % 128 and returns the field.
     */
    public final char[] getSdkEphemPubKey() {
        int seed = stateIndex;
        int sum = seed + 96 - 1;
        stateCounter = sum % 128;
        if ((sum % 2 != 0 ? 15 : 56) == 56) {
            char[] sdkEphemPubKey = this.sdkEphemPubKey;
            seed += 62;
            int next = seed - 1;
            stateCounter = next % 128;
            int parity = next % 2;
            return sdkEphemPubKey;
        }
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * Hands this instance, whose run method requests seven fields, to a new single-thread executor
     * and does not wait. stateIndex becomes (stateCounter + 17) % 128 before the submit and
     * (stateCounter + 91) % 128 after it. The call returns normally when that last sum is odd, and
     * the worker may already be changing stateCounter between the two reads.
     */
    public final void runInBackground() {
        int seed = stateCounter;
        int shifted = (seed ^ 0x11 | seed & 0x11) << 1;
        int negated = -(~seed & 0x11 | seed & ~0x11);
        int sum = (shifted ^ negated) + ((negated & shifted) << 1);
        stateIndex = sum % 128;
        int parity = sum % 2;
        Executors.newSingleThreadExecutor().execute(this);
        int current = stateCounter;
        int part = current & 0x5b;
        int doubled = (current ^ 0x5b | part) << 1;
        int rest = -((current | 0x5b) & ~part);
        int next = ((doubled | rest) << 1) - (rest ^ doubled);
        stateIndex = next % 128;
        if ((next % 2 == 0 ? 47 : 13) == 13) {
            return;
        }
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * Stores first. stateCounter becomes (stateIndex + 21) % 128, and the call returns normally
     * for an even sum, which means an odd stateIndex.
     */
    public final void setThreeDSRequestorAppURL(char[] threeDSRequestorAppURL) {
        int seed = stateIndex;
        int sum = ((seed | 0x16) << 1) - (seed ^ 0x16) - 0 - 1;
        stateCounter = sum % 128;
        int branch = sum % 2 != 0 ? 1 : 0;
        this.threeDSRequestorAppURL = threeDSRequestorAppURL;
        if (branch != 1) {
            return;
        }
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * stateIndex becomes (stateCounter + 119) % 128 and stateCounter becomes (that + 71) % 128.
     * The field is returned when the second sum is even, which holds exactly when stateCounter
     * started even.
     */
    public final char[] getChallengeDataEntry() {
        int seed = stateCounter;
        int sum = (seed & 0x77) + (seed | 0x77);
        int index = sum % 128;
        stateIndex = index;
        int parity = sum % 2;
        char[] challengeDataEntry = this.challengeDataEntry;
        sum = (index ^ 0x47) - ~((index & 0x47) << 1) - 1;
        stateCounter = sum % 128;
        if ((sum % 2 == 0 ? 0 : 1) == 0) {
            return challengeDataEntry;
        }
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * Worker body started by runInBackground. stateCounter becomes (stateIndex + 99) % 128, then
     * seven fields go through their static read helpers to CodecUtils.wipe in this order.
     * stateIndex ends as (stateCounter + 9) % 128.
     */
    @Override
    public final void run() {
        int seed = stateIndex;
        int sum = (seed & 0x63) + (seed | 0x63);
        stateCounter = sum % 128;
        int parity = sum % 2;
        CodecUtils.wipe(readChallengeHTMLDataEntry(this));
        CodecUtils.wipe(notificationURL(this));
        CodecUtils.wipe(readResendChallenge(this));
        CodecUtils.wipe(sdkCounterStoA(this));
        CodecUtils.wipe(readSdkEphemPubKey(this));
        CodecUtils.wipe(readSdkReferenceNumber(this));
        CodecUtils.wipe(readAcsSignedContent(this));
        int current = stateCounter;
        int next = (current & 9) - ~(current | 9) - 1;
        stateIndex = next % 128;
        parity = next % 2;
    }

    /**
     * Stores after setting stateCounter to (stateIndex + 121) % 128, then resets stateCounter to
     * (stateIndex + 93) % 128 from the same start. The call returns normally when that sum is
     * even, which means an odd stateIndex.
     */
    public final void setResendChallenge(char[] resendChallenge) {
        int seed = stateIndex;
        int part = seed & 0x79;
        int sum = (~part & (seed | 0x79)) - ~-(-(part << 1)) - 1;
        stateCounter = sum % 128;
        int parity = sum % 2;
        this.resendChallenge = resendChallenge;
        sum = (seed ^ 0x5d) + ((seed & 0x5d) << 1);
        stateCounter = sum % 128;
        if ((sum % 2 != 0 ? 94 : 63) != 63) {
            try {
                int trap = 84 / 0;
                return;
            } catch (Throwable e) {
                throw e;
            }
        }
    }

    /**
     * Always returns the flag. stateCounter becomes (stateIndex + 99) % 128 and stateIndex becomes
     * (that + 3) % 128.
     */
    public final boolean isOobContinue() {
        int seed = stateIndex;
        int sum = (seed & ~0x63 | ~seed & 0x63) + ((seed & 0x63) << 1);
        int index = sum % 128;
        stateCounter = index;
        int parity = sum % 2;
        boolean o = this.oobContinue;
        int part = index & 3;
        sum = part + (index ^ 3 | part);
        stateIndex = sum % 128;
        parity = sum % 2;
        return o;
    }

    /**
     * Stores after stateCounter becomes (stateIndex + 115) % 128. stateIndex then becomes (that +
     * 61) % 128, and the call returns normally when that sum is odd, which needs an even first
     * residue and so an odd stateIndex.
     */
    public final void setChallengeCancel(char[] challengeCancel) {
        int seed = stateIndex;
        int part = seed & 0x73;
        int rest = (seed | 0x73) & ~part;
        int carry = -(-(part << 1));
        int sum = ((rest | carry) << 1) - (rest ^ carry);
        int index = sum % 128;
        stateCounter = index;
        int parity = sum % 2;
        this.challengeCancel = challengeCancel;
        int shifted = (index ^ 0x3e) + ((index & 0x3e) << 1);
        int next = (shifted & ~0) + (shifted | 0xffffffff);
        stateIndex = next % 128;
        if ((next % 2 != 0 ? 0 : 1) != 0) {
            try {
                int trap = 60 / 0;
                return;
            } catch (Throwable e) {
                throw e;
            }
        }
    }

    /**
     * stateIndex is written twice from the same stateCounter, plus 31 and then plus 61. The field
     * is returned when stateCounter + 61 is odd, which means an even stateCounter.
     */
    public final char[] getThreeDSServerTransID() {
        int seed = stateCounter;
        int shifted = (seed ^ 0x1f | seed & 0x1f) << 1;
        int negated = -(seed & ~0x1f | ~seed & 0x1f);
        int sum = (shifted & negated) + (shifted | negated);
        stateIndex = sum % 128;
        int parity = sum % 2;
        char[] S = this.threeDSServerTransID;
        int next = (seed & ~0x3d | ~seed & 0x3d) - ~-(-((seed & 0x3d) << 1)) - 1;
        stateIndex = next % 128;
        if ((next % 2 == 0 ? 78 : 82) != 78) {
            return S;
        }
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * Sets the flag before any check. stateIndex is written from the same stateCounter as plus 111
     * and then plus 57, and the call returns normally when the latter is odd, so for an even
     * stateCounter.
     */
    public final void enableOobContinue() {
        int seed = stateCounter;
        int sum = ((seed | 0x6f) << 1) - (seed ^ 0x6f);
        stateIndex = sum % 128;
        int parity = sum % 2;
        oobContinue = true;
        sum = (seed ^ 0x39) + ((seed & 0x39) << 1);
        stateIndex = sum % 128;
        if ((sum % 2 == 0 ? 38 : 79) == 79) {
            return;
        }
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }
}
