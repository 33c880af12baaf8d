/*
 * Zero-argument callback bound to a PreviewImageViewModel, whose action is chosen by the id given
 * at construction. Id 0 returns the number of preview images; every other id sets the third field
 * of the screen's UI state to false and returns Unit. Each update reads the current state, copies
 * it with that one change, and retries the compare-and-set until no other writer has replaced the
 * value in between.
 */
package app.preview2;

import app.analytics4.PreviewState;

import kotlinx.coroutines.flow.MutableStateFlow;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class StateUpdateFunction implements Function0 {
    public final int $r8$classId;
    public final PreviewImageViewModel this$0;

    /**
     * The id stays fixed for the object's life; any value other than 0, 1 or 2 takes the default
     * branch.
     */
    public StateUpdateFunction(PreviewImageViewModel previewImageViewModel, int i) {
        this.$r8$classId = i;
        this.this$0 = previewImageViewModel;
    }

    @Override
    public final Object invoke() {
        PreviewImageViewModel previewImageViewModel = this.this$0;
        switch (this.$r8$classId) {
            case 0: {
                List listPreviewImage = (List) ((PreviewState) previewImageViewModel.getPreviewState().getValue()).getPreviewList().getData();
                // getData can give null, which counts as 0; the int is boxed to Integer for the
                // Object return.
                return listPreviewImage != null ? listPreviewImage.size() : 0;
            }
            case 1: {
                MutableStateFlow<StatePreviewImageScreen> uiState = previewImageViewModel.getUiState();
                StatePreviewImageScreen value;
                // Retries until compareAndSet accepts the value just read, rereading and recopying
                // each pass. All fields are kept but the third one, which is set to false.
                while (!uiState.compareAndSet(value = uiState.getValue(), value.copy(value.getViewPagerPos(), value.getSelectedModel(), false, value.getAllItemsIsDelete(), value.isNotifyViewPager()))) {
                }
                return Unit.INSTANCE;
            }
            // Ids 1, 2 and the default run the same update as case 1, so only id 0 behaves
            // differently.
            case 2: {
                MutableStateFlow<StatePreviewImageScreen> uiState = previewImageViewModel.getUiState();
                StatePreviewImageScreen value;
                while (!uiState.compareAndSet(value = uiState.getValue(), value.copy(value.getViewPagerPos(), value.getSelectedModel(), false, value.getAllItemsIsDelete(), value.isNotifyViewPager()))) {
                }
                return Unit.INSTANCE;
            }
            default: {
                MutableStateFlow<StatePreviewImageScreen> uiState = previewImageViewModel.getUiState();
                StatePreviewImageScreen value;
                while (!uiState.compareAndSet(value = uiState.getValue(), value.copy(value.getViewPagerPos(), value.getSelectedModel(), false, value.getAllItemsIsDelete(), value.isNotifyViewPager()))) {
                }
                return Unit.INSTANCE;
            }
        }
    }
}
