package com.dorrara.admobsdk.game

import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import com.dorrara.admobsdk.presentation.ui.game.presentation.ui.puzzle.moveTile
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class PuzzleRulesTest {
    @Test fun onlyTilesBesideTheGapSlideAndTheLastSlideSolves() {
        // 3 x 3 with the gap (0) at index 7.
        val tiles = mutableStateListOf(1, 2, 3, 4, 5, 6, 7, 0, 8)
        val empty = mutableStateOf(7)
        val correct = mutableStateOf(0)
        val moves = mutableStateOf(0)
        val solved = mutableStateOf(false)
        var solvedCalls = 0
        val tap = { position: Int -> moveTile(empty, tiles, correct, moves, 9, { solvedCalls++ }, 3, solved, position) }

        tap(2) // two rows away
        tap(6) // beside the gap: slides
        assertEquals(listOf(1, 2, 3, 4, 5, 6, 0, 7, 8), tiles.toList())
        tap(5) // next index, but the end of the row above
        assertEquals(1, moves.value)

        tap(7); tap(8)
        assertEquals(listOf(1, 2, 3, 4, 5, 6, 7, 8, 0), tiles.toList())
        assertEquals(9, correct.value)
        assertTrue(solved.value)
        assertEquals(1, solvedCalls)
        tap(7) // a solved board no longer moves
        assertEquals(3, moves.value)
    }
}
