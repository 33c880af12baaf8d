/*
 * Decodes, rotates and saves image files with BitmapFactory, ExifInterface and Bitmap.compress.
 * decodeSampledBitmap decodes bounds first, lets calculateInSampleSize pick a power-of-two
 * divisor, then decodes at that scale. saveBitmap takes its format from the extension via
 * compressFormatOf unless one is given.
 */
package image.utils

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.media.ExifInterface
import java.io.File
import java.io.FileOutputStream
import java.util.Locale

val fileSeparator: String = File.separator

/**
 * Doubles the divisor while both halved sides divided by it stay at or above the request. For
 * 4000x3000 with a 1000x750 request it goes 2, then 4, and stops since 1500/4 is 375, so it
 * returns 4. A failed bounds decode leaves -1 sizes, which returns 1.
 */
fun calculateInSampleSize(options: BitmapFactory.Options, reqWidth: Int, reqHeight: Int): Int {
    val outHeight = options.outHeight
    val outWidth = options.outWidth
    var inSampleSize = 1
    if (outHeight > reqHeight || outWidth > reqWidth) {
        val halfHeight = outHeight / 2
        val halfWidth = outWidth / 2
        while (halfHeight / inSampleSize >= reqHeight && halfWidth / inSampleSize >= reqWidth) {
            inSampleSize *= 2
        }
    }
    return inSampleSize
}

/**
 * Locale.ROOT lets "PNG" match under any default locale; "jpeg", "gif" or no extension all map to
 * JPEG.
 */
fun compressFormatOf(file: File): Bitmap.CompressFormat {
    return when (file.extension.lowercase(Locale.ROOT)) {
        "png" -> Bitmap.CompressFormat.PNG
        "webp" -> Bitmap.CompressFormat.WEBP
        else -> Bitmap.CompressFormat.JPEG
    }
}


/**
 * Returns null when the file cannot be decoded.
 */
fun decodeSampledBitmap(imageFile: File, reqWidth: Int, reqHeight: Int): Bitmap? {
    // The bounds pass only fills outWidth and outHeight; since the same options object is reused,
    // inJustDecodeBounds must be reset before the real decode.
    val options = BitmapFactory.Options().apply {
        inJustDecodeBounds = true
    }
    BitmapFactory.decodeFile(imageFile.absolutePath, options)
    options.inSampleSize = calculateInSampleSize(options, reqWidth, reqHeight)
    options.inJustDecodeBounds = false
    return BitmapFactory.decodeFile(imageFile.absolutePath, options)
}

/**
 * Only the three rotation tags change the matrix, so flip and missing tags keep the identity. A 90
 * or 270 turn makes 4000x3000 into 3000x4000.
 */
fun rotateBitmapByExif(imageFile: File, bitmap: Bitmap): Bitmap {
    val exif = ExifInterface(imageFile.absolutePath)
    val orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_UNDEFINED)
    val matrix = Matrix()
    when (orientation) {
        ExifInterface.ORIENTATION_ROTATE_90 -> matrix.postRotate(90f)
        ExifInterface.ORIENTATION_ROTATE_180 -> matrix.postRotate(180f)
        ExifInterface.ORIENTATION_ROTATE_270 -> matrix.postRotate(270f)
    }
    return Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)
}


fun decodeRotatedBitmap(imageFile: File): Bitmap? {
    // Returns null when the file cannot be decoded.
    val bitmap = BitmapFactory.decodeFile(imageFile.absolutePath) ?: return null
    return rotateBitmapByExif(imageFile, bitmap)
}


fun saveBitmap(
    file: File,
    bitmap: Bitmap,
    format: Bitmap.CompressFormat = compressFormatOf(file),
    quality: Int = 100,
): File {
    // A format that differs from the extension writes to a sibling file, so photo.jpeg saved as
    // PNG becomes photo.png.
    val newFile = run {
        if (format == compressFormatOf(file)) {
            file
        } else {
            val extension = when (format) {
                Bitmap.CompressFormat.WEBP -> "webp"
                Bitmap.CompressFormat.PNG -> "png"
                else -> "jpg"
            }
            File(file.absoluteFile.parentFile, file.nameWithoutExtension + "." + extension)
        }
    }
    newFile.parentFile?.mkdirs()
    var outputStream: FileOutputStream? = null
    var written = false
    try {
        // FileOutputStream truncates an existing file, so with a matching format the original is
        // overwritten in place.
        outputStream = FileOutputStream(newFile.absolutePath)
        written = bitmap.compress(format, quality, outputStream)
    } finally {
        outputStream?.run {
            flush()
            close()
        }
    }
    // The original is deleted only after the new file has been written to a different path.
    if (written && newFile != file) {
        file.delete()
    }
    return newFile
}
