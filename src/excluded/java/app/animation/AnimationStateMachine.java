/*
 * Holds suspended state for ScreenRouter.route: its fields keep values across a suspension, and
 * invokeSuspend resumes route with this object.
 */
package app.animation;

import app.coroutines2.ContinuationImpl;
import app.holder.Holder;
import app.holder.ItemList;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class AnimationStateMachine extends ContinuationImpl {
    public int resultState;
    public Object result;

    public ItemList session;
    public ScrollState config;
    public Holder dataSource;
    public Function2 onChange;
    public Function0 onDismiss;


    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // OR with Integer.MIN_VALUE sets only the sign bit, so the lower bits already in
        // resultState survive the resume.
        this.resultState |= Integer.MIN_VALUE;
        return ScreenRouter.route(null, null, null, this);
    }

    public AnimationStateMachine(Continuation continuation) {
        super(continuation);
    }
}
