package app.ui2

import androidx.annotation.StringRes

/** One tab of the cleaner's tab row: its title. */
data class CleanerItemModel(@StringRes val titleRes: Int)
