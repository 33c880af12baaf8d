package app.animation

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.text.format.Formatter
import java.io.File

/**
 * File helper shared by the cleaner screens: deletes what they select, opens a file in another
 * app and formats sizes.
 */
class FileManager(val appContext: Context) {

    /**
     * Deletes the file or folder at path with everything under it. A missing path does nothing.
     */
    fun deleteFolder(path: String) {
        File(path).deleteRecursively()
    }

    /**
     * Opens uri in the app the system picks for mimeType; when no app can open it, onFailed runs.
     */
    fun openFile(context: Context, uri: Uri, mimeType: String, onFailed: () -> Unit) {
        val intent = Intent(Intent.ACTION_VIEW).apply {
            setDataAndType(uri, mimeType)
            addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        try {
            context.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            onFailed()
        }
    }

    fun formatFileSize(size: Long): String = Formatter.formatFileSize(appContext, size)
}
