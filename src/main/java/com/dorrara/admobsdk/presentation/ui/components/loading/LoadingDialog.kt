/*
 * Maps a loading-design name to one of the animated loading composables and passes the caller's
 * isLoading state through to it, and a preview renders one of them. The chosen component receives
 * the same MutableState object, so it can both read and change the flag the caller holds. The
 * caller switches design just by passing a different string.
 */
package com.dorrara.admobsdk.presentation.ui.components.loading

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import com.dorrara.admobsdk.presentation.ui.components.loading.ball_clip_rotate.BallClipRotateMultipleLoadingBox
import com.dorrara.admobsdk.presentation.ui.components.loading.ball_pulse.BallPulseLoadingBox
import com.dorrara.admobsdk.presentation.ui.components.loading.ball_spin_fade.BallSpinFadeLoadingBox
import com.dorrara.admobsdk.presentation.ui.components.loading.basic.BasicLoadingBox
import com.dorrara.admobsdk.presentation.ui.components.loading.bear.BearLoadingBar
import com.dorrara.admobsdk.presentation.ui.components.loading.circle.ProgressCircleLoadingBox
import com.dorrara.admobsdk.presentation.ui.components.loading.icons.AnimatedIconsLoadingBox
import com.dorrara.admobsdk.presentation.ui.components.loading.linear_scale.LineScaleProgressLoadingBox
import com.dorrara.admobsdk.presentation.ui.components.loading.pacman.PacmanLoadingBox
import com.dorrara.admobsdk.presentation.ui.components.loading.semi_circle_spin.SemiCircleSpinLoadingBox
import com.dorrara.admobsdk.presentation.ui.components.loading.skeleton.SkeletonLoadingBox
import com.dorrara.admobsdk.presentation.ui.components.loading.spinner.SpinnersLoadingBox
import com.dorrara.admobsdk.presentation.ui.components.loading.square_spin.SquareSpinLoadingBox
import com.dorrara.admobsdk.presentation.ui.components.loading.trianle_skew_spin.TriangleSkewSpinLoadingBox
import com.dorrara.admobsdk.presentation.ui.game.presentation.ui.puzzle.PuzzleBoard
import com.dorrara.admobsdk.presentation.ui.game.presentation.ui.snake.snake_dialog.SnakeGameDialog

/**
 * Matching is an exact, case-sensitive string comparison. Because the when has no else branch, an
 * unknown or misspelled name, or an empty string, renders nothing and raises no error. PUZZLE and
 * SNAKE route to game components rather than loading boxes, but they receive the same isLoading
 * state.
 */
@Composable
internal fun LoadingBox(
    isLoading: MutableState<Boolean>,
    loadingDesign: String,
) {
    when (loadingDesign) {
        "PROGRESS_CIRCLE" -> ProgressCircleLoadingBox(isLoading)
        "PACMAN" -> PacmanLoadingBox(isLoading)
        "PUZZLE" -> PuzzleBoard(isLoading)
        "SQUARE_SPIN" -> SquareSpinLoadingBox(isLoading)
        "SKELETON" -> SkeletonLoadingBox(isLoading)
        "SPINNER" -> SpinnersLoadingBox(isLoading)
        "BALL_PULSE" -> BallPulseLoadingBox(isLoading)
        "BALL_SPIN" -> BallSpinFadeLoadingBox(isLoading)
        "BEAR" -> BearLoadingBar(isLoading)
        "BASIC" -> BasicLoadingBox(isLoading)
        "ICONS" -> AnimatedIconsLoadingBox(isLoading)
        "SNAKE" -> SnakeGameDialog(isLoading)
        "BALL_CLIP_ROTATE" -> BallClipRotateMultipleLoadingBox(isLoading)
        "SKEW_SPIN" -> TriangleSkewSpinLoadingBox(isLoading)
        "SEMI_CIRCLE" -> SemiCircleSpinLoadingBox(isLoading)
        "LINE_SCALE_PROGRESS" -> LineScaleProgressLoadingBox(isLoading)
    }
}

/**
 * Preview entry point that draws the SQUARE_SPIN design with the loading flag off.
 */
@Composable
@Preview
fun PreviewComp(
    modifier: Modifier = Modifier
) {
    // remember keeps the same state object across recompositions, and the initial value of false
    // previews the design before any loading starts.
    val isLoading = remember { mutableStateOf(false) }
    LoadingBox(
        isLoading,
        "SQUARE_SPIN"
    )
}
