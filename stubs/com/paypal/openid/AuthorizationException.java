// Stand-in for PayPal's OAuth client (com.paypal.openid; a sign-in service, not rebuilt):
// AuthorizationException is its authorization error, read from a sign-in result intent or made from a token
// endpoint error.
package com.paypal.openid;

import android.content.Intent;

import org.json.JSONException;
import org.json.JSONObject;

public class AuthorizationException extends Exception {
    /** The error code, e.g. "access_denied". */
    public final String error;

    public AuthorizationException(String error, String description) {
        super(description != null ? description : error);
        this.error = error;
    }

    /** The error a sign-in result intent carries ({"error", "error_description"} under "authException"), or null. */
    public static AuthorizationException fromIntent(Intent intent) {
        String json = intent.getStringExtra("authException");
        if (json == null) {
            return null;
        }
        try {
            JSONObject error = new JSONObject(json);
            return new AuthorizationException(error.getString("error"), error.optString("error_description", null));
        } catch (JSONException e) {
            throw new IllegalArgumentException("Intent contains malformed exception data", e);
        }
    }
}
