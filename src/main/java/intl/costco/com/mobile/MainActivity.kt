/*
 * Connects the Flutter side to native Android services through separate method channels, all
 * registered in configureFlutterEngine: card checkout challenges, PayPal checkout and client
 * metadata, device fingerprint profiling, intent and app store launching, and a photo encryption
 * migration. Each handler switches on the method name, reads its arguments as a map, calls the
 * matching SDK object or helper, and answers through its Result. The two photo handlers share
 * per-namespace SharedPreferences and a keystore alias built from the package name and namespace,
 * so a photo must be stored with encryptPhoto before decryptPhoto can read it. Fingerprint
 * outcomes arrive later and are pushed back to Dart with invokeMethod on the same channel.
 */
package intl.costco.com.mobile

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.util.Base64
import cardinalsdk.CardinalSdk
import cardinalwarning.CardinalWarning
import checkout.CardinalCheckout
import com.tortazo.threatmetrix.rl.TMXConfig
import com.tortazo.threatmetrix.rl.TMXEndNotifier
import com.tortazo.threatmetrix.rl.TMXProfiling
import com.tortazo.threatmetrix.rl.TMXProfilingHandle
import com.tortazo.threatmetrix.rl.TMXProfilingOptions
import com.tortazo.threatmetrix.rl.TMXStatusCode
import crypto.KeyStoreHelper
import crypto.PhotoCipher
import io.flutter.embedding.android.FlutterActivity
import io.flutter.embedding.engine.FlutterEngine
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel
import magnes.CheckoutConfig
import magnes.PayPalCheckoutManager
import magnes.PayPalEnvironment
import org.json.JSONObject

/**
 * The SDK singletons below are fetched when the activity is constructed, so every channel handler
 * in this instance uses the same warnings provider and PayPal manager.
 */
class MainActivity : FlutterActivity() {

    /**
     * Channel and method names are matched exactly against the strings the Dart side sends, so
     * renaming one here breaks that call.
     */
    private val cardinalChannelName = "intl.costco.com.mobile/cardinal_checkout"
    private val cardinalWarningsMethod = "cardinalWarnings"
    private val cardinalInitMethod = "cardinalInit"
    private val cardinalContinueMethod = "cardinalContinue"

    /**
     * The handler for this channel compares against literal method names instead of fields.
     */
    private val paypalChannelName = "plugins.flutter.io/paypal_checkout"

    private val fingerprintChannelName = "intl.costco.com.mobile/fingerprint"
    private val fingerprintInitMethod = "FINGERPRINT_INIT"
    private val fingerprintRequestMethod = "FINGERPRINT_REQUEST"

    private val intentChannelName = "intl.costco.com.mobile/intent"

    private val migrationChannelName = "intl.costco.com.mobile/migration"
    private val decryptPhotoMethod = "decryptPhoto"

    private val encryptPhotoMethod = "encryptPhoto"

    private val paypalMagnesChannelName = "intl.costco.com.mobile/paypal_magnes"
    private val setupMethod = "setup"
    private val getPayPalCmidMethod = "getPayPalCMID"
    private val tossChannelName = "intl.costco.com.mobile/toss"

    /**
     * getWarnings is queried again on each cardinalWarnings call.
     */
    private val warningsProvider = CardinalSdk.getInstance()
    private val paymentManager = PayPalCheckoutManager.getInstance()

    /**
     * Builds the keystore alias for photo keys, for example package "a.b" and namespace "user"
     * give "a.b.user". The prefs file name adds "_SS" to the same text, so the two names never
     * match.
     */
    fun getNamespacedPrefsName(context: Context, namespace: String): String {
        return context.packageName + "." + namespace
    }

