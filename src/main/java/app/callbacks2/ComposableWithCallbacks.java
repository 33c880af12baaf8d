/*
 * Two-argument callback holding three no-argument callbacks. It forwards them, with its first
 * argument cast to Composer, to one of two three-action dialogs chosen by kind.
 */
package app.callbacks2;

import app.ui.card.CommonComponents;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ComposableWithCallbacks implements Function2 {
    public final int kind;
    public final Function0 first;
    public final Function0 second;
    public final Function0 third;

    /**
     * The first int is not stored and the second sets kind. Kind 0 gives
     * CompressScreens.ReplaceDialog, and any other value gives CommonComponents.ThreeActionDialog.
     */
    public ComposableWithCallbacks(int i, int i2, Function0 function0, Function0 function02, Function0 function03) {
        this.kind = i2;
        this.first = function0;
        this.second = function02;
        this.third = function03;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                ((Number) obj2).intValue();
                // The flags value comes from updateChangedFlags(1) on every invoke, not from the
                // second argument.
                CompressScreens.ReplaceDialog(this.first, this.second, this.third, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            default:
                ((Number) obj2).intValue();
                CommonComponents.ThreeActionDialog(this.first, this.second, this.third, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
        }
    }
}
