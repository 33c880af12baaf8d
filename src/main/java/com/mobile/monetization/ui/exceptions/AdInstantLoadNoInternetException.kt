package com.mobile.monetization.ui.exceptions

/**
 * AdInstantLoadNoInternetException
 * Exception for lack of internet while loading ad on demand.
 * @param message text description of exception
 *
 */
class AdInstantLoadNoInternetException(message: String) : AdShowException(message)
