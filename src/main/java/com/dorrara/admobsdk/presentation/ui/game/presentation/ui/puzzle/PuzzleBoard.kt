package com.dorrara.admobsdk.presentation.ui.game.presentation.ui.puzzle

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.runtime.toMutableStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import androidx.compose.ui.window.SecureFlagPolicy
import com.dorrara.admobsdk.presentation.ui.game.presentation.ui.puzzle.background.StarsBackground
import kotlinx.coroutines.delay

/**
 * The "PUZZLE" loading design: a sliding-tile game on a night sky, shown while an ad loads. It
 * opens on the "Loading Ad... / Puzzle Slide Game / Play" card; Play shows the board. Tiles hold
 * 1..n-1 and 0 marks the empty slot; the puzzle is solved when every slot holds index + 1 and the
 * last holds 0. Moves and seconds are counted, and a solved puzzle offers a new game.
 */
@Composable
fun PuzzleBoard(isLoading: MutableState<Boolean>) {
    val puzzleSize = 4
    val numTiles = puzzleSize * puzzleSize
    val showDialog = remember { mutableStateOf(true) }
    val showGameOverDialog = remember { mutableStateOf(false) }
    val tilePositions = remember { (0 until numTiles).shuffled().toMutableStateList().also { makeSolvable(it, puzzleSize) } }
    val emptyTilePosition = remember { mutableIntStateOf(tilePositions.indexOf(0)) }
    val correctTiles = remember { mutableIntStateOf(tilePositions.indices.count { isTileInRightPosition(tilePositions, it) }) }
    val moves = remember { mutableIntStateOf(0) }
    val time = remember { mutableLongStateOf(0L) }
    val isPuzzledSolved = remember { mutableStateOf(false) }
    val boxWidth = remember { mutableFloatStateOf(0f) }
    val tileSize = with(LocalDensity.current) { boxWidth.floatValue.toDp().value } * 0.85f

    // The clock runs while the board is shown and the puzzle is unsolved.
    LaunchedEffect(showDialog.value, isPuzzledSolved.value) {
        while (!showDialog.value && !isPuzzledSolved.value) {
            delay(1000)
            time.longValue++
        }
    }

    Dialog(
        onDismissRequest = { isLoading.value = !isLoading.value },
        properties = DialogProperties(
            dismissOnBackPress = false,
            dismissOnClickOutside = false,
            securePolicy = SecureFlagPolicy.SecureOn,
            usePlatformDefaultWidth = false
        )
    ) {
        Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
            StarsBackground { boxWidth.floatValue = it }
            if (showDialog.value) {
                Column(
                    modifier = Modifier
                        .padding(32.dp)
                        .background(Color(0xFF202840), RoundedCornerShape(16.dp))
                        .padding(16.dp),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    LoadingAdContent(showDialog)
                }
            } else {
                Column(horizontalAlignment = Alignment.CenterHorizontally) {
                    Row(
                        modifier = Modifier.fillMaxWidth().padding(16.dp),
                        horizontalArrangement = Arrangement.SpaceBetween
                    ) {
                        Text(text = "Moves: ${moves.intValue}", color = Color.White)
                        Text(text = "Loading Ad...", color = Color.White)
                        Text(text = "Time: ${time.longValue}s", color = Color.White)
                    }
                    val row = PuzzleRow(
                        puzzleSize, tilePositions, tileSize, emptyTilePosition, correctTiles, moves,
                        numTiles, isPuzzledSolved, { showGameOverDialog.value = true }
                    )
                    LazyColumn {
                        items(puzzleSize) { r -> with(row) { Content(r) } }
                    }
                }
            }
            if (showGameOverDialog.value) {
                AlertDialog(
                    onDismissRequest = {},
                    title = { Text("Puzzle solved") },
                    text = { Text("Moves: ${moves.intValue}  Time: ${time.longValue}s") },
                    confirmButton = {
                        TextButton(onClick = {
                            showGameOverDialog.value = false
                            moves.intValue = 0
                            time.longValue = 0L
                            isPuzzledSolved.value = false
                            tilePositions.shuffle()
                            makeSolvable(tilePositions, puzzleSize)
                            emptyTilePosition.intValue = tilePositions.indexOf(0)
                            correctTiles.intValue = tilePositions.indices.count { isTileInRightPosition(tilePositions, it) }
                        }) { Text("Play again") }
                    }
                )
            }
        }
    }
}

/** Swaps two numbered tiles when the arrangement cannot reach the solved order. */
private fun makeSolvable(tiles: MutableList<Int>, size: Int) {
    val nums = tiles.filter { it != 0 }
    var inversions = 0
    for (i in nums.indices) for (j in i + 1 until nums.size) if (nums[i] > nums[j]) inversions++
    val blankRow = tiles.indexOf(0) / size
    val parity = if (size % 2 == 1) inversions % 2 else (inversions + blankRow + size - 1) % 2
    if (parity != 0) {
        val a = tiles.indexOfFirst { it != 0 }
        val b = (a + 1 until tiles.size).first { tiles[it] != 0 }
        val t = tiles[a]
        tiles[a] = tiles[b]
        tiles[b] = t
    }
}

/** True when the slot at index holds the number that belongs there: index + 1, or 0 in the last slot. */
fun isTileInRightPosition(tilePositions: List<Int>, index: Int): Boolean =
    tilePositions[index] == (index + 1) % tilePositions.size

/** A tile's click: tries to slide the tile at index into the empty slot. */
fun tileClick(
    index: Int,
    emptyTilePosition: MutableState<Int>,
    tilePositions: SnapshotStateList<Int>,
    correctTiles: MutableState<Int>,
    moves: MutableState<Int>,
    numTiles: Int,
    onPuzzleSolved: () -> Unit,
    puzzleSize: Int,
    isPuzzledSolved: MutableState<Boolean>
) = moveTile(emptyTilePosition, tilePositions, correctTiles, moves, numTiles, onPuzzleSolved, puzzleSize, isPuzzledSolved, index)

/**
 * Slides the tile at position into the empty slot when the two share a side; any other tap, and
 * every tap once solved, does nothing. A slide counts one move and recounts the tiles in place;
 * when all numTiles slots are right the puzzle is marked solved and onPuzzleSolved runs.
 */
fun moveTile(
    emptyTilePosition: MutableState<Int>,
    tilePositions: SnapshotStateList<Int>,
    correctTiles: MutableState<Int>,
    moves: MutableState<Int>,
    numTiles: Int,
    onPuzzleSolved: () -> Unit,
    puzzleSize: Int,
    isPuzzledSolved: MutableState<Boolean>,
    position: Int
) {
    if (isPuzzledSolved.value) return
    val empty = emptyTilePosition.value
    val sameRow = position / puzzleSize == empty / puzzleSize
    val adjacent = (sameRow && kotlin.math.abs(position - empty) == 1) ||
        kotlin.math.abs(position - empty) == puzzleSize
    if (!adjacent) return

    tilePositions[empty] = tilePositions[position]
    tilePositions[position] = 0
    emptyTilePosition.value = position
    moves.value++
    correctTiles.value = tilePositions.indices.count { isTileInRightPosition(tilePositions, it) }
    if (correctTiles.value == numTiles) {
        isPuzzledSolved.value = true
        onPuzzleSolved()
    }
}
