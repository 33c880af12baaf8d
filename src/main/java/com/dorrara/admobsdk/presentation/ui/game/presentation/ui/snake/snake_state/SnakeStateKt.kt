/*
 * Snake collects the game's state flow and picks what the screen shows from its status: a start
 * popup, a game-over popup, or the score card, board and direction buttons while playing. User
 * actions go back to the same Game object through startGame, resetGame, or by assigning game.move.
 * Each new state emitted by the flow recomposes the column, so the screen never holds game data of
 * its own.
 */
package com.dorrara.admobsdk.presentation.ui.game.presentation.ui.snake.snake_state

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.dorrara.admobsdk.presentation.ui.game.domain.model.status.GameStatus
import com.dorrara.admobsdk.presentation.ui.game.presentation.ui.snake.Game
import com.dorrara.admobsdk.presentation.ui.game.presentation.ui.snake.Board
import com.dorrara.admobsdk.presentation.ui.game.presentation.ui.snake.controllers.Buttons
import com.dorrara.admobsdk.presentation.ui.game.presentation.ui.snake.popups.game_over.GameOverPopup
import com.dorrara.admobsdk.presentation.ui.game.presentation.ui.snake.popups.start_game.StartGamePopup
import com.dorrara.admobsdk.presentation.ui.game.presentation.ui.snake.scorecard.ScoreCard
import com.dorrara.admobsdk.presentation.ui.game.presentation.ui.theme.lightGreen

@Composable
fun Snake(game: Game) {
    // The initial value is null, so until the flow emits its first state, state?.apply skips
    // everything and only the empty green column is drawn.
    val state = game.state.collectAsState(initial = null).value
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(lightGreen),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Inside apply the state is the receiver, so gameStatus and score are read from it and
        // Board(this) receives the whole state object rather than the Game.
        state?.apply {
            when(gameStatus) {
                GameStatus.NotStarted -> StartGamePopup(game::startGame)
                GameStatus.GameOver -> GameOverPopup(game::resetGame)
                GameStatus.Playing -> {
                    ScoreCard(score)
                    Board(this)
                    // The buttons get a setter that writes straight into game.move plus its
                    // current value read at composition, so the highlighted direction can lag
                    // until the next state emission recomposes this.
                    Buttons({ game.move = it }, game.move)
                }
                else -> {}
            }
        }
    }
}
