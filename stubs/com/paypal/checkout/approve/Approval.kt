// Stand-in for the PayPal Checkout SDK (a payment service that can't be had here): a buyer's approval.
package com.paypal.checkout.approve

class ApprovalData(
    val orderId: String?,
    val payerId: String?,
    val paymentId: String?,
    val billingToken: String?
)

class Approval(val data: ApprovalData)

fun interface OnApprove {
    fun onApprove(approval: Approval)
}
