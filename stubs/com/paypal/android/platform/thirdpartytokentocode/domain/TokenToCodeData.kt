// Stand-in for the PayPal token-to-code module's domain result (a sign-in service, not rebuilt).
package com.paypal.android.platform.thirdpartytokentocode.domain

data class TokenToCodeData(val result: Result, val metadata: Metadata?) {
    data class Result(val authCode: String)

    data class Metadata(val correlationId: String?)
}
