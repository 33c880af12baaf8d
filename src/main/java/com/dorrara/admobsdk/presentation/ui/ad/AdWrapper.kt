/*
 * Preloads and renders ads through one process-wide object that hands each ad format to its own
 * view model. initialize stores a Context, the selected AdConfig and five callbacks, then
 * preloadAd runs the remote, connectivity, canRequestAd and purchase checks before dispatching to
 * the matching load* function. Each load* picks a unit id, applies the visibility, preload and
 * region rules, and passes the stored callbacks to a view model. The Display* composables resolve
 * the remote entry again with findConfig and read the view models' loading and loaded flags to
 * choose a shimmer, a loading box, the ad view or an immediate close callback. Loads and shows
 * both read context, so initialize must run before either.
 */
package com.dorrara.admobsdk.presentation.ui.ad

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.util.Log
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import com.dorrara.admobsdk.data.remote.config.RemoteConfig
import com.dorrara.admobsdk.data.remote.connection.isConnected
import com.dorrara.admobsdk.domain.model.banner_id.bannerSize
import com.dorrara.admobsdk.domain.model.config.AdConfig
import com.dorrara.admobsdk.domain.model.config.AdConfigs
import com.dorrara.admobsdk.domain.model.config.AdUiConfig
import com.dorrara.admobsdk.domain.model.type.NativeAdType
import com.dorrara.admobsdk.domain.model.type.adtype.AdType
import com.dorrara.admobsdk.presentation.ui.banner.getMinSizeModifier
import com.dorrara.admobsdk.presentation.ui.banner.isCollapsibleAd
import com.dorrara.admobsdk.presentation.ui.banner.presentation.BannerAdViewModel
import com.dorrara.admobsdk.presentation.ui.components.loading.LoadingBox
import com.dorrara.admobsdk.presentation.ui.interstitial.presentation.InterstitialAdViewModel
import com.dorrara.admobsdk.presentation.ui.interstitial_rewarded.presentation.InterstitialRewardedAdViewModel
import com.dorrara.admobsdk.presentation.ui.native_.ad.IronSourceNativeAdLayout
import com.dorrara.admobsdk.presentation.ui.native_.ad.NativeAdLayout
import com.dorrara.admobsdk.presentation.ui.native_.presentation.NativeAdViewModel
import com.dorrara.admobsdk.presentation.ui.openapp.presentation.AppOpenAdViewModel
import com.dorrara.admobsdk.presentation.ui.rewarded.presentation.RewardedAdViewModel
import com.dorrara.admobsdk.presentation.ui.shimmer.dark.BannerAdmobDarkShimmer
import com.dorrara.admobsdk.presentation.ui.shimmer.dark.NativeAdViewCompose360X140_Dark
import com.dorrara.admobsdk.presentation.ui.shimmer.dark.NativeAdViewCompose360X176_Dark
import com.dorrara.admobsdk.presentation.ui.shimmer.dark.NativeAdViewCompose360X190_Dark
import com.dorrara.admobsdk.presentation.ui.shimmer.dark.NativeAdViewCompose360X276_2_Dark
import com.dorrara.admobsdk.presentation.ui.shimmer.dark.NativeAdViewCompose360X276_Dark
import com.dorrara.admobsdk.presentation.ui.shimmer.dark.NativeAdViewCompose360X88_Dark
import com.dorrara.admobsdk.presentation.ui.shimmer.light.BannerAdmobShimmerLight
import com.dorrara.admobsdk.presentation.ui.shimmer.light.NativeAdViewCompose360X140_Light
import com.dorrara.admobsdk.presentation.ui.shimmer.light.NativeAdViewCompose360X176_Light
import com.dorrara.admobsdk.presentation.ui.shimmer.light.NativeAdViewCompose360X190_Light
import com.dorrara.admobsdk.presentation.ui.shimmer.light.NativeAdViewCompose360X276_2_Light
import com.dorrara.admobsdk.presentation.ui.shimmer.light.NativeAdViewCompose360X276_Light
import com.dorrara.admobsdk.presentation.ui.shimmer.light.NativeAdViewCompose360X88_Light
import com.dorrara.admobsdk.utils.Constant
import com.dorrara.admobsdk.utils.country.shouldDisplayInterAd
import com.dorrara.admobsdk.utils.custom.showBorder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The object keeps the Context passed to initialize in a static field for the life of the process;
 * the annotation silences the lint check that reports that.
 */
@SuppressLint("StaticFieldLeak")
object AdWrapper {
    /**
     * Each view model is created on its first access and then shared by every caller of this
     * object, so all screens see the same loading and loaded state for a format.
     */
    internal val appOpenViewModel by lazy { AppOpenAdViewModel() }
    internal val interRewardedAdViewModel by lazy { InterstitialRewardedAdViewModel() }
    internal val rewardedViewModel by lazy { RewardedAdViewModel() }
    val nativeAdViewModel by lazy { NativeAdViewModel() }
    /**
     * There is a single banner view model, so every banner position shares one set of flags and
     * one view (see the adLoaded guard in loadBannerAd).
     */
    val bannerAdViewModel by lazy { BannerAdViewModel() }
    val interstitialViewModel by lazy { InterstitialAdViewModel() }
    /**
     * Written only by initialize and read only by getSelectedAdConfig and preloadAd; a later
     * initialize replaces it, so a preload always works on the most recent selection.
     */
    private var adConfig: AdConfig? = null
    /**
     * Declared lateinit, so any load or show before initialize throws
     * UninitializedPropertyAccessException. The interstitial, rewarded, inter-rewarded and
     * app-open paths cast it to Activity.
     */
    private lateinit var context: Context


