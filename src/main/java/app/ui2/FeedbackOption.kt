package app.ui2

import androidx.annotation.DrawableRes

/** One reason the user can pick on the feedback form: its icon and its label. */
data class FeedbackOption(@DrawableRes val iconRes: Int, val label: String)