    override fun configureFlutterEngine(flutterEngine: FlutterEngine) {

        val cardinalMethodChannel = MethodChannel(
            flutterEngine.dartExecutor.binaryMessenger,
            cardinalChannelName
        )

        // Any method name not listed gets notImplemented.
        cardinalMethodChannel.setMethodCallHandler { call, result ->
            when (call.method) {
                // Cardinal Calls
                cardinalWarningsMethod -> replyWarnings(call, result)
                // The channel is handed on so that CardinalCheckout can reach the Dart side
                // outside this call.
                cardinalInitMethod -> initCardinal(this, call, result, cardinalMethodChannel)
                cardinalContinueMethod -> startCardinalCheckout(this, call, result, cardinalMethodChannel)
                else -> {
                    result.notImplemented()
                }
            }
        }

        // Paypal in this channel
        super.configureFlutterEngine(flutterEngine)
        // The remaining channels are registered after the superclass has configured the engine.
        val paypalMethodChannel = MethodChannel(
            flutterEngine.dartExecutor.binaryMessenger,
            paypalChannelName
        )

        // There is no else branch, so an unknown method name gets no reply at all.
        paypalMethodChannel.setMethodCallHandler { call, result ->
            when (call.method) {
                "paypalCheckoutStart" -> {
                    // Arguments must arrive as a map; any other type makes this cast throw.
                    val data = call.arguments as Map<String, Any?>
                    PayPalCheckoutPlugin.configureAndStartCheckout(data, flutterEngine.dartExecutor.binaryMessenger, applicationContext)
                    // Success means only that checkout was started, not that it finished.
                    result.success(true)
                }
                "paypalLogoutUser" -> {
                    PayPalCheckoutPlugin.logout()
                    result.success(true)
                }
            }
        }

        // Encryption Migration
        val migrationMethodChannel = MethodChannel(
            flutterEngine.dartExecutor.binaryMessenger,
            migrationChannelName
        )

        migrationMethodChannel.setMethodCallHandler { call, result ->
            when (call.method) {
                encryptPhotoMethod -> {

                    // Calling toString on a missing entry yields the text "null", which then takes
                    // part in names and keys like any other value.
                    val data = call.arguments as Map<String, Any>
                    val namespace: String = data["NAMESPACE"].toString()
                    val sKey: String = data["KEY"].toString()

                    var sValue: String = data["VALUE"].toString()
                    var eValue = ""

                    // For package "a.b" and namespace "user" the file is "a.b.user_SS";
                    // decryptPhoto opens the same file.
                    val cPrefs = getSharedPreferences(
                        applicationContext.packageName + "." + namespace + "_SS",
                        Context.MODE_PRIVATE
                    )

                    // PhotoCipher returns JSON holding the raw key and the encrypted value; the
                    // raw key is then wrapped with a keystore key before anything is stored.
                    try {
                        // Encrypt photo
                        val jsonObject =
                            PhotoCipher.encrypt(sValue.toByteArray(Charsets.UTF_8), namespace.toByteArray(Charsets.UTF_8) )

                        // Encrypt Key
                        val rawKey = Base64.decode(jsonObject.getString("key"), Base64.DEFAULT)

                        //Create Namespace
                        val prefsName = getNamespacedPrefsName(applicationContext, namespace)

                        // Create the keyAlias if it doesn't exist
                        if (!KeyStoreHelper.hasKey(prefsName)) {
                            // The alias is created only on first use and reused afterwards, which
                            // lets decryptPhoto unwrap keys written by earlier calls.
                            KeyStoreHelper.createKey(applicationContext, prefsName)
                        }

                        val keyObject = KeyStoreHelper.encrypt(rawKey,prefsName)
                        // The wrapped key replaces the raw key in the JSON, so only the
                        // keystore-wrapped form is persisted.
                        jsonObject.put("key", Base64.encodeToString(keyObject, Base64.DEFAULT))

                        // Stored layout is the JSON text, the separator "@@@@@", then an extra
                        // part; decryptPhoto splits on the first separator it finds.
                        val finalValue = jsonObject.toString() + "@@@@@" + eValue

                        val editor = cPrefs.edit()
                        // Entry names carry a "_SS_" prefix, so KEY "photo" is stored as
                        // "_SS_photo".
                        val composedKey = "_SS_$sKey"
                        editor.putString(composedKey, finalValue)
                        // apply updates the in-memory prefs at once and writes to disk in the
                        // background, so the reply below does not wait for the disk write.
                        editor.apply()

                        result.success(true)

                    } catch (e: Exception) {
                        // Failures from the cipher, the keystore or JSON handling all surface
                        // under this one error code, with the exception message.
                        result.error("KeyEncryptionFailed", e.message, null)
                    }
                }
                // Reverses encryptPhoto: read the entry, unwrap the key with the keystore, decrypt
                // the value, then append the extra part.
                decryptPhotoMethod -> {
                    val data = call.arguments as Map<String, Any>
                    val namespace: String = data["NAMESPACE"].toString()
                    val sKey: String = data["KEY"].toString()

                    val cPrefs = getSharedPreferences(
                        applicationContext.packageName + "." + namespace + "_SS",
                        Context.MODE_PRIVATE
                    )

                    // Try to Retrieve key
                    if (!cPrefs.contains("_SS_$sKey")){
                        // A missing entry is answered early, and the labelled return leaves the
                        // handler lambda without reaching the decryption steps.
                        result.error("KeyDecryptionFailed", "The key was not found in SharedPrefences", null)
                        return@setMethodCallHandler
                    }
                    // The default is never returned here because contains was checked just above.
                    val savedValue = cPrefs.getString("_SS_$sKey", "Not found")

                     println("MIGRATION::DECRYPT_PHOTO - Saved Value length: "+(savedValue?.length ?: 0))

                    //Create Namespace
                    val prefsName = getNamespacedPrefsName(applicationContext, namespace)

                    if (savedValue != null) {
                        // The JSON is the text before the first separator and the extra part is
                        // the text after it; 5 is the separator length, so "{...}@@@@@xyz" yields
                        // extra part "xyz".
                        val jsonPhotoPart = savedValue.substring(0,savedValue.indexOf("@@@@@"))
                        val extraPhotoPart = savedValue.substring(savedValue.indexOf("@@@@@")+5, savedValue.length)

                        try {
                            val jsonObject = JSONObject(jsonPhotoPart)

                            // First decrypt the keyObject
                            val keyObject = Base64.decode(jsonObject.getString("key"), Base64.DEFAULT)
                            // ct, iv and adata are read from this nested object, each
                            // Base64-decoded before being passed to the cipher.
                            val valueObject = jsonObject.getJSONObject("value")

                            //Then decrypt photo
                            val ct = Base64.decode(valueObject.getString("ct"), Base64.DEFAULT)
                            val iv = Base64.decode(valueObject.getString("iv"), Base64.DEFAULT)
                            val adata = Base64.decode(valueObject.getString("adata"), Base64.DEFAULT)

                            // Unwrapping uses the same alias that encryptPhoto created, which is
                            // derived from the namespace alone.
                            val decryptedKey = KeyStoreHelper.decrypt(keyObject, prefsName)
                            println("MIGRATION::DECRYPT_PHOTO - Decrypted Key: "+decryptedKey)

                            // The ciphertext, IV and additional data must match what
                            // PhotoCipher.encrypt produced for the decryption to succeed.
                            val decryptedDValue = PhotoCipher.decrypt(ct,decryptedKey, iv, adata)
                            println("MIGRATION::DECRYPT_PHOTO - Decrypted Value length: "+decryptedDValue.length)

                            //Concat with extra part
                            val concatValue = decryptedDValue + extraPhotoPart
                            println("MIGRATION::DECRYPT_PHOTO - Concat value length: "+concatValue.length)

                              // Dart receives the decrypted text with the extra part appended back
                              // on.
                              result.success(concatValue)

                        } catch (e: Exception) {
                            // Unlike the encrypt path, this reports e.toString(), which includes
                            // the exception class name.
                            result.error("KeyDecryptionFailed", e.toString(), null)
                        }

                    } else {
                        result.error("KeyDecryptionFailed", "Key: $sKey was not found", null)
                    }
                }
            }
        }

        // Fingerprint
        val fingerprintMethodChannel = MethodChannel(
            flutterEngine.dartExecutor.binaryMessenger,
            fingerprintChannelName
        )

        // FINGERPRINT_INIT configures the profiling singleton that FINGERPRINT_REQUEST later uses.
        fingerprintMethodChannel.setMethodCallHandler { call, result ->
            when (call.method) {
                fingerprintInitMethod -> {
                    val data = call.arguments as Map<String, Any>
                    val orgId: String = data["ORG_ID"].toString()
                    val fpServer: String = data["FINGERPRINT_SERVER_URL"].toString()
                    try {
                         // Location services are switched off for profiling; the org id and server
                         // URL come straight from Dart.
                         val tmxConfig= TMXConfig()
                            .setOrgId(orgId)
                            .setFPServer(fpServer)
                            .setContext(applicationContext)
                            .setRegisterForLocationServices(false)

                        TMXProfiling.getInstance().init(tmxConfig)
                         result.success(true)
                    } catch (e: Exception) {
                        result.error("FingerprintInitError", e.message, null)
                    }
                }
                fingerprintRequestMethod -> {
                    val data = call.arguments as Map<String, Any>
                    val sessionId: String = data["SESSION_ID"].toString()

                    try {
                            // No custom attributes are sent; the session id from Dart is attached
                            // so that the completion callback can report it back.
                            val profilingOptions = TMXProfilingOptions().setCustomAttributes(null)
                            profilingOptions.setSessionID(sessionId)

                            // Profiling runs asynchronously: success here means only that the
                            // request started, and the real outcome reaches Dart through
                            // FingerprintEndListener.
                            TMXProfiling.getInstance().profile(profilingOptions, FingerprintEndListener(fingerprintMethodChannel, getActivity()))
                            result.success(true)
                    } catch (e: Exception) {
                        result.error("FingerprintRequestError", e.message, null)
                    }
                }
            }
        }

        // Intent
        val intentMethodChannel =
            MethodChannel(flutterEngine.dartExecutor.binaryMessenger, intentChannelName)

        // Arguments are cast and read before the method switch, so even an unknown method must
        // send a map.
        intentMethodChannel.setMethodCallHandler { call, result ->
            val data = call.arguments as Map<String, Any>
            val intentUrl: String = data["INTENT_URI"].toString()
            when (call.method) {
                "INTENT_REQUEST" -> {
                     try {
                        val intentUri = Intent.parseUri(intentUrl, Intent.URI_INTENT_SCHEME)
                        val uri = Uri.parse(intentUri.dataString)
                        // If no app can handle the URI, startActivity throws, and the catch block
                        // returns IntentRequestError.
                        startActivity(Intent(Intent.ACTION_VIEW, uri))
                        result.success(true)
                    } catch (e: Exception) {
                        result.error("IntentRequestError", e.message, null)
                    }
                }
                else -> result.notImplemented()
            }
        }


        // Paypal in this channel
        val paypalMagnesMethodChannel = MethodChannel(
            flutterEngine.dartExecutor.binaryMessenger,
            paypalMagnesChannelName
        )

        // Unknown method names on this channel get no reply.
        paypalMagnesMethodChannel.setMethodCallHandler { call, result ->
            when (call.method) {
                setupMethod -> setupPayPal(this, call, result)
                getPayPalCmidMethod -> replyPayPalCmid(this, result)
            }
        }

        val tossMethodChannel = MethodChannel(flutterEngine.dartExecutor.binaryMessenger, tossChannelName)

        tossMethodChannel.setMethodCallHandler { call, result ->
            when (call.method) {
                "isTossInstalled" -> result.success(
                    isPackageInstalled(this, TOSS_PACKAGE)
                )
                "openMarket" -> {
                    // The reply is sent once the store intent has been launched.
                    openMarketListing(this, TOSS_PACKAGE)
                    result.success(true)
                }
                else -> result.notImplemented()
            }
        }
    }

