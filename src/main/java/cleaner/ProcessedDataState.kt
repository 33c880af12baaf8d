package cleaner

/** Where a processed result stands; the result screen tints its header by it. */
enum class ProcessedDataState { Loading, Open, Error, Blocked, Success }
