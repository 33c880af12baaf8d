/*
 * Builds a square Size2 from the display's larger pixel side, so a 1080 by 2400 screen gives 2400
 * by 2400; factories are equal when they hold an equal Context.
 */
package app.sizing

import android.content.Context

class ScreenSizeFactory(val context: Context) : SizeFactory {
    override suspend fun create(): app.sizing.Size2 = context.resources.displayMetrics.run {
        val size = PixelDimension(Math.max(widthPixels, heightPixels))
        app.sizing.Size2(
            width = size,
            height = size
        )
    }

    override fun equals(other: Any?): Boolean {
        return (this === other) || (other is ScreenSizeFactory && this.context == other.context)
    }

    override fun hashCode(): Int = context.hashCode()
}
