package com.mobile.monetization.ui.exceptions

/**
 * AdInstantLoadTimeoutException
 * Exception for timeout error while loading ad on demand.
 * @param message text description of exception
 *
 */
class AdInstantLoadTimeoutException(message: String) : AdShowException(message)
