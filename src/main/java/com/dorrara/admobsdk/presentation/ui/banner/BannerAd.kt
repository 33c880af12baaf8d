/*
 * Shows a Compose banner slot that asks a BannerAdViewModel to load an ad once, shows a shimmer
 * while the request runs, then embeds the view of whichever network the model reports as loaded
 * (AdMob, AppLovin or ironSource) inside an inflated ConstraintLayout. The model owns all load
 * state, and this composable re-reads its flags on every recomposition. The color strings are
 * parsed up front. Border, background, vertical padding and a height taken from the ad size wrap
 * each embedded view. The AdRequest handed to the model comes from isCollapsibleAd, and nothing is
 * drawn while isVisible is false or once all three networks report failure.
 */
package com.dorrara.admobsdk.presentation.ui.banner

import android.content.Context
import android.graphics.Color
import android.util.Log
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredHeight
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color as ComposeColor
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.bundleOf
import androidx.lifecycle.viewmodel.compose.viewModel
import com.google.ads.mediation.admob.AdMobAdapter
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.dorrara.admobsdk.R
import com.dorrara.admobsdk.presentation.ui.banner.presentation.BannerAdViewModel
import com.dorrara.admobsdk.presentation.ui.shimmer.dark.BannerAdmobDarkShimmer
import com.dorrara.admobsdk.presentation.ui.shimmer.light.BannerAdmobShimmerLight
import com.dorrara.admobsdk.utils.custom.showBorder

