package app.challenge;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Challenge response (CRes) message of the 3-D Secure challenge, as the ACS sent it. A field that is
 * not in the message reads as an empty string.
 */
public final class ThreeDsRequest {

    private final String threeDSServerTransID;
    private final String acsCounterAtoS;
    private final String acsTransID;
    private final String acsUiType;
    private final String acsHtml;
    private final String challengeCompletionInd;
    private final String challengeInfoText;
    private final List<JSONObject> challengeSelectInfo = new ArrayList<>();
    private final String messageVersion;
    private final String oobContinueLabel;
    private final String sdkTransID;
    private final String submitAuthenticationLabel;
    private final String transStatus;

    public ThreeDsRequest(JSONObject cres) {
        threeDSServerTransID = cres.optString("threeDSServerTransID");
        acsCounterAtoS = cres.optString("acsCounterAtoS");
        acsTransID = cres.optString("acsTransID");
        acsUiType = cres.optString("acsUiType");
        acsHtml = cres.optString("acsHTML");
        challengeCompletionInd = cres.optString("challengeCompletionInd");
        challengeInfoText = cres.optString("challengeInfoText");
        messageVersion = cres.optString("messageVersion");
        oobContinueLabel = cres.optString("oobContinueLabel");
        sdkTransID = cres.optString("sdkTransID");
        submitAuthenticationLabel = cres.optString("submitAuthenticationLabel");
        transStatus = cres.optString("transStatus");
        JSONArray selectInfo = cres.optJSONArray("challengeSelectInfo");
        for (int i = 0; selectInfo != null && i < selectInfo.length(); i++) {
            JSONObject option = selectInfo.optJSONObject(i);
            if (option != null) {
                challengeSelectInfo.add(option);
            }
        }
    }

    public String getThreeDSServerTransID() {
        return threeDSServerTransID;
    }

    public String getThreeDsServerTransId() {
        return threeDSServerTransID;
    }

    public String getAcsCounterAtoS() {
        return acsCounterAtoS;
    }

    public String getAcsTransID() {
        return acsTransID;
    }

    public String getAcsTransId() {
        return acsTransID;
    }

    public String getAcsUiType() {
        return acsUiType;
    }

    public String getAcsHtml() {
        return acsHtml;
    }

    public String getChallengeCompletionInd() {
        return challengeCompletionInd;
    }

    public String getChallengeInfoText() {
        return challengeInfoText;
    }

    public List<JSONObject> getChallengeSelectInfo() {
        return challengeSelectInfo;
    }

    public String getMessageVersion() {
        return messageVersion;
    }

    public String getOobContinueLabel() {
        return oobContinueLabel;
    }

    public String getSdkTransID() {
        return sdkTransID;
    }

    public String getSdkTransId() {
        return sdkTransID;
    }

    public String getSubmitAuthenticationLabel() {
        return submitAuthenticationLabel;
    }

    public String getTransStatus() {
        return transStatus;
    }
}
