/*
 * Holds the image-compression screen state in a StateFlow and runs three suspend jobs against it:
 * compress the selected images, overwrite the originals with their compressed copies, and copy the
 * compressed copies into a Downloads subfolder. compressImages has to run first, because it fills
 * compressImageList and the path map that replaceImages uses to pair items. Each job writes its
 * own step number (1, 2 or 3) into progressFrom and turns showFinalProgress on for the whole loop.
 * It reports a percentage after each item, then waits 500 ms.
 */
package app.compress

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.os.Environment
import app.animation.FileManager
import android.text.format.Formatter
import com.lanrinor.cleaner.junk.phonecleaner.app.R
import app.media.MediaItem
import app.optimized.EmptySpacerElement
import app.optimized.TextElement
import app.repository.holder.CompressImageHolder
import app.repository.holder.ReplaceFileHolder
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

class CompressViewModel(
    private val compressImageUseCase: CompressImageHolder,
    private val replaceFileUseCase: ReplaceFileHolder,
    private val fileHelper: FileManager
) {
    val stateFlow = MutableStateFlow(CompressImageState())
    private val _state get() = stateFlow
    val uiState = _state.asStateFlow()
    /**
     * Maps each compressed file's absolute path to the path of the original it came from. It is
     * rebuilt on every compressImages call, and replaceImages reads it.
     */
    private val originalPathByCompressed = mutableMapOf<String, String>()


    fun setImages(imageList: List<MediaItem>) {
        _state.update { state ->
            state.copy(imageList = TextElement(imageList))
        }
    }

     fun setProgress(value: Int) {
        _state.update { oldState ->
            oldState.copy(progress = value)
        }
    }

     fun setCompleted(value: Boolean) {
        _state.update { oldState ->
            oldState.copy(goNextScreen = value)
        }
    }

    fun setLoading(value: Boolean) {
        _state.update { oldState ->
            oldState.copy(showFinalProgress = value)
        }
    }

    fun setCompressedCount(value: Int) {
        _state.update { oldState ->
            oldState.copy(progressFrom = value)
        }
    }

    /**
     * Each image is compressed to JPEG with a 2 MiB size cap (2 × 1024 × 1024 bytes). The result
     * replaces compressImageList only after the whole loop ends, and that list was emptied at the
     * start.
     */
    suspend fun compressImages(targetWidth: Int, targetHeight: Int, quality: Int) {
        setCompressedCount(1)
        setLoading(true)
        val compressedList = mutableListOf<MediaItem>()
        originalPathByCompressed.clear()

        // 🔹 Clear previous compressed list
        _state.update { oldState ->
            oldState.copy(compressImageList = EmptySpacerElement())
        }

        // This snapshot is taken once, so images set during the loop are ignored. If data is null,
        // the loop never runs and compressImageList ends up as an empty TextElement.
        val selectedList = uiState.value.imageList.data.orEmpty().toMutableList()
        selectedList.forEachIndexed { index, status ->
            val compressed = compressImageUseCase.compressImageRepository.compressImage(
                filePath = status.itemPath,
                width = targetWidth,
                height = targetHeight,
                quality = quality,
                format = Bitmap.CompressFormat.JPEG,
                maxSizeBytes = 2L * 1024 * 1024
            )

            // A null or missing result leaves that image out of the compressed list. The image
            // still counts toward progress.
            if (compressed != null && compressed.exists()) {
                originalPathByCompressed[compressed.absolutePath] = status.itemPath
                compressedList.add(
                    status.copy(
                        itemPath = compressed.absolutePath,
                        itemUri = Uri.parse(compressed.absolutePath).toString(),
                        formattedSize = Formatter.formatFileSize(
                            fileHelper.appContext,
                            compressed.length()
                        ),
                        size = compressed.length()
                    )
                )
            }

            // Integer percentage of the items processed so far. With 3 images this gives 33, 66
            // and then 100.
            setProgress((index + 1) * 100 / selectedList.size)
            delay(500)
        }

        // 🔹 Update state after all images are compressed
        _state.update { oldState ->
            oldState.copy(compressImageList = TextElement( compressedList))
        }

        setLoading(false)
    }



    /**
     * Pairing relies on the path map from the latest compressImages run. A compressed item with no
     * map entry, or with no matching original, is skipped.
     */
    suspend fun replaceImages() {
        setCompressedCount(2)
        setLoading(true)

        val state = uiState.value
        val originalImages = state.imageList.data.orEmpty().toMutableList()
        val compressedImages = state.compressImageList.data.orEmpty().toMutableList()

        // Each compressed item is paired with the original it was made from. Unpaired originals
        // stay untouched.
        val imagePairs = compressedImages.mapNotNull { compressed ->
            originalImages.firstOrNull { it.itemPath == originalPathByCompressed[compressed.itemPath] }
                ?.let { it to compressed }
        }

        // Progress here is measured against the number of pairs, not the number of selected
        // originals.
        imagePairs.forEachIndexed { index, (original, compressed) ->
            replaceFileUseCase.replaceFileRepository.replaceFileInPublicFolder(
                fromPath = compressed.itemPath, toPath = original.itemPath
            )
            setProgress((index + 1) * 100 / imagePairs.size)
            delay(500)
        }

        // Signals navigation only after every pair has been handled.
        setCompleted(true)

        setLoading(false)

    }


    suspend fun saveImagesToDownloads(context: Context) {
        setCompressedCount(3)
        setLoading(true)

        val imagePaths = uiState.value.compressImageList.data.orEmpty().toMutableList()


        // Target folder is Downloads/<app name>/Compress Photos. It is rebuilt on every iteration,
        // but the value never changes.
        imagePaths.forEachIndexed { index, status ->
            val folderName =
                Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).toString() + "/" + context.getString(R.string.app_name) + "/" + "Compress Photos"
            val sourceFilePath = status.itemPath
            replaceFileUseCase.replaceFileRepository.copyFileToPublicFolder(
                sourcePath = sourceFilePath, destinationFolderPath = folderName
            )
            setProgress((index + 1) * 100 / imagePaths.size)
            delay(500)
        }

        setCompleted(true)
        setLoading(false)
    }
}
