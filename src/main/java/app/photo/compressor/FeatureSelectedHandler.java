/*
 * Takes a Boolean, which it checks but does not otherwise use. It points the preview use case at
 * the current image list and the captured item's path, then passes that same path to onResult.
 */
package app.photo.compressor;

import app.analytics4.ImageState;
import app.analytics4.StorageStateHolder;
import app.media.MediaItem;

import app.media.ImageList;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class FeatureSelectedHandler implements Function1 {

    public final PhotoCompressorViewModel owner;
    public final MediaItem state;
    public final Function1 onResult;
    public final MutableState stateHolder;

    public FeatureSelectedHandler(PhotoCompressorViewModel var1, MediaItem var2, Function1 var3, MutableState var4) {
        this.owner = var1;
        this.state = var2;
        this.onResult = var3;
        this.stateHolder = var4;
    }

    @Override
    public final Object invoke(Object var1) {
        ((Boolean) var1).getClass();
        StorageStateHolder previewHolder = this.owner.getGetPreviewUseCase();
        // Reads the image list from the state holder at call time, not when the handler was built.
        ImageList imageList = ((ImageState) this.stateHolder.getValue()).getImageList();
        MediaItem item = this.state;
        // The preview is set before onResult runs, and both receive the same item path.
        previewHolder.setPreview(imageList, item.getItemPath(), false);
        this.onResult.invoke(item.getItemPath());
        return Unit.INSTANCE;
    }
}
