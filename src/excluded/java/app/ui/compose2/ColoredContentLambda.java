/*
 * Composable lambda that renders the stored content with the primary and content colours through
 * StringResolver.render. It does not use the incoming changed flags and always passes j.B(7)
 * instead, so each call hands render the same flags whatever the caller sent.
 */
package app.ui.compose2;

import app.ui.StringResolver;

import e1.j;
import e1.o_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ColoredContentLambda implements Function2 {
    public final Function0 $content;
    public final long $primary;
    public final long $contentColor;

    public ColoredContentLambda(Function0 content, long primary, long contentColor, int i) {
        this.$content = content;
        this.$primary = primary;
        this.$contentColor = contentColor;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        o_2 composer = (o_2) obj;
        ((Integer) obj2).intValue();
        StringResolver.render(this.$content, this.$primary, this.$contentColor, composer, j.B(7));
        return Unit.INSTANCE;
    }
}
