/*
 * Mutable position, radius and brightness held in a value-compared data class.
 */
package com.dorrara.admobsdk.presentation.ui.game.presentation.ui.puzzle.background

data class Star(var x: Float, var y: Float, var radius: Float, var brightness: Float)
