package app.billing

/** Why a purchase query failed; the query callbacks report DEFAULT. */
enum class FailureReason { DEFAULT }
