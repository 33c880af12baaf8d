/*
 * Derives summary figures from the compressor's two image lists and writes them into uiState: byte
 * totals with the compressed share in percent, and an image count with the formatted total size.
 */
package app.imagepreview

import android.text.format.Formatter
import com.lanrinor.cleaner.junk.phonecleaner.app.R
import app.media.MediaItem
import kotlinx.coroutines.flow.update

suspend fun ImagePreviewViewModel.updateSizeStats() {
    // Получаем списки из состояния
    val originalList = images.value.imageList.data?.toMutableList() ?: mutableListOf<MediaItem>()
    val compressedList =
        images.value.compressImageList.data?.toMutableList() ?: mutableListOf<MediaItem>()

    // Считаем размер в байтах
    val originalSize = originalList.sumOf { it.size }
    val compressedSize = compressedList.sumOf { it.size }

    // Вычисляем процент
    val percentage =
        if (originalSize > 0) (compressedSize.toFloat() / originalSize.toFloat()) * 100 else 0f

    // Обновляем состояние
    uiState.update {
        // percentageFileSize is the compressed total as a share of the original, so 1000 of 4000
        // bytes gives 25.0. An original of zero yields 0 instead of dividing by zero.
        it.copy(
            originalFilesSize = originalSize,
            compressedFilesSize = compressedSize,
            percentageFileSize = percentage
        )
    }
}

suspend fun ImagePreviewViewModel.updatePhotosInfo() {
    val images = images.value.imageList.data ?: ArrayList()
    val imagesCount = images.size
    val totalSize = Formatter.formatFileSize(fileHelper.appContext, images.sumOf { it.size })
    // Zero and one both pick the singular string; only two or more use the plural.
    val stringRes = if (imagesCount > 1) R.string.pictures else R.string.picture
    val plurlaString = getStringHelper.context.getString(stringRes)
    val result = "%s %s, %s".format(imagesCount, plurlaString, totalSize)
    uiState.update { it.copy(photosInfo = result) }
}
