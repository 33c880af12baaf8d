/*
 * Holds a composable wrapper that receives content; the default ignores it and draws nothing.
 */
package com.dorrara.admobsdk.domain.model.config

import androidx.compose.runtime.Composable

data class AdUiConfig(
    val content: @Composable (() -> Unit) -> Unit = {}
)
