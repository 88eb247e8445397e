/*
 * Adapts an AuthPresenter to the PartnerHostNavigationController interface. Each navigate request
 * is forwarded as a view-present request and each dismiss request as a view-dismiss request, with
 * the fragment and the animate flag passed on unchanged.
 */
package app.auth.bridge

import androidx.fragment.app.Fragment
import com.paypal.android.platform.authsdk.authcommon.ui.AuthPresenter
import com.paypal.android.platform.authsdk.authcommon.ui.PartnerHostNavigationController

class AuthPresenterNavigator(private val authPresenter: AuthPresenter): PartnerHostNavigationController {

    override fun dismiss(fragment: Fragment, animate: Boolean) {
        authPresenter.onViewDismissRequested(fragment, animate)
    }

    override fun navigate(fragment: Fragment, animate: Boolean) {
        authPresenter.onViewPresentRequested(fragment, animate)
    }
}
