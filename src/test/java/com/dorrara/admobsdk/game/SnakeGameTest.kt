/*
 * Drives the snake Game on a TestScope with a StandardTestDispatcher, so nothing runs until the
 * test scheduler is advanced. steer sets the direction and runs queued tasks. tick advances
 * virtual time by 150 ms and runs what became due, which the tests count as one move. Each test
 * cancels the scope at the end so the coroutines Game launched in it stop.
 */
package com.dorrara.admobsdk.game

import com.dorrara.admobsdk.presentation.ui.game.domain.model.status.GameStatus
import com.dorrara.admobsdk.presentation.ui.game.presentation.ui.snake.Game
import kotlinx.coroutines.cancel
import kotlinx.coroutines.test.StandardTestDispatcher
import kotlinx.coroutines.test.TestScope
import org.junit.Assert.assertEquals
import org.junit.Test

class SnakeGameTest {
    private val scope = TestScope(StandardTestDispatcher())
    private val game = Game(scope)

    /**
     * Direction is an (x, y) step; in these tests (0, -1) is up and (-1, 0) is left.
     */
    private fun steer(x: Int, y: Int) { game.move = x to y; scope.testScheduler.runCurrent() }
    private fun tick(n: Int = 1) = repeat(n) { scope.testScheduler.advanceTimeBy(150); scope.testScheduler.runCurrent() }

    @Test fun growsToFourThenOneMorePerFood() {
        game.startGame()
        steer(0, -1); tick(2)          // up from (7,7) to (7,5)
        steer(-1, 0); tick(2)          // left to the food at (5,5)
        // From (7,7), two ticks up and two left end on the food at (5,5), so the score is one.
        assertEquals(1, game.state.value.score)
        tick(3)
        // Three more ticks to the left put the head at (2,5), so the segment behind it is at
        // (3,5).
        assertEquals(5, game.state.value.snake.size)
        assertEquals(3 to 5, game.state.value.snake[1])
        scope.cancel()
    }

    @Test fun runningIntoItselfEndsTheGame() {
        game.startGame()
        tick(4)                        // right, to length 4
        steer(0, 1); tick()
        steer(-1, 0); tick()
        steer(0, -1); tick()           // back onto its own body
        // Three turns after four moves to the right make the head land on its own body.
        assertEquals(GameStatus.GameOver, game.state.value.gameStatus)
        game.resetGame()
        // Reset puts the snake back to a single cell at (7,7).
        assertEquals(listOf(7 to 7), game.state.value.snake)
        scope.cancel()
    }
}
