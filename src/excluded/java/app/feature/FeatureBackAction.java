/*
 * Registers a "Feature_Back" action on a MutableState through ScreenUtils.setPlacementAction, and
 * the constructor used decides which action. The view-model-first constructor (mode 0) first
 * launches a PhotoListRefresher coroutine for the view model and then registers a
 * ToolsActionInvoker built from onResult and options. The state-first constructor (mode 1)
 * registers a DispatchLambda that also carries the view model.
 */
package app.feature;

import androidx.lifecycle.s0_2;

import app.jalnerel.JalneRelViewModel;
import app.jalnerel.PhotoListRefresher;
import app.permission3.ToolsActionInvoker;
import app.screens.ScreenUtils;
import app.tasks.DispatchLambda;
import app.tasks3.ActionFactory;

import e1.MutableState;

import gv.CoroutineContexts;
import gv.CoroutineDispatcher;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import t5.LifecycleScope;

import zu.CoroutineBuilders;
import zu.Dispatchers;

public final class FeatureBackAction implements Function0 {
    public final int mode;
    public final MutableState state;
    public final JalneRelViewModel viewModel;

    /**
     * State-first argument order selects mode 1, so invoke registers the DispatchLambda and starts
     * no coroutine.
     */
    public FeatureBackAction(MutableState mutableState, JalneRelViewModel jalneRelViewModel, Function1 function1, ActionFactory actionFactory) {
        this.mode = 1;
        this.state = mutableState;
        this.viewModel = jalneRelViewModel;
        this.onResult = function1;
        this.options = actionFactory;
    }

    /**
     * The two constructors differ only in parameter order, so swapping the first two arguments at
     * a call site switches modes.
     */
    public FeatureBackAction(JalneRelViewModel jalneRelViewModel, MutableState mutableState, Function1 function1, ActionFactory actionFactory) {
        this.mode = 0;
        this.viewModel = jalneRelViewModel;
        this.state = mutableState;
        this.onResult = function1;
        this.options = actionFactory;
    }

    public final Function1 onResult;
    public final ActionFactory options;

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int i = this.mode;
        ActionFactory actionFactory = this.options;
        Function1 function1 = this.onResult;
        JalneRelViewModel jalneRelViewModel = this.viewModel;
        MutableState mutableState = this.state;
        switch (i) {
            case 0:
                // Throws NullPointerException if the view model is null, so no refresh is launched
                // and nothing is registered.
                jalneRelViewModel.getClass();
                LifecycleScope scope = s0_2.g(jalneRelViewModel);
                CoroutineDispatcher dispatcher = Dispatchers.a;
                // invoke does not wait for this coroutine; the back action below is registered
                // straight away, whatever state the refresh is in.
                CoroutineBuilders.v(scope, CoroutineContexts.c, null, new PhotoListRefresher(jalneRelViewModel, null, 0), 2);
                ScreenUtils.setPlacementAction(mutableState, "Feature_Back", new ToolsActionInvoker(function1, actionFactory, 1));
                break;
            default:
                ScreenUtils.setPlacementAction(mutableState, "Feature_Back", new DispatchLambda(jalneRelViewModel, function1, actionFactory, 24));
                break;
        }
        return Unit.INSTANCE;
    }
}
