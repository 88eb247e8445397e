// Stand-in for the PayPal Checkout SDK (a payment service that can't be had here): its configuration.
package com.paypal.checkout.config

import android.app.Application
import com.paypal.checkout.createorder.CurrencyCode

enum class Environment { LIVE, SANDBOX }

class SettingsConfig(val loggingEnabled: Boolean = false)

class CheckoutConfig(
    val application: Application,
    val clientId: String,
    val environment: Environment,
    val currencyCode: CurrencyCode,
    val returnUrl: String,
    val settingsConfig: SettingsConfig
)
