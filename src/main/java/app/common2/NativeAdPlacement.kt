package app.common2

import android.view.Gravity
import android.widget.TextView
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.viewinterop.AndroidView
import app.di5.AdsManager
import app.di6.BillingRepository
import app.network.DimensionTokens.scaledDp
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView
import org.koin.compose.koinInject

/**
 * The inline native slot of a placement from the ad plan's inlines (NativePlacements, as remote config left them): nothing while premium is on or the
 * placement is unknown or disabled; else it loads a native ad of the placement's ad group (its units
 * in the group's order, AdsManager.adUnitsToLoad) and
 * shows its headline in a NativeAdView at the bottom of the screen.
 */
@Composable
fun NativeAdPlacement(placementKey: String, modifier: Modifier = Modifier) {
    val billing = koinInject<BillingRepository>()
    val premium = billing.isPremium.collectAsState().value
    val model = koinInject<AdsManager>().placements.appInlines[placementKey]
    if (premium || model == null || !model.isEnabled || !billing.canLoadAd(placementKey)) return
    val context = LocalContext.current
    val loadedAd = remember(placementKey) { mutableStateOf<NativeAd?>(null) }
    val disposed = remember(placementKey) { mutableStateOf(false) }
    val adsManager = koinInject<AdsManager>()
    LaunchedEffect(placementKey) {
        // The group's units in its order; a failed load moves on to the next one.
        val units = adsManager.adUnitsToLoad(model.adGroupType).iterator()
        fun loadNext() {
            if (!units.hasNext()) return
            AdLoader.Builder(context, units.next().adUnitId)
                .forNativeAd {
                    loadedAd.value = it
                    if (disposed.value) it.destroy()
                }
                .withAdListener(object : AdListener() {
                    override fun onAdFailedToLoad(loadAdError: LoadAdError) = loadNext()
                })
                .build()
                .loadAd(AdRequest.Builder().build())
        }
        loadNext()
    }
    DisposableEffect(placementKey) {
        onDispose {
            disposed.value = true
            loadedAd.value?.destroy()
        }
    }
    val ad = loadedAd.value ?: return
    AndroidView(
        factory = { ctx ->
            NativeAdView(ctx).apply {
                val headline = TextView(ctx).apply { gravity = Gravity.CENTER }
                addView(headline)
                headlineView = headline
            }
        },
        update = { view ->
            (view.headlineView as TextView).text = ad.headline
            view.setNativeAd(ad)
        },
        modifier = modifier.fillMaxWidth().height(scaledDp(48)),
    )
}
