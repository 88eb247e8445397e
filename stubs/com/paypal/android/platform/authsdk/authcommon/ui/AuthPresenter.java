// Stand-in for the PayPal auth SDK's AuthPresenter (a sign-in service, not rebuilt): shows and
// dismisses the SDK's sign-in screens.
package com.paypal.android.platform.authsdk.authcommon.ui;

import androidx.fragment.app.Fragment;

public interface AuthPresenter {
    void onViewPresentRequested(Fragment fragment, boolean animate);

    void onViewDismissRequested(Fragment fragment, boolean animate);
}
