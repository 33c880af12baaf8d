/*
 * Turns one incoming value into background work on the view model, chosen by kind. Kinds 0 and 1
 * both treat the value as a string and start MediaQueryCoroutine on the IO dispatcher. Any other
 * kind may show the rate-us dialog once, resets the task cleaner state and then starts a
 * CleanupJob. All work is launched in viewModelScope, so it ends with that view model's scope.
 */
package app.pager2

import app.items.WhatsAppCleanerViewModel
import app.optimize.CleanupJob
import androidx.lifecycle.viewModelScope
import kotlin.Function1
import kotlin.Unit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class PagerActionHandler(
    val viewModel: WhatsAppCleanerViewModel,
    val kind: Int,
) : Function1<Any?, Unit> {
    override fun invoke(o: Any?) {
        when (this.kind) {
            0 -> {
                // Throws ClassCastException for an argument that is not a String; that string is
                // passed to MediaQueryCoroutine as its second argument.
                val url = o as String
                val viewModel = this.viewModel
                viewModel.viewModelScope.launch(
                    Dispatchers.IO,
                    block = MediaQueryCoroutine(viewModel, url, null, 6),
                )
            }
            1 -> {
                val url2 = o as String
                val viewModel2 = this.viewModel
                viewModel2.viewModelScope.launch(
                    Dispatchers.IO,
                    block = MediaQueryCoroutine(viewModel2, url2, null, 6),
                )
            }
            else -> {
                val ratingShowUseCase = this.viewModel.ratingShowUseCase
                // The dialog shows only if the preference allows it (true when unset) and
                // SHOW_RATE_US is not yet marked; marking it before showing makes later calls skip
                // it.
                if (this.viewModel.prefHelper.prefs.getBoolean("showRateUsDialog", true) &&
                    !ratingShowUseCase.isSet("SHOW_RATE_US")
                ) {
                    ratingShowUseCase.markSet("SHOW_RATE_US")
                    this.viewModel.setDialogVisible(true)
                }
                val stateFlow = this.viewModel.taskCleanerUseCase.stateFlow
                // compareAndSet is retried until no other writer changed the value between the
                // read and the write, so a concurrent update is never silently overwritten;
                // keptValue carries over while the other fields take the values shown.
                while (true) {
                    val current = stateFlow.value
                    if (stateFlow.compareAndSet(
                            current,
                            TaskCleanerState.copyState(
                                current as TaskCleanerState,
                                null, 0, null, 0, null, null, null,
                                false,
                                (stateFlow.value as TaskCleanerState).keptValue,
                                false,
                                3071,
                            ),
                        )
                    ) break
                }
                // CleanupJob is launched only after the state swap above has succeeded.
                this.viewModel.viewModelScope.launch(
                    Dispatchers.IO,
                    block = CleanupJob(this.viewModel, null, 1),
                )
            }
        }
    }
}
