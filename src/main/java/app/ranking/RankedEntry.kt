package app.ranking

/**
 * An entry with its place in a ranking; SortComparator kind 3 orders by rank, ascending.
 */
class RankedEntry(@JvmField val rank: Int)
