package com.mobile.monetization.ui.exceptions

/**
 * AdPlacementNotAllowedException
 *
 * Exception for a placement that is not allowed.
 * @param message text description of exception
 *
 */
class AdPlacementNotAllowedException(message: String) : AdShowException(message)