    /**
     * Finds the remote entry for the stored adConfig by the one id field that belongs to its
     * adType. It returns null when adConfig is unset, its type is null or no entry matches. The
     * match uses plain ==, so if the stored id is null, the first remote entry whose id is also
     * null is returned.
     */
    private fun getSelectedAdConfig(): AdConfigs? {
        return when (adConfig?.adType) {
            AdType.Banner -> RemoteConfig.bannerAdsConfig.find { it.bannerId == adConfig?.bannerId }
            AdType.Native -> RemoteConfig.nativeAdsConfig.find { it.nativeAdId == adConfig?.nativeAdId }
            AdType.Rewarded -> RemoteConfig.rewardedAdsConfig.find { it.rewardedAdId == adConfig?.rewardedAdId }
            AdType.Interstitial -> RemoteConfig.interstitialAdsConfig.find { it.interstitialAdId == adConfig?.interstitialAdId }
            AdType.InterstitialRewarded -> RemoteConfig.interstitialRewardedAdsConfig.find {
                it.interstitialRewardedId == adConfig?.interstitialRewardedId
            }

            AdType.AppOpen -> RemoteConfig.appOpenAdsConfig.find { it.openAppAdId == adConfig?.openAppAdId }
            else -> null
        }
    }

    /**
     * These callbacks come from the latest initialize call. Each load* reads them when it is
     * called, so a later initialize only changes the callbacks for loads that start after it. The
     * Display* composables do not use these fields; they take their own callback parameters.
     */
    private var onAdLoaded: () -> Unit = {}
        private set
    private var onAdLoadFailed: (String?) -> Unit = {}
        private set
    private var onAdFailedToShowFullScreenContent: () -> Unit = {}
        private set
    private var onAdClose: (String, Int, String, Boolean) -> Unit = { _, _, _, _ -> }
        private set
    private var onRewardedCallBack: (reward: Int, rewardItem: String) -> Unit = { _, _ -> }
        private set

    /**
     * Replaces context, adConfig and all five callbacks, then runs preloadAd synchronously. Any
     * callback left out becomes a no-op lambda, which overwrites the callback from an earlier call
     * instead of keeping it.
     */
    fun initialize(
        context: Context,
        adConfig: AdConfig,
        onAdLoaded: () -> Unit = {},
        onAdLoadFailed: (String?) -> Unit = {},
        onAdFailedToShowFullScreenContent: () -> Unit = {},
        onAdClose: (String, Int, String, Boolean) -> Unit = { _, _, _, _ -> },
        onRewardedCallBack: (reward: Int, rewardItem: String) -> Unit = { _, _ -> }
    ) {
        this.context = context
        this.adConfig = adConfig
        this.onAdLoaded = onAdLoaded
        this.onAdLoadFailed = onAdLoadFailed
        this.onAdFailedToShowFullScreenContent = onAdFailedToShowFullScreenContent
        this.onAdClose = onAdClose
        this.onRewardedCallBack = onRewardedCallBack
        Log.i(
            "AdWrapper",
            "CallBacks context:$context | onAdLoaded:$onAdLoaded | onAdLoadFailed:$onAdLoadFailed | onAdClose:$onAdClose | onAdFailedToShow:$onAdFailedToShowFullScreenContent"
        )

        // Preload the ad selected by adConfig
        preloadAd()
    }


    /**
     * Runs the checks that come before any request. Each failed check returns without calling
     * onAdLoadFailed, so the caller gets no signal that nothing was loaded. For example, with
     * every flag enabled and a connection present but isPurchased true, the function returns at
     * the purchase check and no view model is touched.
     */
    private fun preloadAd() {
        Log.i("AdWrapper", "InterstitialAdWrapper: ViewModel $interstitialViewModel")
        Log.i("AdWrapper", "Native Ad PreLoad Called ")
        if (!RemoteConfig.isAdEnabled || !RemoteConfig.isAdEnabledByVersionRange) return
        if (!RemoteConfig.enableAds) return
        if (!isConnected(context)) return
        if (getSelectedAdConfig() == null) return
        // canRequestAd is read once, as its current value. A later change to it does not restart
        // this preload.
        val canRequestAd = RemoteConfig.canRequestAd.value
        if (!(canRequestAd)) return
        if (RemoteConfig.isPurchased) return
        Log.i("AdWrapper", "Native Ad PreLoad Loading Called ")
        // Dispatches on the same adType that getSelectedAdConfig used, so the lookup repeated in
        // each branch finds the entry already proven non-null above. A null adType never gets
        // here, because the lookup for a null type returns null and the function has already
        // returned.
        when (adConfig?.adType) {
            AdType.Native -> {
                Log.i("AdWrapper", "Native Ad Native Loading Started ")
                getSelectedAdConfig()?.let { loadNativeAd(context, it) }
            }

            AdType.AppOpen -> getSelectedAdConfig()?.let { loadAppOpen(context, it) }
            AdType.Banner -> getSelectedAdConfig()?.let { loadBannerAd(context, it) }
            AdType.Interstitial -> getSelectedAdConfig()?.let { loadInterstitialAd(context, it) }
            AdType.InterstitialRewarded -> getSelectedAdConfig()?.let {
                loadInterRewarded(
                    context, it
                )
            }

            AdType.Rewarded -> getSelectedAdConfig()?.let { loadRewardedAd(context, it) }
            null -> {}
        }
    }



