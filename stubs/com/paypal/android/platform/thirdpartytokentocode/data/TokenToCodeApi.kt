// Stand-in for the PayPal token-to-code module's wire types (a sign-in service, not rebuilt): the
// request, the answer and the error bodies of the access-token-for-code call.
package com.paypal.android.platform.thirdpartytokentocode.data

data class TokenToCodeApiRequest(
    val appInfo: String,
    val deviceInfo: String,
    val riskData: String?,
    val intentName: String,
    val redirectUri: String,
    val clientId: String
)

data class TokenToCodeApiResponse(val result: Result?, val metadata: Metadata?) {
    data class Result(val authCode: String?)
}

data class Metadata(val correlationId: String?)

data class TokenToCodeOperationErrorServerResponse401(val error: String?, val error_description: String?)

data class TokenToCodeOperationErrorServerResponseNon401(val result: Result, val metadata: Metadata?) {
    data class Result(val code: String?, val message: String?)
}
