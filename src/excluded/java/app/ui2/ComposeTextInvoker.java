/*
 * Stores the eight arguments of a ClickableButton call, including the click callback, so the
 * button can be composed again later. invoke hands them back in constructor order, with the
 * composer cast from its first argument.
 */
package app.ui2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import runtime.ComposeUtils;
import runtime.Composer;
import uicore.ComposeBlock;

/** Invoker for ClickableButton.*/
public final class ComposeTextInvoker implements Function2 {
    public final String tag;
    public final ComposeBlock modifier;
    public final Function0 onClick;
    /**
     * mask holds the caller's changed flags. kind and max are passed to ClickableButton as they
     * are and are never read here.
     */
    public final int mask; public final long fontSize, letterSpacing; public final int kind, max;
    public ComposeTextInvoker(String tag, ComposeBlock modifier, long fontSize, int kind,
           long letterSpacing, int max, Function0 onClick,int mask) {
        this.tag = tag;
        this.modifier = modifier;
        this.fontSize = fontSize;
        this.kind = kind;
        this.letterSpacing = letterSpacing;
        this.max = max;
        this.onClick = onClick;
        this.mask = mask;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        // The argument order must match ClickableButton's signature. The flags are rebuilt from
        // mask with bit 0 set.
        UiComponents.ClickableButton(
                this.tag,
                this.modifier,
                this.fontSize,
                this.kind,
                this.letterSpacing,
                this.max,
                this.onClick,
                (Composer) composer,
                ComposeUtils.updateChangedFlags(this.mask | 1));
        return Unit.INSTANCE;
    }
}