    /**
     * Renders one native slot. While the slot's loading flag is set it shows a shimmer that
     * matches the remote nativeAdType. Otherwise it checks nativeAd, then appLovinAdView, then
     * ironSourceNativeAd, and acts only on the first of these that is non-null.
     */
    @Composable
    fun DisplayNativeAd(adConfig: AdConfigs) {
        // The shimmer style, colours and visibility come from the remote entry. The loading flag
        // and the ad are keyed by adPosition of the resolved entry when one is found.
        val config = findConfig(adConfig.adType, adConfig)
        Log.d(
            "MyNativeNew",
            "DisplayNativeAd: native ad ${nativeAdViewModel.nativeAd} $nativeAdViewModel"
        )
        Log.i(
            "AdWrapper",
            "Native Ad DisplayNativeAd Called"
        )
        // The flag map is keyed by position, and a missing key counts as not loading. If no remote
        // entry is found, nothing is drawn during loading, because the shimmer choice needs
        // isShimmerDark and nativeAdType.
        if (nativeAdViewModel.isLoading[config?.adPosition ?: adConfig.adPosition] == true) {

            // Each type maps to a composable named after its size: Large to 360X276, XLarge to the
            // second 360X276 variant, Medium to 176, MediumX to 190, SmallMedium to 140 and Small
            // to 88. A null or unlisted type draws no placeholder.
            config?.let {
                if (it.isShimmerDark) {
                    when (it.nativeAdType) {
                        NativeAdType.Large -> NativeAdViewCompose360X276_Dark()
                        NativeAdType.Medium -> NativeAdViewCompose360X176_Dark()
                        NativeAdType.MediumX -> NativeAdViewCompose360X190_Dark()
                        NativeAdType.Small -> NativeAdViewCompose360X88_Dark()
                        NativeAdType.SmallMedium -> NativeAdViewCompose360X140_Dark()
                        NativeAdType.XLarge -> NativeAdViewCompose360X276_2_Dark()
                        else -> {}
                    }
                } else {
                    when (it.nativeAdType) {
                        NativeAdType.Large -> NativeAdViewCompose360X276_Light()
                        NativeAdType.Medium -> NativeAdViewCompose360X176_Light()
                        NativeAdType.MediumX -> NativeAdViewCompose360X190_Light()
                        NativeAdType.Small -> NativeAdViewCompose360X88_Light()
                        NativeAdType.SmallMedium -> NativeAdViewCompose360X140_Light()
                        NativeAdType.XLarge -> NativeAdViewCompose360X276_2_Light()
                        else -> {}
                    }
                }
            }

                Log.i(
                    "AdWrapper",
                    "Native Ad Loading Started"
                )

        } else {
            // Once loading has ended, a missing remote entry leaves the slot empty, and so does an
            // entry with isVisible false.
            config?.let {
                Log.i(
                    "AdWrapper",
                    "Native Ad Ad Displaying Started... Visibility:${config.isVisible}"
                )
                // Any parsing exception falls back to white. Colour strings follow
                // android.graphics.Color.parseColor, e.g. "#FF0000" or "#80FF0000".
                val strokeColor = try {
                    Color(android.graphics.Color.parseColor(it.nativeBorderColor))
                } catch (e: Exception) {
                    Color.White
                }
                if (config.isVisible) {
                    // The whole nativeAd holder is tested here, not the entry for this position.
                    // When the holder exists but has no ad for adPosition, nothing is drawn and
                    // the other network branches are not tried.
                    if (nativeAdViewModel.nativeAd != null) {
                        Log.i(
                            "AdWrapper",
                            "Native Ad Admob"
                        )
                        nativeAdViewModel.nativeAd[config.adPosition]?.let { nativeAd ->
                            val nativeAdType = config.nativeAdType ?: NativeAdType.Small
                            NativeAdLayout(
                                modifier = Modifier
                                    .padding(vertical = if (config.nativeSpaceFromTopBottom) config.paddingFromTopBottom.dp else 4.dp)
                                    .border(
                                        width = if (config.nativeBorder) 2.dp else 0.dp,
                                        color = if (config.nativeBorder) strokeColor else Color.Unspecified,
                                        shape = RoundedCornerShape(2.dp)
                                    ),
                                nativeAdTypes = nativeAdType,
                                nativeAd = nativeAd,
                                backgroundColor = config.backgroundColor,
                                titleColor = config.titleColor,
                                bodyColor = config.bodyColor,
                                adTextBgColor = config.adTextBgColor,
                                adTextColor = config.adTextColor,
                                callToActionViewTextColor = config.callToActionViewTextColor,
                                callToActionViewButtonColor = config.callToActionViewButtonColor
                            )
                        }
                    } else if (nativeAdViewModel.appLovinAdView != null) {
                        if (RemoteConfig.filteredAppDetail?.isAppLovinIronSourceEnabled == true) {
                            Log.i(
                                "AdWrapper",
                                "Native Ad AppLovin Displaying Started..."
                            )
                            Log.i(
                                "AdWrapper",
                                "Native Ad AppLovin isAppLovinIronSourceEnabled true..."
                            )
                            nativeAdViewModel.appLovinAdView?.let {
                                Log.i(
                                    "AdWrapper",
                                    "Native Ad AppLovin AdView Called..."
                                )
                                nativeAdViewModel.maxNativeAd?.let {
                                    Log.i(
                                        "AdWrapper",
                                        "Native Ad AppLovin MaxNativeAd Called..."
                                    )

                                }
                            }
                        }

                    } else if (nativeAdViewModel.ironSourceNativeAd != null) {
                        Log.i(
                            "AdWrapper",
                            "Native Ad IronSource Displaying Started..."
                        )
                        // The held ad is drawn only when filteredAppDetail exists and enables
                        // these networks. A null detail makes the == true test false, so the slot
                        // stays empty even though an ad is held.
                        if (RemoteConfig.filteredAppDetail?.isAppLovinIronSourceEnabled == true) {
                            Log.i(
                                "AdWrapper",
                                "Native Ad IronSource isAppLovinIronSourceEnabled true..."
                            )
                            nativeAdViewModel.ironSourceNativeAd?.let {

                                Log.i("cvvvv", "NativeAd: 2")
                                Log.i("cvvvv", "NativeAd: 3")
                                val nativeAdType = config.nativeAdType ?: NativeAdType.Small
                                // This branch adds fillMaxWidth before the padding. Its padding,
                                // border and colour arguments follow the same rules as the admob
                                // branch, and the held ad is passed as maxNativeAd.
                                IronSourceNativeAdLayout(
                                    modifier = Modifier.fillMaxWidth().padding(vertical = if(config.nativeSpaceFromTopBottom) config.paddingFromTopBottom.dp else 4.dp)
                                        .border(
                                            width = if (config.nativeBorder) 2.dp else 0.dp,
                                            color = if (config.nativeBorder) strokeColor else Color.Unspecified,
                                            shape = RoundedCornerShape(2.dp)
                                        ),
                                    nativeAdTypes = nativeAdType,
                                    maxNativeAd = it,
                                    backgroundColor = config.backgroundColor,
                                    titleColor = config.titleColor,
                                    bodyColor = config.bodyColor,
                                    adTextBgColor = config.adTextBgColor,
                                    adTextColor = config.adTextColor,
                                    callToActionViewTextColor = config.callToActionViewTextColor,
                                    callToActionViewButtonColor = config.callToActionViewButtonColor
                                )
                            }
                        }

                    } else {
                        Log.i(
                            "AdWrapper",
                            "Native Ad DisplayNativeAd Else Called"
                        )
                        // No source has an ad, so only loadError is logged. Nothing is drawn, and
                        // no callback is invoked from this branch.
                        if (nativeAdViewModel.loadError.isNotEmpty()) {
                            Log.i("NATIVE_AD", "Native ad failed to load: ${nativeAdViewModel.loadError}")
                        } else {
                            Log.i("NATIVE_AD", "Native ad failed to load")
                        }
                    }
                }
            }
        }
    }


