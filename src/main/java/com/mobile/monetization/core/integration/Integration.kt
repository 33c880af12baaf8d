package com.mobile.monetization.core.integration

/** An ad SDK the monetization core loads through, with the ad types it serves. */
interface Integration {
    val supportedAdTypes: List<String>
}
