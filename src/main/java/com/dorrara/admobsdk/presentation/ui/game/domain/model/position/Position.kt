package com.dorrara.admobsdk.presentation.ui.game.domain.model.position

// Define all possible shapes
enum class Position {
    /**
     * Used both as a shape's type and as the user's selected position.
     */
    Top, Right, Bottom, Left, Star, Hexagon, Circle, Square
}