    /**
     * Sets up an interstitial trigger. adUiConfig.content receives a lambda that calls showAd;
     * when that lambda runs is decided by content, not by this composition. Network keys and
     * priorities come from filteredAppDetail, and each missing value becomes -1, an empty string
     * or false.
     */
    @Composable
    fun DisplayInterAd(
        adConfig: AdConfigs,
        adUiConfig: AdUiConfig,
        onAdLoaded: () -> Unit = {},
        onAdLoadFailed: (String?) -> Unit = {},
        onAdFailedToShowFullScreenContent: () -> Unit = {},
        onAdClose: (String, Int, String, Boolean) -> Unit = { _, _, _, _ -> },

        ) {
        // The lookup uses the argument's own adType, so an AdConfigs whose type is not
        // Interstitial is searched in a different remote list, or returns null.
        val config = findConfig(adConfig.adType, adConfig)
        if (config != null && config.isVisible) {
            adUiConfig.content {
                // The stored context is cast to Activity when the trigger runs, which throws
                // ClassCastException unless initialize received an Activity. onAdClose is passed
                // twice, as onAdClose and as myOnAdClose.
                interstitialViewModel.showAd(
                    context = context as Activity,
                    adUnitId = config.adUnitId,
                    interstitialAdId = config.interstitialAdId ?: -1,
                    appLovinInterId = RemoteConfig.filteredAppDetail?.appLovinInterKey ?: "",
                    admobPriority = RemoteConfig.filteredAppDetail?.admobPriority ?: -1,
                    appLovinPriority = RemoteConfig.filteredAppDetail?.appLovinPriority ?: -1,
                    ironSourcePriority = RemoteConfig.filteredAppDetail?.ironSourcePriority ?: -1,
                    isAppLovinIronSourceEnabled = RemoteConfig.filteredAppDetail?.isAppLovinIronSourceEnabled == true,
                    adPosition = config.adPosition,
                    reload = config.reload,
                    preload = config.preLoad,
                    onAdLoaded = onAdLoaded,
                    onAdFailedToLoad = onAdLoadFailed,
                    onAdFailedToShowFullScreenContent = onAdFailedToShowFullScreenContent,
                    onAdClose = onAdClose,
                    interstitialCounter = config.interstitialCounter,
                    myOnAdClose = onAdClose
                )
            }

            // Show a loading box while the ad is loading
            if (interstitialViewModel._isLoading.value) {
                Log.i("INTERSTITIAL", "InterstitialAd: isLoading: ${interstitialViewModel._isLoading} ")

                // LoadingBox receives the state holder itself, not its current value, so it can
                // follow later changes. A null loadingBar falls back to the design name BASIC.
                LoadingBox(
                    isLoading = interstitialViewModel._isLoading,
                    loadingDesign = config.loadingBar ?: "BASIC"
                )
            }
        } else {
            // Hidden or unknown ad: the trigger only reports the ad as closed
            adUiConfig.content {
                // For example, a missing entry calls onAdClose with an empty position, -1 as the
                // id, an empty string and false.
                onAdClose(config?.adPosition ?: "", config?.interstitialAdId ?: -1, "", false)
            }
        }
    }

