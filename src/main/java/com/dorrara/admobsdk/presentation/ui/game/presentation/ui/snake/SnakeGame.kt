package com.dorrara.admobsdk.presentation.ui.game.presentation.ui.snake

import androidx.compose.animation.core.Animatable
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.border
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
import androidx.compose.runtime.neverEqualPolicy
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import com.dorrara.admobsdk.presentation.ui.game.domain.model.snake.Snake
import com.dorrara.admobsdk.presentation.ui.game.domain.model.snake.SnakeDirection
import com.dorrara.admobsdk.presentation.ui.game.domain.model.snake.SnakeGameData
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.math.pow
import kotlin.math.roundToInt
import kotlin.math.sqrt

const val GAME_SPEED = 500L
val GRID_SIZE = 20
/**
 * The raw number 20f, not a Dp. It is used as dp for sizes, and turned into pixels for the Canvas
 * and the drag handle.
 */
val SQUARE_SIZE = 20.dp.value

val SNAKE_COLOR = Color.Green
val FOOD_COLOR = Color.Red

@Composable
fun Snake3DGameScreen() {
    val coroutineScope = rememberCoroutineScope()  // Create a CoroutineScope

    val density = LocalDensity.current
    val buttonSize = 90.dp
    val buttonSizePx = with(density) { buttonSize.toPx() }
    val rangeBasedOnPerformance = 1.5f
    // Radius the drag handle may travel from its origin. At density 2 this is 180 px × 1.5 = 270
    // px.
    val sizePx = buttonSizePx * rangeBasedOnPerformance


    val offsetX = remember { Animatable(0f) }
    val offsetY = remember { Animatable(0f) }
    val isPressedButton = remember { mutableStateOf(false) }

    // Every assignment counts as a change, as the snake is moved in place and an equal copy would
    // not redraw.
    val gameData = remember { mutableStateOf(SnakeGameData(), neverEqualPolicy()) }
    val isGameStarted = remember { mutableStateOf(false) }
    val isGamePaused = remember { mutableStateOf(false) }


    val layoutDirection = LocalLayoutDirection.current
    // Negates horizontal drag under RTL.
    val xMultiplier = if (layoutDirection == LayoutDirection.Rtl) -1 else 1

    LaunchedEffect(isGameStarted.value, isGamePaused.value, gameData.value.isRunning) {
        // The effect restarts whenever the start, pause or running flag changes, and exits at once unless the
        // game is started, running and not paused.
        if (!isGameStarted.value || !gameData.value.isRunning || isGamePaused.value) return@LaunchedEffect

        // Waits one tick before the first move, so the starting position stays visible for
        // GAME_SPEED ms.
        delay(GAME_SPEED)

        // Each tick checks collision first, then moves, so the check tests the position produced
        // by the previous tick. A head that has left the grid is drawn for one tick before the
        // game stops.
        do {
            // Check for collisions with walls and itself
            if (checkCollision(gameData.value.snake, GRID_SIZE)) {
                // isRunning = false stops this loop; New Game starts a fresh one.
                gameData.value = gameData.value.copy(isRunning = false)
                return@LaunchedEffect
            }

            // Update snake's position
            moveSnake(gameData.value.snake, gameData.value.food)
            // moveSnake changes the snake in place, and the head reaching the food eats it.
            val ate = gameData.value.snake.body[0] == gameData.value.food
            gameData.value = gameData.value.copy(
                snake = gameData.value.snake, // Update the snake
                food = if (ate) generateFood() else gameData.value.food, // New food once eaten
                score = if (ate) gameData.value.score + 1 else gameData.value.score,
            )

            // Pausing ends this effect; resuming relaunches it.
            if (!gameData.value.isRunning || isGamePaused.value) return@LaunchedEffect

            delay(GAME_SPEED)
        } while (true)
    }



    Box(modifier = Modifier
        .fillMaxSize(),
        contentAlignment = Alignment.Center
    ) {

        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(16.dp),
            verticalArrangement = Arrangement.Top, // Align children to the top
            horizontalAlignment = Alignment.CenterHorizontally
        ) {

            // Header Card (Inside the Column) with rounded corners
            Card(
                modifier = Modifier
                    .padding(16.dp) // Apply padding for spacing
                    .fillMaxWidth(),
                shape = RoundedCornerShape(16.dp),
                elevation = CardDefaults.cardElevation(defaultElevation = 4.dp),

                ) {
                Column(modifier = Modifier
                    .padding(16.dp)
                    .fillMaxWidth(),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.CenterHorizontally) {
                    Text(
                        text = "Snake Game",
                        style = MaterialTheme.typography.headlineSmall,
                        fontWeight = FontWeight.Bold, // Apply Bold formatting

                    )
                    Spacer(modifier = Modifier.height(8.dp))

                    Text(text = "Score: ${gameData.value.score}",
                        style = MaterialTheme.typography.labelLarge)

                }
            }


            // A 20 × 20 grid gives a 400 dp square.
            Box(
                modifier = Modifier
                    .size((GRID_SIZE * SQUARE_SIZE).dp)
                    .border(width = 1.dp, color = Color.Black, shape = RoundedCornerShape(8.dp)),
                contentAlignment = Alignment.TopStart
            ) {

                // Canvas coordinates are pixels, so a cell is SQUARE_SIZE dp in pixels. Cell (3, 4)
                // is drawn centred at (60 dp, 80 dp), on the grid point rather than in the middle
                // of the cell.
                Canvas(modifier = Modifier.fillMaxSize())  {
                    val cell = SQUARE_SIZE.dp.toPx()

                    // Draw snake
                    gameData.value.snake.body.forEachIndexed { index, (x, y) ->
                        drawCircle(
                            color = if (index == 0) SNAKE_COLOR else SNAKE_COLOR.copy(alpha = 0.7f),
                            radius = cell / 2,
                            center = Offset(x.toFloat() * cell, y.toFloat() * cell)
                        )
                    }

                    // Draw food
                    drawCircle(
                        color = FOOD_COLOR,
                        radius = (cell / 2),
                        center = Offset(
                            gameData.value.food.first.toFloat() * cell,
                            gameData.value.food.second.toFloat() * cell
                        )
                    )
                }

                // Move Button (Inside the Box)
                Box(
                    modifier = Modifier
                        .offset {
                            // The Animatable values are pixel offsets from the top-start corner.
                            IntOffset(offsetX.value.roundToInt(), offsetY.value.roundToInt())
                        }
                        .size(SQUARE_SIZE.dp)
                        .alpha(0.8f)
                        .background(Color.DarkGray, shape = CircleShape)
                        .pointerInput(Unit) {
                            detectDragGestures(
                                onDragStart = {
                                    isPressedButton.value = true
                                },
                                onDragEnd = {
                                    coroutineScope.launch { offsetX.animateTo(0f) } // Reset X offset
                                    coroutineScope.launch { offsetY.animateTo(0f) } // Reset Y offset
                                    isPressedButton.value = false

                                }, // No immediate change of direction
                                onDragCancel = {
                                    coroutineScope.launch { offsetX.animateTo(0f) } // Reset X offset
                                    coroutineScope.launch { offsetY.animateTo(0f) } // Reset Y offset

                                    isPressedButton.value = false
                                },
                                onDrag = { change, dragAmount ->
                                    change.consume()  // Consume the change

                                    // Calculate movement based on dragAmount
                                    coroutineScope.launch {

                                        // Drag deltas accumulate onto the current offsets. X is
                                        // negated in RTL so the handle moves the way the finger
                                        // does.
                                        val newOffsetX = offsetX.value + (dragAmount.x * xMultiplier)
                                        val newOffsetY = offsetY.value + dragAmount.y

                                        // Euclidean distance for the combined offset
                                        val combinedDistance = sqrt((newOffsetX).pow(2) + (newOffsetY).pow(2))
                                        // Inside a circle of radius sizePx the handle follows the
                                        // drag freely. Past it, Y alone and then X alone are
                                        // tried, so the handle slides along the edge instead of
                                        // stopping dead.
                                        if (combinedDistance < sizePx*(1)) {
                                            offsetX.snapTo(newOffsetX)
                                            offsetY.snapTo(newOffsetY)
                                        } else {
                                            // Check only Y offset change
                                            val yOnlyDistance = sqrt((offsetX.value).pow(2) + (newOffsetY).pow(2))
                                            if (yOnlyDistance < sizePx*(1)) {
                                                offsetY.snapTo(newOffsetY)
                                            } else {
                                                // Check only X offset change
                                                val xOnlyDistance = sqrt((newOffsetX).pow(2) + (offsetY.value).pow(2))
                                                if (xOnlyDistance < sizePx*(1)) {
                                                    offsetX.snapTo(newOffsetX)
                                                }
                                            }
                                        }

                                        // Converts the handle's centre to a grid column by integer
                                        // division by the cell's pixels. For example, at density 1
                                        // with the 20 px handle and offsetX 60, (10 + 60) / 20 = 3.
                                        // toInt truncates toward zero, so small negative sums also
                                        // give column 0.
                                        val cellPx = with(density) { SQUARE_SIZE.dp.toPx() }.toInt()
                                        val offset = ((cellPx / (2)) + offsetX.value).toInt() / cellPx
                                        // This local offsetY hides the Animatable of the same name
                                        // for the rest of this coroutine.
                                        val offsetY = ((cellPx / (2)) + offsetY.value).toInt() / cellPx

                                        // Requires at least one body segment.
                                        val snakeHead = gameData.value.snake.body[0]
                                        // The segment behind the head; a turn that would move onto
                                        // it reverses the snake into itself, so it is skipped.
                                        val neck = gameData.value.snake.body.getOrNull(1)
                                        // The first matching branch wins, so a horizontal
                                        // difference takes priority over a vertical one. When the
                                        // handle's cell equals the head's cell, the direction is
                                        // left unchanged.
                                        when {
                                            offset > snakeHead.first && neck != Pair(snakeHead.first + 1, snakeHead.second) -> {
                                                gameData.value.snake.direction = SnakeDirection.Right
                                            }
                                            offset <  snakeHead.first && neck != Pair(snakeHead.first - 1, snakeHead.second) -> {
                                                gameData.value.snake.direction = SnakeDirection.Left
                                            }
                                            offsetY > snakeHead.second && neck != Pair(snakeHead.first, snakeHead.second + 1) -> {
                                                gameData.value.snake.direction = SnakeDirection.Down
                                            }
                                            offsetY < snakeHead.second && neck != Pair(snakeHead.first, snakeHead.second - 1) -> {
                                                gameData.value.snake.direction = SnakeDirection.Up
                                            }
                                        }
                                    }


                                }
                            )
                        }
                )
            }


            // Buttons (Outside the Box)
            if (isGameStarted.value || !gameData.value.isRunning) {
                Row(
                    modifier = Modifier
                        .padding(top = 32.dp)
                        .fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceAround,
                    verticalAlignment = Alignment.Top
                ) {
                    if (isGamePaused.value){
                        Button(
                            onClick = { isGamePaused.value = false },
                            modifier = Modifier.width(150.dp)
                        ) {
                            Text(text = "Resume")
                        }
                    }else{
                        Button(
                            onClick = { isGamePaused.value = true },
                            modifier = Modifier.width(150.dp)
                        ) {
                            Text(text = "Pause")
                        }
                    }
                    // New Game Button
                    Button(
                        onClick = {
                            gameData.value = SnakeGameData(isRunning = true)
                            isGameStarted.value = true
                        },
                        modifier = Modifier.width(150.dp)
                    ) {
                        Text(text = "New Game")
                    }
                }
            }
        }

    }
}


