/*
 * Binds one tile position to the shared puzzle state so that a tap handler can be passed as a
 * plain no-argument function. Each call forwards every held value to moveTile.
 */
package com.dorrara.admobsdk.presentation.ui.game.presentation.ui.puzzle

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList

private class MoveTileAction(
    private val position: Int,
    private val emptyTilePosition: MutableState<Int>,
    private val tilePositions: SnapshotStateList<Int>,
    private val correctTiles: MutableState<Int>,
    private val moves: MutableState<Int>,
    private val numTiles: Int,
    private val onPuzzleSolved: Function0<Unit>,
    private val puzzleSize: Int,
    private val isPuzzledSolved: MutableState<Boolean>
) : Function0<Unit> {
    override fun invoke() {
        // The tile's own position is passed last, after the shared state, matching the order
        // moveTile takes.
        moveTile(
            emptyTilePosition,
            tilePositions,
            correctTiles,
            moves,
            numTiles,
            onPuzzleSolved,
            puzzleSize,
            isPuzzledSolved,
            position
        )
    }
}
