/*
 * Runs a shape-matching game screen in Jetpack Compose. HomeScreen keeps all game state in
 * remembered Compose state. A LaunchedEffect counts the time down once per second, and taps on a
 * list of shape cells are checked against the current target shape to award points. A draggable
 * circle sits in a white disc and returns to its centre when released, apart from scoring.
 * generateRandomShape supplies each new target set here, and MyButton and ShapeButton are
 * standalone circular shape cells.
 */
package com.dorrara.admobsdk.presentation.ui.game.presentation.ui.components.shapes

import androidx.compose.animation.core.Animatable
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.detectDragGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import com.dorrara.admobsdk.presentation.ui.game.domain.model.game_data.GameData
import com.dorrara.admobsdk.presentation.ui.game.domain.model.game_shape.GameShape
import com.dorrara.admobsdk.presentation.ui.game.domain.model.position.Position
import com.dorrara.admobsdk.presentation.ui.game.presentation.ui.theme.psBlue
import com.dorrara.admobsdk.presentation.ui.game.presentation.ui.theme.psGreen
import com.dorrara.admobsdk.presentation.ui.game.presentation.ui.theme.psPink
import com.dorrara.admobsdk.presentation.ui.game.presentation.ui.theme.psRed
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.math.roundToInt

/**
 * The state lives in remember blocks, so it survives recomposition but resets when HomeScreen
 * leaves the composition. The flow is: Start sets isGameStarted, composition then seeds the first
 * target, the effect runs the countdown, and Pause or Resume re-keys that effect.
 */
