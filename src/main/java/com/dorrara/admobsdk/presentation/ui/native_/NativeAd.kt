/*
 * Renders one native ad slot in Compose, drawing all of its state from the shared AdWrapper view
 * models rather than from local state. While the slot is visible, it starts one load for each
 * adUnitId and adPosition pair unless that position already has a loaded ad. While the position
 * counts as loading, it shows a dark or light shimmer placeholder sized by NativeAdType. After
 * that, it can show a fallback banner taken from the banner view model and, separately, the AdMob
 * or AppLovin native ad stored for the position. The banner check and the native checks are
 * independent, so both can appear in one composition.
 */
package com.dorrara.admobsdk.presentation.ui.native_

import android.util.Log
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.viewmodel.compose.viewModel
import com.applovin.mediation.MaxAd
import com.applovin.mediation.nativeAds.MaxNativeAdView
import com.dorrara.admobsdk.R
import com.dorrara.admobsdk.domain.model.type.NativeAdType
import com.dorrara.admobsdk.presentation.ui.ad.AdWrapper
import com.dorrara.admobsdk.presentation.ui.native_.ad.AppLovinNativeAdLayout
import com.dorrara.admobsdk.presentation.ui.native_.ad.IronSourceNativeAdLayout
import com.dorrara.admobsdk.presentation.ui.native_.ad.NativeAdLayout
import com.dorrara.admobsdk.presentation.ui.native_.presentation.NativeAdViewModel
import com.dorrara.admobsdk.presentation.ui.shimmer.dark.NativeAdViewCompose360X140_Dark
import com.dorrara.admobsdk.presentation.ui.shimmer.dark.NativeAdViewCompose360X176_Dark
import com.dorrara.admobsdk.presentation.ui.shimmer.dark.NativeAdViewCompose360X190_Dark
import com.dorrara.admobsdk.presentation.ui.shimmer.dark.NativeAdViewCompose360X276_2_Dark
import com.dorrara.admobsdk.presentation.ui.shimmer.dark.NativeAdViewCompose360X276_Dark
import com.dorrara.admobsdk.presentation.ui.shimmer.dark.NativeAdViewCompose360X88_Dark
import com.dorrara.admobsdk.presentation.ui.shimmer.light.NativeAdViewCompose360X140_Light
import com.dorrara.admobsdk.presentation.ui.shimmer.light.NativeAdViewCompose360X176_Light
import com.dorrara.admobsdk.presentation.ui.shimmer.light.NativeAdViewCompose360X190_Light
import com.dorrara.admobsdk.presentation.ui.shimmer.light.NativeAdViewCompose360X276_2_Light
import com.dorrara.admobsdk.presentation.ui.shimmer.light.NativeAdViewCompose360X276_Light
import com.dorrara.admobsdk.presentation.ui.shimmer.light.NativeAdViewCompose360X88_Light
import com.dorrara.admobsdk.utils.custom.showBorder

/**
 * Most parameters pass straight through. The colour strings go to appLovinNativeAdInitializer and
 * to the layout composables. The priorities, reload settings, nativeAdId and callbacks go to
 * loadAd. The layout and spacing flags only shape the Compose modifiers built here. The model
 * parameter appears only inside log strings; all state is read from AdWrapper.
 */
