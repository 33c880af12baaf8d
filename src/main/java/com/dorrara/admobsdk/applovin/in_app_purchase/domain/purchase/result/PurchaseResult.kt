/*
 * Describes how a purchase ends: success with a receipt, failure with an error, or cancellation.
 */
package com.dorrara.admobsdk.applovin.in_app_purchase.domain.purchase.result

sealed class PurchaseResult {
    data class Success(val receipt: String) : PurchaseResult()
    data class Failure(val error: String) : PurchaseResult()
    object Cancelled : PurchaseResult()
}
