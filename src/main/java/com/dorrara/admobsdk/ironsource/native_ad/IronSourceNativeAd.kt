/*
 * Declares a composable with a click-handler content slot; its body renders nothing.
 */
package com.dorrara.admobsdk.ironsource.native_ad

import androidx.compose.runtime.Composable

@Composable
fun IronSourceInterAd(content: @Composable (onAdClick: () -> Unit) -> Unit) {
}
