/*
 * Packs one of two composable calls into a two-argument function that is later invoked with a
 * composer and an Integer. The constructor chosen fixes kind and what target holds: kind 0 carries
 * an icon painter for AppUtils.IconTitleDescription and kind 1 a click callback for
 * TitledActionRow, and both pass along the same title, message and flag values.
 */
package app.ui.compose;

import app.util.AppUtils;

import e1.j;
import e1.o_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ComposableLambdaAction implements Function2 {
    // Selects which composable this lambda renders
    public final int kind;
    /**
     * Typed by kind: a d2.b_2 for kind 0 and a Function0 for kind 1, and invoke casts it back by
     * the same rule.
     */
    public final Object target;
    public final String titleText;
    public final String messageText;
    public final boolean flag;
    /**
     * bits and flags trade roles between kinds: kind 0 ORs 1 into bits before j.B and passes flags
     * unchanged, while kind 1 ORs 1 into flags before j.B and passes bits as the second argument.
     */
    public final int bits;
    public final int flags;

    public ComposableLambdaAction(d2.b_2 iconPainter, String titleText, String messageText, boolean flag, int bits, int flags) {
        this.kind = 0;
        this.target = iconPainter;
        this.titleText = titleText;
        this.messageText = messageText;
        this.flag = flag;
        this.bits = bits;
        this.flags = flags;
    }

    public ComposableLambdaAction(Function0 onClick, int bits, String titleText, String messageText, boolean flag, int flags) {
        this.kind = 1;
        this.target = onClick;
        this.bits = bits;
        this.titleText = titleText;
        this.messageText = messageText;
        this.flag = flag;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composer, Object arg) {
        switch (this.kind) {
            case 0:
                {
                    d2.b_2 iconPainter = (d2.b_2) this.target;
                    o_2 p2 = (o_2) composer;
                    ((Integer) arg).getClass();
                    int changed2 = j.B(this.bits | 1);
                    AppUtils.IconTitleDescription(iconPainter, this.titleText, this.messageText, this.flag, p2, changed2, this.flags);
                    return Unit.INSTANCE;
                }
            default:
                {
                    Function0 onClick = (Function0) this.target;
                    o_2 p = (o_2) composer;
                    ((Integer) arg).getClass();
                    int changed = j.B(this.flags | 1);
                    app.compose.util.AppUtils.TitledActionRow(onClick, this.bits, this.titleText, this.messageText, this.flag, p, changed);
                    return Unit.INSTANCE;
                }
        }
    }
}
