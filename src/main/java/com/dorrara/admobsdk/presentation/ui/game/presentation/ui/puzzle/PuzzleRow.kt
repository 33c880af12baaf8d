/*
 * Draws one row of a sliding-number puzzle board as a horizontal lazy list of square tiles. The
 * row number selects a slice of the flat tilePositions list. Each tile styles itself from its
 * number and from isTileInRightPosition: the empty slot is transparent, correct tiles are gray and
 * the rest are faint white. The class holds the caller's shared Compose state and passes it, with
 * the tile's index, to tileClick on each tap.
 */
package com.dorrara.admobsdk.presentation.ui.game.presentation.ui.puzzle

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * Holds no state of its own; every mutable field is a reference to state owned by the caller, so
 * every row built from the same objects sees the same board.
 */
internal class PuzzleRow(
    private val puzzleSize: Int,
    private val tilePositions: SnapshotStateList<Int>,
    private val tileSize: Float,
    private val emptyTilePosition: MutableState<Int>,
    private val correctTiles: MutableState<Int>,
    private val moves: MutableState<Int>,
    private val numTiles: Int,
    private val isPuzzledSolved: MutableState<Boolean>,
    private val onPuzzleSolved: () -> Unit
) {
    /**
     * Emits a LazyRow of puzzleSize tiles for the given row; as a LazyItemScope extension it is
     * called from inside an enclosing lazy list item.
     */
    @Composable
    fun LazyItemScope.Content(row: Int) {
        LazyRow {
            items(puzzleSize) { col ->
                // Tiles are stored row by row in a flat list
                val index = row * puzzleSize + col
                // For example, with puzzleSize 4, row 2 and col 1 give index 9, and number is the
                // tile currently sitting in that slot.
                val number = tilePositions[index]
                val isCorrect = isTileInRightPosition(tilePositions, index)

                // Tile number 0 marks the empty slot
                val isEmptyTile = number == 0
                // The empty slot gets an invisible border, so it reads as a gap while keeping the
                // same padding and size as the other tiles.
                val borderColor = if (isEmptyTile) Color.Transparent else Color.White.copy(alpha = 0.6f)

                // Width is tileSize split evenly over the columns, so 320 over 4 gives 80 dp, and
                // aspectRatio(1f) makes the tile square.
                Box(
                    modifier = Modifier
                        .padding(4.dp)
                        .border(
                            border = BorderStroke(
                                width = 1.dp,
                                color = borderColor
                            ),
                            shape = RoundedCornerShape(16.dp)
                        )
                        .width((tileSize / puzzleSize).dp)
                        .aspectRatio(1f)
                        .background(
                            color =
                                if (isEmptyTile) Color.Transparent
                                else if (isCorrect) Color.Gray.copy(alpha = 0.5f)
                                else Color.White.copy(alpha = 0.1f),
                            shape = RoundedCornerShape(16.dp)
                        )
                        .clickable(
                            onClick = remember(
                                emptyTilePosition,
                                puzzleSize,
                                tilePositions,
                                correctTiles,
                                moves,
                                numTiles,
                                isPuzzledSolved,
                                onPuzzleSolved,
                                index
                            ) {
                                {
                                    // The remembered lambda is rebuilt only when one of its keys
                                    // changes, so each tile keeps a stable click handler tied to
                                    // its own index.
                                    tileClick(
                                        index,
                                        emptyTilePosition,
                                        tilePositions,
                                        correctTiles,
                                        moves,
                                        numTiles,
                                        onPuzzleSolved,
                                        puzzleSize,
                                        isPuzzledSolved
                                    )
                                }
                            }
                        ),
                    contentAlignment = Alignment.TopStart
                ) {
                    if (number != 0) {
                        // The font size is 0.3 of the tile width, so an 80 dp tile gets a 24 sp
                        // label.
                        Text(
                            text = number.toString(),
                            color = Color.White,
                            fontSize = (tileSize / puzzleSize * 0.3).sp,
                            fontWeight = FontWeight.Bold,
                            textAlign = TextAlign.Center,
                            modifier = Modifier.align(Alignment.Center)
                        )
                    }
                }
            }
        }
    }
}