    /**
     * Renders the single shared banner. It reads flags from bannerAdViewModel that are not keyed
     * by position, so two calls with different configs show the same banner state. The remote
     * entry supplies only the styling and the minimum size.
     */
    @Composable
    fun DisplayBannerAd(adConfig: AdConfigs) {
        val config = findConfig(adConfig.adType, adConfig)
        // Both colours fall back to white whenever parsing throws, and that includes the case
        // where no remote entry was found.
        val bgColor = try {
            Color(android.graphics.Color.parseColor(config?.backgroundColor))
        } catch (e: Exception) {
            Color.White
        }

        val borderColor = try {
            Color(android.graphics.Color.parseColor(config?.bannerBorderColor))
        } catch (e: Exception) {
            Color.White
        }

        // While a request is pending, the shimmer shows until all three networks report failure.
        // After that the slot is empty and only a log line records the failure.
        if (bannerAdViewModel.loadAdRequest) {
            if (bannerAdViewModel.admobAdRequestFailed && bannerAdViewModel.appLovinAdRequestFailed && bannerAdViewModel.ironSourceAdRequestFailed) {
                Log.i("BANNER", "BannerAd: All Networks Ads Failed to Load")
            } else if (config?.isShimmerDark == true) {
                BannerAdmobDarkShimmer()
            } else {
                BannerAdmobShimmerLight()
            }
        } else {
            if (bannerAdViewModel.adLoaded) {

                // bannerSize is given the stored context. With no remote entry there is no size,
                // and the min-size modifier is replaced by an empty Modifier.
                val bannerAdSize = config?.let {
                    it.bannerSize(
                        context = context
                    )
                }

                // The else-if order sets the display priority when more than one network reports
                // loaded: admob first, then appLovin, then ironSource.
                if (bannerAdViewModel.admobAdLoaded) {
                    Log.i("BannerAd_Priority", "AdMobBannerAd: viewd ")
                    // AndroidView hosts the view model's existing view, and its factory runs once
                    // per node, so the same adView instance stays across recompositions. The
                    // border shows only when a remote entry exists, showBorder is set and
                    // adDisplayed is true. The background colour applies only when
                    // isBackgroundColor is set.
                    bannerAdViewModel.adView?.let { adView ->
                        AndroidView(
                            factory = { adView }, modifier = Modifier
                                .fillMaxWidth()
                                .showBorder(
                                    visible = config != null && config.showBorder && bannerAdViewModel.adDisplayed,
                                    color = borderColor
                                )
                                .background(
                                    if (config?.isBackgroundColor == true) bgColor else {
                                        Color.Unspecified
                                    }
                                )
                                .padding(vertical = if (config?.bannerSpaceFromTopBottom == true) config.paddingFromTopBottom.dp else 4.dp)
                                .then(bannerAdSize?.let { getMinSizeModifier(it) } ?: Modifier)
                        )
                    }
                } else if (bannerAdViewModel.applovinAdLoaded) {
                    // Same modifier chain as the admob branch, applied to the held maxAdView.
                    bannerAdViewModel.maxAdView?.let { maxAdView ->
                        Log.i("BannerAd_Priority", "AdMobBannerAd: maxAdViewed $maxAdView")
                        AndroidView(
                            factory = { maxAdView }, modifier = Modifier
                                .fillMaxWidth()
                                .showBorder(
                                    visible = config != null && config.showBorder && bannerAdViewModel.adDisplayed,
                                    color = borderColor
                                )
                                .background(
                                    if (config?.isBackgroundColor == true) bgColor else {
                                        Color.Unspecified
                                    }
                                )
                                .padding(vertical = if (config?.bannerSpaceFromTopBottom == true) config.paddingFromTopBottom.dp else 4.dp)
                                .then(bannerAdSize?.let { getMinSizeModifier(it) } ?: Modifier)
                        )
                    }
                } else if (bannerAdViewModel.ironSourceAdLoaded) {
                    Log.i("BannerAd_Priority", "AdMobBannerAd: ironSource ad viewd ")
                    // The factory reads ironSourceBannerLayout when the node is first created, and
                    // the modifiers follow the same rules as the other two branches.
                    AndroidView(
                        factory = { bannerAdViewModel.ironSourceBannerLayout!! }, modifier = Modifier
                            .fillMaxWidth()
                            .showBorder(
                                visible = config != null && config.showBorder && bannerAdViewModel.adDisplayed,
                                color = borderColor
                            )
                            .background(
                                if (config?.isBackgroundColor == true) bgColor else {
                                    Color.Unspecified
                                }
                            )
                            .padding(vertical = if (config?.bannerSpaceFromTopBottom == true) config.paddingFromTopBottom.dp else 4.dp)
                            .then(bannerAdSize?.let { getMinSizeModifier(it) } ?: Modifier)
                    )
                }

            }
        }
    }

    @Composable
    fun DisplayRewardedAd(
        adConfig: AdConfigs,
        adUiConfig: AdUiConfig,
        onAdLoaded: () -> Unit = {},
        onAdLoadFailed: (String?) -> Unit = {},
        onAdFailedToShowFullScreenContent: () -> Unit = {},
        onAdClose: (String, Int, String, Boolean) -> Unit = { _, _, _, _ -> },
        onRewardedCallBack: (reward: Int, rewardItem: String) -> Unit = { _, _ -> }
    ) {
        val config = findConfig(adConfig.adType, adConfig)

        if (config != null && config.isVisible) {
            adUiConfig.content {
                rewardedViewModel.showAd(
                    context = context as Activity,
                    adUnitId = config.adUnitId,
                    rewardedAdId = config.rewardedAdId ?: -1,
                    adPosition = config.adPosition,
                    onAdFailed = onAdLoadFailed,
                    onAdClose = onAdClose,
                    onRewardedCallBack = onRewardedCallBack
                )
            }

            // Show a loading box while the ad is loading
            if (rewardedViewModel.isLoading) {
                LoadingBox(
                    isLoading = rewardedViewModel._isLoading,
                    loadingDesign = config.loadingBar
                )

            }
        } else {
            // Hidden or unknown ad: the trigger only reports the ad as closed
            adUiConfig.content {
                onAdClose(config?.adPosition ?: "", config?.rewardedAdId ?: -1, "", false)
            }
        }
    }

    @Composable
    fun DisplayInterRewardedAd(
        adConfigs: AdConfigs,
        adUiConfig: AdUiConfig,
        onAdLoaded: () -> Unit = {},
        onAdLoadFailed: (String?) -> Unit = {},
        onAdFailedToShowFullScreenContent: () -> Unit = {},
        onAdClose: (String, Int, String, Boolean) -> Unit = { _, _, _, _ -> },
        onRewardedCallBack: (reward: Int, rewardItem: String) -> Unit = { _, _ -> }
    ) {

        val config = findConfig(adConfigs.adType, adConfigs)
        if (config != null && config.isVisible) {
            adUiConfig.content {
                interRewardedAdViewModel.showAd(
                    context = context as Activity,
                    adUnitId = config.adUnitId,
                    interstitialRewardedAdId = config.interstitialRewardedId ?: -1,
                    adPosition = config.adPosition,
                    onAdFailed = onAdLoadFailed,
                    onAdClose = onAdClose,
                    onRewardedCallBack = onRewardedCallBack
                )
            }

            // Show a loading box while the ad is loading
            if (interRewardedAdViewModel.isLoading) {
                LoadingBox(
                    isLoading = interRewardedAdViewModel._isLoading,
                    loadingDesign = config.loadingBar
                )

            }
        } else {
            // Hidden or unknown ad: the trigger only reports the ad as closed
            adUiConfig.content {
                onAdClose(config?.adPosition ?: "", config?.interstitialRewardedId ?: -1, "", false)
            }
        }
    }

