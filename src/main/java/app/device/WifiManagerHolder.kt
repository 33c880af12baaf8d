/*
 * Holds one WifiManager reference as a read-only property.
 */
package app.device

import android.net.wifi.WifiManager

class WifiManagerHolder (
     val wifiManager: WifiManager
)
