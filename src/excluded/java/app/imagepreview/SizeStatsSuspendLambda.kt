package app.imagepreview

import app.animation.digitSize
import app.media.MediaItem
import kotlinx.coroutines.flow.update

suspend fun ImagePreviewViewModel.updateSizeStats() {
    // Получаем списки из состояния
    val originalList = images.value.imageList.list?.toMutableList() ?: mutableListOf<MediaItem>()
    val compressedList =
        images.value.compressImageList.list?.toMutableList() ?: mutableListOf<MediaItem>()

    // Считаем размер в байтах
    val originalSize = originalList.sumOf { it.size }
    val compressedSize = compressedList.sumOf { it.size }

    // Вычисляем процент
    val percentage = (compressedSize.toFloat() / originalSize.toFloat()) * 100

    // Обновляем состояние
    uiState.update {
        it.copy(
            originalFilesSize = originalSize,
            compressedFilesSize = compressedSize,
            percentageFileSize = percentage
        )
    }
}

suspend fun ImagePreviewViewModel.updatePhotosInfo() {
    // A null list counts as zero images.
    val images = images.value.imageList.list ?: ArrayList()
    val imagesCount = images.size
    val totalSize = digitSize(fileHelper.context, images.sumOf { it.size })
    // Counts of 0 and 1 both use the singular string.
    val stringRes = if (imagesCount > 1) R.string.pictures else R.string.picture
    val plurlaString = getStringHelper.context.getString(stringRes)
    val result = "%s %s, %s".format(imagesCount, plurlaString, totalSize)
    uiState.update { it.copy(photosInfo = result) }
}
