// Stand-in for the PayPal auth SDK's PartnerHostNavigationController (a sign-in service, not rebuilt):
// the host app's side of the SDK's screen navigation.
package com.paypal.android.platform.authsdk.authcommon.ui;

import androidx.fragment.app.Fragment;

public interface PartnerHostNavigationController {
    void navigate(Fragment fragment, boolean animate);

    void dismiss(Fragment fragment, boolean animate);
}
