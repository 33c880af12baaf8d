package app.textactions

import app.optimized.OptimizedModel

/** What the optimize ViewModel asks its screen to do once. */
sealed interface OptimizeEffect

data object StartEffect : OptimizeEffect

data class ItemEffect(val item: OptimizedModel) : OptimizeEffect

data object DoneEffect : OptimizeEffect

data object CloseEffect : OptimizeEffect
