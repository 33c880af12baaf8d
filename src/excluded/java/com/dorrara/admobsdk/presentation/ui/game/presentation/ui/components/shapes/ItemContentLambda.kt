/*
 * Supplies the content for one index of a lazy list of shapes: it looks the shape up in items,
 * checks it against the selected shape held in gameDataState, and shows a ShapeButton. The
 * button's click handler is built from the same game state, start flag, coroutine scope and two
 * offset animatables.
 */
package com.dorrara.admobsdk.presentation.ui.game.presentation.ui.components.shapes

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

import com.dorrara.admobsdk.presentation.ui.game.domain.model.position.Position

import kotlin.jvm.internal.Lambda

import kotlinx.coroutines.CoroutineScope

// Renders the shape button for one list entry, marking it when it is the selected shape.
class ItemContentLambda(
    val items: Array<out Position>,
    val gameDataState: MutableState<HomeScreenFlow>,
    val animationScope: CoroutineScope,
    val isGameStartedState: MutableState<Boolean>,
    val offsetX: Animatable<Float, AnimationVector1D>,
    val offsetY: Animatable<Float, AnimationVector1D>
) : Lambda<Unit>(4), @Composable
(LazyItemScope, Int) -> Unit {
    @Composable
    override fun invoke(
        scope: LazyItemScope,
        position: Int
    ) {
        // position indexes items directly, so an index outside the array throws.
        val item = items[position]

        // Reading gameDataState.value during composition makes this item recompose when that state
        // changes, and the match uses Position equality.
        val isSelected = gameDataState.value.selectedShape == item
        ShapeButton(
            shape = item,
            isSelected = isSelected,
            onClick = ShapeButtonOnClick(
                shape = item,
                animationScope = animationScope,
                isGameStartedState = isGameStartedState,
                gameDataState = gameDataState,
                offsetX = offsetX,
                offsetY = offsetY
            )
        )

    }
}
