/*
 * Declares a single operation to load a given Ad; implementations decide how.
 */
package com.dorrara.admobsdk.data.repository

import com.dorrara.admobsdk.domain.model.ad.Ad

interface AdService {
    fun loadAd(ad: Ad)
}
