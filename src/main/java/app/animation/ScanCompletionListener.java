/*
 * Receives media-scanner completion callbacks and ignores them; the path and Uri passed in are not
 * used.
 */
package app.animation;

import android.media.MediaScannerConnection;
import android.net.Uri;

public final class ScanCompletionListener implements MediaScannerConnection.OnScanCompletedListener {
    @Override
    public final void onScanCompleted(String path, Uri uri) {
    }
}
