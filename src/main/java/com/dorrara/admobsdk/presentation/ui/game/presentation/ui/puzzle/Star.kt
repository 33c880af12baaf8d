/*
 * Holds the mutable position, radius and brightness of one star.
 */
package com.dorrara.admobsdk.presentation.ui.game.presentation.ui.puzzle

data class Star(
    var x: Float,
    var y: Float,
    var radius: Float,
    var brightness: Float
)
