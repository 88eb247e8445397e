// Stand-in for the PayPal Checkout SDK (a payment service that can't be had here): the cancel callback.
package com.paypal.checkout.cancel

fun interface OnCancel {
    fun onCancel()
}
