/*
 * A zero-argument callback that, when run, builds a FeatureSelectedHandler from the captured view
 * model, item, result callback and image state. It then registers that handler's true-invocation
 * with ScreenUtils.setPlacementAction under "Feature_Action" on the host state. The handler itself
 * does not run here; it runs only when the registered action is triggered.
 */
package app.photo.compressor;

import app.media.MediaItem;
import app.screens.ScreenUtils;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class FeatureActionRunner implements Function0 {

    public final MutableState host;
    public final PhotoCompressorViewModel owner;
    public final MediaItem state;
    public final Function1 onDone;
    public final MutableState stateHolder;

    public FeatureActionRunner(MutableState var1, PhotoCompressorViewModel var2, MediaItem var3, Function1 var4, MutableState var5) {
        this.host = var1;
        this.owner = var2;
        this.state = var3;
        this.onDone = var4;
        this.stateHolder = var5;
    }

    @Override
    public final Object invoke() {
        // A new handler is built on each invoke, using the values captured at construction.
        FeatureSelectedHandler handler = new FeatureSelectedHandler(this.owner, this.state, this.onDone, this.stateHolder);
        ScreenUtils.setPlacementAction(this.host, "Feature_Action", () -> handler.invoke(true));
        return Unit.INSTANCE;
    }
}
