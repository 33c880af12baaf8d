package com.mobile.monetization.ui.exceptions

/**
 * AdShowException
 * Exception for errors about ad is not shown.
 * @param message text description of exception
 *
 */
open class AdShowException(message: String) : Exception(message) {
    /**
     * Allows throwing without text; the message is then an empty string.
     */
    constructor() : this("")
}
