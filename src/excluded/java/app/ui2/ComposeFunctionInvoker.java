/*
 * Stores the arguments of one PaddedBackgroundBox call so it can be run again later. The
 * constructor keeps the arguments, and invoke passes them back along with the composer it is
 * given.
 */
package app.ui2;

import composable.ComposableLambda;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import runtime.ComposeUtils;
import runtime.Composer;
import uicore.ComposeBlock;

/** Invoker for PaddedBackgroundBox */
public final class ComposeFunctionInvoker implements Function2 {
    public final ComposeBlock modifier;
    public final int width;
    public final int height;
    public final long scale;
    public final ComposableLambda content;
    public final int mask;
    public ComposeFunctionInvoker(ComposeBlock modifier, int width, int height, long scale, ComposableLambda content, int mask) {
        this.modifier = modifier;
        this.width = width;
        this.height = height;
        this.scale = scale;
        this.content = content;
        this.mask = mask;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        // Bit 0 is set on the stored mask before it goes through updateChangedFlags. The flags
        // come from that stored mask, not from invoke's changed argument.
        UiComponents.PaddedBackgroundBox(
                modifier,
                width, height, scale, content,
                (Composer) composer, ComposeUtils.updateChangedFlags(mask | 1));
        return Unit.INSTANCE;
    }
}
