package com.mobile.monetization.ui.exceptions

/**
 * AdNotPreloadedException
 * Exception for not preloaded ad.
 * @param message text description of exception
 *
 */
class AdNotPreloadedException(message: String) : AdShowException(message)
