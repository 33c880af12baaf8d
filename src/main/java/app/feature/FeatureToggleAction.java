/*
 * Builds the click handlers behind "Feature_Action" for a JalneRelViewModel. Modes 0 and default
 * register a placement action on the MutableState; when that action runs, it invokes a
 * SwitchCallback with TRUE, built with 1 for mode 0 and 3 for the default. Mode 1 flips a Boolean
 * MutableState and starts a background duplicate-selection job on the view model's scope with the
 * new value.
 */
package app.feature;

import androidx.lifecycle.ViewModelKt;

import app.jalnerel.JalneRelViewModel;
import app.jalnerel.SelectAllCoroutineKt;
import app.screens.ScreenUtils;

import androidx.compose.runtime.MutableState;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;


import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;

public final class FeatureToggleAction implements Function0 {
    public final int mode;
    public final MutableState state;
    public final JalneRelViewModel viewModel;

    /**
     * The mode comes straight from i. Passing 1 here gives the same toggle behaviour as the
     * two-argument constructor, and any value other than 0 or 1 uses the default branch.
     */
    public FeatureToggleAction(MutableState mutableState, JalneRelViewModel jalneRelViewModel, int i) {
        this.mode = i;
        this.viewModel = jalneRelViewModel;
        this.state = mutableState;
    }

    public FeatureToggleAction(JalneRelViewModel jalneRelViewModel, MutableState mutableState) {
        this.mode = 1;
        this.viewModel = jalneRelViewModel;
        this.state = mutableState;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int i = this.mode;
        JalneRelViewModel jalneRelViewModel = this.viewModel;
        MutableState mutableState = this.state;
        switch (i) {
            case 0:
                ScreenUtils.setPlacementAction(mutableState, "Feature_Action", () -> {
                    new SwitchCallback(jalneRelViewModel, 1).invoke(Boolean.TRUE);
                    return Unit.INSTANCE;
                });
                break;
            case 1:
                // The state must already hold a non-null Boolean, or the cast and unboxing fail
                // before anything is toggled. The new value is read back once into a local, so the
                // coroutine uses the value as of this click even if the state changes again first.
                mutableState.setValue(!((Boolean) mutableState.getValue()).booleanValue());
                boolean booleanValue = ((Boolean) mutableState.getValue()).booleanValue();
                jalneRelViewModel.getClass();
                CoroutineScope scope = ViewModelKt.getViewModelScope(jalneRelViewModel);
                CoroutineDispatcher dispatcher = Dispatchers.getIO();
                // selectDuplicates runs on the IO dispatcher inside the view model's scope. invoke
                // returns without waiting, so callers see the flipped state before the selection
                // finishes.
                BuildersKt.launch(scope, dispatcher, CoroutineStart.DEFAULT, (coroutineScope, continuation) -> {
                    SelectAllCoroutineKt.selectDuplicates(jalneRelViewModel, booleanValue);
                    return Unit.INSTANCE;
                });
                break;
            default:
                ScreenUtils.setPlacementAction(mutableState, "Feature_Action", () -> {
                    new SwitchCallback(jalneRelViewModel, 3).invoke(Boolean.TRUE);
                    return Unit.INSTANCE;
                });
                break;
        }
        return Unit.INSTANCE;
    }
}
