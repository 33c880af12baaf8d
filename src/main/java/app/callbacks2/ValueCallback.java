/*
 * Adapts a media item to a no-argument callback: invoke hands function1 the item's path, its URI
 * or the item itself, chosen by the branch given at construction, and always returns Unit. Only
 * branch 0 passes the path. Odd branches 1 to 15 pass the URI. Even branches 2 to 14, and any
 * other value including negatives and numbers above 15, pass the item.
 */
package app.callbacks2;

import app.media.MediaItem;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ValueCallback implements Function0 {
    /**
     * Fixed at construction and read on every invoke; it is the last constructor argument.
     */
    public final int branch;
    public final Function1 callback;
    public final MediaItem source;

    public ValueCallback(Function1 function1, MediaItem mediaItem, int i) {
        this.branch = i;
        this.callback = function1;
        this.source = mediaItem;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // The item is read at call time, so getItemPath or getItemUri reflects whatever the item
        // returns when invoked. Example: branch 7 passes the getItemUri string, while branch 16
        // falls to default and passes the item itself.
        int i = this.branch;
        Function1 function1 = this.callback;
        MediaItem mediaItem = this.source;
        switch (i) {
            case 0:
                // This is the only branch that passes the path rather than the URI.
                String filePath = mediaItem.getItemPath();
                function1.invoke(filePath);
                return Unit.INSTANCE;
            case 1:
                String fileUri = mediaItem.getItemUri();
                function1.invoke(fileUri);
                return Unit.INSTANCE;
            case 2:
                function1.invoke(mediaItem);
                return Unit.INSTANCE;
            case 3:
                String fileUri3 = mediaItem.getItemUri();
                function1.invoke(fileUri3);
                return Unit.INSTANCE;
            case 4:
                function1.invoke(mediaItem);
                return Unit.INSTANCE;
            case 5:
                String fileUri4 = mediaItem.getItemUri();
                function1.invoke(fileUri4);
                return Unit.INSTANCE;
            case 6:
                function1.invoke(mediaItem);
                return Unit.INSTANCE;
            case 7:
                String fileUri5 = mediaItem.getItemUri();
                function1.invoke(fileUri5);
                return Unit.INSTANCE;
            case 8:
                function1.invoke(mediaItem);
                return Unit.INSTANCE;
            case 9:
                String fileUri6 = mediaItem.getItemUri();
                function1.invoke(fileUri6);
                return Unit.INSTANCE;
            case 10:
                function1.invoke(mediaItem);
                return Unit.INSTANCE;
            case 11:
                String fileUri7 = mediaItem.getItemUri();
                function1.invoke(fileUri7);
                return Unit.INSTANCE;
            case 12:
                function1.invoke(mediaItem);
                return Unit.INSTANCE;
            case 13:
                String fileUri8 = mediaItem.getItemUri();
                function1.invoke(fileUri8);
                return Unit.INSTANCE;
            case 14:
                function1.invoke(mediaItem);
                return Unit.INSTANCE;
            case 15:
                String fileUri9 = mediaItem.getItemUri();
                function1.invoke(fileUri9);
                return Unit.INSTANCE;
            default:
                function1.invoke(mediaItem);
                return Unit.INSTANCE;
        }
    }
}
