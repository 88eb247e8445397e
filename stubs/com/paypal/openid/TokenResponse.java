// Stand-in for PayPal's OAuth client (com.paypal.openid; a sign-in service, not rebuilt):
// TokenResponse is the token endpoint's response.
package com.paypal.openid;

public class TokenResponse {
    public final String refreshToken;
    /** When the server sent one. */
    public final String riskVisitorId;

    TokenResponse(String refreshToken, String riskVisitorId) {
        this.refreshToken = refreshToken;
        this.riskVisitorId = riskVisitorId;
    }
}
