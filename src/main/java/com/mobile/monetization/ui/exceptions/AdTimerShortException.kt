package com.mobile.monetization.ui.exceptions

/**
 * AdTimerShortException
 * Exception for short ad timer.
 * @param message text description of exception
 *
 */
class AdTimerShortException(message: String) : AdShowException(message)