@Composable
fun HomeScreen() {

    val coroutineScope = rememberCoroutineScope()

    val dragSize = 90.dp
    val dragSizePx = with(LocalDensity.current) { dragSize.toPx() } * 1.5f

    // Pixel offsets of the draggable circle from the centre of its disc; Animatable lets a drag
    // snap them and a release animate them back to 0.
    val offsetX = remember { Animatable(0f) }
    val offsetY = remember { Animatable(0f) }

    val isDragging = remember { mutableStateOf(false) }

    // Holds score, level, time and target as one immutable value; each change replaces it through
    // copy(), so readers see one consistent snapshot and each assignment triggers recomposition.
    val gameData = remember { mutableStateOf(GameData()) }

    val isGameStarted = remember { mutableStateOf(false) }
    val isGamePaused = remember { mutableStateOf(false) }

    val layoutDirection = LocalLayoutDirection.current

    // Horizontal drags are mirrored in right-to-left layouts
    val directionFactor = if (layoutDirection == LayoutDirection.Rtl) -1 else 1

    // Scores a tap only while the game is started, not paused and has time left. Matching uses
    // Position alone; the target's colour plays no part. A match adds one point, draws a new
    // random target and sends the circle back to the centre. A miss, or a null target
    // (null?.position never equals a non-null Position), changes nothing.
    fun handleShapeSelection(position: Position) {
        if (isGameStarted.value && !isGamePaused.value && gameData.value.timeRemaining > 0) {
            val currentShape = gameData.value.currentShape
            if (currentShape?.position == position) {
                gameData.value = gameData.value.copy(
                    score = gameData.value.score + 1,
                    currentShape = generateRandomShape()
                )
                // X animates first and Y only after it finishes, because animateTo suspends inside
                // this one coroutine.
                coroutineScope.launch {
                    offsetX.animateTo(0f)
                    offsetY.animateTo(0f)
                }
            }
        }
    }

    // Each change to start or pause cancels the running countdown and launches a new one. Pausing
    // stops the ticks, and resuming begins again with a full one-second wait, so the part of a
    // second already waited before the pause is dropped.
    LaunchedEffect(isGameStarted.value, isGamePaused.value) {
        // Starting or resuming with no time left launches no loop, so the countdown does not go
        // below 0 from here.
        if (isGameStarted.value && gameData.value.timeRemaining > 0 && isGameStarted.value && !isGamePaused.value) { // Only run if the game has started
            delay(1000) // Delay for the initial wait
            // Example with timeRemaining 3: after 1 s it becomes 2, then 1, then 0, and the check
            // below ends the loop at 0. The display reads 3, 2, 1, 0 over three seconds and then
            // stays at 0, since no key changes to relaunch the effect.
            while (true) {
                // Update timeRemaining in gameData
                gameData.value = gameData.value.copy(timeRemaining = gameData.value.timeRemaining - 1)

                if (gameData.value.timeRemaining > 0 && isGameStarted.value && !isGamePaused.value) {
                    delay(1000) // Delay after each tick
                } else {
                    return@LaunchedEffect // Stop when time runs out or the game is stopped or paused
                }
            }
        }
    }

    // Runs during composition: once the game is started with no target, it assigns one. The new
    // value is non-null, so this check fails on the next recomposition and the assignment happens
    // only once per empty target.
    if (isGameStarted.value && gameData.value.currentShape == null) {
        gameData.value = gameData.value.copy(
            currentShape = generateRandomShape()
        )
    }

    Box(
        modifier = Modifier
            .fillMaxSize(),
        contentAlignment = Alignment.TopStart
    ) {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(16.dp),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // Before start only the Start button shows. Nothing on this screen sets isGameStarted
            // back to false, so once pressed the game view stays.
            if (!isGameStarted.value) {
                Button(
                    onClick = {isGameStarted.value = true},
                    modifier = Modifier
                        .padding(bottom = 16.dp)
                ) {
                    Text("Start Game")
                }
            } else {
                Card(
                    modifier = Modifier
                        .padding(16.dp)
                        .fillMaxWidth(),
                    shape = RoundedCornerShape(16.dp),
                    elevation = CardDefaults.cardElevation(defaultElevation = 4.dp)
                ) {
                    Column(
                        modifier = Modifier
                            .padding(16.dp)
                            .fillMaxWidth(),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        Text(
                            text = "Shape Match",
                            fontWeight = FontWeight.Bold,
                            style = MaterialTheme.typography.headlineSmall
                        )
                        Spacer(modifier = Modifier.height(8.dp))
                        Text(
                            text = "Level: ${gameData.value.level}",
                            style = MaterialTheme.typography.labelLarge
                        )
                        Spacer(modifier = Modifier.height(8.dp))
                        Text(
                            text = "Score: ${gameData.value.score}",
                            style = MaterialTheme.typography.labelLarge
                        )
                        Spacer(modifier = Modifier.height(8.dp))
                        Text(
                            text = "Time: ${gameData.value.timeRemaining}",
                            style = MaterialTheme.typography.labelLarge
                        )
                    }
                }
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(vertical = 32.dp),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // The white disc is four times the circle's size, 360 dp across. The circle
                    // and the target shape are centred in it, so an offset of 0,0 is the disc
                    // centre.
                    Box(
                        modifier = Modifier
                            .size(dragSize * 4)
                            .background(
                                color = Color.White,
                                shape = CircleShape
                            ),
                        contentAlignment = Alignment.Center
                    ) {

                        // The lambda form of offset reads the Animatable values at placement time,
                        // so each drag step moves the circle through relayout rather than through
                        // recomposition.
                        Box(
                            modifier = Modifier
                                .offset { IntOffset(offsetX.value.roundToInt(), offsetY.value.roundToInt()) }
                                .width(dragSize)
                                .height(dragSize)
                                .alpha(0.8f)
                                .background(
                                    color = Color.DarkGray,
                                    shape = CircleShape
                                )
                                .pointerInput(Unit) {
                                    // pointerInput(Unit) keeps one gesture detector for the
                                    // circle's lifetime. Its callbacks reach state through the
                                    // remembered holders captured here, which are the same objects
                                    // on every recomposition.
                                    detectDragGestures(
                                        onDragStart = {
                                            // Mark as dragging
                                            isDragging.value = true
                                        },
                                        onDragCancel = {
                                            // Reset position and dragging state
                                            coroutineScope.launch {
                                                // Cancel and end share this reset: both offsets
                                                // animate back to 0, one after the other, so the
                                                // circle returns to the disc centre wherever it was
                                                // released.
                                                offsetX.animateTo(0f)
                                                offsetY.animateTo(0f)
                                            }
                                            isDragging.value = false
                                        },
                                        onDragEnd = {
                                            // Reset position and dragging state
                                            coroutineScope.launch {
                                                offsetX.animateTo(0f)
                                                offsetY.animateTo(0f)
                                            }
                                            isDragging.value = false
                                        },
                                        onDrag = {change, dragAmount ->
                                            coroutineScope.launch {
                                                // Each drag event launches its own coroutine.
                                                // Both axes snap at once, so no event's delta is
                                                // lost and the circle stays under the finger. The
                                                // new position is the current value plus this
                                                // event's delta, in pixels.
                                                offsetX.snapTo(offsetX.value + dragAmount.x * directionFactor)
                                                offsetY.snapTo(offsetY.value + dragAmount.y)
                                            }
                                        }
                                    )
                                }
                        )

                        // Show the current target shape
                        gameData.value.currentShape?.let { shape ->
                            DrawShape(
                                position = shape.position,
                                isSelected = false
                            )
                        }
                    }
                    // One 90 dp cell per Position entry, in declaration order. These cells, not
                    // the dragged circle, are what score through handleShapeSelection.
                    LazyColumn(
                        content = {
                            items(Position.entries.toTypedArray()) { position ->
                                Box(
                                    modifier = Modifier
                                        .size(90.dp)
                                        .clip(CircleShape)
                                        .background(
                                            color = Color.DarkGray.copy(0.5f)
                                        ),
                                    contentAlignment = Alignment.Center,
                                ) {
                                    DrawShape(
                                        position = position,
                                        isSelected = false
                                    )

                                    // This half-transparent overlay is drawn over the shape, fills
                                    // the whole cell and takes the click, so a tap anywhere in the
                                    // circle selects that cell's position.
                                    Box(
                                        modifier = Modifier
                                            .fillMaxSize()
                                            .alpha(0.5f)
                                            .clip(CircleShape)
                                            .background(color = Color.DarkGray)
                                            .clickable {
                                                handleShapeSelection(position)
                                            }
                                    )
                                }
                            }
                        }
                    )
                }
            }

            if (isGameStarted.value) {
                Row(
                    modifier = Modifier
                        .padding(top = 32.dp)
                        .fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceAround,
                    verticalAlignment = Alignment.Top,
                ) {
                    // Toggling isGamePaused both swaps this button's label and re-keys the
                    // countdown effect above.
                    if (isGamePaused.value) {
                        Button(
                            onClick = { isGamePaused.value = false },
                            modifier = Modifier
                                .width(150.dp),
                        ) {
                            Text("Resume Game")
                        }
                    } else {
                        Button(
                            onClick = { isGamePaused.value = true },
                            modifier = Modifier
                                .width(150.dp)
                        ) {
                            Text("Pause Game")
                        }
                    }

                    // Replaces the target with a new random one without changing score or time.
                    // Pause and a finished timer do not block it. The new shape may repeat the old
                    // position, since generateRandomShape does not exclude it.
                    Button(
                        onClick = {
                            if (isGameStarted.value) {
                                gameData.value = gameData.value.copy(
                                    currentShape = generateRandomShape()
                                )
                            }
                        },
                        modifier = Modifier
                            .width(150.dp),
                    ) {
                        Text("Next Shape")
                    }
                }
            }
        }
    }
}

