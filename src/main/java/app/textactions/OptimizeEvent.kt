/*
 * Events the optimize screen sends its ViewModel: clicks on start, an item, done, clean and close,
 * plus a toggle change that carries the new checked value.
 */
package app.textactions

import app.optimized.OptimizedModel

/** What the optimize screen reports to its ViewModel. */
sealed interface OptimizeEvent

data object StartClicked : OptimizeEvent

data class ItemClicked(val item: OptimizedModel) : OptimizeEvent

data object DoneClicked : OptimizeEvent

data object CleanClicked : OptimizeEvent

data class ToggleChanged(val checked: Boolean) : OptimizeEvent

data object CloseClicked : OptimizeEvent
