/*
 * Runs one of several screen-entry side effects, chosen by caseIndex, and casts the untyped
 * arguments to the types that branch needs. Most branches compare callbackValue with a route
 * string, then put a titled bar or the inactive marker into stateA and mark stateB active. Branch
 * 2 registers a placement action instead, and branch 3 starts two coroutines. The callers must
 * pass arguments whose runtime types fit the chosen branch, because a wrong class in a cast throws
 * ClassCastException.
 */
package app.battery

import app.tasks2.ActionWrapper
import actions.ClickAction
import actions.DeferredAction
import android.app.Activity
import android.content.pm.ActivityInfo
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import app.ui2.AppLogger
import app.ui2.ColorPalette
import content.ContentState
import app.coroutines.CoroutineTask
import app.optimized.EmptyTextElement
import app.compress.CompressImageState
import app.flow.HomeState
import app.flow.HomeViewModel
import imagepreview.ImagePreviewCallback
import app.imagepreview.ImagePreviewViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import layout.LayoutInfo
import motion.MotionController
import app.devinfo.ui.VideoPlayerDestination
import navigation.routeOf
import pager.TabPagerState
import permission.PermissionState
import placement.setPlacementAction
import player.AppsUiState
import compose.ActiveScreen
import app.tasks.TaskContinuation
import tasks.TaskHandle
import app.callbacks.InactiveScreen
import app.callbacks.MainState
import app.callbacks.TBSimpleStateTitleWithIcon

internal suspend fun goScreenLaunchedEffect(
    caseIndex: Int,
    callbackValue: Any?,
    stateA: Any?,
    stateB: Any?,
    stateC: Any?,
    extraValue: Any?,
    scope: CoroutineScope
) {

    // Both markers are read once here, so every branch writes the same two values.
    val active = ActiveScreen
    val inactive = InactiveScreen

    when (caseIndex) {

        0 -> {
            if (callbackValue == "GoBatteryManager") {
                // While showAnimation is true, stateA gets the inactive marker instead of the
                // titled bar. stateB is set active only when the route matches.
                val s = (stateC as State<*>).value as BatteryScreenState
                (stateA as MutableState<Any?>).value = if (!s.showAnimation) TBSimpleStateTitleWithIcon(
                    mainState = MainState(
                        2131231010,
                        2131886167,
                        ClickAction(16, extraValue as Function0<*>)),
                    backIconTint = ColorPalette.iconTint,
                ) else inactive
                (stateB as MutableState<Any?>).value = active
            }
        }

        1 -> {
            // After this smart cast, extraValue is used as ImagePreviewViewModel both for the
            // image state and for the bar's callback.
            extraValue as ImagePreviewViewModel
            val images = extraValue.images
            // The title resource depends on whether compressImageList is an EmptyTextElement.
            // During showFinalProgress the inactive marker is written instead. Unlike case 0,
            // stateB below is set active even when the route does not match.
            if (callbackValue == "GoCompressorImageScreen") {
                (stateA as MutableState<Any?>).value = if (!((stateC as State<*>).value as CompressImageState).showFinalProgress) TBSimpleStateTitleWithIcon(
                    mainState = MainState(
                        2131231010,
                        if ((images.state.value as CompressImageState).compressImageList is EmptyTextElement) 2131886255 else 2131886749,
                        ImagePreviewCallback(extraValue, 7)
                    )
                ) else inactive
            }
            (stateB as MutableState<Any?>).value = active
        }
        2 -> {
            val homeState = stateA as State<*>
            // Nothing happens unless permission is GRANTED and a feature card is selected, since a
            // null card skips the let block.
            if ((homeState.value as HomeState).permission == PermissionState.GRANTED)
                (homeState.value as HomeState).selectedHomeFeatureCards?.let { homeFeatureItem ->
                    val isAnimating = stateB as State<*>
                    // The animating flag picks the placement name: true gives "Home_Animate_Click"
                    // and false gives "Home_Item_Click". The same State object is also passed into
                    // the DeferredAction.
                    val placement =
                        if ((isAnimating.value as Boolean)) "Home_Animate_Click" else "Home_Item_Click"
                    setPlacementAction(
                        stateC as MutableState<Any?>,
                        placement,
                        ActionWrapper(
                            7,
                            DeferredAction(
                                callbackValue as Function1<*, *>,
                                homeFeatureItem,
                                extraValue as HomeViewModel,
                                isAnimating,
                                3
                            )
                        ))
                }
        }
        3 ->{
            val contentState = stateA as ContentState
            // Both coroutines share contentState and are not awaited, so this function returns
            // while they may still be running.
            scope.launch(
                block = TaskContinuation(
                    contentState,
                    stateB as LayoutInfo,
                    stateC as MotionController,
                    null,
                    29
                )
            )
            scope.launch(
                block = CoroutineTask(
                    contentState,
                    extraValue as TaskHandle,
                    null,
                    12
                )
            )
        }

        4 -> {
            extraValue as AppLogger
            // Page 0 is the cleaner tab, page 1 the tool tab.
            when ((stateC as TabPagerState).pager.currentPage()) {
                1 -> {
                    // The click is logged on every call, but only the main-screen route replaces
                    // the bar with a title-only state and its tint.
                    extraValue.logEvent("main_tool_tab_clck")
                    if (callbackValue == "GoMainScreen") {
                        (stateA as MutableState<Any?>).value = TBSimpleStateTitleWithIcon(
                            mainState = MainState(
                                2131886869,
                                5
                            ),
                            titleTint = ColorPalette.titleTint
                        )
                    }
                }

                0 -> {
                    extraValue.logEvent("main_cleaner_tab_clck")
                    // On the cleaner tab the bar is cleared to the inactive marker rather than
                    // given a title.
                    if (callbackValue == "GoMainScreen") {
                        (stateA as MutableState<Any?>).value = inactive
                    }
                }
            }
            (stateB as MutableState<Any?>).value = active
        }
        else -> {
            // For the player route, stateA becomes active and stateB inactive in both branches.
            // Only the orientation differs: full screen requests user landscape, otherwise
            // portrait.
            if (callbackValue == routeOf(VideoPlayerDestination.Player)) {
                (stateA as MutableState<Any?>).value = active
                if (((stateC as State<*>).value as AppsUiState).isFullScreen) {
                    (stateB as MutableState<Any?>).value =
                        inactive
                    extraValue as Activity
                    extraValue.requestedOrientation =
                        ActivityInfo.SCREEN_ORIENTATION_USER_LANDSCAPE
                } else {
                    (extraValue as Activity).requestedOrientation =
                        ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                    (stateB as MutableState<Any?>).value =
                        inactive
                }
            }
        }
    }
}
