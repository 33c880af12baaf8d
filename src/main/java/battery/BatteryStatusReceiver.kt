/*
 * Reads the extras of a battery broadcast and builds the BatteryInfo the battery screens show:
 * level, health, charging flag, time-to-full text, temperature, design capacity and voltage. Only
 * charging broadcasts, with status 2 or 5, update the two fields. Those fields carry the previous
 * level and time into the next charging read, so each instance keeps its own charging history.
 */
package battery

import android.content.Context
import android.content.Intent
import app.battery2.BatteryInfo
import app.device.ContextHolder
import com.lanrinor.cleaner.junk.phonecleaner.app.R
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit

/**
 * Turns one ACTION_BATTERY_CHANGED intent into a BatteryInfo. The last charging reading is kept so
 * the next one can estimate the time to full from the charge rate.
 */
class BatteryStatusReceiver(val contextProvider: ContextHolder) {

    // No reading yet: the first charging broadcast only stores its level and time.
    var lastBatteryLevel: Int = -1
    var lastUpdateTime: Long = 0L

    fun read(batteryStatus: Intent, appContext: Context): BatteryInfo {
        var timeString = ""
        val localizedContext = contextProvider.context
        val rawLevel = batteryStatus.getIntExtra("level", 0)
        val scale = batteryStatus.getIntExtra("scale", 100)
        // Only a charging broadcast computes the estimate and its text; on any other broadcast
        // timeString stays empty and the stored reading is kept.
        if (batteryStatus.getIntExtra("status", -1) == 2 || batteryStatus.getIntExtra("status", -1) == 5) {
            val currentTime = System.currentTimeMillis()
            // A level or scale of -1 gives a zero estimate, and level 0 is stored for the next
            // read.
            val batteryInfo = if (rawLevel == -1 || scale == -1) {
                Triple(0, currentTime, 0)
            } else {
                val percentage = rawLevel * 100 / scale
                // Estimated minutes until full, from the charge rate since the last update.
                val timeToFullCharge = if (lastBatteryLevel in 0 until percentage) {
                    val minutesElapsed = (currentTime - lastUpdateTime) / (1000 * 60).toFloat()
                    val chargePerMinute = (percentage - lastBatteryLevel) / minutesElapsed
                    val remainingCharge = 100 - percentage
                    (remainingCharge / chargePerMinute).toInt()
                } else {
                    0
                }
                Triple(timeToFullCharge, currentTime, percentage)
            }
            val timeToFullChargeMillis = TimeUnit.MINUTES.toMillis(batteryInfo.first.toLong())
            // With 112 minutes the text is "01 hrs 52 mins ". With 5 minutes it is "05 mins ". The
            // estimate is whole minutes, so the seconds branch is reached only by 0, which shows
            // "00 sec".
            val chargeTimeText = try {
                when {
                    // Hours and minutes are taken from the duration itself.
                    timeToFullChargeMillis >= TimeUnit.HOURS.toMillis(1) ->
                        String.format(Locale.getDefault(), "%02d", TimeUnit.MILLISECONDS.toHours(timeToFullChargeMillis)) + " hrs " +
                            String.format(Locale.getDefault(), "%02d", TimeUnit.MILLISECONDS.toMinutes(timeToFullChargeMillis) % 60) + " mins "
                    timeToFullChargeMillis >= TimeUnit.MINUTES.toMillis(1) ->
                        String.format(Locale.getDefault(), "%02d", TimeUnit.MILLISECONDS.toMinutes(timeToFullChargeMillis)) + " mins "
                    else -> format(timeToFullChargeMillis, "ss") + " sec"
                }
            } catch (e: Exception) {
                ""
            }
            timeString = chargeTimeText + "  " + appContext.getString(R.string.to_full)
            // Stored for the next rate estimate, only while charging.
            lastBatteryLevel = batteryInfo.third
            lastUpdateTime = batteryInfo.second
        }
        // This is computed on every broadcast, charging or not. Scale defaults to 100 when the
        // extra is missing, so a raw level of 57 gives 57.
        val batteryLevel = rawLevel * 100 / scale
        val healthCondition = healthText(localizedContext, batteryStatus.getIntExtra("health", 1))
        val isCharging = batteryStatus.getIntExtra("status", -1) == 2 || batteryStatus.getIntExtra("status", -1) == 5
        // The temperature extra is in tenths of a degree, so 312 becomes "31.2°C".
        val temperatureText = "${batteryStatus.getIntExtra("temperature", 0) / 10.0}°C"
        // The design capacity is read through reflection on the internal PowerProfile class. Any
        // failure gives 0.0, shown as "0 mAh".
        val batteryCapacity = try {
            val powerProfileClass = Class.forName("com.android.internal.os.PowerProfile")
            val powerProfileInstance = powerProfileClass.getConstructor(Context::class.java).newInstance(localizedContext)
            powerProfileInstance.javaClass.getMethod("getBatteryCapacity").invoke(powerProfileInstance) as Double
        } catch (e: Exception) {
            0.0
        }
        val batteryCapacityText = "${batteryCapacity.toLong()} mAh"
        // The voltage extra is in millivolts, so 4200 becomes "4.2 V".
        val voltageText = (batteryStatus.getIntExtra("voltage", 0).toFloat() / 1000).toString() + " V"
        return BatteryInfo(batteryLevel, healthCondition, isCharging, timeString, temperatureText, batteryCapacityText, voltageText)
    }

    /**
     * Formats a millisecond count as a date with the given pattern; it is used only for the
     * seconds text.
     */
    private fun format(millis: Long, pattern: String): String =
        SimpleDateFormat(pattern, Locale.getDefault()).format(Date(millis))

    companion object {
        /** Any health code outside 2..6 shows "Unknown", including a missing extra (1). */
        fun healthText(context: Context, health: Int): String = when (health) {
            2 -> context.getString(R.string.good)
            3 -> context.getString(R.string.overheat_2)
            4 -> context.getString(R.string.dead)
            5 -> context.getString(R.string.overheat)
            6 -> context.getString(R.string.failed)
            else -> "Unknown"
        }
    }
}
