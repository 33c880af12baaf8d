/*
 * Runs one of two timed jobs when invoked, chosen by kind: a per-second countdown of a Compose int
 * state, or a seven-sample signal test that feeds a view model's state flow. target is cast to the
 * type the chosen branch needs, so a target of the wrong type throws ClassCastException on
 * invocation.
 */
package app.ui2

import androidx.compose.runtime.MutableIntState
import app.state.SignalStrengthState
import app.state.SignalTestState
import app.state.SignalTestViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.update
import app.signal2.SignalModel

class CounterCoroutine(
    val target: Any,
    val kind: Int
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        when (kind) {
            0, 1 -> {
                run {
                    countDown(target as MutableIntState, 200L)
                }
            }
            2 -> {
                run {
                    countDown(target as MutableIntState, 500L)
                }
            }
            else -> {
                run {
                    runSignalTest(target as SignalTestViewModel)
                }
            }
        }
    }

    /**
     * The step count is read once, after the start delay. A value of 5 therefore reaches 0 about 5
     * s later, and a zero or negative value does nothing. Outside writes change the value but not
     * the step count.
     */
    private suspend fun countDown(counter: MutableIntState, startDelay: Long) {
        delay(startDelay)
        val total = counter.intValue
        repeat(total) {
            delay(1000L)
            counter.intValue = counter.intValue - 1
        }
    }

    /**
     * Each sample is appended to a fresh copy of the list, so every update carries a new list
     * instance. The state must be a SignalStrengthState or the casts throw.
     */
    private suspend fun runSignalTest(viewModel: SignalTestViewModel) {
        repeat(7) {
            delay(1000L)
            val result = viewModel.signalTestUseCase.readSignal()
            val previous = (viewModel.state.value as SignalStrengthState).signalStrengthList
            val updated = previous.toMutableList().apply { add(SignalModel(result.first, result.third)) }
            viewModel.mutableState.apply {
                this.update { state ->
                    (state as SignalStrengthState).copy(
                        strength = result.first, level = result.third, progress = result.second, signalStrengthList = updated
                    )
                }
            }
        }
        // Set only after all seven samples, leaving the other fields as the last sample left them.
        viewModel.mutableState.apply {
            this.update { state ->
                (state as SignalStrengthState).copy(
                    signalTestState = SignalTestState.FINISHED
                )
            }
        }
    }
}