    /**
     * Returns the provider's current warnings as a list.
     */
    fun getCardinalWarnings() : List<CardinalWarning?> {
        val warnings = warningsProvider.getWarnings()
        return warnings
    }

    fun replyWarnings(call: MethodCall, result: MethodChannel.Result): Unit {
        val warnings = getCardinalWarnings()
        // An empty list replies "No warnings" as success; any warnings are joined into a single
        // error message, so Dart treats them as a failure.
        if (warnings.size === 0) {
           result.success("No warnings")
        } else {
           result.error("ERROR", "Warnings:" + warnings.joinToString(), null)
        }
    }

    fun initCardinal(
        context: Context,
        call: MethodCall,
        result: MethodChannel.Result, cardinalMethodChannel: MethodChannel
    ): Unit {
        val data = call.arguments as Map<String, Any?>
        // IS_PRODUCTION must be a Boolean; a missing or non-Boolean value makes this cast throw.
        val mode = data["IS_PRODUCTION"] as Boolean
        // The first flag is fixed to false and the second follows the production mode sent from
        // Dart.
        CardinalCheckout(context).configure(false, mode)

        // The server JWT, the channel and the current activity are handed to initialize; the reply
        // below does not wait for any result from it.
        CardinalCheckout(context).initialize(
            data["SERVER_JWT"].toString(),
            cardinalMethodChannel,
            getActivity()
        )
        result.success(true)
    }

