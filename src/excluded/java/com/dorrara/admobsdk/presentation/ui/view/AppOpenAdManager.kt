/*
 * Loads and caches one app-open ad at a time and shows it when the observed lifecycle resumes.
 * After onActivityResumed registers resumeObserver, each ON_RESUME calls showAdIfAvailable. That
 * method shows the cached ad if there is one, then asks loadAd for the next ad. If nothing is
 * cached, the resume only starts a load.
 */
package com.dorrara.admobsdk.presentation.ui.view

import android.app.Activity
import android.content.Context
import android.util.Log
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.appopen.AppOpenAd

class AppOpenAdManager(
    private val lifecycleOwner: LifecycleOwner,
    private val context: Context,
    private val adUnitId: String
) {

    private var appOpenAd: AppOpenAd? = null
    /**
     * True from the load call until either callback runs. Together with a non-null appOpenAd, it
     * makes loadAd skip duplicate requests.
     */
    private var isLoading = false

    // Fonction qui charge une App Open Ad
    fun loadAd() {
        if (isLoading || appOpenAd != null) {
            return
        }
        isLoading = true

        val request = AdRequest.Builder().build()

        AppOpenAd.load(context, adUnitId, request, AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT,
            object : AppOpenAd.AppOpenAdLoadCallback() {
                override fun onAdLoaded(ad: AppOpenAd) {
                    isLoading = false
                    appOpenAd = ad
                    Log.i("AppOpenAdManager", "App Open Ad loaded.")
                }

                // appOpenAd stays null here, so the next resume retries the load.
                override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                    isLoading = false
                    Log.e("AppOpenAdManager", "App Open Ad failed to load: ${loadAdError.message}")
                }
            }
        )
    }

    private val resumeObserver = object : LifecycleEventObserver {
        override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
            if (event == Lifecycle.Event.ON_RESUME) {
                showAdIfAvailable()
            }
        }
    }

    /**
     * Registers a single observer on lifecycleOwner; repeated calls add nothing more. From then
     * on, every ON_RESUME calls showAdIfAvailable.
     */
    fun onActivityResumed() {
        // Enregistre l'observateur sur le cycle de vie pour afficher la pub à chaque ON_RESUME
        lifecycleOwner.lifecycle.addObserver(resumeObserver)
    }

    fun showAdIfAvailable() {
        if (appOpenAd != null) {
            appOpenAd!!.show(context as Activity)
            // The ad is cleared right after show so the same ad is not shown again. Clearing it
            // also lets loadAd's guard start a fresh request.
            appOpenAd = null
            loadAd()
        } else {
            loadAd()
        }
    }
}
