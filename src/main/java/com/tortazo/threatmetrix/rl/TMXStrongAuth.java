package com.tortazo.threatmetrix.rl;

import android.content.Intent;

/**
 * Strong authentication types: the method asked for, the outcome of an operation, the outcome of
 * the device-credential prompt, and the callback through which the app shows that prompt.
 */
public final class TMXStrongAuth {
    private TMXStrongAuth() {
    }

    public enum AuthMethod {
        TMX_USER_PRESENCE("user_presence"),
        TMX_DEVICE_PRESENCE("device_presence");

        public final String methodName;

        AuthMethod(String methodName) {
            this.methodName = methodName;
        }
    }

    public enum AuthResult {
        REGISTERED,
        ALREADY_REGISTERED,
        REGISTRATION_CANCELLED,
        REGISTRATION_FAILED,
        DEREGISTERED,
        DEREGISTRATION_FAILED,
        CONTEXT_NOT_FOUND,
        STEPUP_COMPLETE,
        STEPUP_CANCELLED,
        STEPUP_FAILED,
        NOT_SUPPORTED,
        MISSING_PARAMETER,
        MISSING_FUNCTION
    }

    public enum AuthenticationStatus {
        TMX_STRONG_AUTH_OK,
        TMX_STRONG_AUTH_CANCELLED,
        TMX_STRONG_AUTH_FAILED,
        TMX_STRONG_AUTH_NOT_POSSIBLE
    }

    /** Shows the prompt the intent describes and returns its activity result code. */
    public interface StrongAuthCallback {
        int callIntent(Intent intent);
    }

    /** The outcome of an operation and the data it produced (hex DER), if any. */
    public static final class AuthParamResult {
        public final AuthResult result;
        public final String data;

        AuthParamResult(AuthResult result, String data) {
            this.result = result;
            this.data = data;
        }
    }

    public static AuthParamResult generateAuthParamResult(AuthResult result, String data) {
        return new AuthParamResult(result, data);
    }
}
