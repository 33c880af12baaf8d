package com.dorrara.admobsdk.presentation.ui.openapp

import android.app.Activity
import android.app.Application
import android.app.Dialog
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.ViewGroup
import android.view.Window
import android.view.WindowInsetsController
import android.view.WindowManager

import androidx.core.graphics.drawable.toDrawable
import androidx.core.graphics.toColorInt
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner

import com.google.android.gms.ads.AdActivity
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdValue
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.appopen.AppOpenAd
import com.dorrara.admobsdk.R
import com.dorrara.admobsdk.appflyer.initialize.AppFlyerInitialize
import com.dorrara.admobsdk.data.remote.config.RemoteConfig
import com.dorrara.admobsdk.domain.model.config.AdConfigs
import com.dorrara.admobsdk.presentation.ui.openapp.presentation.OpenAdConfigurations
import com.dorrara.admobsdk.utils.Constant

import java.util.Date

import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

/**
 * Process-wide singleton that shows an app open ad whenever the app returns to the foreground. It
 * tracks the resumed activity through activity callbacks and the foreground event through
 * ProcessLifecycleOwner.
 */
internal class AppOpenAdManager private constructor(
    private val application: Application,
    private val adConfig: AdConfigs,
) : Application.ActivityLifecycleCallbacks,
    DefaultLifecycleObserver {
    private var currentActivity: Activity? = null
    private var appOpenAd: AppOpenAd? = null
    private var isLoadingAd = false
    private var isShowingAd = false
    private var loadTime: Long = 0
    private var isOtherAdShowing: Boolean = false
    private var loadingDialog: Dialog? = null

    init {
        application.registerActivityLifecycleCallbacks(this)
        ProcessLifecycleOwner.get().lifecycle.addObserver(this)
        Log.i(TAG, "init -> adConfig: $adConfig -> currentActivity: $currentActivity")

    }

    /**
     * The dialog is dismissed only while its owner activity is alive. The reference is cleared
     * either way, so the next show builds a fresh dialog.
     */
    private fun dismissLoadingDialog() {
        loadingDialog?.let { dialog ->
            val activity = dialog.ownerActivity
            if (dialog.isShowing && (activity == null || !activity.isDestroyed)) {
                dialog.dismiss()
            }
            loadingDialog = null
        }
    }


    /**
     * Utility method to
     * * check if ad exists and can be shown.
     * * */
    private fun isAdAvailable(): Boolean =
        appOpenAd != null && wasLoadTimeLessThanNHoursAgo(4)

    /**
     * Check if the ad was loaded in less than n hours ago.
     *
     * @param numHours Time period within which an ad is considered "recent" for display.
     * @return Returns true if it was less than "numHours" hours ago that the ad
     *     was loaded.
     */
    private fun wasLoadTimeLessThanNHoursAgo(numHours: Long): Boolean =
        (Date().time - loadTime) < (numHours * 3600000)


    /**
     * Shows the app open ad if one is available; otherwise requests a new one.
     */
    private fun showAdIfAvailable() {
        // Only show ad if there is not already an app open ad currently showing
        // and an ad is available.
        if (isShowingAd) {
            Log.i(TAG, "The app open ad is already showing.")
            return
        }
        if (isOtherAdShowing) {
            Log.i(
                TAG,
                "Another ad is currently showing. Will not display the app open ad."
            )
            return

        }
        // An ad counts as expired 4 hours after loadTime: 4 * 3,600,000 = 14,400,000 ms. Before
        // any load, appOpenAd is null, so this is false.
        if (!isAdAvailable()) {
            Log.i(TAG, "The app open ad is not ready yet.")
            // On a cold start, currentActivity is still null, so the load falls back to the
            // application context.
            loadAd(
                (currentActivity ?: application) as Context
            )
            return
        }


        // Showing needs an Activity. Without one, the loaded ad is kept for a later call.
        val activity = currentActivity ?: return

        Log.i(TAG, "showAdIfAvailable currentActivity: $activity")
        // A full-screen, non-cancelable overlay covers the app until the ad's dismiss or failure
        // callback removes it.
        showLoadingDialog(activity)

        Log.i(TAG, "Will show ad.")

        // Set before show() so every show event reaches this callback. Each show replaces the
        // previous callback.
        appOpenAd?.fullScreenContentCallback = object : FullScreenContentCallback() {
            override fun onAdDismissedFullScreenContent() {
                RemoteConfig.IS_OPEN_AD_SHOWOING = false
                // Called when ad is dismissed.
                // Set the ad reference to null so you don't show the ad a second time.
                appOpenAd = null
                isShowingAd = false
                dismissLoadingDialog()

                Log.i(TAG, "onAdDismissedFullScreenContent.")

                // appOpenAd is nulled before this call; otherwise loadAd's "ad already available"
                // guard would skip preloading the next ad.
                loadAd(activity)
                Constant.customLogEvent("admob_app_open_ad_dismiss", "adUnitId", "admob")
            }

            override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                RemoteConfig.IS_OPEN_AD_SHOWOING = false
                // Called when fullscreen content failed to show.
                // Set the ad reference to null so you don't show the ad a second time.
                appOpenAd = null
                isShowingAd = false
                dismissLoadingDialog()

                Log.i(TAG, "onAdFailedToShowFullScreenContent: " + adError.message)
                loadAd(activity as Context)
                Constant.customLogEvent(
                    "admob_app_open_ad_fail_show_${adError.code}",
                    "adUnitId",
                    "admob"
                )
            }

            override fun onAdImpression() {
                super.onAdImpression()

                Log.i(TAG, "onAdImpression.")
                Constant.customLogEvent("admob_app_open_ad_impression", "adUnitId", "admob")


            }

            override fun onAdShowedFullScreenContent() {
                // isShowingAd only becomes true here, once the SDK reports the ad on screen, not
                // when show() is called.
                RemoteConfig.IS_OPEN_AD_SHOWOING = true
                // Called when fullscreen content is shown.
                isShowingAd = true
                Log.i(TAG, "onAdShowedFullScreenContent.")
                Constant.customLogEvent(
                    "admob_app_open_show_full_sc_con",
                    "adUnitId",
                    "admob"
                )

            }


            override fun onAdClicked() {
                super.onAdClicked()
                Log.i(TAG, "onAdClicked.")
                Constant.customLogEvent("admob_app_open_ad_clicked", "adUnitId", "admob")

            }
        }
        // show() is posted to the main thread. appOpenAd is read when the block runs, so if it was
        // cleared in the meantime nothing is shown.
        MainScope().launch {
            appOpenAd?.show(activity)
        }
    }

    private fun showLoadingDialog(activity: Activity) {
        if (activity.isFinishing || activity.isDestroyed) {
            Log.i(TAG, "Cannot show loading dialog, activity is not in a valid state.")
            return
        }
        // Prevents stacking a second overlay while one is visible.
        if (loadingDialog?.isShowing == true) {
            return
        }

        val dialog = Dialog(activity, R.style.Base_Theme_LoadingDialog)
        // The constructor does not record the activity; dismissLoadingDialog checks this owner.
        dialog.setOwnerActivity(activity)

        // Window features must be requested before setContentView, or Android throws.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setCancelable(false)
        // A transparent window background leaves only the layout content drawn over the activity.
        dialog.window?.setBackgroundDrawable("#00000000".toColorInt().toDrawable())
        dialog.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        dialog.setContentView(R.layout.ad_loading_view)
        // API 30+ hides the status bar through WindowInsetsController and lets it reappear briefly
        // on swipe. Older versions use FLAG_FULLSCREEN.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            dialog.window?.let { window ->
                window.insetsController?.apply {
                    hide(android.view.WindowInsets.Type.statusBars())
                    systemBarsBehavior =
                        WindowInsetsController.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
                }
            }
        } else {
            @Suppress("DEPRECATION")
            dialog.window?.setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN
            )

        }
        // Check activity state before showing the dialog
        if (!activity.isFinishing && !activity.isDestroyed) {
            dialog.show()
        }
        // Stored even when the activity state blocked show(), so dismissLoadingDialog still clears
        // it.
        loadingDialog = dialog
    }

    /**
     * Requests a new app open ad unless one is already loading or a recent one is available.
     */
    internal fun loadAd(context: Context) {
        Log.i(TAG, "isVisible: " + adConfig.isVisible)
        // When the user has purchased or the config is hidden, nothing loads and no state changes.
        if (RemoteConfig.isPurchased.not() && adConfig.isVisible) {
            // Debug builds always load the test unit. Release builds refuse a configured test unit
            // and return before isLoadingAd is touched.
            val adUnitId = if (RemoteConfig.isDebuggable) {
                "ca-app-pub-3940256099942544/9257395921"
            } else {
                if (isTestAdUnitId(adConfig.adUnitId)) {
                    Log.e("AdError", "Test adUnitId found in release mode: ${adConfig.adUnitId}")
                    return // Skip loading
                }
                adConfig.adUnitId
            }
            // Do not load ad if there is an unused ad or one is already loading.
            if (isLoadingAd || isAdAvailable() && appOpenAd != null) {
                return
            }

            // && binds tighter than ||, so the guard above is isLoadingAd || (isAdAvailable() &&
            // appOpenAd != null). An ad older than 4 hours is therefore replaced. isLoadingAd is
            // set before the async load and cleared in both callbacks, so overlapping calls return
            // at the guard.
            isLoadingAd = true
            val request = AdRequest.Builder().build()
            AppOpenAd.load(
                context, adUnitId, request,
                object : AppOpenAd.AppOpenAdLoadCallback() {

                    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                        // Handle the error.
                        isLoadingAd = false
                        // There is no retry on failure. The next attempt comes from the next
                        // foreground event or show call.
                        appOpenAd = null
                        Log.i(TAG, "onAdFailedToLoad: " + loadAdError.message)
                        Constant.customLogEvent(
                            "admob_app_open_ad_failed_load_${loadAdError.code}",
                            adUnitId,
                            "admob"
                        )

                    }

                    override fun onAdLoaded(ad: AppOpenAd) {
                        // Called when an app open ad has loaded.
                        appOpenAd = ad
                        isLoadingAd = false
                        loadTime = Date().time
                        Log.i(TAG, "onAdLoaded.")
                        appOpenAd?.setOnPaidEventListener { adValue ->
                            onAdLoadedPaidEvent(
                                ad,
                                adValue
                            )
                        }
                        Constant.customLogEvent("admob_app_open_ad_loaded", adUnitId, "admob")

                    }

                }
            )
        }
    }

    /**
     * Exact string match against a fixed list. It includes the debug unit used in loadAd.
     */
    fun isTestAdUnitId(adUnitId: String): Boolean {
        return adUnitId == "ca-app-pub-3940256099942544/6300978111" ||
                adUnitId == "ca-app-pub-3940256099942544/2247696110" ||
                adUnitId == "ca-app-pub-3940256099942544/9214589741" ||
                adUnitId == "ca-app-pub-3940256099942544/1033173712" ||
                adUnitId == "ca-app-pub-3940256099942544/5224354917" ||
                adUnitId == "ca-app-pub-3940256099942544/5354046379" ||
                adUnitId == "ca-app-pub-3940256099942544/9257395921"
    }


    // True when the composable currently on screen is configured to skip app open ads.
    private fun shouldSkipAdForComposable(): Boolean {
        // An empty skip list returns false without asking for the current composable tag.
        val skipAdComposables = OpenAdConfigurations.getComposablesToSkipAds()
        return if (skipAdComposables.isNotEmpty())
            skipAdComposables.contains(OpenAdConfigurations.getCurrentComposableTag())
        else
            false
    }

    /**
     * Same flow as showAdIfAvailable, but it also rejects AdActivity itself and swaps in the
     * impression-time revenue listener.
     */
    fun loadAndShowAdIfAvailable() {
        if (isShowingAd) {
            Log.i(TAG, "The app open ad is already showing.")
            return
        }
        if (isOtherAdShowing) {
            Log.i(
                TAG,
                "Another ad is currently showing. Will not display the app open ad."
            )
            return
        }
        if (!isAdAvailable()) {
            Log.i(TAG, "The app open ad is not ready yet.")
            loadAd(
                (currentActivity ?: application) as Context
            ) // Request an ad to be shown next time.
            return
        }


        val activity = currentActivity ?: return

        // AdActivity is the Mobile Ads SDK's full-screen ad screen. Showing over it would stack
        // two ads.
        if (activity is AdActivity) {
            return
        }

        Log.i(TAG, "showAdIfAvailable currentActivity: $activity")
        showLoadingDialog(activity)

        Log.i(TAG, "Will show ad.")

        appOpenAd?.fullScreenContentCallback = object : FullScreenContentCallback() {
            override fun onAdDismissedFullScreenContent() {
                RemoteConfig.IS_OPEN_AD_SHOWOING = false
                // Called when ad is dismissed.
                // Set the ad reference to null so you don't show the ad a second time.
                appOpenAd = null
                isShowingAd = false
                dismissLoadingDialog()

                Log.i(TAG, "onAdDismissedFullScreenContent.")
                loadAd(activity)
                Constant.customLogEvent("admob_app_open_ad_on_ad_dismiss", "adUnitId", "admob")
            }

            override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                RemoteConfig.IS_OPEN_AD_SHOWOING = false
                // Called when fullscreen content failed to show.
                // Set the ad reference to null so you don't show the ad a second time.
                appOpenAd = null
                isShowingAd = false
                dismissLoadingDialog()

                Log.i(TAG, "onAdFailedToShowFullScreenContent: " + adError.message)
                Constant.customLogEvent(
                    "admob_app_open_ad_fail_show_${adError.code}",
                    "adUnitId",
                    "admob"
                )
                loadAd(activity)
            }

            override fun onAdImpression() {
                super.onAdImpression()

                Log.i(TAG, "onAdImpression.")
                // Replaces the listener set in onAdLoaded. Both handlers pass the same data to
                // AppFlyerInitialize.logRevenueData, so each paid event is reported once.
                appOpenAd?.let { ad ->
                    ad.setOnPaidEventListener { adValue ->
                        onAdImpressionPaidEvent(
                            ad,
                            adValue
                        )
                    }
                }
                Constant.customLogEvent("admob_app_open_ad_impression", "adUnitId", "admob")


            }

            override fun onAdShowedFullScreenContent() {
                // Called when fullscreen content is shown.
                RemoteConfig.IS_OPEN_AD_SHOWOING = true
                isShowingAd = true
                Log.i(TAG, "onAdShowedFullScreenContent.")
                Constant.customLogEvent("admob_app_open_show_full_sc_con", "adUnitId", "admob")


            }


            override fun onAdClicked() {
                super.onAdClicked()
                Log.i(TAG, "onAdClicked.")
                Constant.customLogEvent("admob_app_open_ad_clicked", "adUnitId", "admob")
            }
        }
        MainScope().launch {
            appOpenAd?.show(activity)
        }
    }

    override fun onActivityCreated(activity: Activity, bundle: Bundle?) {}

    override fun onActivityStarted(activity: Activity) {
        Log.i(TAG, "onActivityStarted Current: $currentActivity")
    }

    /**
     * Holds the last resumed activity, which can be an AdActivity. It is updated only here.
     */
    override fun onActivityResumed(activity: Activity) {
        currentActivity = activity
    }

    override fun onActivityStopped(activity: Activity) {}

    override fun onActivityPaused(activity: Activity) {}

    override fun onActivitySaveInstanceState(activity: Activity, bundle: Bundle) {}

    override fun onActivityDestroyed(activity: Activity) {
        if (currentActivity === activity) {
            currentActivity = null
        }
    }


    companion object {

        private const val TAG = "APP_OPEN_AD_MANAGER"

        @Volatile
        private var INSTANCE: AppOpenAdManager? = null

        fun getInstance(application: Application, adConfig: AdConfigs): AppOpenAdManager {
            // Double-checked locking: @Volatile makes a published INSTANCE visible to other
            // threads, and the second check inside synchronized stops two racing callers from both
            // constructing. Only the first call's adConfig is used; later arguments are ignored.
            return INSTANCE ?: synchronized(this) {
                INSTANCE ?: AppOpenAdManager(application, adConfig).also { INSTANCE = it }
            }
        }

        /**
         * Reports the revenue of the loaded ad to AppsFlyer.
         *
         * @param adValue the wrapper class containing information about the revenue of an ad impression.
         */
        private fun onAdLoadedPaidEvent(ad: AppOpenAd, adValue: AdValue) {
            // Reads responseInfo from the ad the listener was set on.
            val loadedAdapterResponseInfo =
                ad.responseInfo?.loadedAdapterResponseInfo
            AppFlyerInitialize.logRevenueData(loadedAdapterResponseInfo, adValue)

        }

        /**
         * Reports the revenue of the shown ad to AppsFlyer.
         *
         * @param adValue the wrapper class containing information about the revenue of an ad impression.
         */
        private fun onAdImpressionPaidEvent(ad: AppOpenAd, adValue: AdValue) {
            val loadedAdapterResponseInfo =
                ad.responseInfo?.loadedAdapterResponseInfo
            AppFlyerInitialize.logRevenueData(loadedAdapterResponseInfo, adValue)
        }
    }

    override fun onStart(owner: LifecycleOwner) {
        Log.i(TAG, "onStart: currentActivity $currentActivity")
        // Runs when the whole app enters the foreground, not on every activity start.
        // showAdIfAvailable has no AdActivity check of its own, so that check lives here.
        if (RemoteConfig.IS_INTERSTIAL_SHOWOING.not() && (currentActivity is AdActivity)
                .not() && shouldSkipAdForComposable().not()
            && RemoteConfig.isPurchased.not()
        ) {
            Log.i(TAG, "onStart: trying show ad")
            showAdIfAvailable()
        }
    }
}
