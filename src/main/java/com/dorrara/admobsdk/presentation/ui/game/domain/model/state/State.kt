/*
 * Holds one immutable game snapshot: food and snake cells as Int pairs, plus score and status.
 */
package com.dorrara.admobsdk.presentation.ui.game.domain.model.state

import com.dorrara.admobsdk.presentation.ui.game.domain.model.status.GameStatus

data class State(
    val food: Pair<Int, Int>,
    val snake: List<Pair<Int, Int>>,
    val score: Int = 0,
    val gameStatus: GameStatus = GameStatus.NotStarted
)
