// Stand-in for the PayPal auth SDK's authcommon.model types (a sign-in service, not rebuilt): the client
// configuration, the SDK's errors and its result wrapper.
package com.paypal.android.platform.authsdk.authcommon.model

data class ClientConfig(
    val clientId: String,
    val redirectUri: String,
    val baseUrl: String,
    val appInfo: Any?,
    val deviceInfo: Any?,
    val riskData: String?
)

sealed class AuthenticationError(message: String, throwable: Throwable?) : Exception(message, throwable) {
    class Network(
        override val message: String,
        val throwable: Throwable? = null,
        val code: String
    ) : AuthenticationError(message, throwable)
}

sealed class ResultStatus<out T> {
    data class Success<T>(val data: T, val correlationId: String?) : ResultStatus<T>()

    data class Failure(val exception: Exception, val correlationId: String?) : ResultStatus<Nothing>()

    companion object {
        fun <T> withSuccess(data: T, correlationId: String? = null): ResultStatus<T> = Success(data, correlationId)

        fun withException(exception: Exception, correlationId: String? = null): ResultStatus<Nothing> =
            Failure(exception, correlationId)
    }
}
