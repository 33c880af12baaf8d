/*
 * Holds the congratulations screen's state; by default there is no source screen, the title is
 * cleaned-successfully and both sizes read "0 B".
 */
package app.compress

import androidx.annotation.StringRes
import cleaner.CleanerType
import com.lanrinor.cleaner.junk.phonecleaner.app.R

data class UCStateCongratulations(
    val fromScreen: CleanerType? = null,
    @StringRes val screenTitle: Int = R.string.cleaned_successfully,
    val deleteFileSize: String = "0 B",
    val desc: String = "0 B"
)
