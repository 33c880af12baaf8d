/*
 * Holds one meteoroid's mutable position and speed, with its size fixed once created.
 */
package com.dorrara.admobsdk.presentation.ui.game.presentation.ui.puzzle

data class Meteoroid(
    var x: Float,
    var y: Float,
    val size: Float,
    var speed: Float
)
