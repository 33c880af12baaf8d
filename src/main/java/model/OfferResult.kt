package model

/**
 * The installed apps the blocker lists.
 */
data class OfferResult(val data: List<AppItem>)