/**
 * Requires a non-empty body. For a one-segment snake, subList(1, 1) is empty, so only the walls
 * are checked.
 */
fun checkCollision(snake: Snake, gridSize: Int): Boolean {
    val snakeHead = snake.body[0]

    // Check for collision with itself
    if (snake.body.subList(1, snake.body.size).any { it == snakeHead }) {
        return true
    }

    // Check for collision with walls
    return snakeHead.first < 0 || snakeHead.first >= gridSize ||
            snakeHead.second < 0 || snakeHead.second >= gridSize
}

/**
 * Each axis is uniform in 0..GRID_SIZE - 1. The result may fall on the snake's body.
 */
fun generateFood(): Pair<Int, Int> {
    val x = (0 until GRID_SIZE).random()
    val y = (0 until GRID_SIZE).random()
    return Pair(x, y)
}

/**
 * Mutates snake.body in place. The snake grows by one segment for each step whose new head equals
 * food.
 */
fun moveSnake(snake: Snake, food: Pair<Int, Int>) {
    // Get the current head of the snake
    val head = snake.body[0]

    // Calculate the new head position based on the current direction
    val newHead = when (snake.direction) {
        SnakeDirection.Up -> Pair(head.first, head.second - 1) // Move up
        SnakeDirection.Down -> Pair(head.first, head.second + 1) // Move down
        SnakeDirection.Left -> Pair(head.first - 1, head.second) // Move left
        SnakeDirection.Right -> Pair(head.first + 1, head.second) // Move right
    }

    // Add the new head to the body
    snake.body.add(0, newHead)

    // Unless the head reached the food, remove the last segment of the body
    if (newHead != food) {
        // The new head was just added, so the list has at least one element here and removeLast
        // cannot fail.
        snake.body.removeLast() // Remove the tail of the snake (the last segment)
    }
}
