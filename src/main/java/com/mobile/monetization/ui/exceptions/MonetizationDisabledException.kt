package com.mobile.monetization.ui.exceptions

/**
 * MonetizationDisabledException
 *
 * Exception for monetization disabled.
 *
 */
open class MonetizationDisabledException : Exception("Monetization library disabled")
