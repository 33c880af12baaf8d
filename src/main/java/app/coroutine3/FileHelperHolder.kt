package app.coroutine3

import app.animation.FileManager
import java.io.File

/**
 * Holds a single FileManager reference; the compressor's replace and save-copy steps write files
 * through it.
 */
class FileHelperHolder(val fileHelper: FileManager) {
    /** Writes the bytes of [fromPath] over the file at [toPath]. */
    fun replaceFileInPublicFolder(fromPath: String, toPath: String) {
        File(fromPath).copyTo(File(toPath), overwrite = true)
    }

    /** Copies [sourcePath] under its own name into [destinationFolderPath], making the folder. */
    fun copyFileToPublicFolder(sourcePath: String, destinationFolderPath: String) {
        val source = File(sourcePath)
        val folder = File(destinationFolderPath).apply { mkdirs() }
        source.copyTo(File(folder, source.name), overwrite = true)
    }
}