    fun startCardinalCheckout(
        context: Context,
        call: MethodCall,
        result: MethodChannel.Result,
        cardinalMethodChannel: MethodChannel
    ): Unit {
        val data = call.arguments as Map<String, Any?>
        // Missing entries become the text "null" through toString before reaching
        // continueChallenge.
        val transactionId = data["TRANSACTION_ID"].toString()
        val payload = data["PAYLOAD"].toString()
        CardinalCheckout(context).continueChallenge(
            transactionId,
            payload, cardinalMethodChannel,
            getActivity()
        )
        result.success(true)
    }

    /**
     * A NameNotFoundException means the package is absent, so the result is false instead of an
     * error.
     */
    fun isPackageInstalled(context: Context, packageName: String): Boolean {
        return try {
            context.packageManager.getPackageInfo(packageName, PackageManager.GET_ACTIVITIES) != null
        } catch (e: PackageManager.NameNotFoundException) {
            false
        }
    }

    fun openMarketListing(context: Context, packageName: String) {
        val marketUri = Uri.parse("market://details?id=$packageName")
        context.startActivity(Intent(Intent.ACTION_VIEW, marketUri))
    }

    fun replyPayPalCmid(context: Context, result: MethodChannel.Result): Unit {
        // collect runs on each call, and its client metadata id is sent back as the reply.
        result.success(paymentManager.collect(context).getClientMetadataId())
    }

