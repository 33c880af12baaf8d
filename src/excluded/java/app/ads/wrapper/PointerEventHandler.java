/*
 * Handles Compose pointer input by starting a PointerInputBlock over the pointer scope and the
 * shared valueOwner. A switching_field of 0 passes 0 to the block, and any other value passes 1.
 * The block and the caller's continuation go to g0_2.j; a COROUTINE_SUSPENDED result is passed up
 * unchanged, and any other result becomes Unit.
 */
package app.ads.wrapper;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;

import app.ui.k5_2;

import fu.a_2;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import l2.w_2;

import zu.g0_2;

public final class PointerEventHandler implements PointerInputEventHandler {
    public final int switching_field;
    public final k5_2 valueOwner;

    public PointerEventHandler(k5_2 k5_2Var, int i) {
        this.switching_field = i;
        this.valueOwner = k5_2Var;
    }

    @Override
    public final Object invoke(w_2 pointerScope, Continuation continuation) {
        switch (this.switching_field) {
            case 0:
                Object result = g0_2.j(new PointerInputBlock(pointerScope, this.valueOwner, null, 0), continuation);
                return result == a_2.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
            default:
                Object result2 = g0_2.j(new PointerInputBlock(pointerScope, this.valueOwner, null, 1), continuation);
                return result2 == a_2.COROUTINE_SUSPENDED ? result2 : Unit.INSTANCE;
        }
    }
}
