/*
 * Holds the arguments of one CommonComponents.TabbedPageScaffold call. When invoked with a
 * composer and an Integer, it repeats that call with bit 1 added to the stored flags.
 */
package app.ui.card;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ContentLambda implements Function2 {
    public final int sizeDp;
    public final int paddingDp;
    public final String label;
    public final boolean enabled;
    public final Function0 onClick;
    public final int count;
    public final boolean selected;
    public final boolean visible;
    public final Function1 onChange;
    public final Function1 onDismiss;
    /**
     * Flags of the original call; invoke ORs in bit 1 on each call and leaves this field
     * unchanged.
     */
    public final int flags;

    public ContentLambda(int sizeDp, int paddingDp, String label, boolean enabled, Function0 onClick,
                  int count, boolean selected, boolean visible, Function1 onChange, Function1 onDismiss,
                  int flags) {
        this.sizeDp = sizeDp;
        this.paddingDp = paddingDp;
        this.label = label;
        this.enabled = enabled;
        this.onClick = onClick;
        this.count = count;
        this.selected = selected;
        this.visible = visible;
        this.onChange = onChange;
        this.onDismiss = onDismiss;
        this.flags = flags;
    }

    /**
     * The Integer argument is unboxed but otherwise unused, so a null or non-Integer second
     * argument throws. flags | 1 passes through e1.j.B before the forward, and the result is
     * always Unit.INSTANCE.
     */
    @Override
    public final Object invoke(Object o, Object o2) {
        e1.o_2 composer = (e1.o_2) o;
        ((Integer) o2).intValue();
        int updated = e1.j.B(flags | 1);
        CommonComponents.TabbedPageScaffold(sizeDp, paddingDp, label, enabled, onClick, count, selected, visible, onChange, onDismiss, composer, updated);
        return Unit.INSTANCE;
    }
}
