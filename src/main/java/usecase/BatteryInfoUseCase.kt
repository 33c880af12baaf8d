package usecase

import android.os.Environment
import android.os.StatFs
import app.animation.FileManager
import app.memory.DeviceMemoryInfoModel

/**
 * Reads the device storage for the home screen's summary: total, used and free space of the data
 * partition.
 */
class BatteryInfoUseCase(private val fileManager: FileManager) {

    fun fetchInfo(): DeviceMemoryInfoModel {
        val stat = StatFs(Environment.getDataDirectory().path)
        val total = stat.totalBytes
        val free = stat.availableBytes
        val used = total - free
        // A zero total (no partition data) reads as 0 % instead of dividing by zero.
        val percent = if (total > 0) (used * 100 / total).toInt() else 0
        return DeviceMemoryInfoModel(
            totalMemory = fileManager.formatFileSize(total),
            totalMemoryLong = total,
            usedMemory = fileManager.formatFileSize(used),
            usedMemoryProgress = percent.toString(),
            percentage = "$percent%",
            freeSpaceSt = fileManager.formatFileSize(free),
        )
    }
}
