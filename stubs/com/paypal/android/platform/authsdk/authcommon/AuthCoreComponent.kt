// Stand-in for the PayPal auth SDK's AuthCoreComponent (a sign-in service, not rebuilt): holds the
// client configuration the SDK's network calls are made with.
package com.paypal.android.platform.authsdk.authcommon

import com.paypal.android.platform.authsdk.authcommon.model.ClientConfig

class AuthCoreComponent(val clientConfig: ClientConfig)
