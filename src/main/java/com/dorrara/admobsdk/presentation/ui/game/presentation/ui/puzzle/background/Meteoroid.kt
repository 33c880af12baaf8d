/*
 * Mutable position and speed with a fixed size, compared by value.
 */
package com.dorrara.admobsdk.presentation.ui.game.presentation.ui.puzzle.background

data class Meteoroid(var x: Float, var y: Float, val size: Float, var speed: Float)
