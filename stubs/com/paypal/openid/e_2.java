// Stand-in for PayPal's obfuscated OAuth client (com.paypal.openid; a sign-in service, not rebuilt):
// e_2 is how the client authenticates at the token endpoint; the app supplies it.
package com.paypal.openid;

import java.util.Map;

public interface e_2 {
    /** The headers that authenticate the client {@code clientId} at the token endpoint. */
    Map<String, String> a(String clientId);

    /** The client authentication can't be constructed. */
    final class a_2 extends Exception {
        public a_2(String message) {
            super(message);
        }
    }
}
