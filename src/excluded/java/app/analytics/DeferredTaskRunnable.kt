/*
 * Wraps one of several deferred tasks as a no-argument function. Mode picks the task, and target
 * and payload are cast to the types that mode expects. Mode 0 toggles an app's notification
 * blocking and refreshes the all-blocked flag, 1 forwards a notification click, 2 passes a
 * language option to a callback, 3 runs a read loop and reports how it ended, and any other mode
 * passes an app package name to a callback.
 */
package app.analytics

import androidx.lifecycle.viewModelScope
import app.model.AppModelChild
import app.notifications.blocked.BlockedNotificationsViewModel
import app.notifications.blocked.NotificationClicked
import app.ui2.LanguageOption
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import models.BlockedApp
import models.BlockedAppList
import models.NotificationItem
import notification.blocker.NotificationBlockerViewModel
import ov.b_2
import uv.a_2
import uv.o_2
import uv.s_2
import java.io.IOException

class DeferredTaskRunnable(
    private val mode: Int,
    private val target: Any?,
    private val payload: Any?,
) : () -> Unit {

    /**
     * The order is swapped here: the reader becomes target and the connection becomes payload, and
     * mode 3 casts them back the same way.
     */
    constructor(connection: o_2, reader: s_2) : this(3, reader, connection)

    override fun invoke() {
        when (mode) {
            0 -> {
                val viewModel = target as NotificationBlockerViewModel
                val item = payload as BlockedApp
                val packageName = item.packageName
                // The request is the inverse of the item's current state, so an app that is
                // blocked is asked to be unblocked.
                val blocked = !item.isBlocked
                viewModel.viewModelScope.launch {
                    viewModel.toggleAppNotificationBlocked(packageName, blocked)
                }
                // The "all blocked" flag holds only when the app list is present and every app in it is blocked.
                viewModel.mutableState.update { current ->
                    val apps = (viewModel.state.value.blockedApps.data as BlockedAppList?)?.apps?.toMutableList()
                    current.copy(allBlocked = apps != null && apps.all { it.isBlocked })
                }
            }
            1 -> {
                val viewModel = target as BlockedNotificationsViewModel
                val item = payload as NotificationItem
                viewModel.onEvent(NotificationClicked(item.sbn))
            }
            2 -> {
                val callback = target as (LanguageOption) -> Unit
                val option = payload as LanguageOption
                callback(option)
            }
            3 -> {
                val connection = payload as o_2
                val reader = target as s_2
                // Both start as INTERNAL_ERROR, so an exception other than IOException still
                // reports that code from finally.
                var outcome = a_2.INTERNAL_ERROR
                var streamOutcome = a_2.INTERNAL_ERROR
                var failure: IOException? = null
                try {
                    // The first call, with true, must succeed before the loop starts; if it
                    // returns false, an IOException is raised and handled as a protocol error.
                    if (reader.a(true, this)) {
                        while (reader.a(false, this)) {
                            // Keep consuming frames until the peer closes the connection.
                        }
                        outcome = a_2.NO_ERROR
                        streamOutcome = a_2.CANCEL
                    } else {
                        throw IOException("Required SETTINGS preface not received")
                    }
                } catch (exception: IOException) {
                    failure = exception
                    outcome = a_2.PROTOCOL_ERROR
                    streamOutcome = a_2.PROTOCOL_ERROR
                } finally {
                    // Runs on success and on failure, so the connection is told the outcome
                    // whatever happened in the try.
                    connection.a(outcome, streamOutcome, failure)
                    b_2.b(reader)
                }
            }
            else -> {
                val callback = target as (String) -> Unit
                val child = payload as AppModelChild
                callback(child.appPackage)
            }
        }
    }
}
