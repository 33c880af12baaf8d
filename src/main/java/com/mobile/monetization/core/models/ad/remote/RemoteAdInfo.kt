package com.mobile.monetization.core.models.ad.remote

import androidx.annotation.Keep
import com.mobile.monetization.core.integration.IntegrationManager
import com.mobile.monetization.core.models.ad.local.AdInfo
import debug.DebugMode
import kotlinx.serialization.Serializable

/**
 * Modelo serializable de un AdInfo que representa un anuncio configurado de forma remota.
 * Contiene el identificador de unidad de anuncio, su tipo, una etiqueta descriptiva (adTAG) y una etiqueta de coincidencia (matchedTAG).
 *
 * @property adUnitId ID técnico del anuncio.
 * @property adType Tipo del anuncio (por ejemplo, "NATIVE", "INTERSTITIAL").
 * @property adTAG Etiqueta configurada para el anuncio.
 * @property matchedTAG Etiqueta de coincidencia.
 */
@Keep
@Serializable
data class RemoteAdInfo(
    val adUnitId: String = "",
    val adType: String = "",
    val adTAG: String = "",
    val matchedTAG: String = "",
) {
    /**
     * Copies all four fields unchanged into the local AdInfo model.
     */
    fun toAdInfo() = AdInfo(
        adUnitId = adUnitId,
        adType = adType,
        adTAG = adTAG,
        matchedTAG = matchedTAG
    )

    fun filterForDebug(integrationManager: IntegrationManager): RemoteAdInfo {
        // Outside debug mode this same instance is returned untouched.
        if (!DebugMode.isEnabled()) return this

        val debugAdUnit = when {
            // Only when some integration supports this adType is a fixed debug unit chosen; a
            // supported type with no mapping below gets an empty unit id.
            integrationManager.integrations.any { it.supportedAdTypes.contains(adType) } -> when (adType) {
                "NATIVE" -> "/YOUR_NETWORK_CODE/example/native"
                "INTERSTITIAL", "INTERSTITIAL_PRE_LOAD" -> "/YOUR_NETWORK_CODE/example/interstitial"
                "REWARDED", "REWARDED_PRE_LOAD" -> "/YOUR_NETWORK_CODE/example/rewarded"
                "REWARDED_INTERSTITIAL" -> "/YOUR_NETWORK_CODE/example/rewarded-interstitial"
                "APP_OPEN", "APP_OPEN_PRE_LOAD" -> "/YOUR_NETWORK_CODE/example/app-open"
                else -> ""
            }
            else -> adUnitId
        }

        // Returns a new instance; adType, adTAG and matchedTAG are kept and only adUnitId changes.
        return copy(adUnitId = debugAdUnit)
    }
}