    fun setupPayPal(context: Context, call: MethodCall, result: MethodChannel.Result): Unit {
        val data = call.arguments as Map<String, Any>
        // IS_PROD true selects LIVE and false selects SANDBOX; a missing value makes the cast
        // throw.
        val isProduction = data["IS_PROD"] as Boolean

        val environment = if (isProduction) {
            PayPalEnvironment.LIVE
        } else {
            PayPalEnvironment.SANDBOX
        }

        val config = CheckoutConfig.Builder(context)
            .setEnvironment(environment)
            .build()
        // The config is applied to the shared manager that replyPayPalCmid also uses.
        paymentManager.setUp(config)

        result.success(null)
    }

    /**
     * Receives the profiling outcome and forwards it to Dart as a channel call named after success
     * or failure.
     */
    class FingerprintEndListener (private val methodChannel: MethodChannel, private val activity: Activity): TMXEndNotifier {
        override fun complete(result: TMXProfilingHandle.Result?) {
            // A null result is dropped, so Dart gets no callback for that request.
            if (result != null) {
                val statusMap: Map<String, *> = mapOf(
                    "NAME" to result.status.name,
                    "DESC" to result.status.desc,
                    "SESSION_ID" to result.sessionID
                )
                // Only TMX_OK maps to FINGERPRINT_SUCCESS; every other status is reported as
                // FINGERPRINT_FAILURE with its name and description.
                var methodName = if (result.status == TMXStatusCode.TMX_OK) "FINGERPRINT_SUCCESS" else "FINGERPRINT_FAILURE"

                // complete may run off the main thread, and Flutter channel messages must be sent
                // from the UI thread, so the call is posted there.
                activity.runOnUiThread { methodChannel.invokeMethod(methodName, statusMap) }
            }
        }

    }

    /**
     * Holds the store package name used by both the install check and the market listing.
     */
    private companion object {
        private const val TOSS_PACKAGE = "viva.republica.toss"
    }
}
