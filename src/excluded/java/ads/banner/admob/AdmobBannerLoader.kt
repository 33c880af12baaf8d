/*
 * Builds an AdMob banner view for an activity from a BannerAdInfo and returns it wrapped in
 * AdmobAppBannerAdView. The concrete subtype of the info decides the ad size and whether a
 * collapsible placement is requested, and those choices decide which of two request shapes is
 * built. The request, a load callback built from tag, onDone, adUnitId and onFailed, and the
 * AdView are then handed to objects taken from the SDK component holder. The wrapped view is
 * returned once this hand-off is done.
 */
package ads.banner.admob

import ads_mobile_sdk.aa0
import ads_mobile_sdk.b80
import ads_mobile_sdk.o7_2
import ads_mobile_sdk.rh2
import ads_mobile_sdk.ri
import ads_mobile_sdk.t71
import ads_mobile_sdk.zo0
import android.app.Activity
import android.os.Build
import android.os.Bundle
import app.ads2.AdSize
import app.ads2.AppAdsService
import app.ads2.BannerRequest
import app.ads3.AdTestMode
import app.banner.ConsumeMode
import app.tasks.DispatchLambda
import app.common3.AppUtils
import app.dispatch5.DeferredAction
import app.metrics.Highlight
import com.google.android.libraries.ads.mobile.sdk.banner.AdView
import com.google.firebase.messaging.u_2
import com.mobile.monetization.admob.models.banners.AdmobAdaptiveBannerAdInfo
import com.mobile.monetization.admob.models.banners.AdmobAppBannerAdView
import com.mobile.monetization.admob.models.banners.AdmobBannerAdInfo
import com.mobile.monetization.admob.models.banners.AdmobInlineAdaptiveBannerAdInfo
import com.mobile.monetization.admob.models.banners.AdmobRectangularBannerAdInfo
import com.mobile.monetization.admob.models.banners.AdmobSimpleBannerAdInfo
import com.mobile.monetization.core.models.banner.BannerAdInfo

