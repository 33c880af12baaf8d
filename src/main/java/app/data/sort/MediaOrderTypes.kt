/*
 * Defines the three MediaOrder sort keys, each holding its own SortDirection.
 */
package app.data.sort

data class Date(override val orderType: SortDirection) : MediaOrder()

data class Name(override val orderType: SortDirection) : MediaOrder()

data class Size(override val orderType: SortDirection) : MediaOrder()
