/*
 * Renders the purchase screen's offers as selectable rows. It reads the offer list out of the
 * screen state. When there is nothing to list, it shows a loading or unavailable notice. Otherwise
 * it draws one bordered row per offer, and a tap reports that offer and its position through
 * onSelect. The selected position and the owned ids both come from the state.
 */
package components

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import app.billing.InAppProduct
import app.billing.Offer
import app.billing.Subscription
import app.listholder.SecondaryItemList
import app.network.DimensionTokens.scaledDp
import app.ui2.AppText
import app.ui2.ColorPalette
import app.ui2.rippleClickable
import com.lanrinor.cleaner.junk.phonecleaner.app.R
import premium.StatePurchaseScreen

/**
 * The offers of [state], one row each with name and price; the chosen row is outlined. While the
 * offers load or when billing has none, a notice shows instead.
 */
@Composable
fun PremiumOptions(state: StatePurchaseScreen, onSelect: (Offer, Int) -> Unit) {
    // A null here covers both a premiumOffers that is not a SecondaryItemList and items that are
    // not a list, and both read as still loading.
    val offers = (state.premiumOffers as? SecondaryItemList)?.items as? List<*>
    Column(Modifier.fillMaxWidth().padding(horizontal = scaledDp(12))) {
        if (offers.isNullOrEmpty()) {
            AppText(
                text = stringResource(if (offers == null) R.string.premium_offers_loading else R.string.premium_offers_unavailable),
                fontSize = 12,
                color = ColorPalette.Light,
            )
        }
        // Items that are not Offers are dropped before indexing, so the index counts offers only.
        // With items [x, offerA, offerB], offerB gets index 1, and isSelectedPos is compared
        // against that index.
        offers.orEmpty().filterIsInstance<Offer>().forEachIndexed { index, offer ->
            val price = when (offer) {
                is InAppProduct -> offer.price.formattedPrice
                is Subscription -> offer.paidPhases.firstOrNull()?.price?.formattedPrice ?: ""
            }
            // An owned offer shows the owned label in place of its price.
            val owned = offer.id in state.purchasedOfferIds
            // Unselected rows get a zero-width border, so only the row at isSelectedPos is
            // outlined. The last padding sits inside the clickable area, so the whole row takes
            // the tap.
            Row(
                Modifier
                    .fillMaxWidth()
                    .padding(vertical = scaledDp(4))
                    .border(
                        scaledDp(if (index == state.isSelectedPos) 2 else 0),
                        ColorPalette.Light,
                        RoundedCornerShape(scaledDp(12))
                    )
                    .background(Color.White.copy(alpha = 0.15f), RoundedCornerShape(scaledDp(12)))
                    .rippleClickable(12, onClick = { onSelect(offer, index) })
                    .padding(scaledDp(12))
            ) {
                AppText(text = offer.label(), fontSize = 14, color = ColorPalette.Light, fontWeight = FontWeight.SemiBold, modifier = Modifier.weight(1f))
                AppText(text = if (owned) stringResource(R.string.premium_offer_owned) else price, fontSize = 14, color = ColorPalette.Light)
            }
        }
    }
}
