/*
 * Counts the present CPU cores by running cat on the sysfs present file and parsing a range such
 * as "0-7" into 8. The reader and the process are closed before any parsing.
 */
package app.device

import java.io.BufferedReader
import java.io.IOException
import java.io.InputStreamReader

object CpuInfo {
     @Throws(IOException::class)
     fun getCpuCoreCount(): String {
        val cpu = Runtime.getRuntime().exec("cat /sys/devices/system/cpu/present")
        val reader = BufferedReader(InputStreamReader(cpu.inputStream))

        val line = try {
            reader.readLine()!!
        } finally {
            reader.close()
            cpu.destroy()
        }
        val cores = line.split("-".toRegex())
        var count = 0
        try {
            // A single value such as "0" gives 1. A two-part range whose end is not numeric leaves
            // the count at 0.
            count = if (cores.size == 2) (cores[1].toInt() + 1) else 1
        } catch (ex: Exception) {
        }
        return count.toString()
    }
}
