/*
 * Calls `reset()` on the captured `NotificationBlockerViewModel` when invoked and returns `Unit`.
 */
package app.analytics;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DelegatingAction implements Function0 {
    public final int variant;
    public final notification.blocker.NotificationBlockerViewModel owner;

    public DelegatingAction(notification.blocker.NotificationBlockerViewModel notificationBlockerViewModel, int variant) {
        this.variant = variant;
        this.owner = notificationBlockerViewModel;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int currentVariant = this.variant;
        notification.blocker.NotificationBlockerViewModel notificationBlockerViewModel = this.owner;
        // Variant 0 and the default branch run the same call, so `variant` does not change the
        // outcome.
        switch (currentVariant) {
            case 0:
                notificationBlockerViewModel.reset();
                return Unit.INSTANCE;
            default:
                notificationBlockerViewModel.reset();
                return Unit.INSTANCE;
        }
    }
}
