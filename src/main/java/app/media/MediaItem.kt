package app.media

import android.graphics.drawable.Drawable
import com.lanrinor.cleaner.junk.phonecleaner.app.R

/**
 * Data class representing a scanned media file
 */
data class MediaItem(
    val itemId: Long = 0L,
    val itemName: String = "",
    val itemPath: String = "",
    val itemUri: String = "",
    val formattedDuration: String = "",
    val durationValue: Long = 0L,
    val dateAdded: Long = 0L,
    val formattedDate: String = "",
    val size: Long = 0L,
    val formattedSize: String = "",
    val artUri: String = "",
    val bucketId: String = "",
    val lastModified: Long = 0L,
    val bucketName: String = "",
    val mimeType: String = "",
    val extension: String = "",
    val apkThumbnail: Drawable? = null,
    val isSelected: Boolean = false,
    val probability: Float = 0f,
    val width: Int = 0,
    val height: Int = 0,
    val mediaType: MediaType = MediaType.IMAGES,
    val docTypeIcon: Int = R.drawable.video_format,
)
