package app.gallery.scan

import app.media.MediaItem
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

// Emits every item after a delay, paired with whether it is the last one of the list.
fun List<MediaItem>.itemProgressFlow(
    minSize: Long,
    maxSize: Long,
): Flow<Pair<MediaItem, Boolean>> = flow {
    this@itemProgressFlow.forEachIndexed { index, item ->
        delay(maxSize / this@itemProgressFlow.size + minSize)
        emit(item to (index == this@itemProgressFlow.size - 1))
    }
}
