package app.coroutine3

import android.graphics.Bitmap
import app.compressor.options.CompressBuilder
import app.compressor.options.FormatOption
import app.compressor.options.MaxSizeOption
import app.compressor.options.QualityOption
import app.compressor.options.ResizeOption

class CompressBlock(
    width: Int,
    height: Int,
    quality: Int,
    format: Bitmap.CompressFormat,
    maxSizeBytes: Long,
) : (CompressBuilder) -> Unit {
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
     * Adds one option per stored setting, always in this order: resize, quality, format, then max
     * size. The values are passed through unchecked.
     */
    override fun invoke(compress: CompressBuilder) {
        compress.addOption(ResizeOption(this.width, this.height))
        compress.addOption(QualityOption(this.quality))
        compress.addOption(FormatOption(this.format))
        compress.addOption(MaxSizeOption(this.maxSizeBytes))
    }
}
