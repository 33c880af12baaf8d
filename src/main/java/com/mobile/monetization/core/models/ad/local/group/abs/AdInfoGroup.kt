package com.mobile.monetization.core.models.ad.local.group.abs

/** A named group of ad units of one ad type (the interstitial and native ad groups of the plan). */
abstract class AdInfoGroup {
    abstract val adType: String
}
