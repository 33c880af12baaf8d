/*
 * Implements a two-variant suspending lambda over a float. invoke builds a fresh instance through
 * create, bound to the completion continuation, then runs invokeSuspend on it with Unit, so the
 * receiver itself is never run. Variant 0 logs its stored value under the tag
 * HorizontalProgressBarBox. Variant 1 reports whether the float passed to invoke is greater than
 * zero.
 */
package app.ui2;

import android.util.Log;

import app.coroutines2.h_2;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

public final class HorizontalProgressBarLambda extends h_2 implements Function2 {
    // 0: logs the current value, 1: reports whether the given value is positive
    public final int variant;
    public float value;

    public HorizontalProgressBarLambda(float value, Continuation continuation) {
        super(2, continuation);
        this.variant = 0;
        this.value = value;
    }

    /**
     * Leaves value at 0.0 until create assigns it from the input. create always passes an arity of
     * 2, whatever this instance received.
     */
    public HorizontalProgressBarLambda(int arity, Continuation continuation) {
        super(arity, continuation);
        this.variant = 1;
    }

    @Override
    public final Continuation create(Object input, Continuation continuation) {
        switch (this.variant) {
            case 0:
                // Variant 0 ignores the input and copies the captured value into the new instance.
                return new HorizontalProgressBarLambda(this.value, continuation);
            default:
                HorizontalProgressBarLambda horizontalProgressBarLambda = new HorizontalProgressBarLambda(2, continuation);
                horizontalProgressBarLambda.value = ((Number) input).floatValue();
                return horizontalProgressBarLambda;
        }
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object input, Object completion) {
        switch (this.variant) {
            case 0:
                return ((HorizontalProgressBarLambda) create(input, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
            default:
                float floatValue = ((Number) input).floatValue();
                return ((HorizontalProgressBarLambda) create(Float.valueOf(floatValue), (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        switch (this.variant) {
            case 0:
                // throwOnFailure rethrows if result is a failed Result. invoke always passes Unit,
                // so that path never throws.
                ResultKt.throwOnFailure(result);
                Log.d("HorizontalProgressBarBox", "HorizontalProgressBarBox: currentValues " + this.value);
                return Unit.INSTANCE;
            default:
                ResultKt.throwOnFailure(result);
                // The comparison is strict, so 0.0, -0.0 and NaN all give false. The result is
                // boxed to Boolean.
                return this.value > 0.0F;
        }
    }
}
