/*
 * Returns total, used and free memory as three formatted rows, all read from one getMemoryInfo
 * snapshot.
 */
package device.info

import android.app.ActivityManager
import android.content.Context
import android.text.format.Formatter
import app.device.ActivityManagerHolder
import app.device2.DeviceInfoModel
import com.lanrinor.cleaner.junk.phonecleaner.app.R
import device.repository.RamInfoRepository

/**
 * Reads the RAM page: total, used and free memory from the activity manager.
 */
class RamInfoProvider(
    val context: Context,
    val ramInfoHelper: ActivityManagerHolder
) : RamInfoRepository {
    override fun getModels(): List<DeviceInfoModel> {
        val memoryInfo = ActivityManager.MemoryInfo()
        // getMemoryInfo fills memoryInfo in place. Used memory is derived as totalMem minus
        // availMem, so 8 GB total with 3 GB available gives 5 GB used.
        ramInfoHelper.activityManager.getMemoryInfo(memoryInfo)
        return listOf(
            DeviceInfoModel(context.getString(R.string.device_total), Formatter.formatFileSize(context, memoryInfo.totalMem)),
            DeviceInfoModel(context.getString(R.string.device_used), Formatter.formatFileSize(context, memoryInfo.totalMem - memoryInfo.availMem)),
            DeviceInfoModel(context.getString(R.string.device_free), Formatter.formatFileSize(context, memoryInfo.availMem)),
        )
    }
}