@Composable
fun AdMobBannerAd(
    model: BannerAdViewModel = viewModel(),
    modifier: Modifier = Modifier,
    adSize: AdSize,
    adUnitId: String,
    bannerAdId: Int,
    adPosition: String,
    isShimmerDark: Boolean,
    showBorder: Boolean,
    borderColor: String,
    isVisible: Boolean,
    isBackgroundColor: Boolean,
    paddingFromTopBottom: Int,
    addSpaceAround: Boolean,
    isCollapsible: Boolean,
    ironSourceBannerKey: String,
    admobPriority: Int,
    appLovinPriority: Int,
    ironSourcePriority: Int,
    backgroundColor: String,
    isAppLovinIronSourceEnabled: Boolean,
    appLovinBannerKey: String,
    collapsibleType: String,
    onAdLoaded: () -> Unit,
    onAdFailed: (String) -> Unit,
    onAdClose: (String, Int, String, Boolean) -> Unit,
    context: Context
) {
    // Returning before the LaunchedEffect means a hidden slot never starts a load; if isVisible
    // later turns true, the effect enters composition and the load begins then.
    if (!isVisible) return
    // parseColor accepts forms like "#RRGGBB" and throws IllegalArgumentException on anything it
    // cannot parse. An empty string throws an index exception instead; both fall back to white.
    val bgColor = try {
        ComposeColor(Color.parseColor(backgroundColor))
    } catch (e: IllegalArgumentException) {
        ComposeColor.White
    } catch (e: IndexOutOfBoundsException) {
        ComposeColor.White
    }
    // Border color parsing uses the same rule, so a bad border string also falls back to white.
    val borderComposeColor = try {
        ComposeColor(Color.parseColor(borderColor))
    } catch (e: IllegalArgumentException) {
        ComposeColor.White
    } catch (e: IndexOutOfBoundsException) {
        ComposeColor.White
    }

    // Keyed on Unit, the effect runs once each time it enters composition. The adLoaded check
    // keeps a ViewModel that outlives the composable, for example across a configuration change,
    // from loading a second ad.
    LaunchedEffect(Unit) {
        if (!model.adLoaded) {
            // The AdRequest is built here at launch, so later changes to isCollapsible or
            // collapsibleType are not picked up, because the Unit key never restarts the effect.
            model.loadAd(
                adSize, adUnitId, bannerAdId, adPosition,
                isCollapsibleAd(isCollapsible, collapsibleType),isAppLovinIronSourceEnabled,
                appLovinBannerKey, ironSourceBannerKey,context,
                admobPriority, appLovinPriority, ironSourcePriority,
                onAdLoaded, onAdFailed,onAdClose
            )
        }
    }

    when {
        // The branches are tested in order, so while loadAdRequest is true the loading branch wins
        // even if adLoaded is also set.
        model.loadAdRequest-> {
            // The slot collapses only when all three failure flags are true. For example, if AdMob
            // and AppLovin have failed but ironSource has not reported yet, the shimmer stays.
            if (model.admobAdRequestFailed && model.appLovinAdRequestFailed && model.ironSourceAdRequestFailed) {
                Log.i("BANNER", "BannerAd: All Networks Ads Failed to Load")
                return
            } else {
                Log.i("BANNER_AD_Priority", "isShimmer: ${isShimmerDark}")
                if (isShimmerDark) BannerAdmobDarkShimmer() else BannerAdmobShimmerLight()
            }
        }

        model.adLoaded -> {

            // If several loaded flags are true, the first match wins: AdMob, then AppLovin, then
            // ironSource. If none is true, nothing is drawn.
            when {
                model.admobAdLoaded -> {
                    Log.i("BannerAd_Priority", "AdMobBannerAd: viewd ")
                    // A null adView draws nothing, even though admobAdLoaded is set.
                    model.adView?.let { adView ->
                            AndroidView(
                                modifier = modifier
                                    .fillMaxWidth()
                                    .showBorder(showBorder && model.adDisplayed, borderComposeColor)
                                    .background(if (isBackgroundColor) bgColor else ComposeColor.Unspecified)
                                    .padding(
                                        top = if (addSpaceAround) paddingFromTopBottom.dp else 4.dp,
                                        bottom = if (addSpaceAround) paddingFromTopBottom.dp else 4.dp
                                    )
                                    .then(getMinSizeModifier(adSize)),
                                factory = {
                                    (LayoutInflater.from(context)
                                        .inflate(R.layout.banner_ad_layout, null, false) as ConstraintLayout).also { view ->
                                        (adView.parent as? ViewGroup)?.removeAllViews()
                                        // An Android View can have only one parent, so the ad view
                                        // is first detached by clearing its old parent; otherwise
                                        // addView throws when factory runs again after the slot
                                        // re-enters composition. The values -1 and -2 are
                                        // MATCH_PARENT width and WRAP_CONTENT height.
                                        view.addView(adView, -1, -2)
                                        Log.i("BANNER_AD_Priority", "layout:$view")
                                        Log.i("BannerAd_Priority", "AdMobBannerAd: ironSource: $model.ironSourceBannerLayout")
                                    }
                                }
                            )
                        }

                }

                model.applovinAdLoaded -> {
                    model.maxAdView?.let { maxAdViewed ->
                        Log.i("BannerAd_Priority", "AdMobBannerAd: maxAdViewed ${maxAdViewed}")
                        // This modifier chain is repeated in all three branches, so a change must
                        // be made in each one. Because requiredHeight comes after padding, it
                        // sizes the content inside the padding: a BANNER without addSpaceAround
                        // takes 50 + 4 + 4 = 58dp in total.
                        AndroidView(
                            modifier = modifier
                                .fillMaxWidth()
                                .showBorder(showBorder && model.adDisplayed, borderComposeColor)
                                .background(if (isBackgroundColor) bgColor else ComposeColor.Unspecified)
                                .padding(
                                    top = if (addSpaceAround) paddingFromTopBottom.dp else 4.dp,
                                    bottom = if (addSpaceAround) paddingFromTopBottom.dp else 4.dp
                                )
                                .then(getMinSizeModifier(adSize)),
                            factory = {
                                (LayoutInflater.from(context)
                                    .inflate(R.layout.banner_ad_layout, null, false) as ConstraintLayout).also { view ->
                                    (maxAdViewed.parent as? ViewGroup)?.removeAllViews()
                                    // This uses the same detach-then-attach step as the AdMob
                                    // branch, so the same MAX view can be placed again.
                                    view.addView(maxAdViewed, -1, -2)
                                    Log.i("BANNER_AD_Priority", "layout:$view")
                                    Log.i("BannerAd_Priority", "AdMobBannerAd: ironSource: $model.ironSourceBannerLayout")
                                }
                            }
                        )
                    }
                }

                model.ironSourceAdLoaded -> {
                    Log.i("BannerAd_Priority", "AdMobBannerAd: ironSource ad viewd ")
                    model.ironSourceBannerLayout?.let { ironSourceBannerLayout ->
                                AndroidView(
                                    modifier = modifier
                                        .fillMaxWidth()
                                        .showBorder(showBorder && model.adDisplayed, borderComposeColor)
                                        .background(if (isBackgroundColor) bgColor else ComposeColor.Unspecified)
                                        .padding(
                                            top = if (addSpaceAround) paddingFromTopBottom.dp else 4.dp,
                                            bottom = if (addSpaceAround) paddingFromTopBottom.dp else 4.dp
                                        )
                                        .then(getMinSizeModifier(adSize)),
                                    factory = {
                                        Log.i("BannerAd_Priority", "AdMobBannerAd: ironSource: $model.ironSourceBannerLayout")
                                        (LayoutInflater.from(context)
                                            .inflate(R.layout.banner_ad_layout, null, false) as ConstraintLayout).also { view ->
                                            (ironSourceBannerLayout.parent as? ViewGroup)?.removeAllViews()
                                            // The ironSource layout is detached from any earlier
                                            // container before it is added, for the same
                                            // single-parent reason.
                                            view.addView(ironSourceBannerLayout, -1, -2)
                                            Log.i("BANNER_AD_Priority", "layout:$view")
                                            Log.i("BannerAd_Priority", "AdMobBannerAd: ironSource: $model.ironSourceBannerLayout")
                                        }
                                    }
                                )
                        }
                }
            }
        }
    }
}

