/*
 * No-argument callback that takes the path of one MediaItem from a stored Pair and passes it to a
 * stored Function1. Kind 0 uses the pair's first element, and any other kind uses the second.
 */
package app.callbacks2;

import app.media.MediaItem;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class PairCallbackInvoker implements Function0 {
    public final Function1 callback;
    public final int kind;
    public final Pair pair;

    public PairCallbackInvoker(Function1 function1, Pair pair, int i) {
        this.kind = i;
        this.callback = function1;
        this.pair = pair;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // The element read by the chosen branch must be a MediaItem, or the cast throws when the
        // callback is invoked.
        switch (this.kind) {
            case 0:
                String itemPath = ((MediaItem) this.pair.getFirst()).getItemPath();
                this.callback.invoke(itemPath);
                return Unit.INSTANCE;
            default:
                String itemPath2 = ((MediaItem) this.pair.getSecond()).getItemPath();
                this.callback.invoke(itemPath2);
                return Unit.INSTANCE;
        }
    }
}
