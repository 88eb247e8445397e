// Stand-in for PayPal's obfuscated OAuth client (com.paypal.openid; a sign-in service, not rebuilt):
// g_2 is the token endpoint's response.
package com.paypal.openid;

public class g_2 {
    /** The refresh token. */
    public final String f;
    /** The risk visitor id, when the server sent one. */
    public final String h;

    g_2(String refreshToken, String riskVisitorId) {
        this.f = refreshToken;
        this.h = riskVisitorId;
    }
}