@Composable
fun NativeAd(
    model: NativeAdViewModel = viewModel(),
    adUnitId: String,
    nativeAdTypes: NativeAdType,
    adPosition: String,
    reload: Boolean,
    reloadCount: Int,
    reloadTime: Int,
    admobPriority: Int,
    preload: Boolean,
    fallbackAd: Boolean,
    isShimmerDark: Boolean,
    spaceFromTopBottom: Boolean,
    backgroundColor: String,
    titleColor: String,
    bodyColor: String,
    adTextBgColor: String,
    adTextColor: String,
    isVisible: Boolean,
    paddingFromTopBottom: Int,
    appLovinPriority: Int,
    ironSourcePriority: Int,
    isAppLovinIronSourceEnabled: Boolean,
    applovinNativeAdKey: String,
    callToActionViewTextColor: String,
    callToActionViewButtonColor: String,
    nativeBorder: Boolean,
    nativeBorderColor: String,
    modifier: Modifier = Modifier,
    onAdLoaded: () -> Unit,
    onAdFailed: (String) -> Unit,
    nativeAdId: Int,
    onAdClose: (String, Int, String, Boolean) -> Unit
) {
    // When isVisible is false, nothing is emitted and no load is started. If the slot leaves
    // composition, its LaunchedEffect is cancelled. Coming back re-launches the effect, and the
    // isAdLoaded check then stops a second load for a position that already has its ad.
    if (isVisible) {
        // This holds whatever Context the composition provides. It is passed to loadAd and used to
        // inflate each banner container.
        val applicationContext = LocalContext.current
        val lifecycleOwner = LocalLifecycleOwner.current
        DisposableEffect(lifecycleOwner.lifecycle) {
            onDispose { }
        }
        // The remember is keyed on adPosition, so this derived state follows the current
        // position. A position with no entry yet counts as loading, so the shimmer shows before
        // the first load result arrives.
        val isLoading by remember(adPosition) {
            derivedStateOf { AdWrapper.nativeAdViewModel.isLoading.getOrElse(adPosition) { true } }
        }
        // This re-runs only when adUnitId or adPosition changes. Recompositions with the same unit
        // id and position never trigger another load.
        LaunchedEffect(adUnitId, adPosition) {
            Log.i("pppppp",": cleared native ad unit id")
            // This logs the isLoading value as read when the effect launches, not any later value.
            Log.i("Native_Priority", "isLoading: $isLoading")
            // A position with no isAdLoaded entry counts as not loaded. For example, a position
            // "home" whose entry is true skips both the initializer and loadAd, and the slot shows
            // whatever is already stored for "home".
            if (AdWrapper.nativeAdViewModel.isAdLoaded.getOrElse(adPosition) { false } == false) {
                // This call always runs before loadAd within the same launch. It receives the
                // position, the ad type and the colour strings, but none of the network
                // priorities.
                AdWrapper.nativeAdViewModel.appLovinNativeAdInitializer(
                    adPosition,
                    nativeAdTypes,
                    backgroundColor,
                    titleColor,
                    bodyColor,
                    adTextBgColor,
                    adTextColor,
                    callToActionViewTextColor,
                    callToActionViewButtonColor
                )
                // The callbacks go to the view model, and this composable never calls them itself.
                // What appears here depends only on the AdWrapper state read below, not on the
                // callbacks firing.
                AdWrapper.nativeAdViewModel.loadAd(
                    context = applicationContext,
                    adUnitId = adUnitId,
                    adPosition = adPosition,
                    preload = preload,
                    fallbackAd = fallbackAd,
                    isAppLovinIronSourceEnabled = isAppLovinIronSourceEnabled,
                    admobPriority = admobPriority,
                    appLovinPriority = appLovinPriority,
                    ironSourcePriority = ironSourcePriority,
                    applovinNativeAdKey = applovinNativeAdKey,
                    reload = reload,
                    reloadTime = reloadTime,
                    reloadCount = reloadCount,
                    onAdLoaded = onAdLoaded,
                    onAdFailed = onAdFailed,
                    nativeAdId = nativeAdId,
                    onAdClose = onAdClose
                )
            }
        }


        // Falls back to white when the border color string can't be parsed
        val lColor = try {
            // android.graphics.Color.parseColor accepts #RRGGBB, #AARRGGBB or a known colour name.
            // For example, "#FF0000" gives opaque red. Malformed input raises either of the two
            // caught exceptions, and both map to white.
            val color: Color =
                Color(android.graphics.Color.parseColor(nativeBorderColor))
            color
        } catch (e: IllegalArgumentException) {
            Color.White
        } catch (e: StringIndexOutOfBoundsException) {
            Color.White
        }

        Log.i("SHIMMER_IS", "isShimmerDark: $isShimmerDark")
        // The whole display branch depends on this one flag. While it is true, only a placeholder
        // appears, even if a banner or a native ad is already stored.
        if (isLoading) {
            Log.d("opopopop", "native loading true")
            // The placeholder is picked by theme and size. For example, a Medium slot with a dark
            // shimmer draws the 360X176 dark view. A type that matches none of the six branches
            // draws no placeholder.
            if (isShimmerDark) {
                if (nativeAdTypes == NativeAdType.Large) {
                    NativeAdViewCompose360X276_Dark()
                } else if (nativeAdTypes == NativeAdType.Medium) {
                    NativeAdViewCompose360X176_Dark()
                } else if (nativeAdTypes == NativeAdType.MediumX) {
                    NativeAdViewCompose360X190_Dark()
                } else if (nativeAdTypes == NativeAdType.Small) {
                    NativeAdViewCompose360X88_Dark()
                } else if (nativeAdTypes == NativeAdType.SmallMedium) {
                    NativeAdViewCompose360X140_Dark()
                } else if (nativeAdTypes == NativeAdType.XLarge) {
                    NativeAdViewCompose360X276_2_Dark()
                }

            } else if (!isShimmerDark) {
                if (nativeAdTypes == NativeAdType.Large) {
                    NativeAdViewCompose360X276_Light()
                } else if (nativeAdTypes == NativeAdType.Medium) {
                    NativeAdViewCompose360X176_Light()
                } else if (nativeAdTypes == NativeAdType.MediumX) {
                    NativeAdViewCompose360X190_Light()
                } else if (nativeAdTypes == NativeAdType.Small) {
                    NativeAdViewCompose360X88_Light()
                } else if (nativeAdTypes == NativeAdType.SmallMedium) {
                    NativeAdViewCompose360X140_Light()
                } else if (nativeAdTypes == NativeAdType.XLarge) {
                    NativeAdViewCompose360X276_2_Light()
                }
            }
        } else {
            // The banner fallback depends only on the banner view model's flags, not on this
            // position's native state. For that reason, it can render above a native ad drawn
            // further down.
            if (AdWrapper.bannerAdViewModel.adLoaded) {
                Log.i("Native_Priority", "Fall Back View Called")
                Log.i("Native_Priority", "Fall Back Ad adLoaded")
                // The banner networks are checked in a fixed order: AdMob, then AppLovin, then
                // IronSource. Only the first flag that is true is used. If that network's view is
                // null, nothing is shown, even if a later network holds a view.
                if (AdWrapper.bannerAdViewModel.admobAdLoaded) {
                    Log.i("Native_Priority", "AdMobBannerAd: viewd ")
                    Log.i("BannerAd_Priority", "AdMobBannerAd: viewd ")
                    // AndroidView runs its factory only once for each instance in composition. The
                    // banner view captured at that moment stays attached until the composable
                    // leaves. A later change to adView does not swap the view in.
                    AdWrapper.bannerAdViewModel.adView?.let { adView ->
                        AndroidView(
                            factory = { _ ->
                                (LayoutInflater.from(applicationContext)
                                    .inflate(R.layout.banner_ad_layout, null, false) as ConstraintLayout)
                                    .apply {
                                        (adView.parent as? ViewGroup)?.removeView(adView)
                                        // An Android View can have only one parent, and addView
                                        // throws IllegalStateException if the view is still
                                        // attached elsewhere. That is why the line above detaches
                                        // it first. The banner fills the container's width and
                                        // wraps its own height.
                                        addView(
                                            adView,
                                            ViewGroup.LayoutParams.MATCH_PARENT,
                                            ViewGroup.LayoutParams.WRAP_CONTENT
                                        )
                                    }
                            },
                            modifier = modifier
                                .fillMaxWidth()
                                .showBorder(
                                    nativeBorder && AdWrapper.bannerAdViewModel.adDisplayed,
                                    lColor
                                )
                                .padding(
                                    top = if (spaceFromTopBottom) paddingFromTopBottom.dp else 4.dp,
                                    bottom = if (spaceFromTopBottom) paddingFromTopBottom.dp else 4.dp
                                ),
                        )
                    }
                } else if (AdWrapper.bannerAdViewModel.applovinAdLoaded) {
                    // The AppLovin banner is used only when the AdMob banner flag is false and
                    // applovinAdLoaded is true. It also needs a non-null maxAdView.
                    AdWrapper.bannerAdViewModel.maxAdView?.let { maxAdView ->
                        Log.i(
                            "Native_Priority",
                            "AdMobBannerAd: maxAdViewed $maxAdView"
                        )
                        Log.i(
                            "BannerAd_Priority",
                            "AdMobBannerAd: maxAdViewed $maxAdView"
                        )
                        AndroidView(
                            factory = { _ ->
                                (LayoutInflater.from(applicationContext)
                                    .inflate(R.layout.banner_ad_layout, null, false) as ConstraintLayout)
                                    .apply {
                                        (maxAdView.parent as? ViewGroup)?.removeAllViews()
                                        addView(
                                            maxAdView,
                                            ViewGroup.LayoutParams.MATCH_PARENT,
                                            ViewGroup.LayoutParams.WRAP_CONTENT
                                        )
                                        Log.i(
                                            "BannerAd_Priority",
                                            "AdMobBannerAd: ironSource: $model.ironSourceBannerLayout"
                                        )
                                    }
                            },
                            modifier = modifier
                                .fillMaxWidth()
                                .showBorder(
                                    nativeBorder && AdWrapper.bannerAdViewModel.adDisplayed,
                                    lColor
                                )
                                .padding(
                                    top = if (spaceFromTopBottom) paddingFromTopBottom.dp else 4.dp,
                                    bottom = if (spaceFromTopBottom) paddingFromTopBottom.dp else 4.dp
                                ),
                        )
                    }

                } else if (AdWrapper.bannerAdViewModel.ironSourceAdLoaded) {
                    Log.i("Native_Priority", "AdMobBannerAd: ironSource ad viewd ")
                    Log.i("BannerAd_Priority", "AdMobBannerAd: ironSource ad viewd ")
                    // The IronSource banner is the last choice. It is reached only when both
                    // earlier banner flags are false and it needs a non-null
                    // ironSourceBannerLayout. Its container is built the same way as the AppLovin
                    // one.
                    AdWrapper.bannerAdViewModel.ironSourceBannerLayout?.let { ironSourceBannerLayout ->
                        AndroidView(
                            factory = { _ ->
                                (LayoutInflater.from(applicationContext)
                                    .inflate(R.layout.banner_ad_layout, null, false) as ConstraintLayout)
                                    .apply {
                                        (ironSourceBannerLayout.parent as? ViewGroup)?.removeAllViews()
                                        addView(
                                            ironSourceBannerLayout,
                                            ViewGroup.LayoutParams.MATCH_PARENT,
                                            ViewGroup.LayoutParams.WRAP_CONTENT
                                        )
                                        Log.i(
                                            "BannerAd_Priority",
                                            "AdMobBannerAd: ironSource: $model.ironSourceBannerLayout"
                                        )
                                    }
                            },
                            modifier = modifier
                                .fillMaxWidth()
                                .showBorder(
                                    nativeBorder && AdWrapper.bannerAdViewModel.adDisplayed,
                                    lColor
                                )
                                .padding(
                                    top = if (spaceFromTopBottom) paddingFromTopBottom.dp else 4.dp,
                                    bottom = if (spaceFromTopBottom) paddingFromTopBottom.dp else 4.dp
                                ),
                        )
                    }
                }
            }

            // The native checks run after the banner block as a separate if, not an else. An AdMob
            // native ad stored for this position always wins over the AppLovin and IronSource
            // native branches.
            if (AdWrapper.nativeAdViewModel.nativeAd.get(adPosition) != null) {
                Log.d("opopopop", "admob native ad is not null about to inflate")
                // The stored entry must be a Google Mobile Ads NativeAd or null. The Kotlin `as`
                // cast throws ClassCastException for any other non-null type.
                val adMob = AdWrapper.nativeAdViewModel.nativeAd.get(adPosition) as com.google.android.gms.ads.nativead.NativeAd?
                adMob?.let { ad->
                    NativeAdLayout(
                        modifier = modifier
                            .padding(
                                top = if (spaceFromTopBottom) paddingFromTopBottom.dp else 4.dp,
                                bottom = if (spaceFromTopBottom) paddingFromTopBottom.dp else 4.dp
                            )
                            .border(
                                width = if (nativeBorder) 2.dp else 0.dp,
                                color = if (nativeBorder) lColor else Color.Unspecified,
                                shape = RoundedCornerShape(2.dp)
                            ),
                        nativeAdTypes = nativeAdTypes,
                        nativeAd = ad,
                        backgroundColor = backgroundColor,
                        titleColor = titleColor,
                        bodyColor = bodyColor,
                        adTextBgColor = adTextBgColor,
                        adTextColor = adTextColor,
                        callToActionViewTextColor = callToActionViewTextColor,
                        callToActionViewButtonColor = callToActionViewButtonColor
                    )
                }
            } else if (isAppLovinIronSourceEnabled) {
                // This branch is taken whenever there is no AdMob native ad for the position and
                // the flag is enabled. It needs both the MaxNativeAdView and the MaxAd stored for
                // the position. If either is missing, nothing is rendered, and the IronSource
                // native branch below is not reached either.
                val applovin = AdWrapper.nativeAdViewModel.appLovinAdView.get(adPosition) as MaxNativeAdView?
                if (applovin != null) {
                    val maxAd = AdWrapper.nativeAdViewModel.maxNativeAd.get(adPosition) as MaxAd?
                    if (maxAd != null) {
                        Log.d("opopopop", "applovin native ad is not null about to inflate")
                        // The view and the ad object are passed as a pair from the same position,
                        // so AppLovinNativeAdLayout receives matching entries from the
                        // appLovinAdView and maxNativeAd maps.
                        AppLovinNativeAdLayout(
                            modifier = modifier
                                .padding(
                                    top = if (spaceFromTopBottom) paddingFromTopBottom.dp else 4.dp,
                                    bottom = if (spaceFromTopBottom) paddingFromTopBottom.dp else 4.dp
                                )
                                .border(
                                    width = if (nativeBorder) 2.dp else 0.dp,
                                    color = if (nativeBorder) lColor else Color.Unspecified,
                                    shape = RoundedCornerShape(2.dp)
                                ),
                            nativeAdTypes = nativeAdTypes,
                            nativeAdView = applovin,
                            maxNativeAd = maxAd,
                            backgroundColor = backgroundColor,
                            titleColor = titleColor,
                            bodyColor = bodyColor,
                            adTextBgColor = adTextBgColor,
                            adTextColor = adTextColor,
                            callToActionViewTextColor = callToActionViewTextColor,
                            callToActionViewButtonColor = callToActionViewButtonColor
                        )
                    }
                }
            }else if (AdWrapper.nativeAdViewModel.ironSourceNativeAd!=null){
                // Unlike the AdMob and AppLovin entries, ironSourceNativeAd is a single value on
                // the view model and is not looked up by adPosition.
                Log.i(
                    "cvvvv",
                    "NativeAd: 1"
                )
                if (isAppLovinIronSourceEnabled) {
                    AdWrapper.nativeAdViewModel.ironSourceNativeAd?.let {
                        Log.i(
                            "cvvvv",
                            "NativeAd: 2"
                        )
                        Log.i(
                            "cvvvv",
                            "NativeAd: 3"
                        )
                        IronSourceNativeAdLayout(
                            modifier = modifier
                                .fillMaxWidth()
                                .padding(
                                    top = if (spaceFromTopBottom) paddingFromTopBottom.dp else 4.dp,
                                    bottom = if (spaceFromTopBottom) paddingFromTopBottom.dp else 4.dp
                                )
                                .border(
                                    width = if (nativeBorder) 2.dp else 0.dp,
                                    color = if (nativeBorder) lColor else Color.Unspecified,
                                    shape = RoundedCornerShape(2.dp)
                                ),
                            nativeAdTypes = nativeAdTypes,
                            maxNativeAd = it,
                            backgroundColor = backgroundColor,
                            titleColor = titleColor,
                            bodyColor = bodyColor,
                            adTextBgColor = adTextBgColor,
                            adTextColor = adTextColor,
                            callToActionViewTextColor = callToActionViewTextColor,
                            callToActionViewButtonColor = callToActionViewButtonColor
                        )
                    }
                }
            }else{
                // Nothing is rendered in this case; it only logs. loadError is a single shared
                // value, not a per-position one, so the message can describe a failure from
                // another slot.
                if(AdWrapper.nativeAdViewModel.loadError.isNotEmpty()){
                    Log.i("NATIVE_AD", "Native ad failed to load: ${AdWrapper.nativeAdViewModel.loadError}")
                }else {
                    Log.i("NATIVE_AD", "Native ad failed to load")
                }
            }

        }
    }
}
