/*
 * Calls a stored callback when invoked, with the kind chosen at construction picking the branch.
 * Every kind from 0 to 28 except 6 and 12, and any kind outside that range, calls onAction and
 * returns Unit.INSTANCE. Kind 12 does the same but accepts a null onAction, and kind 6 returns a
 * new PagerState instead. JunkScreenContent builds kind 0 for its bottom ClickableText, so that
 * click simply runs onAction.
 */
package app.congratulations;

import androidx.compose.foundation.pager.PagerStateKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ActionRunner implements Function0 {
    /**
     * kind only selects a switch branch. Every value 0 to 28 has its own case, though all except 6
     * and 12 behave alike.
     */
    public final int kind;
    /**
     * Only kind 12 tolerates a null here. The other branches call invoke on it without a check,
     * and kind 6 hands it to PagerState as the page count provider.
     */
    public final Function0 onAction;

    public ActionRunner(int kind, Function0 onAction) {
        this.kind = kind;
        this.onAction = onAction;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 28: {
                onAction.invoke();
                return Unit.INSTANCE;
            }
            case 27: {
                onAction.invoke();
                return Unit.INSTANCE;
            }
            case 26: {
                onAction.invoke();
                return Unit.INSTANCE;
            }
            case 25: {
                onAction.invoke();
                return Unit.INSTANCE;
            }
            case 24: {
                onAction.invoke();
                return Unit.INSTANCE;
            }
            case 23: {
                onAction.invoke();
                return Unit.INSTANCE;
            }
            case 22: {
                onAction.invoke();
                return Unit.INSTANCE;
            }
            case 21: {
                onAction.invoke();
                return Unit.INSTANCE;
            }
            case 20: {
                onAction.invoke();
                return Unit.INSTANCE;
            }
            case 19: {
                onAction.invoke();
                return Unit.INSTANCE;
            }
            case 18: {
                onAction.invoke();
                return Unit.INSTANCE;
            }
            case 17: {
                onAction.invoke();
                return Unit.INSTANCE;
            }
            case 16: {
                onAction.invoke();
                return Unit.INSTANCE;
            }
            case 15: {
                onAction.invoke();
                return Unit.INSTANCE;
            }
            case 14: {
                onAction.invoke();
                return Unit.INSTANCE;
            }
            case 13: {
                onAction.invoke();
                return Unit.INSTANCE;
            }
            // This is the only branch that checks onAction for null; with null it just returns
            // Unit.INSTANCE.
            case 12: {
                Function0 cb = onAction;
                if (cb != null) {
                    cb.invoke();
                }
                return Unit.INSTANCE;
            }
            case 11: {
                onAction.invoke();
                return Unit.INSTANCE;
            }
            case 10: {
                onAction.invoke();
                return Unit.INSTANCE;
            }
            case 9: {
                onAction.invoke();
                return Unit.INSTANCE;
            }
            case 8: {
                onAction.invoke();
                return Unit.INSTANCE;
            }
            case 7: {
                onAction.invoke();
                return Unit.INSTANCE;
            }
            // Kind 6 never runs the callback. It returns a new PagerState that holds it as the page
            // count, so the caller gets that object instead of Unit.
            case 6: {
                // The leading 0 and 0.0f are PagerState's initial page and page offset fraction.
                return PagerStateKt.PagerState(0, 0.0f, onAction);
            }
            case 5: {
                onAction.invoke();
                return Unit.INSTANCE;
            }
            case 4: {
                onAction.invoke();
                return Unit.INSTANCE;
            }
            case 3: {
                onAction.invoke();
                return Unit.INSTANCE;
            }
            case 2: {
                onAction.invoke();
                return Unit.INSTANCE;
            }
            case 1: {
                onAction.invoke();
                return Unit.INSTANCE;
            }
            case 0: {
                onAction.invoke();
                return Unit.INSTANCE;
            }
        }
        // Reached only for kinds below 0 or above 28, which behave like the plain cases.
        onAction.invoke();
        return Unit.INSTANCE;
    }
}
