/*
 * Defers one of two button-like composables until Compose supplies the Composer. Mode 0 draws
 * DimensionTokens.ToggleRow and mode 1 draws CommonComponents.SelectableTextButton. Both receive
 * the same text, the content callback, the enabled flag and the stored changed value OR-ed with 1.
 */
package app.ui4;

import app.network.DimensionTokens;
import app.ui.card.CommonComponents;

import e1.ComposeUtils;
import e1.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ToggleRowContent implements Function2 {
    public final int mode;
    public final String text;
    public final boolean enabled;
    public final Function0 content;
    public final int changed;

    /**
     * Boolean-first argument order selects mode 0 (ToggleRow); string-first order selects mode 1,
     * so the overload alone decides which composable appears.
     */
    public ToggleRowContent(boolean z, String str, Function0 function0, int i) {
        this.mode = 0;
        this.enabled = z;
        this.text = str;
        this.content = function0;
        this.changed = i;
    }

    public ToggleRowContent(String str, boolean z, Function0 function0, int i) {
        this.mode = 1;
        this.text = str;
        this.enabled = z;
        this.content = function0;
        this.changed = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        int i = this.mode;
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        switch (i) {
            case 0:
                // OR-ing with 1 always sets bit 0 of the stored changed value before
                // ComposeUtils.B (for example, 6 becomes 7). The incoming Integer is only
                // null-checked.
                DimensionTokens.ToggleRow(ComposeUtils.B(this.changed | 1), composer, this.text, this.content, this.enabled);
                break;
            default:
                CommonComponents.SelectableTextButton(ComposeUtils.B(this.changed | 1), composer, this.text, this.content, this.enabled);
                break;
        }
        return Unit.INSTANCE;
    }
}
