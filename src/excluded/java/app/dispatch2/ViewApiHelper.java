/*
 * Static helpers, each forwarding to one View, RenderNode, SurfaceControl or CoordinatorLayout
 * call, so callers reach these newer platform methods through a single class. Most pass their
 * arguments through unchanged; the RenderNode toggles and the two styleable savers fix some
 * arguments themselves.
 */
package app.dispatch2;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Outline;
import android.graphics.Paint;
import android.graphics.RenderNode;
import android.util.AttributeSet;
import android.view.SurfaceControl;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

public abstract class ViewApiHelper {

  public static SurfaceControl.Transaction newSurfaceTransaction() {
    return new SurfaceControl.Transaction();
  }

  public static void setTransitionVisibilityCompat(int targetTransitionVisibility, View view) {
    view.setTransitionVisibility(targetTransitionVisibility);
  }

  public static void saveStyleableAttributes(
      CoordinatorLayout layout,
      Context context,
      int[] attrs,
      AttributeSet attributeSet,
      TypedArray array) {
    // Passes 0 as the default style attribute and a fixed style resource, so only the caller's
    // attrs, set and array vary.
    layout.saveAttributeDataForStyleable(context, attrs, attributeSet, array, 0, 2131952784);
  }

  public static void saveStyleableAttributesWithIndex(
      CoordinatorLayout layout,
      Context context,
      int[] attrs,
      AttributeSet attributeSet,
      TypedArray array,
      int defStyleAttrRes) {
    // The reverse of the helper above: the caller's value fills the style attribute slot, and the
    // style resource is 0.
    layout.saveAttributeDataForStyleable(context, attrs, attributeSet, array, defStyleAttrRes, 0);
  }

  public static void setNodeAlpha(RenderNode node, float scrimAnimationListenerInfo) {
    node.setAlpha(scrimAnimationListenerInfo);
  }

  public static void setNodeClipToOutline(RenderNode node, boolean clipToOutline) {
    node.setClipToOutline(clipToOutline);
  }

  public static void setNodeOutline(RenderNode node, Outline outline) {
    node.setOutline(outline);
  }

  public static void setNodeScaleX(RenderNode node, float scale) {
    node.setScaleX(scale);
  }

  public static void setNodeScaleY(RenderNode node, float scale) {
    node.setScaleY(scale);
  }

  /**
   * Always enables overlapping rendering; no helper here turns it off.
   */
  public static void setNodeOverlappingRendering(RenderNode node) {
    node.setHasOverlappingRendering(true);
  }

  /**
   * This and the next helper form an on/off pair for a compositing layer that uses the given
   * paint.
   */
  public static void setNodeCompositingLayer(RenderNode node, Paint paint) {
    node.setUseCompositingLayer(true, paint);
  }

  public static void clearNodeCompositingLayer(RenderNode node, Paint paint) {
    node.setUseCompositingLayer(false, paint);
  }

}
