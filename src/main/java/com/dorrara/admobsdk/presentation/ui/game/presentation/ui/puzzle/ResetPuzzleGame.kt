/*
 * Starts a new round: hides the game-over dialog, zeroes moves, time and the correct-tile count,
 * then reorders the tiles.
 */
package com.dorrara.admobsdk.presentation.ui.game.presentation.ui.puzzle

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList

private class ResetPuzzleGame(
    private val showGameOverDialog: MutableState<Boolean>,
    private val moves: MutableState<Int>,
    private val time: MutableState<Long>,
    private val correctTiles: MutableState<Int>,
    private val tilePositions: SnapshotStateList<Int>
) : Function0<Unit> {
    override fun invoke() {
        showGameOverDialog.value = false
        moves.value = 0
        time.value = 0L
        correctTiles.value = 0
        // Shuffling changes the existing list in place, so anything reading it sees the new order
        // without the list being replaced.
        tilePositions.shuffle()
    }
}
