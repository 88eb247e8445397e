// Stand-in for PayPal's obfuscated OAuth client (com.paypal.openid; a sign-in service, not rebuilt):
// b_2 is its authorization error, read from a sign-in result intent (i) or made from a token endpoint error.
package com.paypal.openid;

import android.content.Intent;

import org.json.JSONException;
import org.json.JSONObject;

public class b_2 extends Exception {
    /** The error code, e.g. "access_denied". */
    public final String g;

    public b_2(String error, String description) {
        super(description != null ? description : error);
        this.g = error;
    }

    /** The error a sign-in result intent carries ({"error", "error_description"} under "authException"), or null. */
    public static b_2 i(Intent intent) {
        String json = intent.getStringExtra("authException");
        if (json == null) {
            return null;
        }
        try {
            JSONObject error = new JSONObject(json);
            return new b_2(error.getString("error"), error.optString("error_description", null));
        } catch (JSONException e) {
            throw new IllegalArgumentException("Intent contains malformed exception data", e);
        }
    }
}
