/*
 * Shows the app-open ad; the wrapper's context must be an Activity, or the cast throws.
 */
package com.dorrara.admobsdk.presentation.ui.ad

import android.app.Activity

private val ShowAppOpenAdAction: () -> Unit = {
    AdWrapper.appOpenViewModel.showAd(AdWrapper.context as Activity)
}
