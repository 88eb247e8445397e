// Stand-in for the PayPal Checkout SDK (a payment service that can't be had here): order creation.
package com.paypal.checkout.createorder

enum class CurrencyCode { AUD, CAD, CNY, EUR, GBP, ISK, JPY, KRW, MXN, NZD, SEK, TWD, USD }

class CreateOrderActions {
    var orderId: String? = null
        private set
    var billingAgreementId: String? = null
        private set

    fun set(orderId: String) {
        this.orderId = orderId
    }

    fun setBillingAgreementId(billingAgreementId: String) {
        this.billingAgreementId = billingAgreementId
    }
}

fun interface CreateOrder {
    fun create(createOrderActions: CreateOrderActions)
}
