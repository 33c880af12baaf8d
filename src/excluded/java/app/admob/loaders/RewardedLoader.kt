/*
 * RewardedLoader loads and shows either a rewarded ad (kind 0) or a rewarded interstitial (any
 * other kind) through the AdLoader contract. The constructor builds one cd.i_2 request from the ad
 * unit ID, and every load reuses it. showAd checks BillingRepository permission, then hands a
 * request built for the matching ad kind to an executor taken from zo0.c, with ListenerCallback or
 * RewardedInterstitialLoadCallback as the load callback. load returns loadedAd cast by kind.
 * present shows it with FullScreenContentCallback or RewardedInterstitialCallback attached, and
 * their hooks call back into loadAd and showFailed.
 */
package app.admob.loaders

import ads_mobile_sdk.b80
import ads_mobile_sdk.ma0
import ads_mobile_sdk.oj2
import ads_mobile_sdk.rd2
import ads_mobile_sdk.rh2
import ads_mobile_sdk.t71
import ads_mobile_sdk.wi2
import ads_mobile_sdk.zo0

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.util.Log

import app.di6.BillingRepository
import callbacks.ListenerCallback
import callbacks.RewardedInterstitialLoadCallback

import com.mobile.monetization.core.models.ad.local.AdInfo

import app.ads5.AdEvent
import app.ads5.AdLoader
import ads.fullscreen.FullScreenAdShowManager
import ads.state.AdLoadedState
import ads.state.Failed

import java.util.HashSet
import java.util.LinkedHashMap
import java.util.LinkedHashSet

// kind 0: rewarded, otherwise rewarded interstitial
class RewardedLoader : AdLoader {
    var isLoading = false
    /**
     * Declared as cd.a_2 but read as kd.d_2 for kind 0 and as ld.a_2 otherwise; while it is null,
     * load returns null and present reports AD_NOT_LOADED.
     */
    var loadedAd: cd.a_2? = null
    val kind: Int
    val adRequest: cd.i_2

    /**
     * A null ad unit ID throws IllegalArgumentException here, so no loader exists without one and
     * showAd never checks it again.
     */
    constructor(context: Context, adSource: AdInfo, type: Int) : super(context, adSource) {
        kind = type
        val adUnitId = adSource.adUnitId
        if (adUnitId == null) {
            throw IllegalArgumentException("Ad unit ID cannot be null.")
        }
        adRequest = cd.i_2(
            adUnitId,
            LinkedHashSet(),
            null,
            LinkedHashMap(),
            Bundle(),
            HashSet(),
            HashSet(),
            LinkedHashMap(),
            null,
        )
    }

    override fun load(): Any? {
        when (kind) {
            // The cast only narrows the type; a null loadedAd comes back as null for either kind.
            0 -> return loadedAd as kd.d_2?
            else -> {
                return loadedAd as ld.a_2?
            }
        }
    }

    /**
     * Despite its name, this starts a load; when canLoadAd refuses the placement, state becomes
     * Failed and onLoadFailed is called without any request.
     */
    override fun showAd(showListener: AdEvent) {
        when (kind) {
            0 -> {
                val tag = adInfo.name
                val isPermitted = BillingRepository.instance.canLoadAd(adInfo.placement)
                if (isPermitted) {
                    state = AdLoadedState
                    Log.d("MonetizationLib Admob Rewarded", "$tag loading")
                    val adCallback = ListenerCallback(this, showListener)
                    val sdkComponent = zo0.c
                    val executor = (sdkComponent.value as b80).r2.get() as t71
                    val component = (sdkComponent.value as b80).c
                    // ma0 takes adRequest twice plus the REWARDED kind and two false flags, and
                    // its i field supplies the request object cast to rd2.
                    val requestComponent = ma0(component, adRequest, adRequest, rh2.REWARDED, false, false).i.get() as rd2
                    // wi2 pairs that request with ListenerCallback and goes to executor.a; the
                    // branch below differs only in using oj2, RewardedInterstitialLoadCallback and
                    // the REWARDED_INTERSTITIAL kind.
                    executor.a(
                        wi2(
                            requestComponent,
                            adCallback,
                            null,
                        ),
                    )
                } else {
                    val exception = Exception("Ad loading not permitted")
                    state = Failed(exception)
                    Log.d("MonetizationLib Admob Rewarded", "$tag loading not permitted")
                    showListener.onLoadFailed(exception)
                }
            }
            else -> {
                val tag = adInfo.name
                val isPermitted = BillingRepository.instance.canLoadAd(adInfo.placement)
                if (isPermitted) {
                    state = AdLoadedState
                    Log.d("MonetizationLib Admob RewardedInterstitialAdManager", "$tag loading")
                    val adCallback = RewardedInterstitialLoadCallback(this, showListener)
                    val sdkComponent = zo0.c
                    val executor = (sdkComponent.value as b80).r2.get() as t71
                    val component = (sdkComponent.value as b80).c
                    val requestComponent = ma0(component, adRequest, adRequest, rh2.REWARDED_INTERSTITIAL, false, false).i.get() as rd2
                    executor.a(
                        oj2(
                            requestComponent,
                            adCallback,
                            null,
                        ),
                    )
                } else {
                    val exception = Exception("Ad loading not permitted")
                    state = Failed(exception)
                    Log.d("MonetizationLib Admob RewardedInterstitialAdManager", "$tag loading not permitted")
                    showListener.onLoadFailed(exception)
                }
            }
        }
    }

    override fun present(
        activity: Activity,
        listener: FullScreenAdShowManager,
    ) {
        when (kind) {
            0 -> {
                val ad = loadedAd as kd.d_2?
                if (ad != null) {
                    Log.d("MonetizationLib Admob Rewarded", "${adInfo.name} showing")
                    // kind 0 makes FullScreenContentCallback cast its loader back to
                    // RewardedLoader, which matches this object.
                    ad.setAdEventCallback(FullScreenContentCallback(this, listener, 0))
                    // The lambda passed to show calls rewardListener.reward with the ad name, the
                    // label default and the value 1.
                    ad.show(activity) {
                        rewardListener.reward(adInfo.name, "default", 1)
                    }
                } else {
                    Log.d("Admob Rewarded", "show: ad not loaded yet to show")
                    // With no loaded ad, show is never called and the listener gets AD_NOT_LOADED
                    // at once.
                    listener.onShowFailed(Exception("AD_NOT_LOADED"))
                }
            }

            else -> {
                val ad = loadedAd as ld.a_2?
                if (ad != null) {
                    Log.d("MonetizationLib Admob RewardedInterstitialAdManager", "${adInfo.name} showing")
                    // RewardedInterstitialCallback takes no kind because it always treats its
                    // loader as a RewardedLoader.
                    ad.setAdEventCallback(RewardedInterstitialCallback(this, listener))
                    ad.show(activity) {
                        rewardListener.reward(adInfo.name, "default", 1)
                    }
                } else {
                    Log.d("Admob RewardedInterstitialAdManager", "show: ad not loaded yet to show")
                    listener.onShowFailed(Exception("AD_NOT_LOADED"))
                }
            }
        }
    }
}
