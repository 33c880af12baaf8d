/*
 * A stateless callback that does nothing and returns Unit, shared through one static INSTANCE for
 * places that need a no-op Function0.
 */
package app.photo.compressor;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class NoOpAction implements Function0 {

    public static final NoOpAction INSTANCE = new NoOpAction();

    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }
}
