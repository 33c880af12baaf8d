/*
 * Stores the arguments of one JunkScreen.SubmitButton call and replays them each time invoke runs.
 * Each run passes the composer it receives, e1.j.B(1) as the changed argument and the stored flags
 * unchanged, then returns Unit.INSTANCE. The argument order kind, titleRes, iconRes, subtitleRes,
 * showHint, onAction must follow the call's parameter order. Swapping two of the int fields would
 * swap resources without any error.
 */
package app.congratulations;

import e1.o_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class JunkScreenWrapper implements Function2 {
    public final int kind;
    public final int titleRes;
    public final int iconRes;
    public final int subtitleRes;
    public final boolean showHint;
    public final Function0 onAction;
    public final int flags;

    public JunkScreenWrapper(
            int kind,
            int titleRes,
            int iconRes,
            int subtitleRes,
            boolean showHint,
            Function0 onAction,
            int changed,
            int flags
    ) {
        this.kind = kind;
        this.titleRes = titleRes;
        this.iconRes = iconRes;
        this.subtitleRes = subtitleRes;
        this.showHint = showHint;
        this.onAction = onAction;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        o_2 composer = (o_2) composerObject;
        int updatedFlags = e1.j.B(1);
        JunkScreen.SubmitButton(kind, titleRes, iconRes, subtitleRes, showHint, onAction, composer, updatedFlags, flags);
        return Unit.INSTANCE;
    }
}
