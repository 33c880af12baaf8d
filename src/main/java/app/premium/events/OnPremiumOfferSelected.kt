/*
 * AppManagerEvent that carries the chosen premium Offer as its only value.
 */
package app.premium.events

import app.billing.Offer

data class OnPremiumOfferSelected(val premiumOffer: Offer) : AppManagerEvent
