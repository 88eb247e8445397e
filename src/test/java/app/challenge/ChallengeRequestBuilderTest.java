package app.challenge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.Collections;

import org.json.JSONException;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The rules by which a challenge response (CRes) is accepted, and the challenge request (CReq) built from it. */
@RunWith(RobolectricTestRunner.class)
public class ChallengeRequestBuilderTest {

    private static final String IDS = "\"threeDSServerTransID\":\"8a880dc0\",\"acsTransID\":\"d7c1ee99\","
            + "\"sdkTransID\":\"b2385523\",\"acsCounterAtoS\":\"001\"";

    private static ErrorReporter check(String fields) throws JSONException {
        return ChallengeRequestBuilder.build(new ThreeDsRequest(new JSONObject("{" + fields + "}")));
    }

    private static void assertRejected(String fields, String missing, String invalid) throws JSONException {
        ErrorReporter result = check(fields);
        assertFalse(fields, result.isValid());
        assertEquals(fields, missing, String.join(",", result.getMissingFields()));
        assertEquals(fields, invalid, String.join(",", result.getInvalidFields()));
    }

    private static JSONObject creq(String fields) throws JSONException {
        JSONObject message = new JSONObject("{" + IDS + ",\"messageVersion\":\"2.2.0\",\"challengeCompletionInd\":\"N\","
                + "\"challengeInfoText\":\"Choose\",\"submitAuthenticationLabel\":\"Next\",\"oobContinueLabel\":\"Go\","
                + "\"challengeSelectInfo\":[{\"mobile\":\"**** 12\"}],\"acsHTML\":\"<form/>\"," + fields + "}");
        ThreeDsRequest cres = new ThreeDsRequest(message);
        assertTrue(ChallengeRequestBuilder.build(cres).isValid());
        return new ChallengeRequest(cres, new ChallengeParameters(message)).toJson();
    }

    @Test
    public void completionIndicatorIsCheckedFirstAndAlone() throws JSONException {
        assertRejected("\"acsUiType\":\"01\"", "ChallengeCompletionInd", "");
    }

    @Test
    public void everyResponseCarriesItsMessageFields() throws JSONException {
        assertRejected("\"challengeCompletionInd\":\"N\",\"acsUiType\":\"07\"",
                "ThreeDSServerTransID,AcsCounterAtoS,AcsTransID,MessageVersion,SdkTransID", "");
        assertRejected("\"challengeCompletionInd\":\"Y\"",
                "ThreeDSServerTransID,AcsCounterAtoS,AcsTransID,TransStatus,MessageVersion,SdkTransID", "");
        // a challenge type the rules don't know is held to the message fields only
        assertTrue(check(IDS + ",\"messageVersion\":\"2.1.0\",\"challengeCompletionInd\":\"N\",\"acsUiType\":\"07\"").isValid());
    }

    @Test
    public void aCompletedChallengeNeedsAOneLetterTransStatusAndNoScreen() throws JSONException {
        String done = IDS + ",\"messageVersion\":\"2.2.0\",\"challengeCompletionInd\":\"Y\"";
        assertTrue(check(done + ",\"transStatus\":\"Y\"").isValid());
        assertRejected(done, "TransStatus", "");
        assertRejected(done + ",\"transStatus\":\"YN\"", "TransStatus", "");
    }

    @Test
    public void anOpenChallengeNeedsTheScreenFieldsOfItsType() throws JSONException {
        String open = IDS + ",\"messageVersion\":\"2.2.0\",\"challengeCompletionInd\":\"N\",\"challengeInfoText\":\"  \",\"acsUiType\":";
        assertRejected(open + "\"1\"", "", "AcsUiType");
        assertRejected(open + "\"01\"", "SubmitAuthenticationLabel,ChallengeInfoText", "");
        assertRejected(open + "\"02\"", "ChallengeInfoText,SubmitAuthenticationLabel,ChallengeSelectInfo", "");
        assertRejected(open + "\"03\"", "ChallengeInfoText,SubmitAuthenticationLabel,ChallengeSelectInfo", "");
        assertRejected(open + "\"04\"", "ChallengeInfoText,OobContinueLabel", "");
        assertRejected(open + "\"05\"", "", "AcsHTML");
    }

    @Test
    public void theChallengeRequestCarriesTheAnswerOfItsChallengeType() throws JSONException {
        JSONObject text = creq("\"acsUiType\":\"01\",\"challengeCancel\":\"01\",\"challengeDataEntry\":\"1234\"");
        assertEquals("01", text.getString("challengeCancel"));
        assertFalse(text.has("challengeDataEntry"));
        assertFalse(text.has("challengeNoEntry"));

        JSONObject select = creq("\"acsUiType\":\"02\",\"whitelistingDataEntry\":\"Y\"");
        assertEquals("Y", select.getString("challengeNoEntry"));
        assertEquals("Y", select.getString("whitelistingDataEntry"));

        JSONObject oob = creq("\"acsUiType\":\"04\",\"oobContinue\":true");
        assertTrue(oob.getBoolean("oobContinue"));
        assertFalse(oob.has("challengeNoEntry"));

        JSONObject html = creq("\"acsUiType\":\"05\",\"challengeHTMLDataEntry\":\"otp=1234\",\"resendChallenge\":\"Y\"");
        assertEquals("otp=1234", html.getString("challengeHTMLDataEntry"));
        assertFalse(html.has("resendChallenge"));
        assertFalse(creq("\"acsUiType\":\"01\",\"messageVersion\":\"2.1.0\"").has("challengeNoEntry"));
    }

    @Test
    public void anAnswerTooLongForItsFieldIsReported() throws JSONException {
        JSONObject message = new JSONObject("{" + IDS + ",\"messageVersion\":\"2.2.0\",\"acsUiType\":\"05\","
                + "\"challengeHTMLDataEntry\":\"" + "x".repeat(257) + "\"}");
        ChallengeRequest request = new ChallengeRequest(new ThreeDsRequest(message), new ChallengeParameters(message));
        assertFalse(request.getErrorReporter().isValid());
        assertEquals(Collections.singletonList("challengeHTMLDataEntry"), request.getErrorReporter().getInvalidFields());
        assertEquals(Arrays.asList(), request.getErrorReporter().getMissingFields());
    }
}
