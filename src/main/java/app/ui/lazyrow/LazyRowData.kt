/*
 * Lazy row item: a title plus an integer lottie id with a default.
 */
package app.ui.lazyrow

data class LazyRowData(val lottie: Int = 2131231052, val title: String)
