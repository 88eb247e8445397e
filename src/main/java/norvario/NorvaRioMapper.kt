package norvario

import com.paypal.android.platform.thirdpartytokentocode.data.TokenToCodeApiResponse
import com.paypal.android.platform.thirdpartytokentocode.domain.TokenToCodeData

/** Maps the endpoint's answer to the domain result. */
object NorvaRioMapper {
    fun toDomain(response: TokenToCodeApiResponse): TokenToCodeData =
        TokenToCodeData(
            TokenToCodeData.Result(response.result?.authCode.orEmpty()),
            response.metadata?.let { TokenToCodeData.Metadata(it.correlationId) }
        )
}
