package app.data.sort

/**
 * The direction of a MediaOrder.
 */
enum class SortDirection {
    Ascending,
    Descending
}
