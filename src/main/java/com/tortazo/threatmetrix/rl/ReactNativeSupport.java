/*
 * Declares two Activity-scoped hooks: clearing registrations and setting a page name.
 */
package com.tortazo.threatmetrix.rl;

import android.app.Activity;

public interface ReactNativeSupport {

    void clearRegistrations(Activity activity);

    void setPageName(Activity activity, String s);
}
