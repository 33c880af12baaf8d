package app.offer

/** The unit of a subscription phase's period (Play's ISO 8601 D, W, M, Y). */
enum class Highlight { DAY, WEEK, MONTH, YEAR }
