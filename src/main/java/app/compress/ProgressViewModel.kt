/*
 * Holds the progress screen's state in a public MutableStateFlow; showProgress sets the source
 * screen, title, texts and progress in one atomic update.
 */
package app.compress

import cleaner.CleanerType
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update

class ProgressViewModel {
    val state = MutableStateFlow(CompressState())

    fun showProgress(
        fromScreen: CleanerType,
        screenTitle: Int,
        desc: String,
        animateText: String,
        progress: Int
    ) {
        state.update {
            it.copy(
                fromScreen = fromScreen,
                cleaningTitle = screenTitle,
                desc = desc,
                animateText = animateText,
                cleaningProgress = progress
            )
        }
    }

}
