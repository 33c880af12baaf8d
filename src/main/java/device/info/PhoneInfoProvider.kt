/*
 * Builds four label/value rows, each label taken from a string resource and each value from
 * android.os.Build or the default display's metrics, in the order model, maker, version,
 * resolution.
 */
package device.info

import android.content.Context
import android.os.Build
import android.util.DisplayMetrics
import app.device.DisplayHolder
import app.device2.DeviceInfoModel
import com.lanrinor.cleaner.junk.phonecleaner.app.R
import device.repository.PhoneInfoRepository

/**
 * Reads the phone page: model, maker, Android version and screen size.
 */
class PhoneInfoProvider(
    val context: Context,
    val phoneInfoHelper: DisplayHolder
) : PhoneInfoRepository {
    override fun getModels(): List<DeviceInfoModel> {
        val metrics = DisplayMetrics()
        // getRealMetrics reports the full display size, including the areas system bars cover, so
        // a 1080 by 2400 panel gives "1080 x 2400".
        phoneInfoHelper.windowManager.defaultDisplay.getRealMetrics(metrics)
        return listOf(
            DeviceInfoModel(context.getString(R.string.device_model), Build.MODEL),
            DeviceInfoModel(context.getString(R.string.device_manufacturer), Build.MANUFACTURER),
            DeviceInfoModel(context.getString(R.string.device_android_version), Build.VERSION.RELEASE),
            DeviceInfoModel(context.getString(R.string.device_resolution), "${metrics.widthPixels} x ${metrics.heightPixels}"),
        )
    }
}