/**
 * A circular cell with no click handling. The caller's modifier comes first, then clip and
 * fillMaxSize, so the circle fills whatever space that modifier leaves, on a half-transparent dark
 * grey background.
 */
@Composable
fun MyButton(
    modifier: Modifier = Modifier,
    isSelected: Boolean,
    position: Position
) {
    Box(
        modifier = modifier
            .clip(CircleShape)
            .fillMaxSize()
            .background(Color.DarkGray.copy(0.5f)),
        contentAlignment = Alignment.Center
    ) {
        DrawShape(
            position = position,
            isSelected = isSelected
        )
    }
}

/**
 * A clickable shape cell whose background stays transparent until selected, then shows the
 * position's colour at half alpha. The when has no else branch, so it covers every Position entry,
 * and a new entry will not compile here until it gets a colour. clickable follows the 8 dp
 * padding, so the touch area is the inner 74 dp square. Because clip comes after clickable, the
 * press indication is not clipped to the circle.
 */
@Composable
fun ShapeButton(
    position: Position,
    isSelected: Boolean,
    onClick: () -> Unit,
) {
    val color = when (position) {
        Position.Top -> psGreen
        Position.Right -> psRed
        Position.Bottom -> psBlue
        Position.Left -> psPink
        Position.Star -> Color.Yellow
        Position.Hexagon -> Color.Cyan
        Position.Circle -> Color.Magenta
        Position.Square -> Color.Green
    }

    Box(
        modifier = Modifier
            .size(90.dp)
            .padding(8.dp)
            .clickable(onClick = onClick)
            .clip(CircleShape)
            .background(if (isSelected) color.copy(0.5f) else Color.Transparent),
        contentAlignment = Alignment.Center
    ) {
        DrawShape(
            position = position,
            isSelected = isSelected
        )
    }
}

// Generate the random shape for gameplay
fun generateRandomShape(): GameShape {
    // Position and colour are picked independently and uniformly, so any of the eight positions
    // can come with any of the four colours, and two calls in a row can return the same shape.
    val positions = Position.entries
    val shapePosition = positions.random()
    val color = listOf(
        psRed, psPink, psGreen, psBlue
    ).random()
    return GameShape(shapePosition, color)
}
