/*
 * AdmobPreloader runs one of two ad kinds behind the AdLoader contract, chosen by the kind number:
 * kind 0 reads a single ad from the ad field, and kind 1 keeps a queue of native ads as a list in
 * that same field. showAd starts the work. It first asks BillingRepository whether the placement
 * may load. Kind 0 then registers a failure listener with Registry. Kind 1 builds and validates a
 * native request and hands it, with a LoadCallback, to an executor taken from zo0.c. Callers then
 * check isReady and pull native ads out with load, one queue entry per call. present acts only for
 * kind 0.
 */
package app.admob.loaders

import ads_mobile_sdk.b80
import ads_mobile_sdk.db2
import ads_mobile_sdk.fp0
import ads_mobile_sdk.h61
import ads_mobile_sdk.ia0
import ads_mobile_sdk.ip0
import ads_mobile_sdk.mp0
import ads_mobile_sdk.op0
import ads_mobile_sdk.rh2
import ads_mobile_sdk.t71
import ads_mobile_sdk.zo0

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.util.Log

import app.core.t8_2

import com.google.android.libraries.ads.mobile.sdk.common.LoadAdError.ErrorCode
import com.mobile.monetization.admob.models.natives.AdmobAppNativeAd
import com.mobile.monetization.core.models.ad.local.AdInfo

import app.di6.BillingRepository
import callbacks.LoadCallback
import app.ads5.AdEvent
import app.ads5.AdLoader
import monetization.Registry
import ads.fullscreen.FullScreenAdShowManager
import ads.state.AdLoadedState
import ads.state.Failed

import java.util.ArrayList
import java.util.HashSet
import java.util.LinkedHashMap
import java.util.LinkedHashSet

import app.ads.holder.o_2

// kind 0: preloaded interstitial, 1: native
class AdmobPreloader : AdLoader {
    val kind: Int
    /**
     * For kind 0 this is read as a nullable id.a_2; for kind 1 it is the ArrayList of jd.e_2
     * created in the constructor, and every read casts it according to kind.
     */
    var ad: Any? = null

    constructor(context: Context, adSource: AdInfo, kind: Int) : super(context, adSource) {
        this.kind = kind
        // Only kind 1 gets a list here; for kind 0 ad stays null until assigned, so load returns
        // null and present reports AD_NOT_LOADED.
        if (kind == 1) {
            ad = ArrayList<jd.e_2>()
        }
    }

    override fun load(): Any? {
        when (kind) {
            0 -> {
                return ad as id.a_2?
            }
            else -> {
                // Takes the oldest queued native ad first, so ads leave in the order they were
                // added; on an empty list removeFirstOrNull gives null and load returns null.
                val ad = (this.ad as ArrayList<*>).removeFirstOrNull() as jd.e_2?
                if (ad != null) {
                    // The revenue listener is attached only when an ad is handed out, before it is
                    // wrapped in AdmobAppNativeAd.
                    ad.setAdEventCallback(AdRevenueListener(this))
                    return AdmobAppNativeAd(ad)
                } else {
                    return null
                }
            }
        }
    }

    override fun isReady(): Boolean {
        if (kind == 1) {
            // For native ads, readiness just means the queue is non-empty; with one queued ad,
            // isReady is true before a load call and false after it.
            return !(ad as ArrayList<*>).isEmpty()
        }
        return super.isReady()
    }

