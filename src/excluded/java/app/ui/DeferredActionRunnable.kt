/*
 * Runs one of thirty no-argument actions chosen by kind, each casting its two stored operands to
 * the types that branch expects. The branches cover bottom-sheet checks, receiver and
 * network-callback removal, battery and home view-model updates, navigation, overlay and panel
 * teardown, visibility updates for three list states, and kotlinx.serialization lookups. The two
 * battery branches write a copy of the UI state in a loop that calls i with the value it read and
 * its copy, repeating until i returns true. A kind paired with operands of other types makes the
 * casts throw ClassCastException.
 */
package app.ui

import actions.PendingAction
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.wifi.WifiManager
import android.os.Build
import android.provider.Settings
import android.util.Log
import battery.BatteryUiState
import battery.BatteryViewModel
import config.ConfigEventLogger
import exitflow.ExitDialogState
import home.CounterEvent
import home.HomeUiState
import app.flow.HomeViewModel
import home.ToggleEvent
import app.state.SignalActions
import app.state.SignalScreenState
import kotlin.ranges.IntRange
import kotlin.system.exitProcess
import kotlinx.serialization.SealedClassSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.internal.EnumSerializer
import kotlinx.serialization.internal.ObjectSerializer
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.internal.JsonNamesMapKt
import navigation.NavigationActions
import network.NetworkObserver
import options.Option
import overlay.OverlayController
import panel.PanelController
import services.AppReceiver
import services.ConnectivityCallback
import services.EventLogger
import services.LaunchConditions
import settings.SettingsScreenState
import tasks.ContinueAction
import tasks.SuspendTask

