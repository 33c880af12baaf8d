package app.coroutine3

import android.content.Context
import android.graphics.Bitmap
import android.util.Log
import app.chart2.AppStartupCoroutine
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File

class ImageCompressor(
    val appContext: Context,
) {
    suspend fun compressImage(filePath: String, width: Int, height: Int, quality: Int, format: Bitmap.CompressFormat, maxSizeBytes: Long): File? {
        // Any exception is logged and becomes null, so callers cannot tell a failure apart from a
        // null result.
        return try {
            val context = this.appContext
            val file = File(filePath)
            val compressBlock = CompressBlock(width, height, quality, format, maxSizeBytes)
            // A result that is not a File makes the cast throw, and the catch turns that into
            // null.
            withContext(Dispatchers.IO, AppStartupCoroutine(compressBlock, context, file, null, 12))
            as File?
        } catch (e: Exception) {
            Log.e("compressor", "myImageCompressorE: " + e.message)
            null
        }
    }
}
