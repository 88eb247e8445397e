// Stand-in for PayPal's obfuscated OAuth client (com.paypal.openid; a sign-in service, not rebuilt):
// c_2 is the browser sign-in's authorization response, which knows the request it answers.
package com.paypal.openid;

import android.content.Intent;

import org.json.JSONException;
import org.json.JSONObject;

public class c_2 {
    private final String tokenEndpoint;
    private final String clientId;
    private final String redirectUri;
    /** The authorization code. */
    public final String d;

    c_2(String tokenEndpoint, String clientId, String redirectUri, String code) {
        this.tokenEndpoint = tokenEndpoint;
        this.clientId = clientId;
        this.redirectUri = redirectUri;
        this.d = code;
    }

    /**
     * The response a sign-in result intent carries under "authResponse"
     * ({"tokenEndpoint", "clientId", "redirectUri", "code"}), or null.
     */
    public static c_2 d(Intent intent) {
        String json = intent.getStringExtra("authResponse");
        if (json == null) {
            return null;
        }
        try {
            JSONObject response = new JSONObject(json);
            return new c_2(response.getString("tokenEndpoint"), response.getString("clientId"),
                    response.getString("redirectUri"), response.optString("code", null));
        } catch (JSONException e) {
            throw new IllegalArgumentException("Intent contains malformed authorization response", e);
        }
    }

    /** The request that exchanges this response's code for tokens. */
    public f_2 b(String claims) {
        return new f_2(tokenEndpoint, clientId, redirectUri, d, claims);
    }
}
