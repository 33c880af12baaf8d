/*
 * Groups five media result lists (videos, images, audios, documents, apks) into one immutable
 * value. The hashCode and toString overrides both add a scanningPercentage entry between the image
 * and audio fields.
 */
package app.coroutine2

import app.media.ImageList
import app.media.MediaItem

 data class StateStorageDataCenter(
    val videoResult: ImageList<List<MediaItem>>,
    val imageResult: ImageList<List<MediaItem>>,
    val audiosResult: ImageList<List<MediaItem>>,
    val documentsResult: ImageList<List<MediaItem>>,
    val apkResult: ImageList<List<MediaItem>>
) {
    /**
     * Fields are folded in declaration order with multiplier 31, so reordering terms changes every
     * hash; the constant term keeps hashes equal for equal objects.
     */
    override fun hashCode(): Int {
        // The always-empty scanningPercentage still takes its slot in the hash
        var result = videoResult.hashCode()
        result = result * 31 + imageResult.hashCode()
        result = result * 31 + "".hashCode()
        result = result * 31 + audiosResult.hashCode()
        result = result * 31 + documentsResult.hashCode()
        result = result * 31 + apkResult.hashCode()
        return result
    }

    override fun toString(): String {
        // The scanningPercentage label is printed with nothing after its equals sign.
        return "StateStorageDataCenter(videoResult=$videoResult, imageResult=$imageResult, scanningPercentage=, audiosResult=$audiosResult, documentsResult=$documentsResult, apkResult=$apkResult)"
    }
}