/**
 * The function is composable only because the FLUID branch reads LocalContext and
 * LocalConfiguration.
 */
@Composable
fun getMinSizeModifier(adSize: AdSize): Modifier {
    // Each standard size maps to its fixed height in dp. Any size not listed falls to the else
    // branch, which returns a plain Modifier, so the slot wraps its content.
    return when (adSize) {
        // requiredHeight ignores the incoming constraints, so a parent shorter than 50dp does not
        // shrink this slot.
        AdSize.BANNER -> Modifier.fillMaxWidth().requiredHeight(50.dp)
        AdSize.LARGE_BANNER -> Modifier.fillMaxWidth().requiredHeight(100.dp)
        AdSize.MEDIUM_RECTANGLE -> Modifier.fillMaxWidth().requiredHeight(250.dp)
        AdSize.FULL_BANNER -> Modifier.fillMaxWidth().requiredHeight(60.dp)
        AdSize.LEADERBOARD -> Modifier.fillMaxWidth().requiredHeight(90.dp)
        // FLUID takes its height from the inline adaptive banner size for the current screen
        // width, so the height changes with orientation and screen width.
        AdSize.FLUID -> Modifier.fillMaxWidth().requiredHeight(
                AdSize.getCurrentOrientationInlineAdaptiveBannerAdSize(
                    LocalContext.current,
                    LocalConfiguration.current.screenWidthDp
                ).height.dp
            )
        else -> Modifier
    }
}

/**
 * A collapsible request carries a network-extras bundle under the key "collapsible" with
 * collapsibleType as its value, attached through the AdMob adapter class.
 */
fun isCollapsibleAd(isCollapsible: Boolean, collapsibleType: String): AdRequest {
    return if (isCollapsible) {
        val bundle = bundleOf("collapsible" to collapsibleType)
        AdRequest.Builder()
            .addNetworkExtrasBundle(AdMobAdapter::class.java, bundle)
            .build()
    } else {
        // A non-collapsible request is a default AdRequest with no extras.
        AdRequest.Builder().build()
    }
}
