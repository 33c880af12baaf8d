/*
 * Packs seven small coroutine bodies into one continuation class, and variant picks which one
 * runs. The coroutine machinery calls invoke, which asks create for a fresh instance with the same
 * target and then runs that instance's invokeSuspend with Unit. Each body reacts to one boolean.
 * It may toggle a view, switch every offer in a sync controller on or off and update its block
 * list, set a value, or run a callback. It may also pass the flag on with a receiver class, or
 * retry ad managers that failed to load once the flag turns true.
 */
package app.ads.wrapper;

import android.content.Context;
import android.util.Log;

import androidx.work.impl.background.systemalarm.RescheduleReceiver;

import adgroup.AdGroupLoadWrapper;

import app.adstore.AdManager;
import app.notify.block.NotificationBlockList;
import app.optimized.BasePayload;
import app.optimized.IntPayload;
import app.sync.SyncController;

import app.ui.k5_2;

import com.google.gson.internal.c_2;

import cv.c1_2;

import e1.b1_2;

import java.util.ArrayList;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import notification.blocker.NotificationBlockerViewModel;

import offers.OfferItem;
import offers.OfferResult;

import widget.ToggleView;

import zu.d0_2;

public final class ActionContinuation extends gu.h_2 implements Function2 {
    // Selects which of the merged lambda bodies runs.
    public final int variant;
    /**
     * The object each body acts on. Its runtime type depends on variant and is cast without a
     * check, so a mismatched pair throws ClassCastException.
     */
    public final Object target;
    /**
     * The boolean a body reacts to. Variants 1, 2 and 4 get it from the constructor; create
     * overwrites it for the others from the Boolean the coroutine is started with.
     */
    public boolean flag;

    /**
     * Leaves flag false, for variants whose flag create fills in afterwards.
     */
    public ActionContinuation(Object obj, Continuation continuation, int i) {
        super(2, continuation);
        this.variant = i;
        this.target = obj;
    }

    /**
     * Used by variants 1 and 2, whose flag is fixed when the instance is built rather than taken
     * from the invoke argument.
     */
    public ActionContinuation(Object obj, boolean z, Continuation continuation, int i) {
        super(2, continuation);
        this.variant = i;
        this.target = obj;
        this.flag = z;
    }

