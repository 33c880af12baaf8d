/*
 * Finds package archive files on external storage and gives each one an icon to show. loadMedia
 * moves to the IO dispatcher and filters the scan by file name. It then copies every found item
 * with the icon that loadApkIcon reads from that item's path.
 */
package app.sorting

import android.content.Context
import android.graphics.drawable.Drawable
import app.animation.FileManager
import app.media.MediaItem
import app.media.MediaType
import app.repository.GalleryRepository
import cleaner.CleanerPreferences
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ApkRepoImpl(
    private val context: Context,
    private val prefHelper: CleanerPreferences,
    private val fileHelper: FileManager
) : GalleryRepository {
    private val contentResolver by lazy { context.contentResolver }

    override suspend fun loadMedia(mediaType: MediaType): List<MediaItem> =
        withContext(Dispatchers.IO) {
            // Package archives: names ending in .apk or .aab, each with the icon read from the archive
            scanExternalStorage(context, mediaType) { it.isFile && (it.name.endsWith(".apk") || it.name.endsWith(".aab")) }
                .map { it.copy(apkThumbnail = loadApkIcon(context, it.itemPath)) }
        }

    /**
     * Returns the fallback drawable when the package manager cannot parse the file, and null when
     * the file parses but carries no application info.
     */
    private fun loadApkIcon(context: Context, path: String): Drawable? {
        val pm = context.packageManager
        // Unreadable archives get the app's fallback drawable
        val packageInfo = pm.getPackageArchiveInfo(path, 0)
            ?: return context.getDrawable(2131230851)
        // The parsed info has no source path of its own, so both source directories are pointed at
        // the archive; this lets loadIcon read the icon out of that file rather than from an
        // installed app.
        return packageInfo.applicationInfo?.apply {
            sourceDir = path
            publicSourceDir = path
        }?.loadIcon(pm)
    }
}
