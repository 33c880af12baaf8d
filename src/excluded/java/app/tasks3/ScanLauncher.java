/*
 * A composable lambda that forwards two captured ints and an action to MediaStoreUris.render with
 * the runtime's Composer.
 */
package app.tasks3;

import runtime.ComposeUtils;
import runtime.Composer;

import media.MediaStoreUris;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ScanLauncher implements Function2 {
    public final int first;
    public final int second;
    public final Function0 action;

    public ScanLauncher(int i, int i2, Function0 function0, int flags) {
        this.first = i;
        this.second = i2;
        this.action = function0;
    }

    @Override 
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // The incoming change mask is not passed on; render gets the mask from
        // ComposeUtils.updateFlags(7), and the constructor's flags argument is not kept.
        int changed = ComposeUtils.updateFlags(7);
        MediaStoreUris.render(this.first, this.second, this.action, composer, changed);
        return Unit.INSTANCE;
    }
}
