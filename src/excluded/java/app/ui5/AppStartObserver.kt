package app.ui5

import actions.ActionCallback
import app.preload.FullScreenAdShowManager
import ads.AdsSdk
import android.util.Log
import androidx.appcompat.widget.PremiumHandler
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner
import appopen.AppOpenAdManager
import banner.BannerAdManager
import banner.CollapsibleBannerManager
import billing.PremiumAccess
import com.lanrinor.cleaner.junk.phonecleaner.app.AppClass
import coroutines.Coroutines
import coroutines.DispatcherProvider
import coroutines.SuspendedContinuation
import di.MonetizationModule
import flow.FlowTask
import flow.StateFlows
import handlers.EventHandler
import inter.InterstitialAdManager
import kotlin.reflect.KClass
import nativead.NativeAdLoader
import nativead.NativeAdManager
import nativead.NativeAdPreloader
import premium.PremiumState
import reward.RewardedAdManager
import runtime.RuntimeCallback
import shared.SharedCallback
import splashad.SplashAdManager
import app.tasks.SuspendTask

/**
 * With index 0, target must be an AppClass; any other index treats target as a
 * SuspendedContinuation. A wrong type fails with ClassCastException.
 */
class AppStartObserver(
    private val target: Any,
    private val index: Int
) : DefaultLifecycleObserver {

    override fun onStart(owner: LifecycleOwner) {
        when (index) {
            0 -> {
                Log.d("AppClassTAG", "onStart: ")
                val appClass = target as AppClass
                // The started flag limits the premium and billing setup to the first onStart.
                // Every later onStart takes the resume branch instead.
                if (!appClass.started) {
                    val premiumHandler = PremiumHandler()
                    // Premium state starts at INITIAL. The product and purchase caches start empty
                    // until billing fills them.
                    premiumHandler.premiumState = StateFlows.mutable(PremiumState.INITIAL)
                    premiumHandler.billingCallback = SharedCallback(appClass, premiumHandler)
                    premiumHandler.productCache = HashMap()
                    premiumHandler.purchaseCache = HashMap()
                    // The scope runs on the background dispatcher under a supervisor job, so one
                    // failed premium coroutine does not cancel its siblings.
                    premiumHandler.scope = Coroutines.scope(DispatcherProvider.background.plus(Coroutines.supervisorJob()))
                    PremiumAccess.handler = SharedCallback(premiumHandler)
                    val scope = appClass.appScope
                    Coroutines.launch(scope, null, null, FlowTask(2, null, 1), 3)
                    Coroutines.launch(scope, null, null, SuspendTask(appClass, null, 26), 3)
                    // The flag is set only after both launches are queued. The next onStart then
                    // reaches the app-resume ad path.
                    appClass.started = true
                } else {
                    Log.d("AppClassTAG", "onStart: app resumed")

                    val activity = appClass.activityHolder.value.currentActivity
                    if (activity != null) {
                        Log.d("MonetizationHandler", "onAppResumed: current activity name: " + activity.javaClass.simpleName)

                        // The resume ad is tried only when the app-open gate is not blocked and
                        // the current activity is not destroyed. The gate value must be a Boolean,
                        // or the cast throws.
                        if (!(AdsSdk.appOpenGate.blocked.value as Boolean)) {
                            if (!activity.isDestroyed) {
                                val lifecycle = ProcessLifecycleOwner.get().lifecycle
                                val dismissHandler = EventHandler(23)

                                // Resolves the ad manager from the monetization module by its class
                                val requested: KClass<*> = FullScreenAdShowManager::class
                                // The manager is looked up by its class. Any class not listed,
                                // other than FullScreenAdShowManager, throws
                                // IllegalStateException.
                                val dependency: Any? = when (requested) {
                                    SplashAdManager::class -> MonetizationModule.splashAdManager()
                                    RewardedAdManager::class -> MonetizationModule.rewardedAdManager()
                                    InterstitialAdManager::class -> MonetizationModule.interstitialAdManager()
                                    BannerAdManager::class -> MonetizationModule.bannerAdManager()
                                    NativeAdManager::class -> MonetizationModule.nativeAdManager()
                                    CollapsibleBannerManager::class -> MonetizationModule.collapsibleBannerManager()
                                    NativeAdLoader::class -> MonetizationModule.nativeAdLoader()
                                    NativeAdPreloader::class -> MonetizationModule.nativeAdPreloader()
                                    AppOpenAdManager::class -> MonetizationModule.appOpenAdManager()
                                    else -> {
                                        if (requested != FullScreenAdShowManager::class) {
                                            throw IllegalStateException("No dependency found for " + FullScreenAdShowManager::class)
                                        }
                                        MonetizationModule.fullScreenAdShowManager()
                                    }
                                }

                                (dependency as FullScreenAdShowManager).showAd(
                                    lifecycle = lifecycle,
                                    activity = activity,
                                    placement = "App_Resume",
                                    onShown = RuntimeCallback(23),
                                    onDismissed = ActionCallback(dismissHandler, 5)
                                )
                            } else {
                                Log.d("MonetizationHandler", "onAppResumed: ad on destroy")
                            }
                        } else {
                            Log.d("MonetizationHandler", "onAppResumed: app open blocked")

                            // While blocked, a pending unblock-on-resume request is used once: the
                            // gate reopens and the flag clears. This resume still shows no ad, but
                            // the next one can.
                            if (AdsSdk.unblockOnResume) {
                                Log.d("MonetizationHandler", "onAppResumed: app open unblocked on resume")
                                if (AdsSdk.unblockOnResume) {
                                    AdsSdk.unblockAppOpen()
                                    AdsSdk.unblockOnResume = false
                                    Log.d("MonetizationSharedStateTAG", "unBlockAppOpenOnResume: unBlocked")
                                }
                            }
                        }
                    } else {
                        Log.d("MonetizationHandler", "onStart: no activity")
                    }
                }
            }
            else -> {
                // The waiting suspended caller is resumed with Unit once a start is observed.
                val continuation = target as SuspendedContinuation
                continuation.resumeWith(Result.success(Unit))
            }
        }
    }
}
