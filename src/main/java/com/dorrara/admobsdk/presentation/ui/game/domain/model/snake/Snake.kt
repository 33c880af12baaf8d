package com.dorrara.admobsdk.presentation.ui.game.domain.model.snake

/**
 * direction is a var, so it can change without copy(), altering equality.
 */
data class Snake(
    val body: MutableList<Pair<Int, Int>>, // Snake's body positions
    var direction: SnakeDirection = SnakeDirection.Right // Current movement direction
)
