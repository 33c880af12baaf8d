/*
 * A predicate over a position string that returns false for every input.
 */
package com.dorrara.admobsdk.presentation.ui.native_.presentation

internal object NativeAdViewModelIsAdLoaded : (String)->Boolean{
    override fun invoke(it: String): Boolean {
        return false
    }
}
