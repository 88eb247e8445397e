/*
 * Starts a PayPal Checkout SDK payment from values a Flutter caller passes in, and reports the
 * outcome back to Dart over a method channel. configureAndStartCheckout reads the parameters and
 * sets the SDK-wide config. It then picks the order flow or the billing agreement flow. Each flow
 * registers approve, cancel and error callbacks before it starts checkout, and those callbacks
 * send named events on the channel that was built from the caller's messenger.
 */
package intl.costco.com.mobile

import android.app.Application
import android.content.Context
import android.util.Log
import com.paypal.checkout.PayPalCheckout
import com.paypal.checkout.approve.Approval
import com.paypal.checkout.approve.OnApprove
import com.paypal.checkout.cancel.OnCancel
import com.paypal.checkout.config.CheckoutConfig
import com.paypal.checkout.config.Environment
import com.paypal.checkout.config.SettingsConfig
import com.paypal.checkout.createorder.CreateOrder
import com.paypal.checkout.createorder.CurrencyCode
import com.paypal.checkout.error.ErrorInfo
import com.paypal.checkout.error.OnError
import io.flutter.plugin.common.BinaryMessenger
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel

class PayPalCheckoutPlugin : MethodChannel.MethodCallHandler {

  /**
   * Every incoming call gets notImplemented; checkout and logout are driven through the companion
   * functions instead.
   */
  override fun onMethodCall(call: MethodCall, result: MethodChannel.Result) = result.notImplemented()

  companion object {

    // Used both to build the outbound channel and as the prefix of the logout log tag.
    private val channelName = "plugins.flutter.io/paypal_checkout"

    private val cancelEvent = "paypalCancel"
    private val errorEvent = "paypalError"
    private val successEvent = "paypalSuccess"

    // Keys read from creationParams; all but the billing agreement token must be present with the
    // right type.
    private val clientIdKey = "clientId"
    private val orderIdKey = "orderId"
    private val currencyCodeKey = "currencyCode"
    private val isProductionKey = "isProduction"

    // Optional key; whether it holds a String decides which checkout flow runs.
    private val billingAgreementTokenKey = "billingAgreementToken"
    private val billingAgreementSuccessEvent = "paypalBillingAgreementSuccess"
    private val billingAgreementCancelEvent = "paypalBillingAgreementCancel"

    fun configureAndStartCheckout(
            creationParams: Map<String, Any?>,
            messenger: BinaryMessenger,
            context: Context
    ) {
      // Used only to push events to Dart; no handler is set on it.
      val channelSender = MethodChannel(messenger, channelName)

      // The hard casts throw if a required key is missing or has another type, so nothing reaches
      // the SDK. orderId is required even when the billing flow is chosen.
      val clientId = creationParams[clientIdKey] as String
      val orderId = creationParams[orderIdKey] as String
      val currencyCode = creationParams[currencyCodeKey] as String
      // valueOf needs an exact constant name such as "USD"; any other string throws
      // IllegalArgumentException.
      val currencyEnum = CurrencyCode.valueOf(currencyCode)
      val isProduction = creationParams[isProductionKey] as Boolean
      // The safe cast yields null when the key is absent or not a String, and null selects the
      // order flow.
      val billingAgreementToken = creationParams[billingAgreementTokenKey] as? String

      val config = SettingsConfig(
              loggingEnabled = true
      )

      PayPalCheckout.setConfig(
              CheckoutConfig(
                      application = context.applicationContext as Application,
                      clientId = clientId,
                      environment = if (isProduction) Environment.LIVE else Environment.SANDBOX,
                      currencyCode = currencyEnum,
                      returnUrl = "${context.applicationInfo.packageName}://paypalpay",
                      settingsConfig = config
              )
      )

      // A billing agreement token selects the billing agreement flow instead of a plain order
      if (billingAgreementToken != null) {
        startBillingAgreementCheckout(billingAgreementToken, channelSender)
      } else {
        startOrderCheckout(orderId, channelSender)
      }
    }

    private fun startOrderCheckout(orderId: String, channel: MethodChannel) {
      // Callbacks are registered before startCheckout, so the outcome of this checkout is routed
      // to this channel's order events.
      PayPalCheckout.registerCallbacks(
              onApprove = OnApprove { approval -> sendOrderApproval(approval, channel) },
              onCancel = OnCancel { sendOrderCancel(channel) },
              onError = OnError { errorInfo -> sendError(errorInfo, channel) }
      )

      PayPalCheckout.startCheckout(
              createOrder = CreateOrder { createOrderActions ->
                createOrderActions.set(orderId)
              }
      )
    }

    private fun startBillingAgreementCheckout(
            billingAgreementId: String,
            channel: MethodChannel
    ) {
      PayPalCheckout.registerCallbacks(
              onApprove = OnApprove { approval -> sendBillingApproval(approval, channel) },
              onCancel = OnCancel { sendBillingCancel(channel) },
              onError = OnError { errorInfo -> sendError(errorInfo, channel) }
      )

      PayPalCheckout.startCheckout(
              createOrder = CreateOrder { createOrderActions ->
                createOrderActions.setBillingAgreementId(billingAgreementId)
              }
      )
    }

    // Map values are nullable, so any field the SDK leaves null is sent as null under its key.
    private fun sendOrderApproval(approval: Approval, channel: MethodChannel) {
      val result = LinkedHashMap<String?, String?>()
      result["orderId"] = approval.data.orderId
      result["payerId"] = approval.data.payerId
      result["paymentId"] = approval.data.paymentId
      channel.invokeMethod(successEvent, result)
    }

    // Sent under a separate event name with billingToken in place of orderId, so Dart can tell the
    // two flows apart.
    private fun sendBillingApproval(approval: Approval, channel: MethodChannel) {
      val result = LinkedHashMap<String?, String?>()
      result["billingToken"] = approval.data.billingToken
      result["payerId"] = approval.data.payerId
      channel.invokeMethod(billingAgreementSuccessEvent, result)
    }

    private fun sendOrderCancel(channel: MethodChannel) {
      // Cancel events carry no arguments.
      channel.invokeMethod(cancelEvent, null)
    }

    private fun sendBillingCancel(channel: MethodChannel) {
      channel.invokeMethod(billingAgreementCancelEvent, null)
    }

    private fun sendError(errorInfo: ErrorInfo, channel: MethodChannel) {
      // Only the event name reaches Dart; errorInfo is not put in the arguments.
      channel.invokeMethod(errorEvent, null)
    }

    fun logout() {
      // Failures are logged under the channel-derived tag and not rethrown, so the caller never
      // sees a logout error.
      try {
        Log.d("$channelName/paypal_logout", "onLogoutUser")
        PayPalCheckout.logoutUser()
      } catch (e: Exception) {
        Log.d("$channelName/paypal_logout", "$e")
      }
    }
  }
}
