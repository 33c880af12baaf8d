/*
 * Holds four arrow icons, up, left, right and down, as composable lambdas with a RowScope
 * receiver, so they can serve as the content of a row-based component such as a button. Each draws
 * one Material icon with no content description.
 */
package com.dorrara.admobsdk.presentation.ui.game.presentation.ui.snake.controllers

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.material.icons.filled.KeyboardArrowLeft
import androidx.compose.material.icons.filled.KeyboardArrowRight
import androidx.compose.material.icons.filled.KeyboardArrowUp
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable

object ComposableSingletonsSnakeControllers {

    /**
     * As fields of an object, these lambdas are created once, on first use, and then shared by
     * every caller.
     */
    internal var lambda_1: @Composable RowScope.() -> Unit = {
        Icon(imageVector = Icons.Default.KeyboardArrowUp, contentDescription = null)
    }

    internal var lambda_2: @Composable RowScope.() -> Unit = {
        Icon(imageVector = Icons.Default.KeyboardArrowLeft, contentDescription = null)
    }

    internal var lambda_3: @Composable RowScope.() -> Unit = {
        Icon(imageVector = Icons.Default.KeyboardArrowRight, contentDescription = null)
    }

    internal var lambda_4: @Composable RowScope.() -> Unit = {
        Icon(imageVector = Icons.Default.KeyboardArrowDown, contentDescription = null)
    }
}
