package app.compress

import cleaner.CleanerType
import cleaner.ProcessedDataState
import com.lanrinor.cleaner.junk.phonecleaner.app.R

/** The cleaning-progress screen's state: which feature it runs for, its title, texts and percent. */
data class CompressState(
    val fromScreen: CleanerType = CleanerType.JUNK_CLEANER,
    val cleaningTitle: Int = R.string.cleaned_successfully,
    val desc: String = "",
    val animateText: String = "",
    val cleaningProgress: Int = 0,
    val dataState: ProcessedDataState? = null
)
