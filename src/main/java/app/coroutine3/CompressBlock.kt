/*
 * Carries one set of compression settings, namely target width and height, quality, output format
 * and a byte limit, as a function object. When the compressor library calls it with its
 * Compression builder, it turns each setting into one constraint.
 */
package app.coroutine3

import android.graphics.Bitmap
import id.zelory.compressor.constraint.Compression
import id.zelory.compressor.constraint.FormatConstraint
import id.zelory.compressor.constraint.QualityConstraint
import id.zelory.compressor.constraint.ResolutionConstraint
import id.zelory.compressor.constraint.SizeConstraint

class CompressBlock(
    width: Int,
    height: Int,
    quality: Int,
    format: Bitmap.CompressFormat,
    maxSizeBytes: Long,
) : (Compression) -> Unit {
    val width: Int
    val height: Int
    val quality: Int
    val format: Bitmap.CompressFormat
    val maxSizeBytes: Long

    init {
        this.width = width
        this.height = height
        this.quality = quality
        this.format = format
        this.maxSizeBytes = maxSizeBytes
    }

    /**
     * The library calls this with its Compression builder; each field becomes one constraint, and
     * the size limit is added after resolution, quality and format.
     */
    override fun invoke(compress: Compression) {
        compress.constraint(ResolutionConstraint(this.width, this.height))
        compress.constraint(QualityConstraint(this.quality))
        compress.constraint(FormatConstraint(this.format))
        compress.constraint(SizeConstraint(this.maxSizeBytes))
    }
}
