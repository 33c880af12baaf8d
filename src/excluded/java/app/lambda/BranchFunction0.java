/*
 * Binds an int index to a target object and, depending on kind, does one of six things with them.
 * It can toggle a feedback entry, hand the index to a callback, store icon, title and level for
 * it, launch a scroll coroutine, forward it to the privacy-policy handler, or run a callback when
 * the index is positive. The runtime type of target must match what the chosen kind casts it to.
 */
package app.lambda;

import androidx.lifecycle.s0_2;

import feedback.AboutViewModel;
import feedback.FeedbackScreenState;
import app.appmanager.AppManagerViewModel;
import app.coroutines.CoroutineBuilders;
import app.coroutines.DispatcherDefaults;
import app.events.AppEvents;
import app.flow.SharedState;
import app.host.ComposeHost;
import app.chart2.ScrollCoroutine;
import app.runtime.StateCell;
import app.scheduling.PoolDispatcher;
import app.scheduling.SharedDispatchers;
import app.scope.LifecycleScope;
import app.util.AppUtils;

import java.util.List;

import kotlin.Pair;
import kotlin.Triple;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class BranchFunction0 implements Function0 {
    public final int kind;
    public final int index;
    public final Object target;

    public BranchFunction0(int index, Object target, int kind) {
        this.kind = kind;
        this.index = index;
        this.target = target;
    }

    /**
     * Holds the same fields as the other constructor with the first two parameters swapped, so
     * both call orders build equal objects.
     */
    public BranchFunction0(Object target, int index, int kind) {
        this.kind = kind;
        this.target = target;
        this.index = index;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                {
                    SharedState feedbackState = ((AboutViewModel) target).feedbackState;
                    // The list is copied once, before the retry loop. Each compareAndSet attempt
                    // pairs this copy with freshly read state. Example: entry ("x", true) at the
                    // index becomes ("x", false). An index outside the list throws before any
                    // state is written.
                    List list = CollectionsKt.toMutableList(((FeedbackScreenState) feedbackState.getValue()).feedbackList);
                    // Flip the flag of the entry at this index
                    list.set(index,
                            new Pair<>(((Pair) list.get(index)).getFirst(), !(Boolean) ((Pair) list.get(index)).getSecond()));
                    Object value;
                    // Retry until the new state is stored atomically
                    while (!feedbackState.compareAndSet(value = feedbackState.getValue(),
                            FeedbackScreenState.copy$default((FeedbackScreenState) value, list, null, 2))) {}
                    return Unit.INSTANCE;
                }
            // The index is boxed to an Integer and passed as the callback's only argument.
            case 1:
                {
                    ((Function1) target).invoke(index);
                    return Unit.INSTANCE;
                }
            case 2:
                {
                    StateCell state = (StateCell) target;
                    // The icon and title ids are both looked up from the same index, which is also
                    // stored as the third element, so the cell gets all three in a single
                    // setValue.
                    Integer iconRes = AppUtils.getIconResForLevel(index);
                    Integer titleRes = AppUtils.getTitleResId(index);
                    Integer level = index;
                    state.setValue(new Triple(iconRes, titleRes, level));
                    return Unit.INSTANCE;
                }
            case 3:
                {
                    AppManagerViewModel viewModel = (AppManagerViewModel) target;
                    // The coroutine runs in the scope that s0_2.g returns for this view model, on
                    // SharedDispatchers.defaultPool, and receives the view model and the index.
                    LifecycleScope scope = s0_2.g(viewModel);
                    PoolDispatcher dispatcher = DispatcherDefaults.standard;
                    CoroutineBuilders.launch$default(scope, SharedDispatchers.defaultPool, null,
                            new ScrollCoroutine(viewModel, index, null, 2), 2);
                    return Unit.INSTANCE;
                }
            case 4:
                // Unlike the other branches, this one returns the handler's result instead of
                // Unit.
                return ((AppEvents) ((ComposeHost) target).event2).privacyPolicy.handle(index);
            default:
                {
                    Function0 function = (Function0) target;
                    // A zero or negative index makes this branch do nothing.
                    if (index > 0) {
                        function.invoke();
                    }
                    return Unit.INSTANCE;
                }
        }
    }
}
