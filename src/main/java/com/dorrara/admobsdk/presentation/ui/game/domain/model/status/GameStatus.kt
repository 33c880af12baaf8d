/*
 * Three singleton game phases; being sealed, a when over them can be exhaustive.
 */
package com.dorrara.admobsdk.presentation.ui.game.domain.model.status

sealed class GameStatus {
    object NotStarted : GameStatus()
    object Playing : GameStatus()
    object GameOver : GameStatus()
}
