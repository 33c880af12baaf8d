/*
 * Holds the settings and callbacks for one scan; each time it is invoked with a coroutine scope,
 * it packs them and that scope into a CleanerScanBlock and passes the block, with the shared state
 * flow, to a helper call.
 */
package ads.fullscreen

import android.app.Activity
import androidx.lifecycle.p_2
import app.settings.language.CallbackDispatcher
import app.tasks.DispatchTask
import cv.r0_2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow

class CleanerScanLambda(
    val stateFlow: MutableStateFlow<CleanerState>,
    val cleanerRepository: FilesRepository,
    val folderPath: String,
    val isFolder: Boolean,
    val scanTime: Long,
    val removeFolderIfEmpty: Boolean,
    val hiddenFolderName: String,
    val isEnabled: Long,
    val callbackDispatcher: p_2,
    val callbackHandler: Activity,
    val onStart: () -> Unit,
    val onFinish: () -> Unit,
    val onFileScanned : DispatchTask,
    val onScanComplete: List<FileInfo>,
    val isFolderScan: CallbackDispatcher
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        // Arguments are positional: the scope goes after isEnabled and stateFlow near the end, so
        // reordering could silently swap same-typed values.
        val block = CleanerScanBlock(
            cleanerRepository, folderPath, isFolder, scanTime, removeFolderIfEmpty,
            hiddenFolderName, isEnabled, scope, callbackDispatcher, callbackHandler,
            onStart, onFinish, onFileScanned, onScanComplete, stateFlow, isFolderScan
        )
        r0_2.j(stateFlow, block)
    }
}
