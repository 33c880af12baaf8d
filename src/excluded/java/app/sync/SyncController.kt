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

private const val TAG = "llllll"

class SyncController(
    private val repo: ControllerContext,
    private val blockController: NotificationBlockList
) {

    private val _systemState = MutableStateFlow<BasePayload>(value = DefaultPayload())
    private val systemState = _systemState.asStateFlow()

    /**
     * With loadApps and a loaded IntPayload, only re-sorts the cached list. Otherwise it fetches,
     * but only when there is no data and no load is in progress.
     */
    suspend operator fun invoke(loadApps: Boolean) {
        val result = systemState.value
        Log.d(TAG, "result: $result")
        if (loadApps && result is IntPayload) {
            Log.d(TAG, "invoke: success")
            val prevData = result.data
            val firstResult = prevData?.data ?: listOf()
            // A null prevData skips the update and emits nothing.
            prevData?.copy(
                data = firstResult.sortedBy {
                    // Since false sorts before true, blocked entries come first. The stable sort
                    // keeps the original order within each group.
                    !it.isBlocked
                }
            )?.let { sorted ->
                _systemState.update { FallbackPayload() }
                Log.d(TAG, "invoke: loading")
                Log.d(TAG, "invoke: update")
                _systemState.update { IntPayload(data = sorted) }
            }
        } else {
            val secondResult = result.data?.data
            // FallbackPayload marks a load in progress, so this check stops a second fetch from
            // starting.
            if (secondResult.isNullOrEmpty() && result !is FallbackPayload) {
                _systemState.update { FallbackPayload() }
                // SystemInfoTask runs on the IO dispatcher, off the caller's thread.
                val finalResult = withContext(Dispatchers.IO) {
                    SystemInfoTask(
                        repo,
                    )()
                }
                val finalData = finalResult.data.sortedBy {
                    !it.isBlocked
                }
                _systemState.update { IntPayload(data = finalResult.copy(data = finalData)) }
            }
        }
    }
}
