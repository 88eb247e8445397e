// Stand-in for PayPal's OAuth client (com.paypal.openid; a sign-in service, not rebuilt):
// AuthorizationResponse is the browser sign-in's authorization response, which knows the request it answers.
package com.paypal.openid;

import android.content.Intent;

import org.json.JSONException;
import org.json.JSONObject;

public class AuthorizationResponse {
    private final String tokenEndpoint;
    private final String clientId;
    private final String redirectUri;
    public final String authorizationCode;

    AuthorizationResponse(String tokenEndpoint, String clientId, String redirectUri, String code) {
        this.tokenEndpoint = tokenEndpoint;
        this.clientId = clientId;
        this.redirectUri = redirectUri;
        this.authorizationCode = code;
    }

    /**
     * The response a sign-in result intent carries under "authResponse"
     * ({"tokenEndpoint", "clientId", "redirectUri", "code"}), or null.
     */
    public static AuthorizationResponse fromIntent(Intent intent) {
        String json = intent.getStringExtra("authResponse");
        if (json == null) {
            return null;
        }
        try {
            JSONObject response = new JSONObject(json);
            return new AuthorizationResponse(response.getString("tokenEndpoint"), response.getString("clientId"),
                    response.getString("redirectUri"), response.optString("code", null));
        } catch (JSONException e) {
            throw new IllegalArgumentException("Intent contains malformed authorization response", e);
        }
    }

    /** The request that exchanges this response's code for tokens. */
    public TokenRequest createTokenExchangeRequest(String claims) {
        return new TokenRequest(tokenEndpoint, clientId, redirectUri, authorizationCode, claims);
    }
}