    /**
     * Always builds variant 4; target holds the callback that runs only when the flag is true.
     */
    public ActionContinuation(boolean z, Function0 function0, Continuation continuation) {
        super(2, continuation);
        this.variant = 4;
        this.flag = z;
        this.target = function0;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Every branch builds a fresh instance through create and runs its body at once with Unit.
        // Branches 1, 2 and 4 cast the first argument to d0_2, but create ignores it for those
        // variants.
        switch (this.variant) {
            case 0:
                ActionContinuation actionContinuation = (ActionContinuation) create((Boolean) obj, (Continuation) obj2);
                Unit unit = Unit.INSTANCE;
                return actionContinuation.invokeSuspend(unit);
            case 1:
                ActionContinuation actionContinuation2 = (ActionContinuation) create((d0_2) obj, (Continuation) obj2);
                Unit unit2 = Unit.INSTANCE;
                return actionContinuation2.invokeSuspend(unit2);
            case 2:
                ActionContinuation actionContinuation3 = (ActionContinuation) create((d0_2) obj, (Continuation) obj2);
                Unit unit3 = Unit.INSTANCE;
                return actionContinuation3.invokeSuspend(unit3);
            case 3:
                ActionContinuation actionContinuation4 = (ActionContinuation) create((Boolean) obj, (Continuation) obj2);
                Unit unit4 = Unit.INSTANCE;
                return actionContinuation4.invokeSuspend(unit4);
            case 4:
                ActionContinuation actionContinuation5 = (ActionContinuation) create((d0_2) obj, (Continuation) obj2);
                Unit unit5 = Unit.INSTANCE;
                return actionContinuation5.invokeSuspend(unit5);
            case 5:
                ActionContinuation actionContinuation6 = (ActionContinuation) create((Boolean) obj, (Continuation) obj2);
                Unit unit6 = Unit.INSTANCE;
                return actionContinuation6.invokeSuspend(unit6);
            default:
                ActionContinuation actionContinuation7 = (ActionContinuation) create((Boolean) obj, (Continuation) obj2);
                Unit unit7 = Unit.INSTANCE;
                return actionContinuation7.invokeSuspend(unit7);
        }
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Copies target into a new instance of the same variant, so each run starts from its own
        // fields. Variants 0, 3, 5 and the default unbox the argument into flag, so a null
        // argument there throws NullPointerException.
        switch (this.variant) {
            case 0:
                ActionContinuation actionContinuation = new ActionContinuation((k5_2) this.target, continuation, 0);
                actionContinuation.flag = ((Boolean) obj).booleanValue();
                return actionContinuation;
            case 1:
                return new ActionContinuation((ToggleView) this.target, this.flag, continuation, 1);
            case 2:
                return new ActionContinuation((NotificationBlockerViewModel) this.target, this.flag, continuation, 2);
            case 3:
                ActionContinuation actionContinuation2 = new ActionContinuation((b1_2) this.target, continuation, 3);
                actionContinuation2.flag = ((Boolean) obj).booleanValue();
                return actionContinuation2;
            case 4:
                ActionContinuation actionContinuation3 = new ActionContinuation(this.flag, (Function0) this.target, continuation);
                return actionContinuation3;
            case 5:
                ActionContinuation actionContinuation4 = new ActionContinuation((Context) this.target, continuation, 5);
                actionContinuation4.flag = ((Boolean) obj).booleanValue();
                return actionContinuation4;
            default:
                ActionContinuation actionContinuation5 = new ActionContinuation((AdGroupLoadWrapper) this.target, continuation, 6);
                actionContinuation5.flag = ((Boolean) obj).booleanValue();
                return actionContinuation5;
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Each branch rethrows a failed result through throwOnFailure before acting, and no branch
        // suspends, so every path returns Unit directly.
        int variant = this.variant;
        Object target = this.target;
        switch (variant) {
            case 0: {
                ResultKt.throwOnFailure(obj);
                // Only a false flag triggers the call; true does nothing.
                if (!this.flag) {
                    ((k5_2) target).a();
                }
                return Unit.INSTANCE;
            }
            case 1: {
                ResultKt.throwOnFailure(obj);
                ToggleView toggleView = (ToggleView) target;
                boolean enabled = this.flag;
                // The callback fires only on a real change from enabled to disabled that is not
                // suppressed. This check must run before setEnabled, which would change the state
                // it reads. Example: an enabled view, flag false and suppressCallback false give
                // one callback and then setEnabled(false); an already disabled view gives none.
                if (!enabled && !toggleView.suppressCallback && toggleView.isEnabled()) {
                    c_2 callback = toggleView.onDisable;
                    if (callback != null) {
                        callback.b();
                    }
                }
                toggleView.setEnabled(enabled);
                return Unit.INSTANCE;
            }
            case 2: {
                ResultKt.throwOnFailure(obj);
                SyncController controller = ((NotificationBlockerViewModel) target).controller;
                boolean enabled = this.flag;
                NotificationBlockList blockList = controller.blockList;
                // If no offer result is loaded yet, nothing is published and the block list stays
                // unchanged.
                OfferResult result = (OfferResult) ((BasePayload) controller.state.a.getValue()).data;
                if (result != null) {
                    Iterable items = result.items;
                    ArrayList list = new ArrayList<>(CollectionsKt.f(items));
                    // Copies every item with its enabled state set to the flag, keeping the
                    // original order.
                    for (OfferItem item : (Iterable<OfferItem>) items) {
                        list.add(OfferItem.withEnabled(item, enabled));
                    }
                    c1_2 stateFlow = controller.stateFlow;
                    Object current;
                    // Retry until the new payload replaces the value that was read.
                    do {
                        current = stateFlow.getValue();
                    } while (!stateFlow.i(current, new IntPayload(OfferResult.withItems(result, list), 2)));
                    // Runs after the new payload is published. Example: three items with flag true
                    // give three enabled copies and add all three ids to the block list; flag
                    // false removes the same three ids.
                    if (enabled) {
                        for (OfferItem item : (Iterable<OfferItem>) items) {
                            blockList.add(item.id);
                        }
                    } else {
                        for (OfferItem item : (Iterable<OfferItem>) items) {
                            blockList.remove(item.id);
                        }
                    }
                }
                return Unit.INSTANCE;
            }
            case 3: {
                boolean value = this.flag;
                ResultKt.throwOnFailure(obj);
                ((b1_2) target).setValue(value);
                return Unit.INSTANCE;
            }
            case 4: {
                ResultKt.throwOnFailure(obj);
                if (this.flag) {
                    ((Function0) target).invoke();
                }
                return Unit.INSTANCE;
            }
            case 5: {
                ResultKt.throwOnFailure(obj);
                boolean enabled = this.flag;
                // Passes the context, the RescheduleReceiver class and the flag to a single call.
                u9.h_2.a((Context) target, RescheduleReceiver.class, enabled);
                return Unit.INSTANCE;
            }
            default: {
                ArrayList failedManagers = (ArrayList) ((AdGroupLoadWrapper) target).failedManagers;
                boolean online = this.flag;
                ResultKt.throwOnFailure(obj);
                // While offline the list is kept, so the failed managers wait for the next true
                // flag.
                if (online) {
                    Log.d("AdGroupLoadWrapperTAG", "internet resumed: waiting failed managers " + failedManagers.size());
                    // Each failed manager gets one loadAds call in list order, and the list is
                    // cleared only afterwards. Example: two failed managers log a count of 2,
                    // trigger two loads and leave the list empty.
                    int size = failedManagers.size();
                    int i = 0;
                    while (i < size) {
                        Object manager = failedManagers.get(i);
                        i++;
                        ((AdManager) manager).loadAds();
                    }
                    failedManagers.clear();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
