/*
 * Default native load listener that does nothing when it is invoked.
 */
package com.dorrara.admobsdk.presentation.ui.ad.manager

internal val adLoadNativeListener: (() -> Unit) = {}
