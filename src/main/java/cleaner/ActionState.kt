package cleaner

/** The two scan tiles; NavActionHandler kind 22 routes each one. */
enum class ActionState { QUICK_SCAN, DEEP_SCAN }
