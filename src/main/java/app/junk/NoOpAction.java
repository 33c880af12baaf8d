/*
 * A shared stateless callback that does nothing and returns Unit.INSTANCE, for use where a
 * Function0 is required.
 */
package app.junk;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class NoOpAction implements Function0 {
    public static final NoOpAction INSTANCE = new NoOpAction();

    @Override
    public Object invoke() {
        return Unit.INSTANCE;
    }
}
