/*
 * Pairs light and dark native-ad palettes and picks one from the context's current uiMode; if no
 * dark palette is given, the light one is reused.
 */
package com.mobile.monetization.core.models.natives

import android.content.Context
import android.content.res.Configuration
import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Keep
@Serializable
data class NativeThemedUiDataModel internal constructor(
  val light: NativeUiDataModel = NativeUiDataModel(
    "#000000",
    "#303030",
    "#fff3c2",
    "#0774da",
    "#d5e1ec",
    "#f5faff",
  ),
  val dark: NativeUiDataModel = light
) {
  // Picks the dark palette only when the device is in night mode.
  fun themed(context: Context): NativeUiDataModel {
    val uiMode = context.resources.configuration.uiMode
    // Masking keeps only the night bits, so other uiMode flags such as the device type don't
    // affect the match.
    val nightMode = uiMode and Configuration.UI_MODE_NIGHT_MASK
    return when (nightMode) {
      Configuration.UI_MODE_NIGHT_NO -> light
      Configuration.UI_MODE_NIGHT_YES -> dark
      else -> light
    }
  }
}
