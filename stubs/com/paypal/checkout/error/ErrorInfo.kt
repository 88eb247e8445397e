// Stand-in for the PayPal Checkout SDK (a payment service that can't be had here): checkout errors.
package com.paypal.checkout.error

class ErrorInfo(val reason: String)

fun interface OnError {
    fun onError(errorInfo: ErrorInfo)
}
