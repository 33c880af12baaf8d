/*
 * Lists the premium benefits as a padded column of light text lines, each string resource prefixed
 * with a check mark.
 */
package components

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.network.DimensionTokens.scaledDp
import app.ui2.AppText
import app.ui2.ColorPalette
import com.lanrinor.cleaner.junk.phonecleaner.app.R

/** What premium unlocks, one line each. */
@Composable
fun PremiumBenefits() {
    Column(Modifier.fillMaxWidth().padding(horizontal = scaledDp(20))) {
        // The order of these string ids is the order on screen, and adding a benefit means adding
        // its id here.
        listOf(R.string.premium_benefit_no_ads, R.string.premium_benefit_all_tools, R.string.premium_benefit_support).forEach {
            AppText(
                text = "✓  " + stringResource(it),
                fontSize = 14,
                color = ColorPalette.Light,
                modifier = Modifier.padding(vertical = scaledDp(6))
            )
        }
    }
}
