package app.photo.compressor;

import cv.MutableStateFlow;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Screen callbacks that change one piece of owner state, chosen by kind. Kinds 2 and 3 act the
 * same, and so do 1 and 4.
 */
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
                    MutableStateFlow stateFlow = this.owner.permissionState;
                    Object current;
                    // Retries until no concurrent update replaced the value between the read and
                    // the write, so other changes to permissionState are not lost.
                    do {
                        current = stateFlow.getValue();
                    } while (!stateFlow.compareAndSet(current, PhotoCompressorState.copy((PhotoCompressorState) current, null, null, false, false, false, false, 123)));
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
                    MutableStateFlow stateFlow = this.owner.permissionState;
                    Object current;
                    do {
                        current = stateFlow.getValue();
                    } while (!stateFlow.compareAndSet(current, PhotoCompressorState.copy((PhotoCompressorState) current, null, null, false, false, false, false, 123)));
                    return Unit.INSTANCE;
                }
            default:
                {
                    MutableStateFlow stateFlow = this.owner.permissionState;
                    Object current;
                    do {
                        current = stateFlow.getValue();
                    } while (!stateFlow.compareAndSet(current, PhotoCompressorState.copy((PhotoCompressorState) current, null, null, true, false, false, false, 123)));
                    return Unit.INSTANCE;
                }
        }
    }
}
