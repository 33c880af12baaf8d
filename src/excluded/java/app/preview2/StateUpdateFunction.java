package app.preview2;

import app.analytics4.PreviewState;

import cv.c1_2;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * One class serves several actions selected by $r8$classId; ids 1, 2 and any other value all run
 * the same update.
 */
public final class StateUpdateFunction implements Function0 {
    public final int $r8$classId;
    public final PreviewImageViewModel this$0;

    public StateUpdateFunction(PreviewImageViewModel previewImageViewModel, int i) {
        this.$r8$classId = i;
        this.this$0 = previewImageViewModel;
    }

    @Override
    public final Object invoke() {
        PreviewImageViewModel previewImageViewModel = this.this$0;
        switch (this.$r8$classId) {
            case 0: {
                List listPreviewImage = (List) ((PreviewState) previewImageViewModel.previewStore.state.getValue()).previewList.items;
                // A null item list counts as zero.
                return listPreviewImage != null ? listPreviewImage.size() : 0;
            }
            case 1: {
                c1_2 uiState = previewImageViewModel.uiState;
                Object value;
                // Retries until i accepts the value just read, rereading and recopying each pass.
                // Mask 27 (bits 0, 1, 3, 4) keeps those fields, so only the third one is replaced,
                // set to false.
                while (!uiState.i(value = uiState.getValue(), PreviewImageScreenState.copy$default((PreviewImageScreenState) value, 0, null, false, false, 27))) {
                }
                return Unit.INSTANCE;
            }
            case 2: {
                c1_2 uiState = previewImageViewModel.uiState;
                Object value;
                while (!uiState.i(value = uiState.getValue(), PreviewImageScreenState.copy$default((PreviewImageScreenState) value, 0, null, false, false, 27))) {
                }
                return Unit.INSTANCE;
            }
            default: {
                c1_2 uiState = previewImageViewModel.uiState;
                Object value;
                while (!uiState.i(value = uiState.getValue(), PreviewImageScreenState.copy$default((PreviewImageScreenState) value, 0, null, false, false, 27))) {
                }
                return Unit.INSTANCE;
            }
        }
    }
}
