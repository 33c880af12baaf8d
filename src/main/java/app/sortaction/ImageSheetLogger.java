/*
 * A coroutine body that writes one debug log line with the selected flag it was built with. Create
 * copies the flag into a new instance bound to the given continuation, and invoke builds that
 * instance and runs invokeSuspend at once with Unit. The body never suspends and returns
 * Unit.INSTANCE.
 */
package app.sortaction;

import android.util.Log;



import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class ImageSheetLogger extends SuspendLambda implements Function2<Object, Object, Object> {
    public final boolean selected;

    public ImageSheetLogger(boolean selected, Continuation continuation) {
        super(2, continuation);
        this.selected = selected;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ImageSheetLogger(selected, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // The scope argument is cast to CoroutineScope, so any other type throws
        // ClassCastException before the body runs.
        return ((ImageSheetLogger) create((CoroutineScope) scope, (Continuation) continuation))
                .invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // The resumed result goes through ResultKt.throwOnFailure before logging.
        ResultKt.throwOnFailure(result);
        // This line is reached only when the resumed result was not a failure, and it logs at
        // debug level under the tag checked.
        Log.d("checked", "ContentsImageBottomSheet: isSelectedisSelectedisSelected " + this.selected);
        return Unit.INSTANCE;
    }
}
