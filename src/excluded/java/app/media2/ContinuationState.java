/*
 * Suspension state for AppUtils.runWithPlayer. It keeps the label, the player, the flags, the
 * callback and the last result across suspensions, and invokeSuspend resumes by calling
 * runWithPlayer again with this object as the continuation.
 */
package app.media2;

import app.coroutines2.ContinuationImpl;
import app.player.Player;
import app.util.AppUtils;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

public final class ContinuationState extends ContinuationImpl {
    public boolean animated;
    public Function1 callback;
    public boolean forced;
    public int label;
    public Player player;
    public Object result;

    public ContinuationState(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit flags the label as a resumed call, so the null and false arguments
        // that follow are placeholders.
        this.label |= Integer.MIN_VALUE;
        return AppUtils.runWithPlayer((Player) null, false, false, (Function1) null, this);
    }
}
