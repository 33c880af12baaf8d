/*
 * Lists the four directions in which a snake can move.
 */
package com.dorrara.admobsdk.presentation.ui.game.domain.model.snake

// Snake directions
enum class SnakeDirection {
    Up, Down, Left, Right
}
