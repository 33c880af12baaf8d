/*
 * Chooses, on each call, between the inherited PlatformSupport behaviour and Throwable's own
 * suppressed-exception methods, using an Android SDK level that is read once by reflection. When
 * that level is null, the Throwable path is used.
 */
package app.throwable

import kotlin.collections.o_2
import platform.PlatformSupport

/**
 * Uses the JDK suppressed-exception API unless running on an Android SDK below 19.
 */
open class SuppressionStrategy : PlatformSupport {
    constructor() : super(0)

    constructor(@Suppress("UNUSED_PARAMETER") marker: Int) : super(0)

    final override fun addSuppressed(cause: Throwable, exception: Throwable) {
        val sdkInt = SdkInfo.sdkInt
        if ((sdkInt != null && sdkInt < 19))
            super.addSuppressed(cause, exception)
        else
            cause.addSuppressed(exception)
    }

    final override fun getSuppressed(exception: Throwable): List<Throwable> {
        val sdkInt = SdkInfo.sdkInt
        if ((sdkInt != null && sdkInt < 19))
            return super.getSuppressed(exception)
        else
            return o_2.c(exception.suppressed)
    }

    object SdkInfo {
        @JvmField
        val sdkInt: Int?

        init {
            val sdkIntVersionName = "android.os.Build\$VERSION"

            // Reflection keeps this working off Android. A missing Build$VERSION class or SDK_INT
            // field throws and is caught, which leaves null. A value that is not an Int, or is not
            // positive, also becomes null.
            sdkInt = try {
                val versionClass = Class.forName(sdkIntVersionName)
                val sdkIntField = versionClass.getField("SDK_INT")

                sdkIntField.get(null) as? Int
            } catch (ex: Throwable) {
                null
            }.let { if ((it != null) && (it > 0)) it else null }
        }
    }
}
