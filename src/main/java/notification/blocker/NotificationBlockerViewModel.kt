/*
 * Drives the notification blocker screen by keeping one NotificationBlockerState in a
 * MutableStateFlow and replacing it through copy. On creation it restores the stored all-blocked
 * flag, then starts two coroutines: one turns per-package notification counts from the database
 * into labelled items with icons, and the other mirrors the sync controller's app list. User
 * actions update the state and pass blocking on to the controller.
 */
package notification.blocker

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.notify.block.AppsScreenType
import app.optimized.FallbackPayload
import app.optimized.IntPayload
import app.sync.RepoHolder
import app.sync.SyncController
import app.ui2.PackageInfoHelper
import cleaner.CleanerPreferences
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import model.NotificationItem
import app.permission.PermissionState
import model.OfferResult

class NotificationBlockerViewModel(
    val fetchAppsUseCase: SyncController,
    val blockedNotificationDbUseCase: RepoHolder,
    val appAssetsHelper: PackageInfoHelper,
    val scope: CoroutineScope,
    val prefHelper: CleanerPreferences,
) : ViewModel() {

    /**
     * Writable source of every state change; each update swaps in a copied state, so observers of
     * state always see whole snapshots.
     */
    val stateFlow: MutableStateFlow<NotificationBlockerState> =
        MutableStateFlow(NotificationBlockerState())

    /**
     * Immutable view of [stateFlow] for observing state.
     */
    val state = stateFlow.asStateFlow()

    init {

        // Runs before the collectors start, so the stored flag is written back and, when true, the
        // controller is called with true.
        setAllBlocked(
            prefHelper.prefs.getBoolean("isAllBlockedNotification", false)
        )

        viewModelScope.launch {

            // Until the first database emission arrives, a null or empty blocked list is replaced
            // by FallbackPayload.
            if ((state.value.notificationBlockedList.data as List<*>?).isNullOrEmpty()) {

                stateFlow.update {
                    it.copy(notificationBlockedList = FallbackPayload())
                }
            }

            // Observe blocked notifications
            blockedNotificationDbUseCase.repository.dao.getNotificationCounts().collectLatest { list ->
                val processed = list.map { entity ->
                    val pkgName = entity.pkgName

                    // Label and icon are loaded at most once per package and kept in the helper's
                    // caches; the !! lookups below need the loaders to return non-null values.
                    if (appAssetsHelper.labelCache[pkgName] == null)
                        appAssetsHelper.labelCache[pkgName] = appAssetsHelper.loadAppLabel(pkgName)

                    if (appAssetsHelper.iconCache[pkgName] == null) {
                        appAssetsHelper.iconCache[pkgName] = appAssetsHelper.loadAppIcon(pkgName)
                    }

                    NotificationItem(
                        name = appAssetsHelper.labelCache[pkgName]!!,
                        pkgName = pkgName,
                        count = entity.notificationCount,
                        icon = appAssetsHelper.iconCache[pkgName]!!
                    )

                }
                // Each emission replaces the whole blocked list rather than merging into it.
                stateFlow.update {
                    it.copy(
                        notificationBlockedList = IntPayload(processed, 0)
                    )
                }
            }
        }

        viewModelScope.launch {
            fetchAppsUseCase.systemState.collectLatest { packages ->
                stateFlow.update { it.copy(appsDataList = packages) }
            }
        }
    }

    fun setAllBlocked(isAllBlocker: Boolean) {
        stateFlow.update { it.copy(isAllNotificationBlocked = isAllBlocker) }
        // Writes the value just set, so the preference matches the argument.
        prefHelper.prefs.edit().putBoolean(
            "isAllBlockedNotification", state.value.isAllNotificationBlocked
        ).apply()

        val isNotificationBlocked = prefHelper.prefs.getBoolean("isAllBlockedNotification", false)
        // Only a true flag triggers the controller call; for false the coroutine does nothing.
        viewModelScope.launch {
            if (isNotificationBlocked) fetchAppsUseCase(true)
        }
    }

    fun setPermission(isPermission: PermissionState) {
        stateFlow.update { it.copy(isPermission = isPermission) }
    }

    fun selectState(selectedState: AppsScreenType) {
        // StateFlow already ignores equal values, so this check only skips building a copy.
        if (stateFlow.value.selectedState != selectedState) stateFlow.update { it.copy(selectedState = selectedState) }

    }

    fun reset() {
        stateFlow.update { it.copy(showExitScreenDialog = false) }
    }

    /**
     * Blocks or unblocks one app; the "all blocked" flag then says whether every listed app is
     * blocked.
     */
    fun toggleAppNotificationBlocked(packageName: String, enable: Boolean) {
        fetchAppsUseCase.blockApp(packageName, enable)
        val apps = (fetchAppsUseCase.systemState.value.data as OfferResult?)?.data
        // A missing app list gives false, an empty list gives true because all() holds for zero
        // items, and otherwise one unblocked app clears the flag.
        stateFlow.update { it.copy(isAllNotificationBlocked = apps != null && apps.all { app -> app.isBlocked }) }
    }

    /**
     * The "block all" switch: stores the flag and blocks or unblocks every listed app.
     */
    fun blockAll(enable: Boolean) {
        // The flag is stored and persisted before the controller changes each app.
        setAllBlocked(enable)
        fetchAppsUseCase.blockAll(enable)
    }
}
