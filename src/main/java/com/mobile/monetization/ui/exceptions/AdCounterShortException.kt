package com.mobile.monetization.ui.exceptions

/**
 * AdCounterShortException
 * Exception for short ad counter.
 * @param message text description of exception
 *
 */
class AdCounterShortException(message: String) : AdShowException(message)
