/*
 * Keeps app list state in a MutableStateFlow, exposes a read-only stateFlow and changes the state
 * only through compareAndSet retry loops. loadAppList takes one of two paths. When appList holds
 * no non-empty IntPayload, it marks filteredAppList as FallbackPayload, starts a 5-second
 * readiness timer in scope and stores new lists at once. Otherwise it marks the filtered list,
 * waits 5 seconds itself, then rebuilds both lists from the current appList with canShowAd set to
 * true.
 */
package app.allapps

import cleaner.CleanerPreferences
import app.optimized.FallbackPayload
import app.optimized.IntPayload
import app.prefs.AppContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class AppListLoader(
    val repo: AppContext,
    prefHelper: CleanerPreferences,
    val scope: CoroutineScope,
) {
    /**
     * MutableStateFlow compares values with equals, which GetAllAppsState overrides, so both
     * compareAndSet and the skipping of equal updates depend on field values.
     */
    val state = MutableStateFlow(GetAllAppsState())
    val stateFlow = state.asStateFlow()
    /**
     * Set to false at the start of a load and to true by delayThenMarkReady; it is read once, when
     * the new state is built.
     */
    var ready = false

    suspend fun loadAppList() {
        val payload = state.value.appList
        val cached = (payload as? IntPayload)?.data as List<*>?
        val needLoad = payload !is IntPayload || cached == null || cached.isEmpty()
        if (needLoad) {
            // A load is already running
            if (state.value.appList is FallbackPayload) return
            while (true) {
                val current = state.value
                if (state.compareAndSet(
                        current,
                        GetAllAppsState.withFilteredAppList(
                            current,
                            FallbackPayload()
                        )
                    )
                ) break
            }
            ready = false
            // The timer runs on its own; this path does not wait for it and returns without
            // suspending.
            scope.launch { delayThenMarkReady() }
            val loadedApps: List<Any?> = emptyList()
            while (true) {
                val current = state.value
                val canShowAd = ready
                // Each list gets its own mutable copy, so changes to the filtered list do not
                // alter appList.
                val appList = IntPayload(loadedApps.toMutableList(), 2)
                val filteredAppList = IntPayload(loadedApps.toMutableList(), 2)
                if (state.compareAndSet(
                        current,
                        GetAllAppsState(
                            canShowAd = canShowAd,
                            appList = appList,
                            filteredAppList = filteredAppList
                        )
                    )
                ) break
            }
            return
        }
        while (true) {
            val current = state.value
            if (state.compareAndSet(
                    current,
                    GetAllAppsState.withFilteredAppList(
                        current,
                        FallbackPayload()
                    )
                )
            ) break
        }
        // Suspends for 5 seconds; if the calling coroutine is cancelled here, filteredAppList
        // stays FallbackPayload.
        delay(5000L)
        // appList is read again after the wait, and a null data value yields a new empty list.
        val allApps = stateFlow.value.appList.data as List<Any?>? ?: mutableListOf<Any?>()
        while (true) {
            val current = state.value
            // appList keeps the same list object that was read, while filteredAppList gets a copy.
            val appList = IntPayload(allApps, 2)
            val filteredAppList = IntPayload(allApps.toMutableList(), 2)
            val canShowAd = true
            if (state.compareAndSet(
                    current,
                    GetAllAppsState(
                        canShowAd = canShowAd,
                        appList = appList,
                        filteredAppList = filteredAppList
                    )
                )
            ) break
        }
    }

    /**
     * Waits 5 seconds and then sets ready; it never writes state.
     */
    suspend fun delayThenMarkReady() {
        delay(5000L)
        ready = true
    }
}
