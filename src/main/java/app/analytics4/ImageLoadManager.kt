package app.analytics4

import android.util.Log
import app.coroutine2.MediaLoader
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class ImageLoadManager(
    val dataCenter: MediaLoader,
    val scope: CoroutineScope
) {
    val stateFlow = MutableStateFlow(ImageState())
    var loadRequested: Boolean = false

    val sharedFlow = stateFlow.asStateFlow()

    var initialized: Boolean = false
    var loadCount: Int = 1

    private suspend fun waitAndMarkReady() {
        // initialized becomes true only after a 5000 ms delay.
        delay(5000L)
        initialized = true

    }


    /**
     * loadCount starts at 1 and is logged before it is incremented, so the first call logs 1.
     */
    suspend fun loadImages(reload: Boolean) {

        Log.d("abdsss", "getAllImages: $loadCount")
        loadCount++
        loadRequested = true

        // One loader coroutine per media category, all in the data center's scope
        val loaderScope = dataCenter.scope
        // Categories 0 to 4 each get their own coroutine in dataCenter's scope, not in this
        // class's scope.
        loaderScope.launch {
            dataCenter.getAllFiles(0, reload)
        }
        loaderScope.launch {
            dataCenter.getAllFiles(1, reload)
        }
        loaderScope.launch {
            dataCenter.getAllFiles(2, reload)
        }
        loaderScope.launch {
            dataCenter.getAllFiles(3, reload)
        }
        loaderScope.launch {
            dataCenter.getAllFiles(4, reload)
        }

        // Suspends for as long as the collection runs, passing each newly loaded image list on;
        // the other categories' updates leave the selection alone.
        dataCenter.stateFlow.map { it.imageResult }.distinctUntilChanged().collect { images ->
            stateFlow.update { it.copy(imageList = images) }
        }
    }
}
