package device.info

import android.content.Context
import app.device.CpuInfo
import device.repository.ProcessorInfoRepository

/**
 * Has no body, so every ProcessorInfoRepository member needs a default.
 */
class ProcessorInfoProvider(
    val context: Context,
    val processorInfoHelper: CpuInfo
) : ProcessorInfoRepository
