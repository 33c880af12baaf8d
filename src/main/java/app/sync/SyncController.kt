/*
 * Keeps an app list with block flags in a state flow and keeps it in step with a notification
 * block list. invoke either re-sorts a list that is already published or, when nothing is loaded
 * and no load is running, publishes FallbackPayload, runs SystemInfoTask on the IO dispatcher and
 * publishes the sorted result. blockApp and blockAll rewrite the published list first and then
 * pass each change on to the block list.
 */
package app.sync

import android.util.Log
import app.notify.block.NotificationBlockList
import app.optimized.BasePayload
import app.optimized.DefaultPayload
import app.optimized.FallbackPayload
import app.optimized.IntPayload
import app.systeminfo.SystemInfoTask
import app.wiring.ControllerContext
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext
import model.OfferResult

private const val TAG = "llllll"

class SyncController(
    private val repo: ControllerContext,
    val blockList: NotificationBlockList
) {

    private val _systemState = MutableStateFlow<BasePayload>(value = DefaultPayload())
    val systemState = _systemState.asStateFlow()

    suspend operator fun invoke(loadApps: Boolean) {
        val result = systemState.value
        Log.d(TAG, "result: $result")
        // The re-sort path runs only when a list is already published as IntPayload.
        if (loadApps && result is IntPayload) {
            Log.d(TAG, "invoke: success")
            val prevData = result.data as OfferResult?
            val firstResult = prevData?.data ?: listOf()
            prevData?.copy(
                data = firstResult.sortedBy {
                    !it.isBlocked
                }
            )?.let { sorted ->
                _systemState.update { FallbackPayload() }
                Log.d(TAG, "invoke: loading")
                Log.d(TAG, "invoke: update")
                _systemState.update { IntPayload(sorted, 0) }
            }
        } else {
            val secondResult = (result.data as OfferResult?)?.data
            // FallbackPayload also acts as an in-progress marker, so a second call made while a
            // load runs does nothing.
            if (secondResult.isNullOrEmpty() && result !is FallbackPayload) {
                _systemState.update { FallbackPayload() }
                val finalResult = withContext(Dispatchers.IO) {
                    SystemInfoTask(
                        repo,
                    )()
                }
                val finalData = finalResult.data.sortedBy {
                    !it.isBlocked
                }
                // Publishes the fetched result with its list sorted the same way, blocked apps
                // first.
                _systemState.update { IntPayload(finalResult.copy(data = finalData), 0) }
            }
        }
    }

    /**
     * Marks one listed app blocked or not, then adds it to or removes it from the block list. An
     * app that is not listed changes nothing.
     */
    fun blockApp(packageName: String, enable: Boolean) {
        val result = systemState.value.data as OfferResult? ?: return
        val index = result.data.indexOfFirst { it.packageName == packageName }
        if (index == -1) return
        val updated = result.data.toMutableList()
        updated[index] = updated[index].copy(isBlocked = enable)
        _systemState.update { IntPayload(result.copy(data = updated), 0) }
        if (enable) blockList.blockApp(packageName) else blockList.unblockApp(packageName)
    }

    /**
     * Marks every listed app blocked or not, then adds each to or removes each from the block list.
     */
    fun blockAll(enable: Boolean) {
        val result = systemState.value.data as OfferResult? ?: return
        _systemState.update { IntPayload(result.copy(data = result.data.map { it.copy(isBlocked = enable) }), 0) }
        // Every app is passed to the block list, including apps already in the requested state.
        result.data.forEach {
            if (enable) blockList.blockApp(it.packageName) else blockList.unblockApp(it.packageName)
        }
    }
}
