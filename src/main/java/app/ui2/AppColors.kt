/*
 * Gathers the Compose colours of the screens in one object plus top-level constants, most of them
 * aliasing a ColorPalette entry so that a palette change reaches every use. dividerColor is a raw
 * Long rather than a Color, and ScreenFunction mode 1 passes it as its divider colour.
 */
package app.ui2

import androidx.compose.ui.graphics.Color

object AppColors {
    @JvmField
    val dividerColor: Long = 0L

    val pageBackground: Color = ColorPalette.GrayF5
    val titleText: Color = ColorPalette.Gray22
    val buttonText: Color = ColorPalette.White
    val idleButton: Color = ColorPalette.Green
    val runningButton: Color = ColorPalette.Red
    val Neutral: Color = ColorPalette.Gray70
}

// Button and progress colours of the shared dialogs and buttons (ComposeUiHelper)
val ButtonColor: Color = ColorPalette.Green
val DefaultButtonColor: Color = ColorPalette.Gray8C
val ButtonContentColor: Color = ColorPalette.White
val ProgressColor: Color = ColorPalette.Green

// Feedback form (app/ui3/FeedbackComponents.kt)
val SelectedBorderColor: Color = ColorPalette.Green
val TextFieldBorderColor: Color = ColorPalette.GrayD9
val TextFieldOutlineColor: Color = ColorPalette.GrayD9
