/*
 * Switches the UI to one of four pull-down screens when the requested action matches the screen
 * chosen by variant. It replaces uiState with a title-and-icon state that holds a shared
 * background, that screen's title and a back handler, then sets visibilityState to ActiveScreen.
 * Each back handler logs its own event before calling onClick.
 */
package app.analytics

import androidx.compose.runtime.MutableState
import app.callbacks.MainState
import app.callbacks.TBSimpleStateTitleWithIcon
import app.ui2.AppLogger
import app.ui2.ColorPalette
import compose.ActiveScreen
import z1.s_2

class SettingsShortcutCoroutine(
    private val variant: Int,
    private val action: String,
    private val uiState: MutableState<TBSimpleStateTitleWithIcon>,
    private val visibilityState: MutableState<ActiveScreen>,
    private val analytics: AppLogger,
    private val onClick: () -> Unit,
) {
    /**
     * Suspending only by its signature, since the body makes no suspending calls.
     */
    suspend fun run() {
        // Variant and action must agree; variant 0 with "GoSettings", for example, changes
        // nothing.
        when (variant) {
            0 -> {
                if (action == "GoNotificationBlocker") {
                    // A new state object replaces the old one rather than changing it in place, so
                    // the MutableState gets a new value.
                    uiState.value = TBSimpleStateTitleWithIcon(
                        mainState = MainState(
                            bg = R.drawable.app_bg17,
                            headerTitleId = R.string.pull_down_notification_blocker_title,
                            onBackClicked = {
                                analytics.logEvent("pull_down_back_click")
                                onClick()
                            }
                        )
                    )
                    visibilityState.value = ActiveScreen
                }
            }

            1 -> {
                if (action == "GoBatteryInfo") {
                    uiState.value = TBSimpleStateTitleWithIcon(
                        mainState = MainState(
                            bg = R.drawable.app_bg17,
                            headerTitleId = R.string.pull_down_battery_title,
                            onBackClicked = {
                                analytics.logEvent("battery_back_click")
                                onClick()
                            }
                        )
                    )
                    visibilityState.value = ActiveScreen
                }
            }

            2 -> {
                if (action == "GoSettings") {
                    // Only the settings screen logs a launch event, and it does so before the
                    // state changes; it is also the only one to set a back-icon tint.
                    analytics.logEvent("setting_scr_launch")
                    uiState.value = TBSimpleStateTitleWithIcon(
                        mainState = MainState(
                            bg = R.drawable.app_bg17,
                            headerTitleId = R.string.pull_down_settings_title,
                            onBackClicked = {
                                analytics.logEvent("settings_back_icon_click")
                                onClick()
                            }
                        ),
                        backIconTint = s_2.b,
                    )
                    visibilityState.value = ActiveScreen
                }
            }

            else -> {
                if (action == "GoDeviceInfo") {
                    uiState.value = TBSimpleStateTitleWithIcon(
                        mainState = MainState(
                            bg = R.drawable.app_bg17,
                            headerTitleId = R.string.pull_down_device_title,
                            onBackClicked = {
                                analytics.logEvent("device_back_click")
                                onClick()
                            }
                        ),
                        bgColor = ColorPalette.White
                    )
                    visibilityState.value = ActiveScreen
                }
            }
        }
    }
}
