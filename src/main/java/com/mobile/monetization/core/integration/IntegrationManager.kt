package com.mobile.monetization.core.integration

/** The ad SDKs in the app; an ad type none of them serves is filtered out of the ad plan. */
class IntegrationManager(val integrations: List<Integration>) {
    /** The ad types of every integration, in integration order. */
    fun availableAdTypes(): List<String> = integrations.flatMap { it.supportedAdTypes }
}
