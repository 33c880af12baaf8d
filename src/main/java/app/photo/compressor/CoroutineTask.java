/*
 * A suspend lambda over PhotoCompressorViewModel that does one of two jobs, chosen by kind. Kind 0
 * runs only on the first load: it clears the flag and starts ToggleImageSelectionLambda on the IO
 * dispatcher in the view model's scope. Any other kind copies the currently selected images from
 * the image list state into the common compressor use case. Neither body suspends, so each run
 * finishes on its first invokeSuspend call. create and invoke follow the coroutine pattern of
 * building a fresh instance and running invokeSuspend on it.
 */
package app.photo.compressor;

import androidx.lifecycle.ViewModelKt;

import app.analytics4.ImageState;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlinx.coroutines.CoroutineDispatcher;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

public final class CoroutineTask extends SuspendLambda implements Function2<Object, Object, Object> {

    public final int kind;
    public final PhotoCompressorViewModel owner;

    /**
     * The arity of 2 matches the scope and continuation that invoke receives.
     */
    public CoroutineTask(int var1, PhotoCompressorViewModel var2, Continuation var3) {
        super(2, var3);
        this.kind = var1;
        this.owner = var2;
    }

    @Override
    public final Continuation create(Object var1, Continuation var2) {
        switch (this.kind) {
            case 0:
                return new CoroutineTask(0, this.owner, var2);
            default:
                return new CoroutineTask(1, this.owner, var2);
        }
    }

    @Override
    public final Object invoke(Object var1, Object var2) {
        switch (this.kind) {
            case 0:
                return ((CoroutineTask) create((CoroutineScope) var1, (Continuation) var2)).invokeSuspend(Unit.INSTANCE);
            default:
                return ((CoroutineTask) create((CoroutineScope) var1, (Continuation) var2)).invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override
    public final Object invokeSuspend(Object var1) {
        PhotoCompressorViewModel viewModel = this.owner;
        switch (this.kind) {
            case 0:
                {
                    CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                    // Rethrows if the coroutine was resumed with a failure result, before any
                    // state is touched.
                    ResultKt.throwOnFailure(var1);
                    if (viewModel.getFirstLoad()) {
                        // The flag is cleared before the launch, so a second kind 0 run finds it
                        // false and starts nothing.
                        viewModel.setFirstLoad(false);
                        CoroutineScope scope = ViewModelKt.getViewModelScope(viewModel);
                        CoroutineDispatcher dispatcher = Dispatchers.getIO();
                        // The launched job is not awaited; this body returns Unit at once while
                        // the selection work runs on IO.
                        BuildersKt.launch(scope, dispatcher, CoroutineStart.DEFAULT, new ToggleImageSelectionLambda(viewModel));
                    }
                    return Unit.INSTANCE;
                }
            default:
                {
                    CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                    ResultKt.throwOnFailure(var1);
                    // Passes a snapshot of the selection as it stands now; later changes to the
                    // state need another run to reach the use case.
                    viewModel.getCommonCompressorImageUseCase().setImages(((ImageState) viewModel.getImageListState().getValue()).getSelectedImages());
                    return Unit.INSTANCE;
                }
        }
    }
}
