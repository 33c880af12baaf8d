package app.coroutine3

import android.content.Context
import android.graphics.Bitmap
import android.util.Log
import id.zelory.compressor.Compressor
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import java.io.File

class ImageCompressor(
    val appContext: Context,
) {
    suspend fun compressImage(filePath: String, width: Int, height: Int, quality: Int, format: Bitmap.CompressFormat, maxSizeBytes: Long): File? {
        // Cancellation is rethrown; any other exception is logged and becomes null, so callers cannot tell a failure apart from a
        // null result.
        return try {
            val context = this.appContext
            val file = File(filePath)
            val compressBlock = CompressBlock(width, height, quality, format, maxSizeBytes)
            // The library copies the file into cacheDir/compressor and applies the options there.
            Compressor.compress(context, file, Dispatchers.IO, compressBlock)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Log.e("compressor", "myImageCompressorE: " + e.message)
            null
        }
    }
}
