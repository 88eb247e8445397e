// Stand-in for the PayPal auth SDK's AuthenticationState (a sign-in service, not rebuilt).
package com.paypal.android.platform.authsdk.authinterface;

public enum AuthenticationState {
    LoggedIn,
    Remembered
}
