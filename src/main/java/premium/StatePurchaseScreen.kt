/*
 * This immutable paywall state is copied on each change, and its two body properties are fixed and
 * not covered by copy or equals.
 */
package premium

import app.billing.Offer
import app.listholder.ItemList

data class StatePurchaseScreen(
    val isSelectedPos: Int,
    val premiumOffers: ItemList,
    val selectedOffer: Offer?,
    val purchasedOfferIds: Set<String>,
) {
    val pendingItems = emptyList<Offer>()
    val lifetimeTags = listOf("lifetime")
}
