// Stand-in for the PayPal auth SDK's BasePreferences (a sign-in service, not rebuilt): a named
// SharedPreferences file. The SDK encrypts the values with a device key; this stand-in stores them as given.
package com.paypal.android.platform.authsdk.authcommon.model;

import android.content.Context;
import android.content.SharedPreferences;

public class BasePreferences {
    private final SharedPreferences preferences;

    public BasePreferences(Context context, String name) {
        preferences = context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    public String decryptString(String key, String defaultValue) {
        return preferences.getString(key, defaultValue);
    }

    public void encryptAndAddToPreference(String key, String value) {
        preferences.edit().putString(key, value).apply();
    }

    public void clear() {
        preferences.edit().clear().apply();
    }
}
