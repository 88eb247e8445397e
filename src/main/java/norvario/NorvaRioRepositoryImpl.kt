/*
 * Exchanges an access token for an authorization code through NorvaRioApi, running on the given
 * dispatcher. It turns HTTP results, and I/O, JSON-parse and null-access failures, into a
 * ResultStatus instead of throwing. Request headers come from AuthHeaderBuilder over clientConfig
 * plus a bearer token. The body comes from buildRequest, which uses the client config and only the
 * intent name from the input. Successful bodies are mapped by NorvaRioMapper. Error bodies are
 * parsed with Gson into a 401-specific shape or a general shape, and either way become an
 * AuthenticationError.Network.
 */
package norvario

import com.google.gson.Gson
import com.google.gson.JsonParseException
import com.paypal.android.platform.authsdk.authcommon.model.AuthenticationError
import com.paypal.android.platform.authsdk.authcommon.model.ClientConfig
import com.paypal.android.platform.authsdk.authcommon.model.ResultStatus
import com.paypal.android.platform.authsdk.authcommon.network.utils.AuthHeaderBuilder
import com.paypal.android.platform.authsdk.authinterface.ThirdPartyIdentityConnect
import com.paypal.android.platform.thirdpartytokentocode.data.TokenToCodeApiRequest
import com.paypal.android.platform.thirdpartytokentocode.data.TokenToCodeOperationErrorServerResponse401
import com.paypal.android.platform.thirdpartytokentocode.data.TokenToCodeOperationErrorServerResponseNon401
import com.paypal.android.platform.thirdpartytokentocode.domain.TokenToCodeData
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import repository.TokenToCodeRepository
import java.io.IOException

class NorvaRioRepositoryImpl(
    private val clientConfig: ClientConfig,
    private val norvaRioApi: NorvaRioApi,
    private val dispatcher: CoroutineDispatcher = Dispatchers.IO
) : TokenToCodeRepository {
    override suspend fun exchangeNorvaRio(
        input: NorvaRioInput,
        listener: ThirdPartyIdentityConnect.Listener
    ): ResultStatus<TokenToCodeData> {
        // The call and the reading of the body run on the dispatcher, which is Dispatchers.IO by
        // default, so this blocking network work stays off the caller's thread.
        return withContext(dispatcher) {
            try {
                val headers = AuthHeaderBuilder(clientConfig).buildHeaderMap()
                // Assigning into the built map replaces any Authorization entry the builder may
                // already have added.
                headers["Authorization"] = "Bearer ${input.accessToken ?: ""}"
                val request = buildRequest(input)

                // The token travels only in this header; the request body built above carries
                // client and intent data.
                val norvaRioApiResponse = norvaRioApi.exchange(request, headers)
                return@withContext when {
                    norvaRioApiResponse.isSuccessful -> {
                        // take data from response
                        val responseBody = norvaRioApiResponse.body() ?: return@withContext ResultStatus.withException(
                            AuthenticationError.Network(
                                "Data not found", code = "NO_DATA_FOUND"
                            )
                        )
                        // correlationId comes from the mapped response metadata and is null when
                        // the server sent no metadata.
                        return@withContext ResultStatus.withSuccess(
                            data = NorvaRioMapper.toDomain(responseBody),
                            correlationId = NorvaRioMapper.toDomain(responseBody).metadata?.correlationId
                        )
                    }

                    else -> {
                        // A failed response with no error body gives NETWORK_EXCEPTION with no
                        // correlation id, because there is nothing to parse.
                        val errorBodyString = norvaRioApiResponse.errorBody() ?: return@withContext ResultStatus.withException(
                            AuthenticationError.Network(
                                "network exception", code = "NETWORK_EXCEPTION"
                            )
                        )

                        // 401 bodies use flat error and error_description fields, while other
                        // statuses nest code and message under result and carry metadata, so each
                        // needs its own Gson target type.
                        if (norvaRioApiResponse.code() == 401) {
                            val norvaRioOperationError401 = Gson().fromJson(
                                errorBodyString.string(),
                                TokenToCodeOperationErrorServerResponse401::class.java
                            )
                            // Missing fields fall back to GENERIC_ERROR. The second argument is a
                            // fixed string, where the non-401 branch passes the server's
                            // correlation id.
                            return@withContext ResultStatus.withException(
                                AuthenticationError.Network(
                                    norvaRioOperationError401.error_description ?: "GENERIC_ERROR",
                                    code = norvaRioOperationError401.error ?: "GENERIC_ERROR"
                                ),
                                "NO_CAL_ID_WITH_401"
                            )
                        } else {
                            val norvaRioOperationErrorNon401 = Gson().fromJson(
                                errorBodyString.string(),
                                TokenToCodeOperationErrorServerResponseNon401::class.java
                            )
                            // Gson can leave result null even though Kotlin declares it, and
                            // reading result.message then throws the NullPointerException handled
                            // below.
                            return@withContext ResultStatus.withException(
                                AuthenticationError.Network(
                                    norvaRioOperationErrorNon401.result.message ?: "GENERIC_ERROR",
                                    code = norvaRioOperationErrorNon401.result.code ?: "GENERIC_ERROR"
                                ),
                                norvaRioOperationErrorNon401.metadata?.correlationId
                            )
                        }
                    }
                }
            } catch (e: IOException) {
                // Covers I/O failures from both the exchange call and errorBody().string(),
                // reported as NETWORK_EXCEPTION.
                return@withContext ResultStatus.withException(
                    AuthenticationError.Network(e.message ?: "", throwable = e.cause, code = "NETWORK_EXCEPTION")
                )
            } catch (e: JsonParseException) {
                // Reached when an error body is not valid JSON for the chosen response type.
                return@withContext ResultStatus.withException(
                    AuthenticationError.Network("GENERIC_ERROR", throwable = e, code = "GENERIC_ERROR")
                )
            } catch (e: NullPointerException) {
                // Turns null access on fields Gson left unset into the same GENERIC_ERROR failure
                // as a parse error.
                return@withContext ResultStatus.withException(
                    AuthenticationError.Network("GENERIC_ERROR", throwable = e, code = "GENERIC_ERROR")
                )
            }
        }
    }

    /**
     * appInfo and deviceInfo are sent as JSON strings made by Gson, while riskData, redirectUri
     * and clientId are copied unchanged from clientConfig.
     */
    fun buildRequest(inputData: NorvaRioInput): TokenToCodeApiRequest {
        val gson = Gson()
        return TokenToCodeApiRequest(
            appInfo = gson.toJson(clientConfig.appInfo),
            deviceInfo = gson.toJson(clientConfig.deviceInfo),
            riskData = clientConfig.riskData,
            intentName = inputData.intentName,
            redirectUri = clientConfig.redirectUri,
            clientId = clientConfig.clientId
        )
    }
}
