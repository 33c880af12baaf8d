/*
 * Replays a showProgressIndicator call with the stored size. The call passes a fixed flags value
 * of 385 through updateChangedFlags.
 */
package app.ui2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import runtime.ComposeUtils;
import runtime.Composer;

/** Invoker for showProgressIndicator.*/
public final class FloatLambdaInvoker implements Function2 {
    public final float size;
    public FloatLambdaInvoker(float size, int changedMask) {
        this.size = size;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        ComposeUiHelper.showProgressIndicator(
                size,
                (Composer) composer, ComposeUtils.updateChangedFlags(385));

        return Unit.INSTANCE;
    }
}