    @Composable
    fun DisplayAppOpenAd(
        adConfig: AdConfigs,
        adUiConfig: AdUiConfig,
        onAdClose: (String, Int, String, Boolean) -> Unit = { _, _, _, _ -> },
    ) {

        val config = findConfig(adConfig.adType, adConfig)

        if (config != null && config.isVisible) {
            adUiConfig.content {}

            // Show a loading box while the ad is loading
            if (appOpenViewModel.isLoadingValue()) {
                LoadingBox(
                    isLoading = appOpenViewModel.isLoading,
                    loadingDesign = config.loadingBar
                )

            }
        } else {
            // Hidden or unknown ad: the trigger only reports the ad as closed
            adUiConfig.content {
                onAdClose(config?.adPosition ?: "", config?.openAppAdId ?: -1, "", false)
            }
        }

    }

    /**
     * Debuggable builds always use the fixed unit id below. Release builds stop, with an error
     * log, when Constant.isTestAdUnitId flags configs.adUnitId, and this check runs before
     * visibility is considered. Network keys and priorities come from configs here, while the
     * interstitial and native paths read them from filteredAppDetail.
     */
    internal fun loadBannerAd(context: Context, configs: AdConfigs) {
        val bannerAdId = if (RemoteConfig.isDebuggable) {
            "ca-app-pub-3940256099942544/6300978111"
        } else {
            if (Constant.isTestAdUnitId(configs.adUnitId)) {
                Log.e("AdError", "Test adUnitId found in release mode: ${configs.adUnitId}")
                return
            } else {
                configs.adUnitId
            }
        }
        if (configs.isVisible && configs.preLoad) {
            Log.i(
                "AdWrapper",
                "Banner Ad LoadBannerAd Called"
            )

            // The banner view model holds one banner, so while any banner is loaded a second
            // position's preload is skipped rather than replacing it.
            if (!bannerAdViewModel.adLoaded) {
                Log.i(
                    "AdWrapper",
                    "Banner Ad adLoaded is not true"
                )
                // The request is built by isCollapsibleAd from the entry's collapsible flag and
                // type. A missing bannerId is sent as -1.
                bannerAdViewModel.loadAd(
                    adSize = configs.bannerSize(context),
                    adUnitIdAdmob = bannerAdId,
                    bannerAdId = configs.bannerId ?: -1,
                    adPosition = configs.adPosition,
                    adRequest = isCollapsibleAd(configs.isCollapsibleBanner, configs.collapsibleType),
                    isAppLovinIronSourceEnabled = configs.isAppLovinIronSourceEnabled,
                    appLovinBannerKey = configs.appLovinBannerKey,
                    ironSourceBannerKey = configs.ironSourceBannerKey,
                    context = context,
                    admobPriority = configs.admobPriority,
                    appLovinPriority = configs.appLovinPriority,
                    ironSourcePriority = configs.ironSourcePriority,
                    onAdLoaded = onAdLoaded,
                    onAdFailed = onAdLoadFailed,
                    onAdClose = onAdClose,
                )
            }
        }
    }

    /**
     * Follows the same unit-id rule as the banner. The log runs even when the entry is hidden or
     * has preLoad off, because it comes before that check.
     */
    internal fun loadAppOpen(context: Context, configs: AdConfigs) {
        val appOpenAdId = if (RemoteConfig.isDebuggable) {
            "ca-app-pub-3940256099942544/9257395921"
        } else {
            if (Constant.isTestAdUnitId(configs.adUnitId)) {
                Log.e("AdError", "Test adUnitId found in release mode: ${configs.adUnitId}")
                return
            } else {
                configs.adUnitId
            }
        }


        Log.i(
            "AdWrapper",
            "AppOpen Ad loadAppOpen Called"
        )
        if (configs.isVisible && configs.preLoad) {
            // context is cast to Activity here, so preloading an app-open ad with any other
            // Context type throws ClassCastException.
            appOpenViewModel.loadAd(
                context = context as Activity,
                adUnitId = appOpenAdId,
                reload = configs.reload,
                appOpenAdId = configs.openAppAdId ?: -1,
                isAppLovinIronSourceEnabled = configs.isAppLovinIronSourceEnabled,
                adPosition = configs.adPosition,
                appLovinPriority = configs.appLovinPriority,
                admobPriority = configs.admobPriority,
                ironSourcePriority = configs.ironSourcePriority,
                ironSourceInterKey = configs.ironSourceInterKey,
                appLovinOpenAppKey = configs.appLovinOpenAppKey,
                onAdLoaded = onAdLoaded,
                onAdFailed = onAdLoadFailed,
                onAdFailedToShowFullScreenContent = onAdFailedToShowFullScreenContent,
                onAdClose = onAdClose
            )
        }
    }

