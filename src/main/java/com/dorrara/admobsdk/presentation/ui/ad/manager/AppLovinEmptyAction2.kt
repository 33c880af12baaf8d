/*
 * A second public no-argument callback that does nothing when called.
 */
package com.dorrara.admobsdk.presentation.ui.ad.manager

val onAppLovinEmptyAction2: () -> Unit = {}
