// Stand-in for PayPal's OAuth client (com.paypal.openid; a sign-in service, not rebuilt):
// TokenRequest is a token request, the authorization code grant sent to the token endpoint.
package com.paypal.openid;

public class TokenRequest {
    final String tokenEndpoint;
    final String clientId;
    final String redirectUri;
    public final String authorizationCode;
    final String claims;

    TokenRequest(String tokenEndpoint, String clientId, String redirectUri, String code, String claims) {
        this.tokenEndpoint = tokenEndpoint;
        this.clientId = clientId;
        this.redirectUri = redirectUri;
        this.authorizationCode = code;
        this.claims = claims;
    }
}
