/*
 * Shows the snake game in a full-screen dialog that the user cannot dismiss, building a Game from
 * this composable's coroutine scope and handing it to Snake to render.
 */
package com.dorrara.admobsdk.presentation.ui.game.presentation.ui.snake.snake_dialog

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import androidx.compose.ui.window.SecureFlagPolicy
import com.dorrara.admobsdk.presentation.ui.game.presentation.ui.snake.Game
import com.dorrara.admobsdk.presentation.ui.game.presentation.ui.snake.snake_state.Snake

@Composable
fun SnakeGameDialog(isLoading: MutableState<Boolean>) {
    val coroutineScope = rememberCoroutineScope()
    val game = Game(coroutineScope)

    // With an empty onDismissRequest and both dismiss flags off, the dialog closes only when the
    // caller stops composing it.
    Dialog(
        onDismissRequest = {},
        properties = DialogProperties(
            dismissOnBackPress = false,
            dismissOnClickOutside = false,
            securePolicy = SecureFlagPolicy.SecureOn,
            usePlatformDefaultWidth = false,
            decorFitsSystemWindows = false,
        ),
        content = {
            Snake(game)
        })
}
