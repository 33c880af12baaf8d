/*
 * Runs screen side effects picked by caseIndex: reporting a battery result, delivering ads,
 * building native placeholder views, tracking navigation, starting gesture coroutines and setting
 * top-bar state. The arguments are untyped, and each branch casts them to the types it needs, so
 * the index and the argument types must agree. Several branches act only when a state flag or a
 * route string matches, and otherwise do nothing. Branches 1 and 4 pass ad results to request
 * handlers. Branch 1 delays showing an ad until the lifecycle reaches RESUMED.
 */
package app.battery

import actions.DeferredAction
import adcore.FullScreenHolder
import adload.LoadScope
import app.storage.StorageCallback
import ads.state.AdGroupResult
import ads.AdRequest
import app.ads3.AdResumeObserver
import app.ads3.AdUtils
import adstorage.AdStorageAction
import android.content.Context
import android.util.Log
import android.view.View
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.lifecycle.Lifecycle
import androidx.navigation.NavHostController
import classification.ClassificationRequest
import com.google.crypto.tink.internal.n0_2
import com.lanrinor.cleaner.junk.phonecleaner.app.MainActivity
import app.ui2.ColorPalette
import app.navigation.NavigationAction
import app.coroutines.CoroutineTask
import app.compress.CompressImageState
import feature.DeleteState
import featurekind.BatteryErrorKind
import ads.fullscreen.FullScreenAdShowManager
import gesture.GestureLocation
import gesture.GestureTask
import app.imagepreview.ActionDispatcher
import app.imagepreview.ImagePreviewViewModel
import input.GestureRepository
import integration.NativeIntegration
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.launch
import kotlinx.serialization.json.internal.b_2
import launcher.PermissionRequester
import nativeads.NativeRegistry
import navigation.ScreenNavigator
import photoactions.CompressPhotoAction
import placement.setPlacementAction
import compose.ActiveScreen
import app.callbacks.MainState
import app.callbacks.TBSimpleStateTitleWithIcon
import app.ui5.ScreenTracker

