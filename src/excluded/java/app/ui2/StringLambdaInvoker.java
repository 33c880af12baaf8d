/*
 * Replays a TextStyled call from a stored modifier, label, color and style. invoke passes them
 * back in that order with the composer it receives.
 */
package app.ui2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import runtime.ComposeUtils;
import runtime.Composer;
import typography.TextStyleConfig;
import uicore.ComposeBlock;

/** Invoker for TextStyled.*/
public final class StringLambdaInvoker implements Function2 {
    public final String label;
    public final long color;
    public final TextStyleConfig style;
    public final ComposeBlock modifier;
    public StringLambdaInvoker(ComposeBlock modifier, String label, long color,
                                               TextStyleConfig style, int mask) {
        this.modifier = modifier;
        this.label = label;
        this.color = color;
        this.style = style;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        // The flags passed are always 0 | 1, so bit 0 is the only bit set, whatever mask the
        // constructor received.
        UiComponents.TextStyled(
                this.modifier,
                this.label,
                this.color,
                this.style,
                (Composer) composer,
                ComposeUtils.updateChangedFlags(0 | 1)
        );
        return Unit.INSTANCE;
    }
}
