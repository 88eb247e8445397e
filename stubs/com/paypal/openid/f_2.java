// Stand-in for PayPal's obfuscated OAuth client (com.paypal.openid; a sign-in service, not rebuilt):
// f_2 is a token request, the authorization code grant sent to the token endpoint.
package com.paypal.openid;

public class f_2 {
    final String tokenEndpoint;
    final String clientId;
    final String redirectUri;
    /** The authorization code being exchanged. */
    public final String e;
    final String claims;

    f_2(String tokenEndpoint, String clientId, String redirectUri, String code, String claims) {
        this.tokenEndpoint = tokenEndpoint;
        this.clientId = clientId;
        this.redirectUri = redirectUri;
        this.e = code;
        this.claims = claims;
    }
}
