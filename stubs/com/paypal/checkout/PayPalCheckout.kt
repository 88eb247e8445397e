// Stand-in for the PayPal Checkout SDK (a payment service that can't be had here). startCheckout creates
// the order through the app's CreateOrder, then waits on the buyer; no buyer approves by itself, so a
// checkout ends cancelled. Only a test's own call (approvingPayerId) makes a buyer approve. A checkout
// with no configuration or no order ends in an error.
package com.paypal.checkout

import com.paypal.checkout.approve.Approval
import com.paypal.checkout.approve.ApprovalData
import com.paypal.checkout.approve.OnApprove
import com.paypal.checkout.cancel.OnCancel
import com.paypal.checkout.config.CheckoutConfig
import com.paypal.checkout.createorder.CreateOrder
import com.paypal.checkout.createorder.CreateOrderActions
import com.paypal.checkout.error.ErrorInfo
import com.paypal.checkout.error.OnError
import java.util.UUID

object PayPalCheckout {
    private var config: CheckoutConfig? = null
    private var onApprove: OnApprove? = null
    private var onCancel: OnCancel? = null
    private var onError: OnError? = null

    /** The buyer who approves the next checkouts; set only by a test. */
    @JvmStatic
    var approvingPayerId: String? = null

    @JvmStatic
    fun setConfig(checkoutConfig: CheckoutConfig) {
        config = checkoutConfig
    }

    @JvmStatic
    fun registerCallbacks(onApprove: OnApprove?, onCancel: OnCancel?, onError: OnError?) {
        this.onApprove = onApprove
        this.onCancel = onCancel
        this.onError = onError
    }

    @JvmStatic
    fun startCheckout(createOrder: CreateOrder) {
        if (config == null) {
            onError?.onError(ErrorInfo("Checkout started before setConfig"))
            return
        }
        val actions = CreateOrderActions()
        createOrder.create(actions)
        val orderId = actions.orderId
        val billingAgreementId = actions.billingAgreementId
        if (orderId.isNullOrEmpty() && billingAgreementId.isNullOrEmpty()) {
            onError?.onError(ErrorInfo("No order or billing agreement was created"))
            return
        }
        val payerId = approvingPayerId
        if (payerId == null) {
            onCancel?.onCancel()
            return
        }
        onApprove?.onApprove(
            Approval(
                ApprovalData(
                    orderId = orderId,
                    payerId = payerId,
                    paymentId = if (orderId != null) "PAY-" + UUID.randomUUID() else null,
                    billingToken = billingAgreementId
                )
            )
        )
    }

    @JvmStatic
    fun logoutUser() {
        approvingPayerId = null
    }
}
