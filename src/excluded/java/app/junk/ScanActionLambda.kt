package app.junk

import action.SmartScanAction
import app.gallery.scan.runSmartScan
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

/**
 * The one-second pause holds off the ready flag, so it is not set the moment the coroutine starts.
 */
fun markReadyAfterDelay(viewModel: StartSmartScanningViewModel): suspend CoroutineScope.() -> Unit = {
    delay(1000L)
    viewModel.getAllScanningUseCase.setReady(true)
}

/**
 * Does nothing unless the use case still reports NeedScan, so a finished scan is not repeated.
 */
fun startScanning(viewModel: StartSmartScanningViewModel): suspend CoroutineScope.() -> Unit = {
    val remoteConfigs = viewModel.remoteConfigs
    val scanUseCase = viewModel.getAllScanningUseCase
    val remoteCount = remoteConfigs.remoteCount()
    val remoteSize = remoteConfigs.remoteSize()
    if (scanUseCase.state.value.actionSmartScanning == SmartScanAction.NeedScan) {
        // With no loaded categories the scan receives an empty list.
        val list = scanUseCase.state.value.smartScanningList.data?.toMutableList() ?: mutableListOf()
        // The scan runs on the IO dispatcher, off the caller's thread.
        withContext(Dispatchers.IO) {
            scanUseCase.runSmartScan(list, remoteCount, remoteSize)
        }
    }
}

/**
 * An out-of-range index leaves the list unchanged, but it is still republished.
 */
fun toggleCategoryExpanded(viewModel: StartSmartScanningViewModel, index: Int): suspend CoroutineScope.() -> Unit = {
    val scanUseCase = viewModel.getAllScanningUseCase
    val updated = viewModel.scanState.value.smartScanningList.data?.toMutableList() ?: mutableListOf()
    if (index >= 0 && index < updated.size) {
        val current = updated[index]
        updated[index] = current.copy(isExpanded = !current.isExpanded)
    }
    scanUseCase.setScanningList(updated)
}
