package app.items;

import app.cleaner.model.WaCleanerCategoryModel;

import app.flow.MutableStateFlow;

import app.ui2.MediaType;

import app.whatsapp.ui.WhatsAppScreenState;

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
        MediaType mediaType = this.payload.category;
        // Retries until compareAndSet succeeds, so a concurrent update is never overwritten with a
        // stale copy. onComplete runs once, after the write lands.
        while (true) {
            MutableStateFlow mutableStateFlow = this.owner.state;
            Object value = mutableStateFlow.getValue();
            WhatsAppScreenState whatsAppScreenState = (WhatsAppScreenState) value;
            if (mutableStateFlow.compareAndSet(value, WhatsAppScreenState.copy$default(whatsAppScreenState, null, false, null, null, null, mediaType, false, 0, false, 991))) {
                this.onComplete.invoke();
                return Unit.INSTANCE;
            }
        }
    }
}
