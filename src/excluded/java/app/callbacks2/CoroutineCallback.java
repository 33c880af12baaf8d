package app.callbacks2;

import androidx.lifecycle.s0_2;

import app.photo.compressor.PhotoCompressorViewModel;
import app.photo.compressor.ToggleImageSelectionLambda;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import zu.g0_2;

/**
 * Kinds 0 and 1 pass index to target as a Function1. Other kinds need a PhotoCompressorViewModel
 * as target, or the cast throws.
 */
public final class CoroutineCallback implements Function0 {
    public final int index;
    public final int kind;
    public final Object target;

    public CoroutineCallback(Object obj, int i, int i2) {
        this.kind = i2;
        this.target = obj;
        this.index = i;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int i = this.kind;
        int i2 = this.index;
        Object obj = this.target;
        switch (i) {
            case 0:
                ((Function1) obj).invoke(Integer.valueOf(i2));
                return Unit.INSTANCE;
            case 1:
                ((Function1) obj).invoke(Integer.valueOf(i2));
                return Unit.INSTANCE;
            default:
                PhotoCompressorViewModel photoCompressorViewModel = (PhotoCompressorViewModel) obj;
                t5.a_2 scope = s0_2.g(photoCompressorViewModel);
                gv.e_2 dispatcher = zu.s0_2.a;
                // Index and view model are captured when invoke runs, and the toggle is handed to
                // the view model's scope through g0_2.v.
                g0_2.v(scope, gv.d_2.c, null, new ToggleImageSelectionLambda(i2, photoCompressorViewModel, null), 2);
                return Unit.INSTANCE;
        }
    }
}
