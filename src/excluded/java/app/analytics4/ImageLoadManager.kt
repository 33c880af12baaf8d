package app.analytics4

import android.util.Log
import app.coroutine2.MediaLoader
import coroutinecore.CoroutineBuilders
import coroutinecore.CoroutineScope
import coroutinecore.Delay
import flows.MediaStateHolder
import flows.StateFlows

class ImageLoadManager(
    val dataCenter: MediaLoader,
    val scope: CoroutineScope
) {
    val stateFlow = StateFlows.create(ImageState())
    var loadRequested: Boolean = false

    val sharedFlow = MediaStateHolder(stateFlow)

    var initialized: Boolean = false
    var loadCount: Int = 1

    private suspend fun waitAndMarkReady() {
        // initialized becomes true only after a 5000 ms delay.
        Delay.delay(5000L)
        initialized = true

    }


    /**
     * loadCount starts at 1 and is logged before it is incremented, so the first call logs 1.
     */
    suspend fun loadAllImages(reload: Boolean) {

        Log.d("abdsss", "getAllImages: $loadCount")
        loadCount++
        loadRequested = true

        // One loader coroutine per media category, all in the data center's scope
        val loaderScope = dataCenter.scope
        // Categories 0 to 4 each get their own coroutine in dataCenter's scope, not in this
        // class's scope.
        CoroutineBuilders.launch(loaderScope) {
            dataCenter.getAllFiles(0, reload)
        }
        CoroutineBuilders.launch(loaderScope) {
            dataCenter.getAllFiles(1, reload)
        }
        CoroutineBuilders.launch(loaderScope) {
            dataCenter.getAllFiles(2, reload)
        }
        CoroutineBuilders.launch(loaderScope) {
            dataCenter.getAllFiles(3, reload)
        }
        CoroutineBuilders.launch(loaderScope) {
            dataCenter.getAllFiles(4, reload)
        }

        // The collected values are ignored, so this call suspends for as long as the collection
        // runs.
        StateFlows.collect(dataCenter.stateFlow) {

        }
    }
}
