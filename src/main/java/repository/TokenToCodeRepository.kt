package repository

import com.paypal.android.platform.authsdk.authcommon.model.ResultStatus
import com.paypal.android.platform.authsdk.authinterface.ThirdPartyIdentityConnect
import com.paypal.android.platform.thirdpartytokentocode.domain.TokenToCodeData
import norvario.NorvaRioInput

/** Exchanges an access token for an authorization code. */
interface TokenToCodeRepository {
    suspend fun exchangeNorvaRio(
        input: NorvaRioInput,
        listener: ThirdPartyIdentityConnect.Listener
    ): ResultStatus<TokenToCodeData>
}
