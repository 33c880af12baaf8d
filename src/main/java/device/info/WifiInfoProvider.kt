/*
 * Returns four Wi-Fi rows: on/off from isWifiEnabled, plus SSID, IP address and link speed from a
 * single read of connectionInfo.
 */
package device.info

import android.content.Context
import android.text.format.Formatter
import app.device.WifiManagerHolder
import app.device2.DeviceInfoModel
import com.lanrinor.cleaner.junk.phonecleaner.app.R
import device.repository.WifiInfoRepository

/**
 * Reads the Wi-Fi page: state, network name, IP address and link speed.
 */
class WifiInfoProvider(
    val context: Context,
    val wifiInfoHelper: WifiManagerHolder
) : WifiInfoRepository {
    override fun getModels(): List<DeviceInfoModel> {
        val wifiManager = wifiInfoHelper.wifiManager
        val connection = wifiManager.connectionInfo
        return listOf(
            DeviceInfoModel(
                context.getString(R.string.device_wifi_state),
                context.getString(if (wifiManager.isWifiEnabled) R.string.device_on else R.string.device_off)
            ),
            DeviceInfoModel(context.getString(R.string.device_wifi_ssid), connection?.ssid ?: ""),
            @Suppress("DEPRECATION")
            DeviceInfoModel(context.getString(R.string.device_ip), Formatter.formatIpAddress(connection?.ipAddress ?: 0)),
            DeviceInfoModel(context.getString(R.string.device_link_speed), "${connection?.linkSpeed ?: 0} Mbps"),
        )
    }
}