    /**
     * With globalAdTarget true the ad loads in every region. Otherwise shouldDisplayInterAd
     * decides from the interstitial country and continent targeting lists, which are reused for
     * rewarded ads. Both branches pass identical arguments, and the rewarded key goes into the
     * appLovinInterId parameter.
     */
    internal fun loadRewardedAd(context: Context, configs: AdConfigs) {
        val rewardedAdUnit = if (RemoteConfig.isDebuggable) {
            "ca-app-pub-3940256099942544/5224354917"
        } else {
            if (Constant.isTestAdUnitId(configs.adUnitId)) {
                Log.e("AdError", "Test adUnitId found in release mode: ${configs.adUnitId}")
                return
            } else {
                configs.adUnitId
            }
        }
        if (configs.isVisible && configs.preLoad) {
            if (configs.globalAdTarget) {
                rewardedViewModel.loadAd(
                    context = context,
                    adUnitId = rewardedAdUnit,
                    adPosition = configs.adPosition,
                    reload = configs.reload,
                    isAppLovinIronSourceEnabled = configs.isAppLovinIronSourceEnabled,
                    admobPriority = configs.admobPriority,
                    appLovinInterId = configs.appLovinRewardedKey,
                    appLovinPriority = configs.appLovinPriority,
                    ironSourcePriority = configs.ironSourcePriority,
                    globalAdTarget = configs.globalAdTarget,
                    countryTargeting = configs.countryTargetingInterAd,
                    continentTargeting = configs.continentTargetingInterAd,
                    onAdLoaded = onAdLoaded,
                    onAdFailed = onAdLoadFailed,
                    onAdFailedToShowFullScreenContent = onAdFailedToShowFullScreenContent,
                    rewardedAdId = configs.rewardedAdId ?: -1,
                    onAdClose = onAdClose,
                )
            } else {
                if (shouldDisplayInterAd(
                        countryTargeting = configs.countryTargetingInterAd,
                        continentTargeting = configs.continentTargetingInterAd,
                        context
                    )
                ) {
                    rewardedViewModel.loadAd(
                        context = context,
                        adUnitId = rewardedAdUnit,
                        adPosition = configs.adPosition,
                        reload = configs.reload,
                        isAppLovinIronSourceEnabled = configs.isAppLovinIronSourceEnabled,
                        admobPriority = configs.admobPriority,
                        appLovinInterId = configs.appLovinRewardedKey,
                        appLovinPriority = configs.appLovinPriority,
                        ironSourcePriority = configs.ironSourcePriority,
                        globalAdTarget = configs.globalAdTarget,
                        countryTargeting = configs.countryTargetingInterAd,
                        continentTargeting = configs.continentTargetingInterAd,
                        onAdLoaded = onAdLoaded,
                        onAdFailed = onAdLoadFailed,
                        onAdFailedToShowFullScreenContent = onAdFailedToShowFullScreenContent,
                        rewardedAdId = configs.rewardedAdId ?: -1,
                        onAdClose = onAdClose,
                    )
                } else {
                    // A region refusal only logs. onAdLoadFailed is not called, so the caller sees
                    // no result.
                    Log.i("TARGET", "Ad is not allowed to be displayed for this region")
                }
            }
        }
    }

    /**
     * Has the same structure as loadRewardedAd. admobPriority comes from configs, but the appLovin
     * key and the other two priorities come from filteredAppDetail and become an empty string or
     * -1 when it is null.
     */
    internal fun loadInterRewarded(context: Context, configs: AdConfigs) {
        val interRewardedAdId = if (RemoteConfig.isDebuggable) {
            "ca-app-pub-3940256099942544/5354046379"
        } else {
            if (Constant.isTestAdUnitId(configs.adUnitId)) {
                Log.e("AdError", "Test adUnitId found in release mode: ${configs.adUnitId}")
                return
            } else {
                configs.adUnitId
            }
        }

        if (configs.isVisible && configs.preLoad) {
            if (configs.globalAdTarget) {
                interRewardedAdViewModel.loadAd(
                    context = context,
                    adUnitId = interRewardedAdId,
                    adPosition = configs.adPosition,
                    reload = configs.reload,
                    admobPriority = configs.admobPriority,
                    isAppLovinIronSourceEnabled = configs.isAppLovinIronSourceEnabled,
                    appLovinInterId = RemoteConfig.filteredAppDetail?.appLovinInterKey ?: "",
                    appLovinPriority = RemoteConfig.filteredAppDetail?.appLovinPriority ?: -1,
                    ironSourcePriority = RemoteConfig.filteredAppDetail?.ironSourcePriority ?: -1,
                    globalAdTarget = configs.globalAdTarget,
                    countryTargeting = configs.countryTargetingInterAd,
                    continentTargeting = configs.continentTargetingInterAd,
                    onAdLoaded = onAdLoaded,
                    onAdFailed = onAdLoadFailed,
                    onAdFailedToShowFullScreenContent = onAdFailedToShowFullScreenContent,
                    interstitialRewardedAdId = configs.interstitialRewardedId ?: -1,
                    onAdClose = onAdClose,
                )
            } else if (!configs.globalAdTarget) {
                if (shouldDisplayInterAd(
                        countryTargeting = configs.countryTargetingInterAd,
                        continentTargeting = configs.continentTargetingInterAd,
                        context
                    )
                ) {
                    interRewardedAdViewModel.loadAd(
                        context = context,
                        adUnitId = interRewardedAdId,
                        adPosition = configs.adPosition,
                        reload = configs.reload,
                        admobPriority = configs.admobPriority,
                        isAppLovinIronSourceEnabled = configs.isAppLovinIronSourceEnabled,
                        appLovinInterId = RemoteConfig.filteredAppDetail?.appLovinInterKey ?: "",
                        appLovinPriority = RemoteConfig.filteredAppDetail?.appLovinPriority ?: -1,
                        ironSourcePriority = RemoteConfig.filteredAppDetail?.ironSourcePriority ?: -1,
                        globalAdTarget = configs.globalAdTarget,
                        countryTargeting = configs.countryTargetingInterAd,
                        continentTargeting = configs.continentTargetingInterAd,
                        onAdLoaded = onAdLoaded,
                        onAdFailed = onAdLoadFailed,
                        onAdFailedToShowFullScreenContent = onAdFailedToShowFullScreenContent,
                        interstitialRewardedAdId = configs.interstitialRewardedId ?: -1,
                        onAdClose = onAdClose,
                    )
                } else {
                    Log.i("TARGET", "Ad is not allowed to be displayed for this region")
                }
            }
        }
    }
    
