package app.ui2

import androidx.compose.ui.graphics.Color

object AppColors {
    @JvmField
    val dividerColor: Long = 0L
}

// Button and progress colours of the shared dialogs and buttons (ComposeUiHelper)
val ButtonColor: Color = ColorPalette.Green
val DefaultButtonColor: Color = ColorPalette.Gray8C
val ButtonContentColor: Color = ColorPalette.White
val ProgressColor: Color = ColorPalette.Green
