// Stand-in for PayPal's OAuth client (com.paypal.openid; a sign-in service, not rebuilt):
// ClientAuthentication is how the client authenticates at the token endpoint; the app supplies it.
package com.paypal.openid;

import java.util.Map;

public interface ClientAuthentication {
    /** The headers that authenticate the client {@code clientId} at the token endpoint. */
    Map<String, String> getRequestHeaders(String clientId);

    /** The client authentication can't be constructed. */
    final class UnsupportedAuthenticationMethod extends Exception {
        public UnsupportedAuthenticationMethod(String message) {
            super(message);
        }
    }
}
