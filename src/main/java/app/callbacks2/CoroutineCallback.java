/*
 * No-argument callback that applies a stored index to a stored target, with kind choosing how.
 * Kinds 0 and 1 treat the target as a Function1 and pass it the index boxed as an Integer. Any
 * other kind treats the target as a PhotoCompressorViewModel and launches
 * ToggleImageSelectionLambda with that index in the view model's scope on the IO dispatcher.
 */
package app.callbacks2;

import androidx.lifecycle.ViewModelKt;

import app.photo.compressor.PhotoCompressorViewModel;
import app.photo.compressor.ToggleImageSelectionLambda;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

public final class CoroutineCallback implements Function0 {
    public final int index;
    public final int kind;
    public final Object target;

    /**
     * The parameter order differs from the field order: target, then index, then kind. A target of
     * the wrong type fails with ClassCastException only when the callback is invoked.
     */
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
                CoroutineScope scope = ViewModelKt.getViewModelScope(photoCompressorViewModel);
                kotlinx.coroutines.CoroutineDispatcher dispatcher = Dispatchers.getIO();
                // The launch returns at once with its Job discarded, so invoke does not wait for
                // the toggle to finish.
                BuildersKt.launch(scope, dispatcher, CoroutineStart.DEFAULT, new ToggleImageSelectionLambda(i2, photoCompressorViewModel));
                return Unit.INSTANCE;
        }
    }
}