class DeferredActionRunnable(
    private val kind: Int,
    private val p1: Any?,
    private val p2: Any?,
) : Function0<Any?> {

    /**
     * Builds kind 5; the sheet holder goes into p1 and the scope into p2, the reverse of the
     * parameter order.
     */
    constructor(scope: zu.d0_2, sheetHolder: b1.k5_2) : this(5, sheetHolder, scope)

    override fun invoke(): Any? = when (kind) {
        0 -> {
            (p1 as b1.g3_2).let { state ->
                if (state.d.d.invoke(b1.h3_2.PartiallyExpanded) as Boolean) {
                    // The coroutine starts only when state.d.d returns true for PartiallyExpanded;
                    // the branch returns true either way.
                    zu.g0_2.v(p2 as zu.d0_2, null, null, b1.a1_2(state, null, 7), 3)
                }
                true
            }
        }
        1 -> {
            (p1 as Context).unregisterReceiver(p2 as AppReceiver)
        }
        2 -> {
            (p1 as BatteryViewModel).let {
                // Starts SuspendTask kind 11 in the view model's scope without waiting for it,
                // then writes a state copy with all three flags false.
                zu.g0_2.v(androidx.lifecycle.s0_2.g(it), null, null, SuspendTask(it, p2 as Context, null, 11), 3)
                val stateFlow = it.uiState
                // If i returns false the loop reads the value again and builds a new copy, so a
                // change made in between is not overwritten with a stale copy.
                while (true) {
                    val value = stateFlow.value
                    if (stateFlow.i(value, BatteryUiState.copyWith(value as BatteryUiState, false, false, false, 15))) break
                }
            }
            Unit
        }
        3 -> {
            val viewModel = p2 as BatteryViewModel
            viewModel.uiState.let { stateFlow ->
                (p1 as EventLogger).logEvent("batry_cont_btn_clck")
                // Without permission to write system settings the first flag is set; with it the
                // second flag is set instead.
                if (!Settings.System.canWrite(viewModel.settingsSource.context)) {
                    while (true) {
                        val value = stateFlow.value
                        if (stateFlow.i(value, BatteryUiState.copyWith(value as BatteryUiState, true, false, false, 30))) break
                    }
                } else {
                    while (true) {
                        val value = stateFlow.value
                        if (stateFlow.i(value, BatteryUiState.copyWith(value as BatteryUiState, false, true, false, 29))) break
                    }
                }
            }
            Unit
        }
        4 -> {
            (p1 as NetworkObserver).connectivityManager.unregisterNetworkCallback(p2 as ConnectivityCallback)
        }
        5 -> {
            zu.g0_2.v(p2 as zu.d0_2, null, null, c1.r_2(p1 as b1.k5_2, null, 0), 3)
            true
        }
        6 -> {
            (p1 as c8.p_2).e(p2 as b8.e_2, false)
            Unit
        }
        7 -> {
            // CounterEvent is sent only when h() is positive.
            if ((p2 as e1.l2_2).h() > 0) {
                (p1 as HomeViewModel).onEvent(CounterEvent)
            }
            Unit
        }
        8 -> {
            (p1 as HomeViewModel).onEvent(ToggleEvent(!((p2 as e1.b1_2).value as HomeUiState).isToggled()))
            Unit
        }
        9 -> {
            val sessionManager = p1 as t9.m_2
            val refreshOnResumeTrigger = p2 as e1.q1_2
            // The refresh trigger fires only when the value read from b_4 is zero.
            if ((sessionManager.b_4 as m1.a_2).get() == 0) {
                refreshOnResumeTrigger.invoke()
            }
            Unit
        }
        10 -> {
            with(p1 as t.h0_2) {
                val map = p2 as e1.y_2
                val elements = b
                val metadata = a
                // Each metadata long holds eight one-byte slot markers, and element index is
                // group*8 plus the byte position.
                val lastIndex = metadata.size - 2
                // Walks the metadata groups and visits every occupied slot
                if (lastIndex >= 0) {
                    var i = 0
                    while (true) {
                        var slot = metadata[i]
                        // The test is false only when every byte has its top bit set and its
                        // lowest bit clear; such a group is skipped whole.
                        if ((slot.inv() shl 7) and slot and -0x7f7f7f7f7f7f7f80L != -0x7f7f7f7f7f7f7f80L) {
                            // Yields 8 for every group before lastIndex and 7 at lastIndex; with
                            // metadata size 3, lastIndex is 1, so group 0 scans 8 bytes and group
                            // 1 scans 7.
                            val bitCount = 8 - ((i - lastIndex).inv() ushr 31)
                            for (j in 0 until bitCount) {
                                // A byte below 128 has its top bit clear, and then elements[i*8+j]
                                // goes to map.A; the shift moves the next byte into place.
                                if ((slot and 0xFFL) < 128L) {
                                    map.A(elements[(i shl 3) + j])
                                }
                                slot = slot shr 8
                            }
                            // Only the group at lastIndex scans fewer than 8 bytes, so this ends
                            // the walk there.
                            if (bitCount != 8) {
                                break
                            }
                        }
                        if (i == lastIndex) {
                            break
                        }
                        i++
                    }
                }
            }
            Unit
        }
        11 -> {
            val logEvent = p1 as ConfigEventLogger
            val fetchNow = p2 as ContinueAction
            Log.d("RemoteConfigTAG", "init: timeout")
            Log.d("AdsLib: ", "Remote config timeout")
            // On a config timeout both log lines are written, config_timeout is reported, and then
            // the continue action runs.
            logEvent.invoke("config_timeout")
            fetchNow.invoke()
            Unit
        }
        12 -> {
            with(p1 as OverlayController) {
                // The overlay is deactivated and cleared before the stored callback runs.
                setActive(false)
                clear()
                (p2 as Function0<*>).invoke()
            }
            Unit
        }
        13 -> {
            with(p1 as PanelController) {
                // The panel is released before the pending action runs.
                PanelController.release(this)
                (p2 as PendingAction).invoke()
            }
            Unit
        }
        14 -> {
            @Suppress("UNCHECKED_CAST")
            (p1 as Function1<Any?, Any?>).invoke((p2 as Option).value)
            Unit
        }
        15 -> {
            (p1 as ExitDialogState).let {
                // The dialog is hidden first; with a non-null activity the whole task is finished
                // and the process ends with status 0, so nothing after exitProcess runs.
                it.setShowing(false)
                val activity = p2 as Activity?
                if (activity != null) {
                    activity.finishAffinity()
                    activity.finishAndRemoveTask()
                    exitProcess(0)
                }
            }
            Unit
        }
        16 -> {
            (p1 as EventLogger).logEvent("home_internet_open_click")

            ((p2 as e1.b1_2).value as Context).let { context ->
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    // Android 10 (Q) and later open the Wi-Fi settings panel, earlier releases the
                    // pick-network screen; each intent is started only if some activity resolves
                    // it, which avoids ActivityNotFoundException.
                    Intent(Settings.Panel.ACTION_WIFI).apply {
                        if (this.resolveActivity(context.packageManager) != null) {
                            context.startActivity(this)
                        }
                    }
                } else {
                    Intent(WifiManager.ACTION_PICK_WIFI_NETWORK).apply {
                        if (this.resolveActivity(context.packageManager) != null) {
                            context.startActivity(this)
                        }
                    }
                }
            }
            Unit
        }
        17 -> {
            (p2 as h0.t_2).let { state ->
                val layoutInfo = (p1 as e1.g0_2).value as h0.f_2
                // Branches 17, 23 and 24 share one shape: c_2 is called with an IntRange from the
                // list state and the current layout value, and its Boolean goes to the update call
                // along with both.
                val isFullyVisible = androidx.compose.foundation.lazy.layout.c_2(state.d.f.value as IntRange, layoutInfo)
                h0.g_2(state, layoutInfo, isFullyVisible)
            }
        }
        18 -> {
            (p1 as NavigationActions).let {
                // Opens the route provided by the settings state, tagged with source from_setting.
                it.openWithSource.invoke((p2 as SettingsScreenState).routeProvider.invoke(), "from_setting")
            }
            Unit
        }
        19 -> {
            (p1 as LaunchConditions).let {
                // When the launch condition holds, navigation opens with source from_splash;
                // otherwise the default destination opens.
                if (it.isConditionMet.invoke() as Boolean) {
                    (p2 as NavigationActions).openFrom.invoke("from_splash")
                } else {
                    (p2 as NavigationActions).openDefault.invoke()
                }
            }
            Unit
        }
        20 -> {
            // Returns whatever i0.x0_2 returns, unlike most branches, which return Unit.
            i0.x0_2(p1 as p1.e_2, emptyMap(), p2 as p1.b_2)
        }
        21 -> {
            // Passes a SignalActions of kind 2 for the screen state to sw.c_2.S under the key
            // Feature_Action.
            sw.c_2.S(p1 as e1.b1_2, "Feature_Action", SignalActions(p2 as SignalScreenState, 2))
            Unit
        }
        22 -> {
            with(p1 as SignalScreenState) {
                // Hides the signal screen before logging the back click.
                setVisible(false)
                (p2 as EventLogger).logEvent("signal_strength_back_clck")
            }
            Unit
        }
        23 -> {
            (p1 as e1.g0_2).let { state ->
                val pageState = state.value as j0.d_2
                val isPageFullyVisible = androidx.compose.foundation.lazy.layout.c_2(
                    ((p2 as j0.v_2).c.h as i0.f0_2).value as IntRange,
                    pageState
                )
                j0.e_2(p2 as j0.v_2, pageState, isPageFullyVisible)
            }
        }
        24 -> {
            (p1 as e1.g0_2).let { state ->
                val value = state.value as k0.m_2
                val slidersState = ((p2 as k0.x_2).d.f as i0.f0_2).value as IntRange
                val isAdVisible = androidx.compose.foundation.lazy.layout.c_2(slidersState, value)
                k0.n_2(p2 as k0.x_2, value, isAdVisible)
            }
        }
        25 -> {
            (p1 as kl.d_2).m.remove(p2 as kl.c_2)
            Unit
        }
        // The serializer kinds return the helper's result; the helpers take the name and the
        // serializer in differing orders, matched here per call.
        26 -> SealedClassSerializer.c(p1 as String, p2 as SealedClassSerializer<*>)
        27 -> EnumSerializer.a(p1 as EnumSerializer<*>, p2 as String)
        28 -> ObjectSerializer.b(p1 as String, p2 as ObjectSerializer<*>)
        else -> JsonNamesMapKt.a(p1 as SerialDescriptor, p2 as Json)
    }
}
