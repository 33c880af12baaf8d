package app.jalnerel

import app.items.WhatsAppCleanerViewModel
import app.optimized.TextElement
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.update

/**
 * Example: 9000 / 99 = 90 ms per step by integer division, and 100 steps take about 9 s. It then
 * holds until loading ends, shows 100 for a second and clears isProgressDone.
 */
internal suspend fun waitForJalneRelProgress(viewModel: JalneRelViewModel) {
    val totalDuration = 9000L
    val steps = 99
    val delayPerStep = totalDuration / steps

    for (progress in 0..steps) {
        viewModel.updateProgress(progress)
        delay(delayPerStep)
    }

    // Wait until the duplicate list has been loaded
    while (viewModel.uiStateHolder.value.duplicateList !is TextElement) {
        // Polls every 200 ms with no time limit.
        delay(200)
    }

    viewModel.updateProgress(100)

    delay(1000)
    viewModel.uiState.update {
        it.copy(
            isProgressDone = false
        )
    }
}

/**
 * Same timing as the deep cleaner wait, but it drives setSelectedIndex and waits on waGroupList.
 */
internal suspend fun waitForWhatsAppProgress(viewModel: WhatsAppCleanerViewModel) {
    val totalDuration = 9000L
    val steps = 99
    val delayPerStep = totalDuration / steps

    for (progress in 0..steps) {
        viewModel.setSelectedIndex(progress)
        delay(delayPerStep)
    }

    // Wait until the WhatsApp group list has been loaded
    while (viewModel.uiState.value.waGroupList !is TextElement) {
        delay(200)
    }

    viewModel.setSelectedIndex(100)

    delay(1000)
    viewModel.state.update {
        it.copy(
            isProgressDone = false
        )
    }
}
