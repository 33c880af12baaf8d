/*
 * Holds the app manager screen state in one MutableStateFlow and turns ManagerEvent values into
 * state changes, repository calls and one-off events on eventChannel. Each update replaces the
 * state with a copy, except currentUninstalling, which is written into the current state object.
 * Uninstalling runs as a chain: deleteNextApp sends the first selected app to the screen, a true
 * OnAppUninstalled makes uninstallItem delete and remove it, and deleteNextApp runs again until
 * nothing is selected.
 */
package app.appmanager

import android.util.Log
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.events.DeleteFinished
import app.events.ManagerEvent
import app.events.OnAppUninstalled
import app.events.OnSelectAllClick
import app.events.PackageEvent
import app.events.PremiumClick
import app.events.UninstalledConfirmationClick
import app.events.UninstalledItemEvent
import app.model.AppModelChild
import app.optimized.EmptyTextElement
import app.optimized.TextElement
import app.permission.PermissionState
import app.report.RarelyAppsHolder
import app.storage3.RepoCaller
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class AppManagerViewModel(
    val appManagerUseCase: RepoCaller,
    private val getDailyReportAppsUseCase: RarelyAppsHolder
) : ViewModel() {

    /**
     * Starts with no package, both permissions denied, all dialogs hidden, zero delete size, empty
     * app lists and the first pager page.
     */
    private val state = MutableStateFlow(
        AppManagerState(
            "",
            PermissionState.DENIED,
            PermissionState.DENIED,
            showExitScreenDialog = false,
            showDialogConfirmation = false,
            showPermissionDialogSettings = false,
            deleteFileSize = 0L,
            appList = EmptyTextElement<List<AppModelChild>>(),
            appRarelyList = EmptyTextElement<List<AppModelChild>>(),
            currentViewPagerIndex = 0,
            currentUninstalling = null,
        )
    )
    val stateFlow = state.asStateFlow()
    /**
     * Channel() has no buffer, so each send suspends until the screen receives it; that is why
     * every send below runs in its own launched coroutine.
     */
    val eventChannel: Channel<Any> = Channel()

    fun onEvent(event: ManagerEvent) {
        when (event) {
            is PackageEvent -> {
                val result = event.packageName
                viewModelScope.launch(Dispatchers.IO) {
                    updateApp(result)
                }
            }

            is PremiumClick -> {
                // Flips showDialogConfirmation, because setShowExitScreenDialog writes that field
                // and not showExitScreenDialog.
                setShowExitScreenDialog(!stateFlow.value.showDialogConfirmation)
            }

            is OnSelectAllClick -> {
                // An empty or unloaded list is left alone, so no TextElement replaces the empty
                // state.
                if (stateFlow.value.getAppList().isNotEmpty()) {
                    val flag = event.isAllSelected
                    val currentState = stateFlow.value
                    val updateList = currentState.getAppList().map { item ->
                        if (currentState.currentViewPagerIndex == 1) {
                            item.copy(isSelected = flag && item.isRarely)
                        } else {
                            item.copy(isSelected = flag)
                        }
                    }
                    updateApps(updateList.toMutableList())
                }
            }

            UninstalledConfirmationClick -> {
                android.util.Log.d(
                    "AppsManagerViewModelTAG",
                    "onEvents: OnUninstalledConfirmationClick"
                )
                // The block is built by StateUpdateCoroutine with this view model and kind 1, and
                // runs on Dispatchers.IO.
                viewModelScope.launch(Dispatchers.IO, block = StateUpdateCoroutine(this, null, 1) as suspend CoroutineScope.() -> Unit)
            }

            is OnAppUninstalled -> {
                // A cancelled prompt keeps the app and ends the chain.
                if (event.uninstalled) viewModelScope.launch(Dispatchers.IO) {
                    uninstallItem()
                }
            }
        }
    }

    private fun updateStateForLastUninstalledItems() {
        deleteNextApp()
    }

    /**
     * Deletes one app per step. The first selected app is sent to the screen, and each confirmed
     * OnAppUninstalled calls back here for the next one. An empty selection sends DeleteFinished
     * instead.
     */
    fun deleteNextApp() {
        // The selection is read afresh on each call, so an app already removed by uninstallItem is
        // not picked again.
        val appList = stateFlow.value.getSelectedApps()
        // Check if there are items left to delete
        if (appList.isNotEmpty()) {
            // Set the first item for deletion
            val appToDelete = appList.first()
            Log.d("AppsManagerViewModelTAG", "sendAppForDelete: " + appToDelete.appPackage)
            // Update the state with the current uninstalling item
            stateFlow.value.currentUninstalling = appToDelete
            // Send the item for deletion via the event channel
            val stateWithDeletedItem = UninstalledItemEvent(appToDelete)
            // currentUninstalling was set just above in the live state object with no new
            // emission; copy() in later updates keeps it, and uninstallItem reads it back.
            viewModelScope.launch {
                eventChannel.send(stateWithDeletedItem)
            }
        } else {
            // No items left: report that deleting is finished
            viewModelScope.launch {
                eventChannel.send(DeleteFinished)
            }
            android.util.Log.d("AppsManagerViewModelTAG", "sendAppForDelete: all selected apps deleted")
        }
    }

    /**
     * Runs for every confirmed OnAppUninstalled event. With no current item it does nothing and sends no
     * further event.
     */
    private fun uninstallItem() {
        android.util.Log.d("AppsManagerViewModelTAG", "updateStateFlows: ")
        stateFlow.value.currentUninstalling?.let {
            android.util.Log.d(
                "MediaStateSync",
                "updateApps: $it"
            )
            // The repository delete comes first; the item is then dropped from the list with
            // minus, which removes the first element equal to it, and deleteNextApp picks the next
            // selected one.
            appManagerUseCase.repository.deleteApp(it)
            updateApps(stateFlow.value.getAppList() - it)
            deleteNextApp()
        }
    }

    private suspend fun updateApp(result: String?) {
        // appRarelyList reads appList.data; when it is null or no app has the given package,
        // nothing happens.
        val appRarelyList = stateFlow.value.appList.data
        val toMutableList = appRarelyList?.toMutableList()
        toMutableList?.let {
            val indexOfFirst = it.indexOfFirst { it.appPackage == result }
            if (indexOfFirst != -1) {
                val selected = toMutableList[indexOfFirst].isSelected
                // A null result from the repository returns at once, so the old entry stays and
                // the repository's updateApps is not called.
                it[indexOfFirst] = appManagerUseCase.repository.updateApp(
                    result
                ) ?: return
                // The refreshed model replaces the old one but keeps its previous isSelected, so a
                // refresh does not drop a selection.
                it[indexOfFirst] = it[indexOfFirst].copy(isSelected = selected)
                // The whole list goes back through the repository; the state flow itself is not
                // changed here.
                appManagerUseCase.repository.updateApps(it)
            }
        }
    }

    fun updateApps(updateList: List<AppModelChild>) {
        // update applies the copy atomically, retrying if another update landed first; any list,
        // even an empty one, becomes a TextElement.
        state.update { state ->
            state.copy(appList = TextElement(updateList))
        }
    }

    /**
     * Flips one app's selection; an unknown package name leaves the state untouched.
     */
    fun toggleAppSelection(packageName: String) {
        // getAppList returns a fresh copy, so editing apps does not touch the published state
        // until updateApps runs.
        val apps = stateFlow.value.getAppList()
        val index = apps.indexOfFirst { it.appPackage == packageName }
        if (index == -1) {
            return
        }
        val app = apps[index]
        apps[index] = app.copy(isSelected = !app.isSelected)
        updateApps(apps)
    }

    fun onPageSelected(page: Int) {
        state.update { it.copy(currentViewPagerIndex = page) }
    }

    fun clearState() {
        // Resets only showExitScreenDialog; showDialogConfirmation, which PremiumClick flips,
        // stays as it is.
        state.update { state ->
            state.copy(showExitScreenDialog = false)
        }
    }

    fun setShowExitScreenDialog(value: Boolean) {
        state.update { state ->
            state.copy(showDialogConfirmation = value)
        }
    }

    /**
     * update showDialogSettings when permission is not granted
     * Do to show permission settings dialog on permission rationale
     * **/
    fun setShowPermissionDialogSettings(value: Boolean) {
        state.update { state ->
            state.copy(showPermissionDialogSettings = value)
        }
    }

    fun onPermissionGranted(isPermission: PermissionState) {
        // Always stores GRANTED in isPermission.
        state.update { state ->
            state.copy(isPermission = PermissionState.GRANTED)
        }
    }

    fun setIsPermission(isPermission: PermissionState) {
        state.update {
            // The given state goes to isPermissionRarely, not isPermission.
            it.copy(isPermissionRarely = isPermission)
        }
    }

    fun setDeleteFileSize(value: Long) {
        state.update {
            it.copy(deleteFileSize = value)
        }
    }
}