    /**
     * Follows the same unit-id rule as the other loads. Every network setting, including the admob
     * priority, comes from filteredAppDetail.
     */
    internal fun loadInterstitialAd(context: Context, configs: AdConfigs) {
        val interstitialAdId = if (RemoteConfig.isDebuggable) {
            "ca-app-pub-3940256099942544/1033173712"
        } else {
            if (Constant.isTestAdUnitId(configs.adUnitId)) {
                Log.e("AdError", "Test adUnitId found in release mode: ${configs.adUnitId}")
                return
            } else {
                configs.adUnitId
            }
        }

        Log.i(
            "AdWrapper", "Inter Ad loadInterstitialAd Called"
        )
        if (configs.isVisible && configs.preLoad) {
            // The || short-circuits, so shouldDisplayInterAd is evaluated only when globalAdTarget
            // is false. A refused region skips the load silently, with no log and no callback.
            if (configs.globalAdTarget || shouldDisplayInterAd(
                    countryTargeting = configs.countryTargetingInterAd,
                    continentTargeting = configs.continentTargetingInterAd,
                    context
                )
            ) {
                interstitialViewModel.loadAd(
                    context = context,
                    adUnitId = interstitialAdId,
                    interstitialAdId = configs.interstitialAdId ?: -1,
                    admobPriority = RemoteConfig.filteredAppDetail?.admobPriority ?: -1,
                    adPosition = configs.adPosition,
                    isAppLovinIronSourceEnabled = RemoteConfig.filteredAppDetail?.isAppLovinIronSourceEnabled == true,
                    appLovinInterId = RemoteConfig.filteredAppDetail?.appLovinInterKey ?: "",
                    appLovinPriority = RemoteConfig.filteredAppDetail?.appLovinPriority ?: -1,
                    ironSourcePriority = RemoteConfig.filteredAppDetail?.ironSourcePriority ?: -1,
                    interstitialCounter = configs.interstitialCounter,
                    reload = configs.reload,
                    preload = configs.preLoad,
                    onAdLoaded = onAdLoaded,
                    onAdFailed = onAdLoadFailed,
                    onAdFailedToShowFullScreenContent = onAdFailedToShowFullScreenContent,
                    onAdClose = onAdClose,
                    myOnAdClose = onAdClose,
                )
            }
        }
    }

    /**
     * Follows the same unit-id rule as the other loads. Unlike the banner guard, this guard is per
     * position.
     */
    internal fun loadNativeAd(context: Context, configs: AdConfigs) {
        val nativeAdId = if (RemoteConfig.isDebuggable) {
            "ca-app-pub-3940256099942544/2247696110"
        } else {
            if (Constant.isTestAdUnitId(configs.adUnitId)) {
                Log.e("AdError", "Test adUnitId found in release mode: ${configs.adUnitId}")
                return
            } else {
                configs.adUnitId
            }
        }
        if (configs.isVisible && configs.preLoad) {
            Log.i(
                "AdWrapper",
                "Native Ad loadNativeAd Called"
            )
            // isAdLoaded is keyed by adPosition, and a missing key counts as not loaded. Each
            // position can therefore hold its own ad, and a position that already has one is
            // skipped.
            if (nativeAdViewModel.isAdLoaded[configs.adPosition] != true) {

                Log.i(
                    "AdWrapper",
                    "Native Ad isAdLoaded is false | ${configs}"
                )
                nativeAdViewModel.loadAd(
                    context = context,
                    adUnitId = nativeAdId,
                    adPosition = configs.adPosition,
                    preload = configs.preLoad,
                    fallbackAd = configs.fallbackAd,
                    reload = configs.reload,
                    admobPriority = RemoteConfig.filteredAppDetail?.admobPriority ?: -1,
                    appLovinPriority = RemoteConfig.filteredAppDetail?.appLovinPriority ?: -1,
                    ironSourcePriority = RemoteConfig.filteredAppDetail?.ironSourcePriority ?: -1,
                    isAppLovinIronSourceEnabled = RemoteConfig.filteredAppDetail?.isAppLovinIronSourceEnabled == true,
                    applovinNativeAdKey = RemoteConfig.filteredAppDetail?.appLovinNativeAdKey
                        ?: "no_key",
                    reloadTime = configs.reloadTime,
                    reloadCount = configs.reloadCount,
                    onAdLoaded = onAdLoaded,
                    onAdClose = onAdClose,
                    nativeAdId = configs.nativeAdId ?: -1,
                    onAdFailed = onAdLoadFailed
                )
                Log.i(
                    "AdWrapper",
                    "Native Ad isAdLoaded is false admobPriority:${RemoteConfig.filteredAppDetail?.admobPriority} | IronSourcePriority:${RemoteConfig.filteredAppDetail?.ironSourcePriority} | appLovinPriority:${RemoteConfig.filteredAppDetail?.appLovinPriority}"
                )
            }
        }
    }

    fun preloadMultipleAds(
        context: Context,
        adConfigs: List<AdConfigs>,
        onComplete: () -> Unit
    ) {
        CoroutineScope(Dispatchers.Main).launch {
            preloadMultipleAds(
                context = context,
                adConfigs = adConfigs,
                onComplete = onComplete
            )

        }
    }

    /**
     * Does the same lookup as getSelectedAdConfig, but on the argument. Only the argument's adType
     * and matching id are used; all display settings come from the returned remote entry. A null
     * adType returns null, and a null id matches the first remote entry whose id is also null.
     */
    private fun findConfig(adType: AdType?, adConfig: AdConfigs): AdConfigs? {
        return when (adType) {
            AdType.Banner -> RemoteConfig.bannerAdsConfig.find { it.bannerId == adConfig.bannerId }
            AdType.Native -> RemoteConfig.nativeAdsConfig.find { it.nativeAdId == adConfig.nativeAdId }
            AdType.Rewarded -> RemoteConfig.rewardedAdsConfig.find { it.rewardedAdId == adConfig.rewardedAdId }
            AdType.Interstitial -> RemoteConfig.interstitialAdsConfig.find { it.interstitialAdId == adConfig.interstitialAdId }
            AdType.InterstitialRewarded -> RemoteConfig.interstitialRewardedAdsConfig.find {
                it.interstitialRewardedId == adConfig.interstitialRewardedId
            }
            AdType.AppOpen -> RemoteConfig.appOpenAdsConfig.find { it.openAppAdId == adConfig.openAppAdId }
            else -> null
        }
    }
}
