/*
 * Callbacks that each change one flag of the photo compressor view model, chosen by kind. Kind 0
 * clears the permission-settings dialog flag, and kinds 2 and 3 hide the bottom sheet, each
 * through a view-model setter. Kinds 1 and 4 clear the third component of PhotoCompressorState,
 * and any other kind sets it, by rewriting the state flow directly.
 */
package app.photo.compressor;

import kotlinx.coroutines.flow.MutableStateFlow;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class StateUpdater implements Function0 {

    public final int kind;
    public final PhotoCompressorViewModel owner;

    public StateUpdater(PhotoCompressorViewModel var1, int var2) {
        this.kind = var2;
        this.owner = var1;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                this.owner.setShowPermissionDialogSettings(false);
                return Unit.INSTANCE;
            case 1:
                {
                    // Compare-and-set loop: current is read, and a copy is written only if the
                    // flow still holds current. If another writer changed the state in between,
                    // compareAndSet fails and the loop rebuilds the copy from the newer value, so
                    // the other update is kept.
                    MutableStateFlow<PhotoCompressorState> stateFlow = this.owner.getState();
                    PhotoCompressorState current;
                    do {
                        current = stateFlow.getValue();
                    } while (!stateFlow.compareAndSet(current, current.copy(current.getOrderBy(), current.isPermission(), false, current.getShowPermissionDialogSettings(), current.getShowFilterIcon(), current.getShowListAfterAd(), current.getShowExitScreenDialog())));
                    return Unit.INSTANCE;
                }
            case 2:
                this.owner.setShowBottomSheet(false);
                return Unit.INSTANCE;
            case 3:
                this.owner.setShowBottomSheet(false);
                return Unit.INSTANCE;
            case 4:
                {
                    MutableStateFlow<PhotoCompressorState> stateFlow = this.owner.getState();
                    PhotoCompressorState current;
                    do {
                        current = stateFlow.getValue();
                    } while (!stateFlow.compareAndSet(current, current.copy(current.getOrderBy(), current.isPermission(), false, current.getShowPermissionDialogSettings(), current.getShowFilterIcon(), current.getShowListAfterAd(), current.getShowExitScreenDialog())));
                    return Unit.INSTANCE;
                }
            default:
                {
                    MutableStateFlow<PhotoCompressorState> stateFlow = this.owner.getState();
                    PhotoCompressorState current;
                    do {
                        current = stateFlow.getValue();
                    } while (!stateFlow.compareAndSet(current, current.copy(current.getOrderBy(), current.isPermission(), true, current.getShowPermissionDialogSettings(), current.getShowFilterIcon(), current.getShowListAfterAd(), current.getShowExitScreenDialog())));
                    return Unit.INSTANCE;
                }
        }
    }
}
