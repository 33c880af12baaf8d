package com.mobile.monetization.ui.exceptions

/**
 * AdPlacementNotFoundException
 *
 * Exception for not found placement.
 * @param message text description of exception
 *
 */
class AdPlacementNotFoundException(message: String) : AdShowException(message)
