/*
 * Keeps one shared state with a result slot per media category (apks, audios, documents, images,
 * videos) and fills each slot from galleryRepo.loadMedia. The update methods mark a slot with
 * EmptySpacerElement while loading, store a TextElement of the loaded list, and reset the slot to
 * EmptyTextElement on failure before rethrowing. The get methods return stored data when present
 * and otherwise load, store and return the list without using the marker. getAllFiles picks one
 * update method by number, and observers read everything through stateFlow.
 */
package app.coroutine2

import app.media.MediaType
import app.optimized.EmptySpacerElement
import app.optimized.EmptyTextElement
import app.optimized.TextElement
import cleaner.CleanerPreferences
import app.repository.GalleryRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

class MediaLoader(
    internal val galleryRepo: GalleryRepository,
    val scope: CoroutineScope,
    val prefHelper: CleanerPreferences
) {
    /**
     * Every slot starts as EmptyTextElement, so no category counts as loading until an update
     * method runs; each write uses copy, changing one slot and keeping the others.
     */
    internal val state = MutableStateFlow(
        StateStorageDataCenter(
            apkResult = EmptyTextElement(),
            audiosResult = EmptyTextElement(),
            documentsResult = EmptyTextElement(),
            imageResult = EmptyTextElement(),
            videoResult = EmptyTextElement()
        )
    )
    /**
     * A read-only view of state: outside code can observe it, but only this class's methods change
     * the slots.
     */
    val stateFlow = state.asStateFlow()
    suspend fun updateApks(force: Boolean = false) {
        // Loads when the slot has no data or force is true; force never bypasses the next check,
        // so a load already marked in progress is not started twice.
        if (stateFlow.value.apkResult.data.isNullOrEmpty() || force) {
            if (stateFlow.value.apkResult !is EmptySpacerElement) {
                // Marks the slot as loading before the suspend call, so a second caller that
                // reaches the check above during the load returns without loading.
                state.update { it.copy(apkResult = EmptySpacerElement()) }
                try {
                    // Loading happens inside the update, so it is repeated if the state changed meanwhile
                    state.update { it.copy(apkResult = TextElement(galleryRepo.loadMedia(MediaType.APK))) }
                } catch (e: Throwable) {
                    // Catching Throwable also covers CancellationException, so a cancelled load
                    // clears the marker as well. Without this reset the slot would stay an
                    // EmptySpacerElement, and every later update, forced or not, would skip it;
                    // the error is then rethrown.
                    state.update { it.copy(apkResult = EmptyTextElement()) }
                    throw e
                }
            }
        }
    }

    suspend fun updateAudios(force: Boolean = false) {
        if (stateFlow.value.audiosResult.data.isNullOrEmpty() || force) {
            if (stateFlow.value.audiosResult !is EmptySpacerElement) {
                state.update { it.copy(audiosResult = EmptySpacerElement()) }
                try {
                    state.update { it.copy(audiosResult = TextElement(galleryRepo.loadMedia(MediaType.AUDIOS))) }
                } catch (e: Throwable) {
                    state.update { it.copy(audiosResult = EmptyTextElement()) }
                    throw e
                }
            }
        }
    }

    suspend fun updateDocuments(force: Boolean = false) {
        if (stateFlow.value.documentsResult.data.isNullOrEmpty() || force) {
            if (stateFlow.value.documentsResult !is EmptySpacerElement) {
                state.update { it.copy(documentsResult = EmptySpacerElement()) }
                try {
                    state.update { it.copy(documentsResult = TextElement(galleryRepo.loadMedia(MediaType.DOCUMENTS))) }
                } catch (e: Throwable) {
                    state.update { it.copy(documentsResult = EmptyTextElement()) }
                    throw e
                }
            }
        }
    }

    suspend fun updateImages(force: Boolean = false) {
        if (stateFlow.value.imageResult.data.isNullOrEmpty() || force) {
            if (stateFlow.value.imageResult !is EmptySpacerElement) {
                state.update { it.copy(imageResult = EmptySpacerElement()) }
                // Unlike the apk, audio and document methods, the load runs outside update, so it
                // happens once and only the final write of the slot is retried on a concurrent
                // change.
                val loadedMedia = try {
                    galleryRepo.loadMedia(MediaType.IMAGES)
                } catch (e: Throwable) {
                    state.update { it.copy(imageResult = EmptyTextElement()) }
                    throw e
                }
                state.update { it.copy(imageResult = TextElement(loadedMedia)) }
            }
        }
    }

    suspend fun updateVideos(force: Boolean = false) {
        if (stateFlow.value.videoResult.data.isNullOrEmpty() || force) {
            if (stateFlow.value.videoResult !is EmptySpacerElement) {
                state.update { it.copy(videoResult = EmptySpacerElement()) }
                val loadedMedia = try {
                    galleryRepo.loadMedia(MediaType.VIDEOS)
                } catch (e: Throwable) {
                    state.update { it.copy(videoResult = EmptyTextElement()) }
                    throw e
                }
                state.update { it.copy(videoResult = TextElement(loadedMedia)) }
            }
        }
    }

    suspend fun getApks(): List<Any> {
        // Returns the stored data when it is neither null nor empty; the elvis fallback only
        // applies if data turns null between the two reads.
        return if (stateFlow.value.apkResult.data.isNullOrEmpty().not()) {
            stateFlow.value.apkResult.data ?: emptyList()
        } else {
            // Neither sets nor checks EmptySpacerElement, so this can run alongside an update
            // method for the same category, and whichever writes last decides the slot; if
            // loadMedia throws, the slot is left unchanged.
            val loadedMedia = galleryRepo.loadMedia(MediaType.APK)
            state.update { it.copy(apkResult = TextElement(loadedMedia)) }
            loadedMedia
        }


    }

    suspend fun getAudios(): List<Any> {
        return if (stateFlow.value.audiosResult.data.isNullOrEmpty().not()) {
            stateFlow.value.audiosResult.data ?: emptyList()
        } else {
            val loadedMedia = galleryRepo.loadMedia(MediaType.AUDIOS)
            state.update { it.copy(audiosResult = TextElement(loadedMedia)) }
            loadedMedia
        }

    }

    suspend fun getDocuments(): List<Any> {
        return if (stateFlow.value.documentsResult.data.isNullOrEmpty().not()) {
            stateFlow.value.documentsResult.data ?: emptyList()
        } else {
            val loadedMedia = galleryRepo.loadMedia(MediaType.DOCUMENTS)
            state.update { it.copy(documentsResult = TextElement(loadedMedia)) }
            return loadedMedia
        }
    }

    suspend fun getImages(): List<Any> {
        return if (stateFlow.value.imageResult.data.isNullOrEmpty().not()) {
            stateFlow.value.imageResult.data ?: emptyList()
        } else {
            val loadedMedia = galleryRepo.loadMedia(MediaType.IMAGES)
            state.update {
                it.copy(
                    imageResult = TextElement(
                        loadedMedia,
                    )
                )
            }
            return loadedMedia
        }
    }

    suspend fun getVideos(): List<Any> {
        return if (stateFlow.value.videoResult.data.isNullOrEmpty().not()) {
            stateFlow.value.videoResult.data ?: emptyList()
        } else {
            val loadedMedia = galleryRepo.loadMedia(MediaType.VIDEOS)
            state.update { it.copy(videoResult = TextElement(loadedMedia)) }
            loadedMedia
        }
    }

    /**
     * Refreshes one category, numbered in the order of StateStorageDataCenter: 0 videos, 1 images,
     * 2 audios, 3 documents, anything else apks.
     */
    suspend fun getAllFiles(category: Int, force: Boolean) {
        // For example, category 1 calls updateImages, while 5 or -1 fall to else and call
        // updateApks; force is passed through unchanged.
        when (category) {
            0 -> updateVideos(force)
            1 -> updateImages(force)
            2 -> updateAudios(force)
            3 -> updateDocuments(force)
            else -> updateApks(force)
        }
    }
}