abstract class AdmobBannerLoader {
    companion object {
        @JvmStatic
        fun loadBanner(loader: AdmobBannerLoader, activity: Activity, bannerAdInfo: BannerAdInfo, onDone: DeferredAction, onFailed: DispatchLambda): AdmobAppBannerAdView {
            // Any BannerAdInfo that is not an AdmobBannerAdInfo fails here with
            // ClassCastException, before any view is created.
            val bannerAdInfo = bannerAdInfo as AdmobBannerAdInfo
            // In test mode the public sample banner unit is used instead of the configured one
            val adUnitId = if (AdTestMode.isEnabled()) "ca-app-pub-3940256099942544/9214589741" else bannerAdInfo.id
            val isBannerAd = bannerAdInfo is AdmobSimpleBannerAdInfo
            // Simple banners use the fixed BANNER size and rectangular ones use MEDIUM_RECTANGLE.
            // Both adaptive kinds take their width from the screen. Any other subtype throws
            // IllegalArgumentException, also before a view is made.
            var adSize = if (isBannerAd) {
                AdSize.BANNER
            } else if (bannerAdInfo is AdmobAdaptiveBannerAdInfo) {
                val adWidth: Int
                val displayMetrics = activity.resources.displayMetrics
                // On API 30 and above, the width of the current window's bounds is read, which can
                // be narrower than the display in split screen. Older versions fall back to the
                // display width in pixels.
                if (Build.VERSION.SDK_INT >= 30) {
                    adWidth = activity.windowManager.currentWindowMetrics.bounds.width()
                } else {
                    adWidth = displayMetrics.widthPixels
                }
                // Pixels become dp by dividing by density. For example, 1080 px at density 2.75
                // gives 392.7, which is then passed through Highlight.roundToInt.
                val adaptiveWidthDp = Highlight.roundToInt(adWidth / displayMetrics.density)
                val defaultSize = AdSize.BANNER
                AppUtils.anchoredAdaptiveSize(activity, adaptiveWidthDp, 0)
            } else if (bannerAdInfo is AdmobInlineAdaptiveBannerAdInfo) {
                // toInt drops the fraction, so a heightDp of 250.9 caps the inline banner at 250
                // dp.
                val maxHeightDp = bannerAdInfo.heightDp.toInt()
                val adWidth: Int
                val displayMetrics = activity.resources.displayMetrics
                if (Build.VERSION.SDK_INT >= 30) {
                    adWidth = activity.windowManager.currentWindowMetrics.bounds.width()
                } else {
                    adWidth = displayMetrics.widthPixels
                }
                val adaptiveWidthDp = Highlight.roundToInt(adWidth / displayMetrics.density)
                val defaultSize = AdSize.BANNER
                AppUtils.inlineAdaptiveSize(adaptiveWidthDp, maxHeightDp)
            } else if (bannerAdInfo is AdmobRectangularBannerAdInfo) {
                AdSize.MEDIUM_RECTANGLE
            } else {
                throw IllegalArgumentException("admob banner ad type not supported")
            }
            // Only simple and anchored adaptive banners can be collapsible. Inline adaptive and
            // rectangular banners always get false for both flags.
            val isCollapsibleTop = if (isBannerAd) {
                (bannerAdInfo as AdmobSimpleBannerAdInfo).isCollapsibleTop
            } else if (bannerAdInfo is AdmobAdaptiveBannerAdInfo) {
                bannerAdInfo.isCollapsibleTop
            } else {
                false
            }
            val isCollapsibleBottom = if (isBannerAd) {
                (bannerAdInfo as AdmobSimpleBannerAdInfo).isCollapsibleBottom
            } else if (bannerAdInfo is AdmobAdaptiveBannerAdInfo) {
                bannerAdInfo.isCollapsibleBottom
            } else {
                false
            }
            val adView = AdView(activity)
            val tag = bannerAdInfo.tag
            // A collapsible banner gets a BannerRequest that carries the collapsible extra.
            // Otherwise an AppAdsService request is built that sets only the unit ID and size,
            // with every collection empty.
            val request = if (isCollapsibleTop || isCollapsibleBottom) {
                val collapsAnchor = Bundle()
                // When both flags are set, top wins, because bottom is only written in the else
                // branch.
                if (isCollapsibleTop) {
                    collapsAnchor.putString("collapsible", "top")
                } else {
                    collapsAnchor.putString("collapsible", "bottom")
                }
                (BannerRequest(adUnitId, adSize).setExtras(collapsAnchor) as BannerRequest).build()
            } else {
                val adSizes = listOf(adSize)
                val supportedAdFormats = LinkedHashSet<Any>()
                val neighboringContentUrls = LinkedHashMap<Any, Any>()
                val keywords = Bundle()
                val mediationAdapterClassNames = HashSet<Any>()
                val customTargeting = HashSet<Any>()
                val publisherProvidedId = LinkedHashMap<Any, Any>()
                // A null unit ID on the non-collapsible path throws here, before any loader is
                // built.
                if (adUnitId == null) {
                    throw IllegalArgumentException("Ad unit ID cannot be null.")
                } else {
                    AppAdsService(adUnitId, supportedAdFormats, null, neighboringContentUrls, keywords, mediationAdapterClassNames, customTargeting, publisherProvidedId, null, adSize, adSizes, null, false)
                }
            }
            val adLoadCallback = u_2(tag, onDone, adUnitId, onFailed, 5)
            adView.a()
            val adViewLoadCallback = o7_2(adLoadCallback, adView)
            val componentHolder = zo0.c
            val adConfigRepository = (componentHolder.value as b80).r2.get() as t71
            val adProvider = (componentHolder.value as b80).c
            val placement = rh2.BANNER
            val adLoader = aa0(adProvider, request, placement, false, false, request)
            adConfigRepository.a(ri(adLoader, adViewLoadCallback, true, null))
            adView.c = adLoader.j.get() as ConsumeMode
            return AdmobAppBannerAdView(adView)
        }
    }
}
