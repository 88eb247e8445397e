// Stand-in for the PayPal auth SDK's ThirdPartyIdentityConnect (a sign-in service, not rebuilt):
// the listener and result types of the access-token-for-code exchange.
package com.paypal.android.platform.authsdk.authinterface

interface ThirdPartyIdentityConnect {
    interface Listener {
        fun onSuccess(data: NorvaRioSuccessData)

        fun onError(error: NorvaRioError)
    }

    data class NorvaRioSuccessData(val data: Map<String, String>)

    data class NorvaRioError(
        val code: String,
        val message: String,
        val correlationId: String?,
        val sessionId: String
    )
}
