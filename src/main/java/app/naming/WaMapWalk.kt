package app.naming

import android.os.Build
import android.os.Environment
import android.util.Log
import android.webkit.MimeTypeMap
import androidx.core.content.FileProvider
import app.media.MediaItem
import app.media.MediaType
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * The Media folder of WhatsApp (ordinal 7, WHATSAPP_IMAGES) or WhatsApp Business (ordinal 8,
 * WHATSAPP_VIDEOS), as MediaUtils.getMediaFolderPath maps them; other types give "".
 */
fun MediaType.getMediaFolderPath(): String {
    val externalStorageRoot = Environment.getExternalStorageDirectory().absolutePath
    return when (ordinal) {
        7 -> if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            "$externalStorageRoot/Android/media/com.whatsapp/WhatsApp/Media"
        } else {
            "$externalStorageRoot/WhatsApp/Media"
        }
        8 -> if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            "$externalStorageRoot/Android/media/com.whatsapp.w4b/WhatsApp Business/Media"
        } else {
            "$externalStorageRoot/WhatsApp Business/Media"
        }
        else -> ""
    }
}

/**
 * Walks the media root and groups its files by the folder below the root, with "Business" taken
 * out of the folder name. Any failure gives an empty map.
 */
suspend fun groupFilesByDirectory(root: MediaType, repository: BusinessNameFormatter): Map<String, MutableList<MediaItem>> {
    try {
        val directoryMap = LinkedHashMap<String, MutableList<MediaItem>>()
        val rootPath = root.getMediaFolderPath()
        val backupDir = File(rootPath)
        backupDir.walkTopDown().forEach { file ->
            if (file.isFile && file.name != ".nomedia") {
                // Path of the file's folder below the media root
                val subPath = file.parent?.split(rootPath)?.get(1) ?: rootPath
                val cleanDirectoryName = with(repository) { subPath.cleanBusinessName() }
                val context = repository.context
                val uri = FileProvider.getUriForFile(
                    context,
                    "${context.applicationContext.packageName}.provider",
                    file
                )
                Log.d("PrinoNexRepoImpTAB", "getPrinoNexData: Directory  $cleanDirectoryName")
                val extension = file.name.substringAfterLast('.', "").lowercase(Locale.ROOT)
                val mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension)
                val mediaItem = MediaItem(
                    itemName = file.name,
                    itemPath = file.path,
                    itemUri = uri.toString(),
                    dateAdded = file.lastModified(),
                    formattedDate = SimpleDateFormat("dd MMM-yyyy", Locale.ENGLISH).format(Date(file.lastModified())),
                    size = file.length(),
                    formattedSize = repository.fileHelper.formatFileSize(file.length()),
                    bucketName = file.parentFile?.path ?: "Unknown",
                    bucketId = file.parentFile?.name ?: "Unknown",
                    mimeType = mimeType ?: "",
                    extension = extension,
                    mediaType = root
                )
                // Files from the same cleaned directory name share one list.
                val mediaList = directoryMap.getOrPut(cleanDirectoryName) { ArrayList() }
                mediaList.add(mediaItem)
            }
        }
        return directoryMap
    } catch (e: Exception) {
        return LinkedHashMap()
    }
}
