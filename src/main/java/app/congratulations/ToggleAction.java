/*
 * Sets one CongratulationsViewModel flag to false, chosen by kind. Kind 0 updates the tip box
 * visibility, kinds 1 and 2 the result dialog, and kind 3 or any other value the feedback prompt.
 */
package app.congratulations;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ToggleAction implements Function0 {
    public final int kind;
    public final CongratulationsViewModel target;

    /**
     * The view model comes first and kind second, the reverse of ActionRunner's argument order.
     */
    public ToggleAction(CongratulationsViewModel target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 3: {
                target.setShowFeedbackPrompt(false);
                return Unit.INSTANCE;
            }
            case 2: {
                target.setShowResultDialog(false);
                return Unit.INSTANCE;
            }
            case 1: {
                target.setShowResultDialog(false);
                return Unit.INSTANCE;
            }
            case 0: {
                target.updateTipBoxVisibility(false);
                return Unit.INSTANCE;
            }
        }
        target.setShowFeedbackPrompt(false);
        return Unit.INSTANCE;
    }
}
