/*
 * Static wrappers that each forward one call to an Android platform API. They cover package
 * checksum requests, rounded-corner lookup from window insets, creating a blur RenderEffect and
 * setting or clearing it on a RenderNode or View, media-metrics event builders, and applying a
 * SurfaceControl transaction on draw. No state is shared, so the methods can be called in any
 * order. The class is abstract and has only static members, so it is used without instances.
 */
package app.dispatch2;

import android.content.pm.PackageManager;
import android.graphics.RenderEffect;
import android.graphics.RenderNode;
import android.graphics.Shader;
import android.media.metrics.PlaybackStateEvent;
import android.media.metrics.TrackChangeEvent;
import android.view.AttachedSurfaceControl;
import android.view.RoundedCorner;
import android.view.SurfaceControl;
import android.view.View;
import android.view.WindowInsets;

import app.core.ChecksumCallback;

import java.security.cert.CertificateEncodingException;
import java.util.ArrayList;

public abstract class ApiHelper {
    /**
     * Passes includeSplits as false and a fixed required-checksum mask of 8. Results arrive
     * asynchronously through signingStream. An unknown package name in adiPath raises
     * NameNotFoundException.
     */
    public static void requestPackageChecksums(PackageManager packageManager, String adiPath, ArrayList signedWriter, ChecksumCallback signingStream) throws PackageManager.NameNotFoundException, CertificateEncodingException {
        packageManager.requestChecksums(adiPath, false, 8, signedWriter, signingStream);
    }

    public static RoundedCorner getTopRightCorner(WindowInsets rootInsets) {
        // Uses the fixed corner index 1. The platform returns null when the display reports no
        // rounded corner at that position, so callers must handle null.
        return rootInsets.getRoundedCorner(1);
    }

    public static RoundedCorner getBottomLeftCorner(WindowInsets rootInsets) {
        // Uses the fixed corner index 3; the result may be null in the same way.
        return rootInsets.getRoundedCorner(3);
    }

    public static RoundedCorner getTopLeftCorner(WindowInsets rootInsets) {
        // Uses the fixed corner index 0; the result may be null.
        return rootInsets.getRoundedCorner(0);
    }

    public static RoundedCorner getBottomRightCorner(WindowInsets rootInsets) {
        // Uses the fixed corner index 2; the result may be null.
        return rootInsets.getRoundedCorner(2);
    }

    public static RenderEffect createBlurEffect(float f, float f2, final RenderEffect renderEffect) {
        // f and f2 are the blur radii along x and y. CLAMP makes samples outside the input's
        // bounds repeat its edge pixels.
        return RenderEffect.createBlurEffect(f, f2, renderEffect, Shader.TileMode.CLAMP);
    }

    public static void clearNodeRenderEffect(RenderNode renderNode) {
        // Setting null removes whatever effect the node had.
        renderNode.setRenderEffect(null);
    }

    public static PlaybackStateEvent.Builder createPlaybackStateEventBuilder() {
        return new PlaybackStateEvent.Builder();
    }

    public static void setNodeRenderEffect(RenderNode renderNode, RenderEffect renderEffect) {
        renderNode.setRenderEffect(renderEffect);
    }

    public static void setTrackChangeReason(TrackChangeEvent.Builder builder, int i) {
        builder.setTrackChangeReason(i);
    }

    public static void setTrackChangeState(TrackChangeEvent.Builder builder) {
        // Always sets the fixed track state 1; no other state can be chosen through this method.
        builder.setTrackState(1);
    }

    public static void setContainerMimeType(TrackChangeEvent.Builder builder, String str) {
        builder.setContainerMimeType(str);
    }

    public static void applyTransactionOnDraw(AttachedSurfaceControl attachedSurfaceControl, SurfaceControl.Transaction transaction) {
        // The transaction is not applied at once; it is applied together with the next frame drawn
        // for this surface.
        attachedSurfaceControl.applyTransactionOnDraw(transaction);
    }

    public static void clearViewRenderEffect(View view) {
        view.setRenderEffect(null);
    }
}
