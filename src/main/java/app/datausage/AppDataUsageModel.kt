package app.datausage

import android.graphics.drawable.Drawable


/**
 * Model class representing an application's data usage.
 *
 * @property appName The display name of the application
 * @property packageName The package identifier (e.g., "com.example.app")
 * @property appIcon The app's icon drawable for UI display
 * @property sentMobile The amount of mobile data sent by the app
 * @property receivedMobile The amount of mobile data received by the app
 * @property uid The user ID of the app
 * @property dataUsageType The type of data usage
 * @property progress Progress value for UI display
 * @property systemApp Flag indicating whether this is a system app
 * @property formatSize Human-readable formatted size string (e.g., "1.5 MB")
 * @property deviceTotal Device-wide total data usage
 */
class AppDataUsageModel {
    /** The display name of the application visible to users */
    var appName: String? = null

    /** The package identifier of the application (e.g., "com.example.app") */
    var packageName: String? = null

    /** The app's icon drawable for UI display purposes */
    var appIcon: Drawable? = null

    /** Amount of mobile data sent by this app */
    var sentMobile: Long = 0

    /** Amount of mobile data received by this app */
    var receivedMobile: Long = 0

    /** User ID of the app */
    var uid: Int = 0

    /** Type of data usage tracked */
    var dataUsageType: DataUsageType = DataUsageType.TYPE_WIFI_DATA

    /** Progress value used for UI progress bars */
    var progress: Int = 0

    /** Flag indicating whether this is a system app or user-installed app */
    var systemApp: Boolean? = null

    /** Human-readable formatted data size (e.g., "1.5 MB", "2.3 GB") */
    var formatSize: String = ""

    /** Device-wide total data usage */
    var deviceTotal: Int = 0

    /**
     * Compares all eleven stored fields. appIcon is compared with Drawable.equals, which Drawable
     * does not override, so two models equal only if they share the same icon object.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AppDataUsageModel) return false

        if (appName != other.appName) return false
        if (packageName != other.packageName) return false
        if (appIcon != other.appIcon) return false
        if (sentMobile != other.sentMobile) return false
        if (receivedMobile != other.receivedMobile) return false
        if (uid != other.uid) return false
        if (dataUsageType != other.dataUsageType) return false
        if (progress != other.progress) return false
        if (systemApp != other.systemApp) return false
        if (formatSize != other.formatSize) return false
        if (deviceTotal != other.deviceTotal) return false

        return true
    }

    // session (0), adHide (false), adViewLoaded (false) and appIconColor (null) are fixed values
    override fun hashCode(): Int {
        var result = appName?.hashCode() ?: 0
        result = 31 * result + (packageName?.hashCode() ?: 0)
        result = 31 * result + (appIcon?.hashCode() ?: 0)
        // Long.hashCode folds the high and low 32 bits together, so values above Int range still
        // spread.
        result = 31 * result + sentMobile.hashCode()
        result = 31 * result + receivedMobile.hashCode()
        result = 31 * result + uid
        // Constant terms keep each field's place in the 31-multiplier chain. They never vary, so
        // equal models still hash equally.
        result = 31 * result + 0
        result = 31 * result + dataUsageType.hashCode()
        result = 31 * result + progress
        // A null systemApp hashes to 0, which differs from both true and false, matching equals
        // treating null as distinct.
        result = 31 * result + (systemApp?.hashCode() ?: 0)
        result = 31 * result + formatSize.hashCode()
        result = 31 * result + deviceTotal
        // Two more constant terms follow the same rule. Reordering or removing any term changes
        // every hash value, though not equality.
        result = 31 * result + false.hashCode()
        result = 31 * result + false.hashCode()
        result = 31 * result + 0
        return result
    }

    /**
     * The labels and fixed literals are output text only and do not reflect any stored field.
     */
    override fun toString(): String {
        return "AppDataUsageModel(" +
                "mAppName=$appName, " +
                "mPackageName=$packageName, " +
                "mAppIcon=$appIcon, " +
                "mSentMobile=$sentMobile, " +
                "mReceivedMobile=$receivedMobile, " +
                "uid=$uid, " +
                "session=0, " +
                "dataUsageType=$dataUsageType, " +
                "progress=$progress, " +
                "isSystemApp=$systemApp, " +
                "mFormatSize=$formatSize, " +
                "mDeviceTotal=$deviceTotal, " +
                "adHide=false, " +
                "adViewLoaded=false, " +
                "appIconColor=null" +
                ")"
    }
}
