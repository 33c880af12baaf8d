/*
 * Click handler that logs an event through AppLogger and then calls back, or schedules a
 * StateUpdater, depending on which of three constructors built it. Each constructor fixes kind at
 * 0, 1 or 2 and stores its arguments in the untyped state, subject, source and callback fields.
 * invoke casts those fields back according to kind, so they are valid only in the combination that
 * constructor stored. Kinds 0 and 1 invoke the callback last, so an exception while the event is
 * chosen skips the callback.
 */
package app.congratulations;

import app.compress.CompressState;

import androidx.compose.runtime.MutableState;

import cleaner.ActionState;
import cleaner.CleanerType;

import app.ui2.AppLogger;

import app.items.StateUpdater;
import app.items.WhatsAppCleanerViewModel;

import app.cleaner.model.WaCleanerCategoryModel;

import app.screens.ScreenUtils;

import kotlin.Function;
import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class TrackingAction implements Function0 {
    public final int kind;
    /**
     * Holds a MutableState for kinds 0 and 2 and a CongratulationsViewModel for kind 1.
     */
    public final Object state;
    public final Object subject;
    public final Object source;
    public final Function callback;

    /**
     * For kind 0 the MutableState must hold a CompressState, which is read again on every invoke.
     */
    public TrackingAction(ActionState subject, AppLogger source, Function1 callback, MutableState mutableState) {
        this.kind = 0;
        this.subject = subject;
        this.source = source;
        this.callback = callback;
        this.state = mutableState;
    }

    public TrackingAction(CleanerType subject, AppLogger source, CongratulationsViewModel state, Function1 callback) {
        this.kind = 1;
        this.subject = subject;
        this.source = source;
        this.state = state;
        this.callback = callback;
    }

    public TrackingAction(MutableState mutableState, WhatsAppCleanerViewModel subject, WaCleanerCategoryModel source, Function0 callback) {
        this.kind = 2;
        this.state = mutableState;
        this.subject = subject;
        this.source = source;
        this.callback = callback;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            // Any kind other than 0 or 1 lands here; the constructors can only produce kind 2. The
            // StateUpdater is built now, but it runs with Boolean.TRUE only when the lambda passed
            // to setPlacementAction runs.
            default: {
                StateUpdater stateUpdater = new StateUpdater(
                        (WhatsAppCleanerViewModel) subject,
                        (WaCleanerCategoryModel) source,
                        (Function0) callback
                );
                ScreenUtils.setPlacementAction(
                        (MutableState) state,
                        "Feature_Action",
                        () -> stateUpdater.invoke(Boolean.TRUE)
                );
                return Unit.INSTANCE;
            }
            case 1: {
                AppLogger logger = (AppLogger) source;
                CleanerType type = (CleanerType) subject;
                // Ordinals 0 and 1 each log one event name, and any other ordinal logs nothing.
                // setRatingDialogVisible(true) and the callback still run for every type.
                int index = type.ordinal();
                if (index != 0) {
                    if (index == 1) {
                        logger.logEvent("junk_td_recom_battery_clck");
                    }
                } else {
                    logger.logEvent("batry_td_recom_junk_clck");
                }
                ((CongratulationsViewModel) state).setRatingDialogVisible(true);
                ((Function1) callback).invoke(type);
                return Unit.INSTANCE;
            }
            case 0: {
                ActionState action = (ActionState) subject;
                AppLogger logger = (AppLogger) source;
                CleanerType cleanerType = ((CompressState) ((MutableState) state).getValue()).getFromScreen();
                // A null fromScreen gives -1; otherwise the ordinal is shifted up by one. Ordinal
                // 0 gives tag 1 and the junk_ names, ordinal 1 gives tag 2 and the batry_ names,
                // and null or ordinal 2 and above log nothing before the callback.
                int tag = cleanerType == null ? -1 : cleanerType.ordinal() + 1;
                if (tag != 1) {
                    if (tag == 2) {
                        // An action ordinal above 1 throws NoWhenBranchMatchedException before the
                        // callback runs. For example, fromScreen ordinal 1 with action ordinal 0
                        // gives tag 2 and logs "batry_rslt_app_manage_recom_clck".
                        int actionIndex = action.ordinal();
                        if (actionIndex != 0) {
                            if (actionIndex != 1) {
                                throw new NoWhenBranchMatchedException();
                            }
                            logger.logEvent("batry_rslt_compressor_recom_clck");
                        } else {
                            logger.logEvent("batry_rslt_app_manage_recom_clck");
                        }
                    }
                } else {
                    int actionIndex = action.ordinal();
                    if (actionIndex != 0) {
                        if (actionIndex != 1) {
                            throw new NoWhenBranchMatchedException();
                        }
                        logger.logEvent("junk_td_recom_compressor_clck");
                    } else {
                        logger.logEvent("junk_td_recom_app_manage_clck");
                    }
                }
                ((Function1) callback).invoke(action);
                return Unit.INSTANCE;
            }
        }
    }
}
