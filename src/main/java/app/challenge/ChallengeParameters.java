package app.challenge;

import org.json.JSONObject;

/** What the cardholder answered to a challenge, carried into the next challenge request (CReq). */
public final class ChallengeParameters {

    public char[] challengeCancel;
    public char[] challengeDataEntry;
    public char[] challengeHTMLDataEntry;
    public char[] resendChallenge;
    public boolean oobContinue;
    private char[] whitelistingDataEntry;

    /** Reads the answer from the CReq fields of the same name; a field that is not there stays empty. */
    public ChallengeParameters(JSONObject answer) {
        challengeCancel = CodecUtils.toChars(answer.optString("challengeCancel"));
        challengeDataEntry = CodecUtils.toChars(answer.optString("challengeDataEntry"));
        challengeHTMLDataEntry = CodecUtils.toChars(answer.optString("challengeHTMLDataEntry"));
        resendChallenge = CodecUtils.toChars(answer.optString("resendChallenge"));
        whitelistingDataEntry = CodecUtils.toChars(answer.optString("whitelistingDataEntry"));
        oobContinue = answer.optBoolean("oobContinue");
    }

    public char[] getWhitelistingDataEntry() {
        return whitelistingDataEntry;
    }
}
