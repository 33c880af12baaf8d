/*
 * Zero-argument callback whose kind picks a speed-test action on the owning view model: start a
 * test, reset its state, or hide the internet dialog. Starting launches SpeedTestRunner in the
 * view model's scope on the IO dispatcher, with the view model's exception handler added to the
 * context so failures go to that handler.
 */
package speedtest;

import androidx.lifecycle.ViewModelKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

public final class ActionRunner implements Function0 {

    public final int kind;
    public final SpeedTestViewModel owner;

    public ActionRunner(SpeedTestViewModel speedTestViewModel, int flag) {
        this.kind = flag;
        this.owner = speedTestViewModel;
    }

    @Override
    public final Object invoke() {
        int i = kind;
        switch (i) {
            case 0:
                // Kind 0 checks the network first and, when it is unavailable, only shows the
                // internet dialog; kind 1 launches without checking.
                if (!owner.getInternetController().isNetworkAvailable()) {
                    owner.setShowInternetDialog(true);
                } else {
                    BuildersKt.launch(ViewModelKt.getViewModelScope(owner), Dispatchers.getIO().plus(owner.getExceptionHandler()), CoroutineStart.DEFAULT, new SpeedTestRunner(owner, 0));
                }
                return Unit.INSTANCE;
            case 1:
                BuildersKt.launch(ViewModelKt.getViewModelScope(owner), Dispatchers.getIO().plus(owner.getExceptionHandler()), CoroutineStart.DEFAULT, new SpeedTestRunner(owner, 0));
                return Unit.INSTANCE;
            case 2:
                SpeedTestViewModel.Companion.resetState(owner);
                return Unit.INSTANCE;
            case 3:
                SpeedTestViewModel.Companion.resetState(owner);
                return Unit.INSTANCE;
            case 4:
                owner.setShowInternetDialog(false);
                return Unit.INSTANCE;
        }
        // Kinds outside 0 to 4 fall through to hiding the dialog, as kind 4 does.
        owner.setShowInternetDialog(false);
        return Unit.INSTANCE;
    }
}
