/*
 * Holds the snake game's state: the snake, the food cell, a running flag and the score. A default
 * instance is a new game that is not running.
 */
package com.dorrara.admobsdk.presentation.ui.game.domain.model.snake

import com.dorrara.admobsdk.presentation.ui.game.presentation.ui.snake.GRID_SIZE
import com.dorrara.admobsdk.presentation.ui.game.presentation.ui.snake.generateFood

/**
 * Default values are evaluated for each new instance, so each one gets its own one-cell snake at
 * (GRID_SIZE/2, GRID_SIZE/2) and newly generated food.
 */
data class SnakeGameData(
    val snake: Snake = Snake(mutableListOf(Pair(GRID_SIZE / 2, GRID_SIZE / 2))),
    val food: Pair<Int, Int> = generateFood(),
    val isRunning: Boolean = false,
    val score: Int = 0,
)
