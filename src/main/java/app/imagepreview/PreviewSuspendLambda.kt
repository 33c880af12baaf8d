/*
 * Extension functions that run the compressor and edit its image list on behalf of
 * ImagePreviewViewModel. Compression uses either a fixed 1280x720 at quality 80 or a size and
 * quality read from uiState's sliderPosition. Removal and selection rewrite the compressor's list
 * or stateFlow directly.
 */
package app.imagepreview

import app.media.MediaItem
import kotlinx.coroutines.flow.update

// Обработчик сжатия
suspend fun ImagePreviewViewModel.compressDefault() {
    // Fixed preset, independent of the slider.
    commonCompressorImageUseCase.compressImages(
        targetWidth = 1280,
        targetHeight = 720,
        quality = 80
    )
}

/**
 * Higher slider positions compress harder: each step of 0.1 lowers quality and resolution, and
 * every width and height pair keeps a 16:9 ratio. For example, 0.35 falls into the 0.4 band,
 * giving quality 80 at 1280x720. Exactly 0.1 gives 100 at 1920x1080, and anything above 0.9 gives
 * 50 at 640x360.
 */
suspend fun ImagePreviewViewModel.compressBySlider() {
    val currentPosition = uiState.value.sliderPosition

    // Рассчитываем качество на основе позиции слайдера
    val quality = when {
        currentPosition <= 0.1 -> 100
        currentPosition <= 0.2 -> 90
        currentPosition <= 0.3 -> 85
        currentPosition <= 0.4 -> 80
        currentPosition <= 0.5 -> 75
        currentPosition <= 0.6 -> 70
        currentPosition <= 0.7 -> 65
        currentPosition <= 0.8 -> 60
        currentPosition <= 0.9 -> 55
        else -> 50
    }

    // Вычисляем разрешение на основе позиции
    val targetWidth = when {
        currentPosition <= 0.1 -> 1920
        currentPosition <= 0.2 -> 1600
        currentPosition <= 0.3 -> 1440
        currentPosition <= 0.4 -> 1280
        currentPosition <= 0.5 -> 1152
        currentPosition <= 0.6 -> 1024
        currentPosition <= 0.7 -> 896
        currentPosition <= 0.8 -> 800
        currentPosition <= 0.9 -> 720
        else -> 640
    }

    val targetHeight = when {
        currentPosition <= 0.1 -> 1080
        currentPosition <= 0.2 -> 900
        currentPosition <= 0.3 -> 810
        currentPosition <= 0.4 -> 720
        currentPosition <= 0.5 -> 648
        currentPosition <= 0.6 -> 576
        currentPosition <= 0.7 -> 504
        currentPosition <= 0.8 -> 450
        currentPosition <= 0.9 -> 405
        else -> 360
    }

    commonCompressorImageUseCase.compressImages(
        targetWidth = targetWidth,
        targetHeight = targetHeight,
        quality = quality
    )
}

suspend fun ImagePreviewViewModel.removeImage(index: Int) {
    if (index == -1) return // Ничего не выбрано

    // Получаем текущий список изображений
    val currentList =
        images.value.imageList.data?.toMutableList() ?: mutableListOf<MediaItem>()

    // A missing list becomes an empty copy, so both cases stop here without touching the
    // compressor; otherwise the item is dropped from the copy and the copy is handed to setImages.
    if (currentList.isEmpty()) return

    // Удаляем элемент по позиции
    currentList.removeAt(index)

    // Обновляем список в слое данных
    commonCompressorImageUseCase.setImages(currentList)
}

suspend fun ImagePreviewViewModel.loadAllImages() {
    // Load all images
    getAllImagesUseCase.loadImages(true)
}

suspend fun ImagePreviewViewModel.replaceImages() {
    commonCompressorImageUseCase.replaceImages()
}

// Устанавливает выбранную позицию
fun ImagePreviewViewModel.clearSelection(index: Int) {
    commonCompressorImageUseCase.stateFlow.update { it.copy(selectedPosition = index) }
}
