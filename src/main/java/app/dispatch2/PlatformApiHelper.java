/*
 * Static wrappers around newer Android calls for text segmentation, SurfaceView lifecycle,
 * HttpEngine and AudioTrack builders, broadcasts and surface sync groups. Each is a single call,
 * so callers need not reference these classes directly.
 */
package app.dispatch2;

import android.app.BroadcastOptions;
import android.content.Context;
import android.content.Intent;
import android.media.AudioTrack;
import android.net.http.HttpEngine;
import android.os.Bundle;
import android.text.GraphemeClusterSegmentFinder;
import android.text.SegmentFinder;
import android.text.TextPaint;
import android.view.SurfaceView;
import android.window.SurfaceSyncGroup;

public abstract class PlatformApiHelper {

    public static void noOp() {
    }

    public static GraphemeClusterSegmentFinder createGraphemeClusterSegmentFinder(CharSequence text, TextPaint paint) {
        return new GraphemeClusterSegmentFinder(text, paint);
    }

    public static SegmentFinder castSegmentFinder(Object segmentFinder) {
        // Unchecked cast; an argument that is not a SegmentFinder throws ClassCastException.
        return (SegmentFinder) segmentFinder;
    }

    public static void setSurfaceLifecycleFollowsAttachment(SurfaceView surfaceView) {
        // Ties the surface's existence to window attachment instead of view visibility.
        surfaceView.setSurfaceLifecycle(SurfaceView.SURFACE_LIFECYCLE_FOLLOWS_ATTACHMENT);
    }

    public static void setBrotliEnabled(HttpEngine.Builder builder, boolean enable) {
        builder.setEnableBrotli(enable);
    }

    public static void setBuilderContext(AudioTrack.Builder builder, Context context) {
        builder.setContext(context);
    }

    public static BroadcastOptions enableShareIdentity(BroadcastOptions broadcastOptions) {
        // Returns what the setter returns, so the call can be chained.
        return broadcastOptions.setShareIdentityEnabled(true);
    }

    public static void sendBroadcastWithOptions(Context context, Intent intent, Bundle broadcastOptions) {
        // A null receiver permission lets any receiver get the broadcast; the options bundle
        // travels with it.
        context.sendBroadcast(intent, null, broadcastOptions);
    }

    public static SurfaceSyncGroup createSurfaceSyncGroup() {
        return new SurfaceSyncGroup("exo-sync-b-334901521");
    }

}
