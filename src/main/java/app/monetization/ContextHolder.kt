package app.monetization

import android.content.Context
import app.media.MediaItem
import java.io.File
import java.security.MessageDigest

/**
 * Stores whatever Context it is given, unchanged.
 */
class ContextHolder(val appContext: Context) {

    /**
     * Groups the items whose files hold the same bytes: only files of equal size are read, and
     * only groups of two or more are returned.
     */
    fun scanSelection(items: List<MediaItem>): List<List<MediaItem>> =
        items.filter { it.size > 0 }.groupBy { it.size }.values.filter { it.size > 1 }
            .flatMap { sameSize -> sameSize.groupBy { digest(it.itemPath) }.filterKeys { it != null }.values }
            .filter { it.size > 1 }

    private fun digest(path: String): String? = runCatching {
        val md = MessageDigest.getInstance("MD5")
        File(path).inputStream().use { input ->
            val buffer = ByteArray(64 * 1024)
            while (true) {
                val read = input.read(buffer)
                if (read < 0) break
                md.update(buffer, 0, read)
            }
        }
        md.digest().joinToString("") { "%02x".format(it) }
    }.getOrNull()
}
