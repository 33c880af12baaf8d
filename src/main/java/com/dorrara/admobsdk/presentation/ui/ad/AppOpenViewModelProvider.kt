/*
 * Supplies a new AppOpenAdViewModel on every call, acting as a no-argument factory function.
 */
package com.dorrara.admobsdk.presentation.ui.ad

import com.dorrara.admobsdk.presentation.ui.openapp.presentation.AppOpenAdViewModel

internal object AppOpenViewModelProvider: () -> AppOpenAdViewModel {
    override fun invoke(): AppOpenAdViewModel {
        return AppOpenAdViewModel()
    }
}
