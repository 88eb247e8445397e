package norvario

import com.google.gson.JsonParser
import com.paypal.android.platform.authsdk.authcommon.AuthCoreComponent
import com.paypal.android.platform.authsdk.authcommon.model.ClientConfig
import com.paypal.android.platform.authsdk.authinterface.ThirdPartyIdentityConnect
import kotlinx.coroutines.runBlocking
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.SocketPolicy
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The access-token-for-code exchange against a local token-to-code endpoint. */
@RunWith(RobolectricTestRunner::class)
class NorvaRioUseCaseTest {
    private val server = MockWebServer()
    private val results = mutableListOf<Any>()
    private val events = mutableListOf<Map<String, String>>()
    private val listener = object : ThirdPartyIdentityConnect.Listener {
        override fun onSuccess(data: ThirdPartyIdentityConnect.NorvaRioSuccessData) {
            results += data
        }

        override fun onError(error: ThirdPartyIdentityConnect.NorvaRioError) {
            results += error
        }
    }

    @Before
    fun setUp() = server.start()

    @After
    fun tearDown() = server.shutdown()

    private fun exchange(response: MockResponse) = runBlocking {
        server.enqueue(response)
        val config = ClientConfig("client-7", "app://signed-in", server.url("/").toString(), mapOf("version" to "1"), null, "risk")
        NorvaRioUseCase(config, AuthCoreComponent(config)) { events += it }("access-1", "checkout", listener)
    }

    @Test
    fun answerReachesOnSuccessWithTheCode() {
        exchange(MockResponse().setBody("""{"result":{"authCode":"code-9"},"metadata":{"correlationId":"cid-1"}}"""))

        val request = server.takeRequest()
        assertEquals("Bearer access-1", request.getHeader("Authorization"))
        val body = JsonParser.parseString(request.body.readUtf8()).asJsonObject
        assertEquals("checkout", body["intentName"].asString)
        assertEquals("{\"version\":\"1\"}", body["appInfo"].asString)
        assertEquals(listOf(ThirdPartyIdentityConnect.NorvaRioSuccessData(mapOf("code" to "code-9"))), results)
        assertEquals(listOf("triggered", "success"), events.map { it["state"] })
        assertEquals("cid-1", events[1]["correlationId"])
    }

    @Test
    fun errorAnswersReachOnErrorWithCodeMessageAndCorrelationId() {
        exchange(MockResponse().setResponseCode(401).setBody("""{"error":"invalid_token","error_description":"Token expired"}"""))
        exchange(MockResponse().setResponseCode(500).setBody("""{"result":{"code":"RISK_DENIED","message":"Denied"},"metadata":{"correlationId":"cid-2"}}"""))

        assertEquals(
            listOf(
                ThirdPartyIdentityConnect.NorvaRioError("invalid_token", "Token expired", "NO_CAL_ID_WITH_401", ""),
                ThirdPartyIdentityConnect.NorvaRioError("RISK_DENIED", "Denied", "cid-2", "")
            ),
            results
        )
        assertEquals(listOf("RISK_DENIED", "Denied", "failure"), events[3].let { listOf(it["errorCode"], it["errorMessage"], it["state"]) })
    }

    @Test
    fun anErrorPageOrAnAnswerWithoutResultEndsInGenericError() {
        exchange(MockResponse().setResponseCode(502).setBody("<html>Bad Gateway</html>"))
        exchange(MockResponse().setResponseCode(500).setBody("{}"))

        assertEquals(listOf("GENERIC_ERROR", "GENERIC_ERROR"), results.map { (it as ThirdPartyIdentityConnect.NorvaRioError).code })
    }

    @Test
    fun anIoFailureEndsInNetworkException() {
        exchange(MockResponse().setSocketPolicy(SocketPolicy.DISCONNECT_AT_START))

        assertEquals("NETWORK_EXCEPTION", (results.single() as ThirdPartyIdentityConnect.NorvaRioError).code)
        assertEquals(listOf("triggered", "failure"), events.map { it["state"] })
    }
}