internal suspend fun goScreenSideEffect(
    caseIndex: Int,
    extraValue: Any?,
    contextA: Any?,
    contextB: Any?,
    stateHolder: Any?,
    scope: CoroutineScope
) {

    val active = ActiveScreen

    when (caseIndex) {

        0 -> {
            contextA as Context
            extraValue as BatteryManagerViewModel
            // Only when showResult is true, this turns the battery manager off and sends the
            // result with two strings resolved through contextA. Then it calls contextB, so the
            // callback runs after the notification.
            if (((stateHolder as State<*>).value as BatteryScreenState).showResult) {
                extraValue.setBatteryManagerActive(false)
                extraValue.screenTimeOutHelper.notifyResult(
                    BatteryErrorKind.BatteryManager,
                    2131886167,
                    contextA.getString(2131886168),
                    contextA.getString(2131886292),
                    2131231012
                )
                contextB as Function0<*>
                contextB.invoke()
            }
        }

        1 -> {
            contextA as AdGroupResult
            extraValue as AdRequest
            // The handler's runtime type picks the path. A handler of any other type is ignored,
            // because this when has no else branch.
            when (val adApiHandler = extraValue.responseHandler()) {
                is StorageCallback -> {
                    adApiHandler.handle(contextA)
                }

                is FullScreenAdShowManager -> {
                    // onError runs before the ad is either shown or deferred, whichever lifecycle
                    // state applies.
                    adApiHandler.onError.invoke()
                    val action = DeferredAction(
                        adApiHandler.scope,
                        adApiHandler,
                        contextB as Function0<*>,
                        contextA,
                        2
                    )
                    val lifecycleOwner = adApiHandler.lifecycleOwner
                    // Show right away when resumed, otherwise wait for the lifecycle to resume.
                    if (lifecycleOwner.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
                        Log.d("AdResponseHandlerTAG", "handleSuccessAdResponse: active showing ad")
                        action.invoke()
                    } else {
                        // The one-slot array goes to the observer while it is still null. It is
                        // filled with the observer only after addObserver returns.
                        val box = arrayOf<Any?>(null)
                        Log.d("AdResponseHandlerTAG", "handleSuccessAdResponse: in background")
                        val resumeObserver = AdResumeObserver(
                            box,
                            stateHolder as LoadScope,
                            lifecycleOwner,
                            action
                        )
                        lifecycleOwner.addObserver(resumeObserver)
                        box[0] = resumeObserver
                    }
                }
            }
        }

        2 -> {
            if (((extraValue as State<*>).value as CompressImageState).showFeatureAction) {
                // The "Feature_Action" placement is registered only while showFeatureAction is
                // true. Otherwise the holder is left untouched.
                setPlacementAction(
                    stateHolder as MutableState<Any?>,
                    placement = "Feature_Action",
                    ActionDispatcher(
                        2,
                        contextA as ImagePreviewViewModel,
                        contextB as ScreenNavigator
                    )
                )
            }
        }

        3 -> {
            // A matching route puts a bar with a CompressPhotoAction callback into stateHolder and
            // marks contextA active. Any other value changes nothing.
            if (extraValue == "GoCompressPhotoView") {
                (stateHolder as MutableState<Any?>).value =
                    TBSimpleStateTitleWithIcon(
                        mainState = MainState(
                            2131231010,
                            2131886748,
                            CompressPhotoAction(contextB as NavigationAction, 2)
                        )
                    )
                (contextA as MutableState<Any?>).value = active
            }
        }

        4 -> {
            (contextA as MutableList<*>).removeFirstOrNull()?.let { request ->
                request as AdRequest
                Log.d("AdMobClientTAG", "onAdLoaded: handing waited $request")
                // The request is already off the list at this point. If contextB yields null, the
                // request gets an "AD_INFO_PAIR_FAILED" error instead of an ad.
                val ad = (contextB as b_2).invoke() as AdGroupResult?
                if (ad != null)
                    AdUtils.deliverAd(
                        request,
                        ad,
                        AdStorageAction(
                            stateHolder as n0_2,
                            ad,
                            1
                        )
                    )
                else
                    AdUtils.deliverError(request, Exception("AD_INFO_PAIR_FAILED"))
            }
        }

        5 -> {
            contextB as String
            val integrationManager = FullScreenHolder.instance.integrationManager
            val integrations = integrationManager.integrations
            // Only the first integration is checked, and it is cast to NativeIntegration. An empty
            // list gives null.
            val nativeRegistries =
                if (integrations.isNotEmpty()) (integrations.first() as NativeIntegration).nativeRegistries else null
            // registry ends up null in three cases: there are no registries, the view type is not
            // a key, or the stored value is null.
            val registry = if (nativeRegistries != null && nativeRegistries.registries.containsKey(contextB)) {
                Log.d("IntegrationManagerTAG", "getNativeRegistry: view type also found")
                nativeRegistries.registries[contextB] as NativeRegistry?
            } else {
                null
            }
            // With a registry, a view is built from contextA, prepared as a shimmer and published
            // through stateHolder. Without one, only a log line is written.
            if (registry != null) {
                val view = registry.createView(contextA as Context)
                AdUtils.prepareShimmer(view)
                (stateHolder as MutableState<View>).value = view
            } else
                Log.d("MonetizationLib Native AdShowComponent", "NativeAdShowComponent: No shimmer registry for $contextB")
        }

        6 -> {
            extraValue as NavHostController
            val screenTracker = ScreenTracker(
                contextA as MainActivity,
                stateHolder as MutableState<Any?>,
                contextB as PermissionRequester
            )
            // Nothing here removes this listener, so each run of this branch adds one more
            // ScreenTracker to the controller.
            extraValue.addOnDestinationChangedListener(screenTracker)
        }

        7 -> {
            contextA as GestureRepository
            // With UNDISPATCHED, each coroutine runs at once on the current thread until it first
            // suspends. So the gesture task starts before the second launch. Both tasks share
            // contextA.
            scope.launch(
                start = CoroutineStart.UNDISPATCHED,
                block = GestureTask(
                    contextA,
                    contextB as GestureLocation,
                    null,
                    0
                )
            )
            scope.launch(
                start = CoroutineStart.UNDISPATCHED,
                block = CoroutineTask(
                    contextA,
                    stateHolder as ClassificationRequest,
                    null,
                    19
                )
            )
        }

        else -> {
            // For the delete route, the title comes from the current DeleteState titleRes.
            // contextA is marked active only after the bar is set.
            if (extraValue == "GoDelete") {
                stateHolder as MutableState<Any?>
                stateHolder.value = TBSimpleStateTitleWithIcon(
                    mainState = MainState(
                        ((contextB as State<*>).value as DeleteState).titleRes,
                        4
                    ),
                    backIconTint = ColorPalette.iconTint,
                )
                (contextA as MutableState<Any?>).value = active
            }

        }
    }
}
