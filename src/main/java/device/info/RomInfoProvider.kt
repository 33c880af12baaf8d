/*
 * Returns total, used and free space of the partition holding Environment.getDataDirectory().
 * Sizes are formatted with romInfoHelper's context, labels with the provider's own.
 */
package device.info

import android.content.Context
import android.os.Environment
import android.os.StatFs
import android.text.format.Formatter
import app.device.ContextHolder
import app.device2.DeviceInfoModel
import com.lanrinor.cleaner.junk.phonecleaner.app.R
import device.repository.RomInfoRepository

/**
 * Reads the ROM page: total, used and free space of the data partition.
 */
class RomInfoProvider(
    val context: Context,
    val romInfoHelper: ContextHolder
) : RomInfoRepository {
    override fun getModels(): List<DeviceInfoModel> {
        // availableBytes counts only space open to apps, so used, computed as total minus
        // available, also includes reserved blocks. For example, 128 GB total with 40 GB available
        // gives 88 GB used.
        val stat = StatFs(Environment.getDataDirectory().path)
        val appContext = romInfoHelper.context
        return listOf(
            DeviceInfoModel(context.getString(R.string.device_total), Formatter.formatFileSize(appContext, stat.totalBytes)),
            DeviceInfoModel(context.getString(R.string.device_used), Formatter.formatFileSize(appContext, stat.totalBytes - stat.availableBytes)),
            DeviceInfoModel(context.getString(R.string.device_free), Formatter.formatFileSize(appContext, stat.availableBytes)),
        )
    }
}
