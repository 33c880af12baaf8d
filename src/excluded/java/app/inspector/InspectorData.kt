/*
 * Holds a snapshot of app, SDK, device, storage, ad-slot and privacy state for an inspector. Each
 * property is tagged with the JSON key it is written under. Most nested data arrives as
 * ready-built Gson trees and is passed through as is. Four more properties are set in the class
 * body rather than the constructor. Because of that, they are left out of equals, copy and the
 * component functions.
 */
package app.inspector

import android.os.Build
import app.json.JsonName
import com.google.gson.JsonArray
import com.google.gson.JsonObject

data class InspectorData(
    @JsonName("appInfo") val appInfo: JsonObject,
    @JsonName("sdkVersion") val sdkVersion: String,
    @JsonName("gesture") val gesture: String,
    @JsonName("isGamRegisteredTestDevice") val isGamRegisteredTestDevice: Boolean,
    @JsonName("isSimulator") val isSimulator: Boolean,
    @JsonName("adapters") val adapterData: JsonArray,
    @JsonName("networkExtras") val networkExtras: String,
    @JsonName("serverData") val serverData: JsonObject,
    @JsonName("cld") val cldData: JsonObject,
    @JsonName("uiStorage") val uiStorage: JsonObject,
    @JsonName("userDisk") val userStorage: JsonObject,
    @JsonName("openAction") val openAction: String,
    @JsonName("adSlots") val adSlotData: JsonObject,
    @JsonName("applicationVolume") val applicationVolume: Float,
    @JsonName("applicationMuted") val applicationMuted: Boolean,
    @JsonName("maxAdContentRating") val maxAdContentRating: String,
    @JsonName("publisherFirstPartyIdEnabled") val publisherFirstPartyIdEnabled: Int,
    @JsonName("privacy") val privacy: JsonObject,
) {
    /**
     * Both version keys repeat sdkVersion, read once at construction. The OS release comes from
     * the running device.
     */
    @JsonName("internalSdkVersion") val internalSdkVersion: String = sdkVersion
    @JsonName("decagonVersion") val decagonVersion: String = sdkVersion
    @JsonName("platform") val platform: String = "ANDROID"
    @JsonName("osVersion") val osVersion: String = Build.VERSION.RELEASE
}
