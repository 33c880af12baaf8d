/*
 * Dispatches pointer input to one of twelve gesture routines chosen by an integer kind, each given
 * the same target object cast to the type that routine needs. invoke is a suspending function. It
 * builds callbacks or tasks around the target and hands them to tap detection, a gesture loop, a
 * coroutine scope or a single pointer scope. It returns COROUTINE_SUSPENDED unchanged so the
 * caller can resume it; otherwise it returns Unit.
 */
package app.ui;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;

import app.ads.AnimationCallback;
import app.ads.wrapper.SelectionCollector;
import app.ads.wrapper.StateGestureTask;
import app.ads.wrapper.SuspendTask;
import app.animation.ActionCallback;
import app.animation.ActionRunner;
import app.animation.DragGestureTask;
import app.animation.SwitchController;
import app.chart2.AppStartupCoroutine;
import app.concurrent.CoroutineBuilders;
import app.contextmenu.ContextMenuState;
import app.coroutines.CoroutineTask;
import app.coroutines2.CoroutineSingletons;
import app.foundation.ClickCallback;
import app.foundation.ClickableState;
import app.foundation.PressHandlerTask;
import app.foundation.SelectionState;
import app.functions.SwitchFunction;
import app.gestures.PointerScopeTask;
import app.handles.HandleDragState;
import app.input.GestureHost;
import app.input.GestureRepository;
import app.layout.Nodes;
import app.monetization.handler.MonetizationEventAdapter;
import app.runtime.MutableState;
import app.scroll.ScrollTarget;
import app.tasks.GestureLoops;
import app.tasks.LambdaDispatcher;
import app.tasks.PressScope;
import app.tasks.TapDetectionTask;
import app.tasks.TapGestures;
import app.text.ClassificationRequest;
import app.text.SelectionObserver;
import app.textinput.TextInputState;
import app.ui.node.ConfigurationAdapter;
import com.google.gson.internal.c_2;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class PointerActionHandler implements PointerInputEventHandler {
    /**
     * Selects the switch branch; values outside 0 to 10 fall to the default scroll branch.
     */
    public final int kind;
    /**
     * Its runtime type must match the kind, since each branch casts it without checking.
     */
    public final Object target;

    public PointerActionHandler(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    // Each kind runs a different gesture detector for its target
    @Override
    public final Object invoke(GestureRepository gestureRepository, Continuation continuation) {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 0: {
                // The target becomes the tap callback; no press handler is passed.
                Object result = TapGestures.detectTaps(gestureRepository, null, new TapCallback(1, (Function0)target), continuation, 7);
                return result != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : result;
            }
            case 1: {
                PressTracker pressTracker = (PressTracker)target;
                // The same PressTracker feeds both the press task and the tap callback, keeping
                // press and release handling on one object.
                Object result = TapGestures.detectTaps(gestureRepository, new PressGestureTask(pressTracker, null), new PressTrackerCallback(pressTracker, 2), continuation, 3);
                return result != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : result;
            }
            case 2: {
                // Only a press task that works on the MutableState is given; the tap callback is
                // null.
                Object result = TapGestures.detectTaps(gestureRepository, new StateGestureTask((MutableState)target, null), null, continuation, 11);
                return result != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : result;
            }
            case 3: {
                SwitchController controller = (SwitchController)target;
                // switchFunction and enabled are read once when invoke runs and passed by value
                // into the task, while the runners and callbacks keep the controller itself.
                SwitchFunction switchFunction = controller.switchFunction;
                boolean enabled = controller.enabled;
                LambdaDispatcher lambdaDispatcher = new LambdaDispatcher(controller, 19);
                AnimationCallback animationCallback = new AnimationCallback(controller, 1);
                ActionRunner runner = new ActionRunner(controller, 0);
                ActionRunner runner2 = new ActionRunner(controller, 1);
                ActionCallback actionCallback = new ActionCallback(controller, 1);
                Object result = GestureLoops.forEachGesture(gestureRepository, new DragGestureTask(runner, switchFunction, actionCallback, runner2, lambdaDispatcher, animationCallback, enabled, null), continuation);
                return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
            }
            case 4: {
                // Text input handling runs through a coroutine scope built from the repository and
                // the TextInputState.
                Object result = CoroutineBuilders.coroutineScope(new CoroutineTask(gestureRepository, (TextInputState)target, null, 7), continuation);
                return result != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : result;
            }
            case 5: {
                ClassificationRequest classificationRequest = (ClassificationRequest)target;
                c_2 tracker = classificationRequest.tracker;
                SelectionObserver observer = classificationRequest.observer;
                // The repository must also be a GestureHost; getClass() throws
                // NullPointerException on null before the owner's configuration is looked up.
                GestureHost gestureHost = (GestureHost)gestureRepository;
                gestureHost.getClass();
                Object result = GestureLoops.forEachGesture(gestureRepository, new SuspendTask(new ConfigurationAdapter(Nodes.requireOwner(gestureHost).configuration), tracker, observer, null), continuation);
                return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
            }
            case 6: {
                // The task receives a function reference to tryShowContextMenu bound to the target
                // ContextMenuState, so each gesture can call it.
                Object result = GestureLoops.forEachGesture(gestureRepository, new PointerScopeTask(new MonetizationEventAdapter(1, (ContextMenuState)target, ContextMenuState.class, "tryShowContextMenu", "tryShowContextMenu-k-4lQ0M(J)V", 0, 3), null, 0), continuation);
                return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
            }
            case 7: {
                // The drag-handle state is the only input to the per-gesture task.
                Object result = GestureLoops.forEachGesture(gestureRepository, new SuspendTask((HandleDragState)target, null, 2), continuation);
                return result != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : result;
            }
            case 8: {
                // Selection gestures are collected into the target SelectionState.
                Object result = GestureLoops.forEachGesture(gestureRepository, new SelectionCollector((SelectionState)target, null, 1), continuation);
                return result != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : result;
            }
            case 9: {
                ClickableState clickableState = (ClickableState)target;
                // A double-click callback is built only when the clickable is enabled and has a
                // double-click action; otherwise null is passed.
                ClickCallback doubleClickCallback = clickableState.enabled && clickableState.doubleClickAction != null ? new ClickCallback(clickableState, 0) : null;
                PressHandlerTask pressHandlerTask = new PressHandlerTask(clickableState, null);
                // Unlike the double-click callback, the click callback is created whatever enabled
                // is.
                ClickCallback clickCallback = new ClickCallback(clickableState, 1);
                PressScope pressScope = TapGestures.noOpPressScope;
                Object result = CoroutineBuilders.coroutineScope(new TapDetectionTask(gestureRepository, pressHandlerTask, doubleClickCallback, null, clickCallback, null, 0), continuation);
                if (result != CoroutineSingletons.COROUTINE_SUSPENDED) {
                    result = Unit.INSTANCE;
                }
                return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
            }
            case 10: {
                // Unlike the loop branches, this hands the Function1 target to one
                // awaitPointerScope call.
                Object result = ((GestureHost)gestureRepository).awaitPointerScope(new PointerScopeTask((Function1)target, null, 1), continuation);
                return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
            }
            default: {
                // This branch also receives negative kinds and any kind above 10.
                Object result = CoroutineBuilders.coroutineScope(new AppStartupCoroutine(gestureRepository, (ScrollTarget)target, null, 11), continuation);
                if (result != CoroutineSingletons.COROUTINE_SUSPENDED) {
                    result = Unit.INSTANCE;
                }
                return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
            }
        }
    }
}