    /**
     * Despite its name, this starts a load; both kinds first ask canLoadAd for the placement and,
     * when refused, set state to Failed and call onLoadFailed without making any request.
     */
    override fun showAd(showListener: AdEvent) {
        when (kind) {
            0 -> {
                val tag = adInfo.name
                val isPermitted = BillingRepository.instance.canLoadAd(adInfo.placement)
                if (isPermitted) {
                    state = AdLoadedState
                    Log.d("MonetizationLib Admob InterstitialPreload", "$tag loading")
                    // For kind 0 no request is built here; the loader only registers
                    // InterstitialPreloadFailureListener with Registry under the ad unit ID and
                    // placement.
                    Registry.register(
                        adInfo.adUnitId,
                        adInfo.placement,
                        InterstitialPreloadFailureListener(this, showListener),
                    )
                } else {
                    val exception = Exception("Ad loading not permitted")
                    state = Failed(exception)
                    Log.d("MonetizationLib Admob InterstitialPreload", "$tag loading not permitted")
                    showListener.onLoadFailed(exception)
                }
            }
            else -> {
                val tag = adInfo.name
                val isPermitted = BillingRepository.instance.canLoadAd(adInfo.placement)
                if (isPermitted) {
                    state = AdLoadedState
                    Log.d("MonetizationLib Admob Native", "$tag loading")
                    val adUnitId = adInfo.adUnitId
                    val nativeAdTypes = listOf(jd.b_2.NATIVE)
                    // A null ad unit ID throws IllegalArgumentException to the caller instead of
                    // reaching showListener.
                    if (adUnitId == null) {
                        throw IllegalArgumentException("Ad unit ID cannot be null.")
                    }
                    val adRequest = jd.l_2(
                        adUnitId,
                        LinkedHashSet(),
                        null,
                        LinkedHashMap(),
                        Bundle(),
                        HashSet(),
                        HashSet(),
                        LinkedHashMap(),
                        null,
                        nativeAdTypes.toList(),
                        emptyList(),
                        false,
                        jd.c_2.UNKNOWN,
                        cd.c_2.TOP_RIGHT,
                        null,
                        false,
                        emptyList(),
                    )
                    // This callback receives both this loader and showListener, and it also takes
                    // the validation failure below.
                    val adCallback = LoadCallback(this, showListener)

                    // Validates the native request before it is handed to the SDK
                    val validationResult = if (adRequest.k.isEmpty()) {
                        mp0("Native ad types cannot be empty.", h61.INVALID_REQUEST)
                    } else if (adRequest.k.contains(jd.b_2.CUSTOM_NATIVE) && adRequest.l.isEmpty()) {
                        mp0(
                            "When requesting custom native ads, you must set at least one custom format ID.",
                            h61.INVALID_REQUEST,
                        )
                    } else if (adRequest.k.contains(jd.b_2.BANNER) &&
                        adRequest.k.size == 1
                    ) {
                        // Checked before the general banner branch: when k holds only BANNER this
                        // message wins, while BANNER plus NATIVE falls through to the AdSize
                        // message below.
                        mp0(
                            "A native ad request for banner ads only is not allowed. Suggested action: Use BannerAd to request banner ads.",
                            h61.INVALID_REQUEST,
                        )
                    } else if (adRequest.k.contains(jd.b_2.BANNER)) {
                        // Any remaining request that contains BANNER is rejected here, so no
                        // branch lets BANNER through.
                        mp0(
                            "When requesting a banner ad, you must set at least one AdSize. Suggested action: Call NativeRequest.setAdSizes() with at least one ad size.",
                            h61.INVALID_REQUEST,
                        )
                    } else {
                        // Format IDs given without CUSTOM_NATIVE only produce a message through
                        // fp0.c; validation still ends in op0(Unit).
                        if (adRequest.l.isNotEmpty() &&
                            !adRequest.k.contains(jd.b_2.CUSTOM_NATIVE)
                        ) {
                            fp0.c(
                                "Custom native ad format IDs were provided, but custom native ads were not requested.",
                                null,
                            )
                        }
                        op0(Unit)
                    }

                    // An ip0 result sends an INVALID_REQUEST error, with text from t8_2.k, to the
                    // callback's k method, and no request reaches the executor.
                    if (validationResult is ip0) {
                        adCallback.k(
                            cd.r_2(
                                ErrorCode.INVALID_REQUEST,
                                t8_2.k(validationResult),
                                null,
                            ),
                        )
                    } else {
                        val sdkComponent = zo0.c
                        // executor and component are both read from the same zo0.c value cast to
                        // b80.
                        val executor = (sdkComponent.value as b80).r2.get() as t71
                        val component = sdkComponent.value as b80
                        // The same adRequest is passed four times under different static types,
                        // then the NATIVE kind, two false flags and the value 1 are set before the
                        // result is built and cast to db2.
                        val requestComponent = ia0(component.c)
                            .a(adRequest as cd.m_2)
                            .a(adRequest)
                            .a(adRequest as jd.m_2)
                            .a(adRequest)
                            .a(rh2.NATIVE)
                            .b(false)
                            .a(false)
                            .a(1)
                            .a()
                            .b() as db2
                        executor.a(
                            o_2(
                                requestComponent,
                                adCallback,
                                null,
                                0,
                            ),
                        )
                    }
                } else {
                    val exception = Exception("Ad loading not permitted")
                    state = Failed(exception)
                    Log.d("MonetizationLib Admob Native", "$tag loading not permitted")
                    showListener.onLoadFailed(exception)
                }
            }
        }
    }

    /**
     * Only kind 0 shows anything; native ads leave through load instead, so their branch does
     * nothing.
     */
    override fun present(activity: Activity, listener: FullScreenAdShowManager) {
        when (kind) {
            0 -> {
                val ad = this.ad as id.a_2?
                if (ad != null) {
                    Log.d("MonetizationLib Admob InterstitialPreload", "${adInfo.name} showing")
                    ad.setAdEventCallback(AdShowCallback(this, listener, 1))
                    ad.show(activity)
                } else {
                    // Without a held ad, show is never called and the listener gets AD_NOT_LOADED
                    // at once.
                    Log.d("Admob InterstitialPreload", "show: ad not loaded yet to show")
                    listener.onShowFailed(Exception("AD_NOT_LOADED"))
                }
            }

            else -> {
            }
        }
    }
}
