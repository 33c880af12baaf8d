/*
 * An entitlement whose only data is the Play subscribed offer behind it.
 */
package app.billing

import billing.play.PlaySubscribedOffer

data class PremiumEntitlement(val subscribedOffer: PlaySubscribedOffer) : Entitlement
