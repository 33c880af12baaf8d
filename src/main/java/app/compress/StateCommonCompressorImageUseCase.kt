/*
 * Holds the image-compression screen's state as an immutable data class; progressFrom chooses
 * which title string and animation the progress screen shows.
 */
package app.compress

import app.media.ImageList
import app.media.MediaItem
import app.optimized.EmptyTextElement
import com.lanrinor.cleaner.junk.phonecleaner.app.R

data class CompressImageState(
    val selectedPosition: Int = 0,
    val imageList: ImageList<List<MediaItem>> = EmptyTextElement(),
    val compressImageList: ImageList<List<MediaItem>> = EmptyTextElement(),
    val progress: Int = 0,
    val showFinalProgress: Boolean = false,
    val progressFrom: Int = 0, // 0 = default, 1 = Compress, 2= replace
    val goNextScreen: Boolean = false

) {
    /**
     * Maps progressFrom to a title and raw animation pair: 2 gives the replace pair, 1 the
     * compress pair, and 0 or any other value the save-only pair.
     */
    fun getProgressTitleAndAnimation(): Pair<Int, Int> {
        return when (progressFrom) {
            2 -> {
                Pair(R.string.replacing_original_photo, R.raw.lottie_replace_original)
            }

            1 -> {
                Pair(R.string.compressing_image_please_wait, R.raw.lottie_compress_image)
            }

            else -> {
                Pair(R.string.saving_your_photo_please_wait, R.raw.lottie_save_only)
            }
        }
    }
}
