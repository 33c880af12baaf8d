/*
 * Wraps a WifiManager and exposes it as a public read-only property.
 */
package app.wifi

import android.net.wifi.WifiManager

class WifiHolder(
    val wifiManager: WifiManager
)
