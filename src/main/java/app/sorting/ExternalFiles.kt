package app.sorting

import android.content.Context
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Environment
import android.text.format.Formatter
import app.media.MediaItem
import app.media.MediaType
import java.io.File

// Image endings of the trashed-image filter (ModuleDispatcher kind 22).
val imageExtensions = listOf("jpg", "jpeg", "png", "webp", "gif", "bmp", "heic", "tiff")

// Android names a file moved to the trash ".trashed-<expiry>-<name>"; files under a ".Trash" folder count too.
fun File.isTrashed(): Boolean =
    name.startsWith(".trashed-") || path.split('/').any { it.equals(".Trash", ignoreCase = true) }

/**
 * Walks external storage top-down and lists every entry that [accept] keeps, as items of [mediaType].
 * The storage root itself is never listed. Image files carry their dimensions (bounds only, no
 * pixels are decoded); 0 where they cannot be read.
 */
fun scanExternalStorage(context: Context, mediaType: MediaType, accept: (File) -> Boolean): List<MediaItem> {
    val root = Environment.getExternalStorageDirectory()
    return root.walkTopDown()
        .filter { it != root && accept(it) }
        .map { file ->
            val size = if (file.isFile) file.length() else 0L
            val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
            if (file.isFile && file.extension.lowercase() in imageExtensions) BitmapFactory.decodeFile(file.path, bounds)
            MediaItem(
                itemName = file.name,
                itemPath = file.path,
                itemUri = Uri.fromFile(file).toString(),
                dateAdded = file.lastModified(),
                size = size,
                formattedSize = Formatter.formatFileSize(context, size),
                lastModified = file.lastModified(),
                bucketName = file.parentFile?.name ?: "Unknown",
                extension = file.extension,
                width = bounds.outWidth.coerceAtLeast(0),
                height = bounds.outHeight.coerceAtLeast(0),
                mediaType = mediaType
            )
        }
        .sortedBy { it.dateAdded }
        .toList()
}
