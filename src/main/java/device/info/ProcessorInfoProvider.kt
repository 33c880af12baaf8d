/*
 * Returns three label/value rows: Build.HARDWARE, the core count from processorInfoHelper and
 * every supported ABI.
 */
package device.info

import android.content.Context
import android.os.Build
import app.device.CpuInfo
import app.device2.DeviceInfoModel
import com.lanrinor.cleaner.junk.phonecleaner.app.R
import device.repository.ProcessorInfoRepository

/**
 * Reads the processor page: hardware, core count and supported ABIs.
 */
class ProcessorInfoProvider(
    val context: Context,
    val processorInfoHelper: CpuInfo
) : ProcessorInfoRepository {
    /**
     * joinToString uses its default ", " separator, so two ABIs become "arm64-v8a, armeabi-v7a".
     */
    override fun getModels(): List<DeviceInfoModel> = listOf(
        DeviceInfoModel(context.getString(R.string.device_hardware), Build.HARDWARE),
        DeviceInfoModel(context.getString(R.string.device_cores), processorInfoHelper.getCpuCoreCount()),
        DeviceInfoModel(context.getString(R.string.device_abis), Build.SUPPORTED_ABIS.joinToString()),
    )
}
