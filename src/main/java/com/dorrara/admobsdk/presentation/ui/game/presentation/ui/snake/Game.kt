/*
 * Runs a snake game on a wrapping 16×16 grid and publishes each step through a StateFlow. A
 * coroutine started at construction ticks forever. While the status is Playing, each tick moves
 * the head one cell, trims or grows the body, and ends the game when the snake runs into itself.
 * The move setter and the tick share move and lastMove under one mutex. resetGame and startGame
 * only rewrite the state, and the next tick acts on it.
 */
package com.dorrara.admobsdk.presentation.ui.game.presentation.ui.snake

import com.dorrara.admobsdk.presentation.ui.game.domain.model.state.State
import com.dorrara.admobsdk.presentation.ui.game.domain.model.status.GameStatus
import java.util.Random
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

class Game(private val scope: CoroutineScope) {
    private val mutex = Mutex()
    private val mutableState = MutableStateFlow(
        State(
            food = 5 to 5,
            snake = listOf(7 to 7),
            score = 0
        )
    )
    val state: StateFlow<State> = mutableState

    // Direction of the most recent tick's step, read and written under mutex.
    private var lastMove: Pair<Int, Int> = 1 to 0

    // Direction changes are applied asynchronously; a direct reversal is ignored.
    var move: Pair<Int, Int> = 1 to 0
        set(value) {
            // The setter returns before the value is stored, so reading move right after assigning
            // it can still give the old direction.
            scope.launch {
                mutex.withLock {
                    // Only the exact opposite of the last stepped direction is dropped, e.g. (-1, 0)
                    // while moving (1, 0).
                    if (lastMove.first != -(value.first) || lastMove.second != -(value.second)) {
                        field = value
                    }
                }
            }
        }

    companion object {
        /**
         * Grid side length, so coordinates run from 0 to 15 on both axes.
         */
        const val BOARD_SIZE = 16
    }

    fun resetGame() {
        mutableState.update {
            State(
                food = 5 to 5,
                snake = listOf(7 to 7),
                score = 0,
                gameStatus = GameStatus.Playing
            )
        }
    }

    fun startGame() {
        mutableState.update {
            it.copy(gameStatus = GameStatus.Playing)
        }
    }

    init {
        scope.launch {
            // Target body length, kept across ticks. A snake starting at one cell reaches 4 cells
            // after three ticks, and each food raises the target by one.
            var growAmount = 4

            while (true) {
                // The delay is cancellable, so the loop ends only when scope is cancelled.
                delay(150)
                mutableState.update { state ->
                    if (state.gameStatus == GameStatus.Playing) {
                        val head = state.snake.first()
                        // Adding BOARD_SIZE before the modulo keeps coordinates non-negative: head
                        // x 0 moving -1 gives (0 - 1 + 16) % 16 = 15.
                        val newHead = mutex.withLock {
                            lastMove = move
                            (head.first + move.first + Game.BOARD_SIZE) % Game.BOARD_SIZE to
                                    (head.second + move.second + Game.BOARD_SIZE) % Game.BOARD_SIZE
                        }

                        val ateFood = newHead == state.food

                        // Raising the target before trimming lets the new cell count from this
                        // same tick.
                        if (ateFood) growAmount++

                        if (state.snake.contains(newHead)) {
                            // Only collision resets the target, and the crashed snake stays in the
                            // state as it was.
                            growAmount = 4
                            state.copy(gameStatus = GameStatus.GameOver)
                        } else {
                            // Eating adds one point and draws new food uniformly from 0 until 16
                            // on each axis.
                            state.copy(
                                snake = listOf(newHead) + state.snake.take(growAmount - 1),
                                food = if (ateFood)
                                    Random().nextInt(Game.BOARD_SIZE) to Random().nextInt(Game.BOARD_SIZE)
                                else state.food,
                                score = if (ateFood) state.score + 1 else state.score
                            )
                        }
                    } else {
                        state
                    }
                }
            }
        }
    }
}
