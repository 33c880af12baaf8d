/*
 * Holds the arguments of one CommonComponents.ActionButton call and replays that call with the
 * given composer each time it is invoked, returning Unit.
 */
package app.ui.card;

import e1.o_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import s1.q_2;

public final class ActionButtonLambda implements Function2<Object, Object, Object> {
    public final String label;

    public final long color;

    public final long contentColor;

    public final int heightDp;

    public final g3.j textStyle;

    public final q_2 modifier;

    public final Function0<Unit> onClick;

    public final int widthDp;

    public ActionButtonLambda(q_2 modifier, String label, long color, long contentColor, Function0<Unit> onClick, int widthDp, int heightDp, g3.j textStyle, int changed) {
        this.modifier = modifier;
        this.label = label;
        this.color = color;
        this.contentColor = contentColor;
        this.onClick = onClick;
        this.widthDp = widthDp;
        this.heightDp = heightDp;
        this.textStyle = textStyle;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // The first argument must be an o_2 and the second an Integer, or the casts throw
        // ClassCastException.
        o_2 composer = (o_2) composerArg;
        int intValue = ((Integer) changedArg).intValue();
        // The caller's flags are replaced. Every replay passes e1.j.B of the same constant, so
        // ActionButton receives identical flags whatever the caller supplied.
        intValue = e1.j.B(1572865);
        CommonComponents.ActionButton(modifier, label, color, contentColor, onClick, widthDp, heightDp, textStyle, composer, intValue);
        return Unit.a;
    }
}
