/*
 * Classifies a purchase as either a one-time buy or a subscription.
 */
package com.dorrara.admobsdk.applovin.in_app_purchase.domain.purchase.type

enum class PurchaseType {
    ONE_TIME_PURCHASE,
    SUBSCRIPTION,
}
