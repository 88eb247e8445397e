/*
 * Runs one token-to-code exchange and reports its result to a ThirdPartyIdentityConnect listener
 * and to an optional tracker. Each call builds a fresh repository over the API from getAuthApi,
 * logs a triggered event, then awaits the repository result. Success sends the auth code to the
 * listener and logs a success event. A Network failure sends a NorvaRioError and then logs a
 * failure event. When tracker is null, no events are logged, but listener callbacks still happen.
 */
package norvario

import com.paypal.android.platform.authsdk.authcommon.AuthCoreComponent
import com.paypal.android.platform.authsdk.authcommon.model.AuthenticationError
import com.paypal.android.platform.authsdk.authcommon.model.ClientConfig
import com.paypal.android.platform.authsdk.authcommon.model.ResultStatus
import com.paypal.android.platform.authsdk.authcommon.network.utils.getAuthApi
import com.paypal.android.platform.authsdk.authinterface.ThirdPartyIdentityConnect
import tracking.Tracker
import analytics.TrackingEvents
import repository.TokenToCodeRepository

class NorvaRioUseCase(
    private val clientConfig: ClientConfig,
    private val authCoreComponent: AuthCoreComponent,
    private val tracker: Tracker?
) {
    suspend operator fun invoke(
        accessToken: String,
        intentName: String,
        listener: ThirdPartyIdentityConnect.Listener
    ) {
        // The repository is created per invocation with its default IO dispatcher, so nothing is
        // shared between calls.
        val norvaRioRepository: TokenToCodeRepository = NorvaRioRepositoryImpl(
            clientConfig,
            getAuthApi(authCoreComponent,NorvaRioApi::class.java)
        )

        // Logged before the exchange, so it is recorded even if the call later throws.
        tracker?.onTrackEvent(
            TrackingEvents.createEvent(
                "native_auth_token_to_code_call", "triggered",
                "IntentName: $intentName"
            )
        )
        // Any ResultStatus other than Success or Failure falls into the empty else branch and
        // reaches neither the listener nor the tracker.
        when (val result = norvaRioRepository.exchangeNorvaRio(NorvaRioInput(accessToken, intentName),listener)) {
            is ResultStatus.Success -> {
                tracker?.onTrackEvent(
                    TrackingEvents.createEvent(
                        "native_auth_token_to_code_call", "success",
                        correlationId = result.correlationId
                    )
                )
                // The listener receives a one-entry map whose only key is code, holding the auth
                // code from the mapped response.
                listener.onSuccess(
                    ThirdPartyIdentityConnect.NorvaRioSuccessData(mapOf(Pair("code", result.data.result.authCode)))
                )
            }

            is ResultStatus.Failure -> {
                (result.exception as? AuthenticationError.Network)?.let {
                    // Runs only when the failure's exception is AuthenticationError.Network. Any
                    // other exception type produces no callback and no event. The correlation id
                    // comes from the result, not from the error.
                    listener.onError(
                        ThirdPartyIdentityConnect.NorvaRioError(
                            code = it.code,
                            message = it.message,
                            correlationId = result.correlationId,
                            sessionId = ""
                        )
                    )

                    // The failure event is sent after the listener has been notified, using the
                    // same message, code and correlation id.
                    tracker?.onTrackEvent(
                        TrackingEvents.createFailureEvent(
                            "native_auth_token_to_code_call", "failure", it.message, it.code,
                            correlationId = result.correlationId
                        )
                    )
                }
            }

            else -> {}
        }
    }
}
