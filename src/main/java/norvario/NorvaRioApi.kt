package norvario

import com.paypal.android.platform.thirdpartytokentocode.data.TokenToCodeApiRequest
import com.paypal.android.platform.thirdpartytokentocode.data.TokenToCodeApiResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.HeaderMap
import retrofit2.http.POST

/** The access-token-for-code endpoint. */
interface NorvaRioApi {
    @POST("token-to-code")
    suspend fun exchange(
        @Body request: TokenToCodeApiRequest,
        @HeaderMap headers: Map<String, String>
    ): Response<TokenToCodeApiResponse>
}
