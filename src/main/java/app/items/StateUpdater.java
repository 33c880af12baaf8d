/*
 * One-argument callback for WhatsAppCleanerViewModel that retries its write to the view model's
 * state flow until it lands, and only then invokes onComplete.
 */
package app.items;

import app.cleaner.model.WaCleanerCategoryModel;

import kotlinx.coroutines.flow.MutableStateFlow;

import app.ui2.MediaType;

import app.whatsapp.ui.StateWhatsAppScreen;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

// Stores the payload's category as the selected one in the view model's state, then runs the callback.
public final class StateUpdater implements Function1 {
    public final WhatsAppCleanerViewModel owner;
    public final WaCleanerCategoryModel payload;
    public final Function0 onComplete;

    public StateUpdater(WhatsAppCleanerViewModel whatsAppCleanerViewModel, WaCleanerCategoryModel waCleanerCategoryModel, Function0 onComplete) {
        this.owner = whatsAppCleanerViewModel;
        this.payload = waCleanerCategoryModel;
        this.onComplete = onComplete;
    }

    @Override
    public final Object invoke(Object argument) {
        ((Boolean) argument).getClass();
        // The argument only has to be a non-null Boolean: its value never affects the update, and
        // a null argument fails on the getClass call.
        MediaType mediaType = this.payload.getWaCategoryFolderDataEnum();
        // Compare-and-set loop: if another writer changes the state between the read and the set,
        // the copy is rebuilt from the newer value and tried again, so no concurrent field change
        // is lost.
        while (true) {
            MutableStateFlow mutableStateFlow = this.owner.getState();
            Object value = mutableStateFlow.getValue();
            StateWhatsAppScreen whatsAppScreenState = (StateWhatsAppScreen) value;
            // Every field is carried over except the selected category.
            if (mutableStateFlow.compareAndSet(value, whatsAppScreenState.copy(whatsAppScreenState.isPermission(), whatsAppScreenState.getShowPermissionDialogSettings(), whatsAppScreenState.getDeviceMemoryInfoModel(), whatsAppScreenState.getWaGroupList(), whatsAppScreenState.getWaCategoryList(), mediaType, whatsAppScreenState.getShowDeleteConfirmationDialog(), whatsAppScreenState.getShowProgress(), whatsAppScreenState.isProgressDone(), whatsAppScreenState.getShowRatingDialog()))) {
                // Runs once, after the successful set, so the callback sees the new category.
                this.onComplete.invoke();
                return Unit.INSTANCE;
            }
        }
    }
}
