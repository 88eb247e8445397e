// Stand-in for the PayPal auth SDK's authinterface.AuthenticationError (a sign-in service, not rebuilt):
// the error handed to the SDK's callers.
package com.paypal.android.platform.authsdk.authinterface;

public abstract class AuthenticationError {
    /** An error of the sign-in itself. */
    public static final class Auth extends AuthenticationError {
        public final String errorCode;
        public final String errorMessage;
        public final String correlationId;
        public final String errorDescription;
        public final AuthError authError;
        public final Throwable cause;

        public Auth(String errorCode, String errorMessage, String correlationId, String errorDescription,
                    AuthError authError, Throwable cause) {
            this.errorCode = errorCode;
            this.errorMessage = errorMessage;
            this.correlationId = correlationId;
            this.errorDescription = errorDescription;
            this.authError = authError;
            this.cause = cause;
        }
    }

    /** The kind of sign-in error. */
    public abstract static class AuthError {
        public static final class AuthenticationFailure extends AuthError {
            public static final AuthenticationFailure INSTANCE = new AuthenticationFailure();

            private AuthenticationFailure() {
            }
        }
    }
}
