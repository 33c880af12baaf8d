/*
 * Layout-change listener whose integer type selects one of three reactions to a view's bounds
 * changing. Type 0 keeps the player settings popup anchored when the control view is resized. Type
 * 1 decides whether the panel layout fits in full or switches to minimal mode. Any other type
 * refreshes a carousel. Follow-up work is posted with view.post, so it runs after the current
 * layout pass rather than inside it.
 */
package app.dispatch2;

import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.media3.ui.PlayerControlView;

import carousel.CarouselRefresher;

import com.google.android.material.carousel.CarouselLayoutManager;

public final class LayoutChangeDispatcher implements android.view.View.OnLayoutChangeListener {

    public final Object target;
    public final int type;

    public LayoutChangeDispatcher(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onLayoutChange(View view, int i, int i2, int i3, int i4, int i5, int i6, int i7, int i8) {
        switch (this.type) {
            case 0:
            /* PlayerControlView */
            {
                PlayerControlView playerControlView = (PlayerControlView) target;
                int i9 = playerControlView.r;
                PopupWindow popupWindow = playerControlView.q;
                // Returns early when width and height both match the old bounds, or when the popup
                // is not showing; a move without a resize does not reposition it.
                if (((i3 - i) == (i7 - i5) && (i4 - i2) == (i8 - i6)) || !popupWindow.isShowing()) {
                    return;
                }
                playerControlView.u();
                // The popup is aligned to the right edge and above the view, inset by r. For
                // example, a 1080 px view, a 400 px wide and 300 px tall popup and r = 12 give x =
                // 668 and y = -312.
                popupWindow.update(view, playerControlView.getWidth() - popupWindow.getWidth() - i9, (-popupWindow.getHeight()) - i9, -1, -1);
            }
            break;
            case 1:
            {
                PanelLayout panelLayout = (PanelLayout) this.target;
                View view2 = panelLayout.controlView;
                // Content width and height are the control view's size minus its padding.
                int paddingLeft = (view2.getWidth() - view2.getPaddingLeft()) - view2.getPaddingRight();
                int paddingTop = (view2.getHeight() - view2.getPaddingBottom()) - view2.getPaddingTop();
                View view3 = panelLayout.centerControls;
                int c2 = PanelLayout.getWidthWithMargins(view3);
                int i10 = 0;
                // Center-control width counts margins but not the view's own padding; a null view
                // contributes 0.
                int paddingRight = c2 - (view3 == null ? 0 : view3.getPaddingRight() + view3.getPaddingLeft());
                int height = view3 == null ? 0 : view3.getHeight();
                if (view3 != null) {
                    ViewGroup.LayoutParams layoutParams = view3.getLayoutParams();
                    if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
                        ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) layoutParams;
                        height += marginLayoutParams.topMargin + marginLayoutParams.bottomMargin;
                    }
                }
                if (view3 != null) {
                    i10 = view3.getPaddingTop() + view3.getPaddingBottom();
                }
                int i11 = height - i10;
                int c3 = PanelLayout.getWidthWithMargins(panelLayout.timeView);
                View view4 = panelLayout.bottomBar;
                int height2 = view4 == null ? 0 : view4.getHeight();
                if (view4 != null) {
                    ViewGroup.LayoutParams layoutParams2 = view4.getLayoutParams();
                    if (layoutParams2 instanceof ViewGroup.MarginLayoutParams) {
                        ViewGroup.MarginLayoutParams marginLayoutParams2 = (ViewGroup.MarginLayoutParams) layoutParams2;
                        height2 += marginLayoutParams2.topMargin + marginLayoutParams2.bottomMargin;
                    }
                }
                // Minimal mode when the view is too small for the full layout
                boolean z = (paddingLeft <= Math.max(paddingRight, c3 + PanelLayout.getWidthWithMargins(panelLayout.overflowButton)) || paddingTop <= (height2 * 2) + i11) ? true : false;
                if (panelLayout.minimalMode != z) {
                    panelLayout.minimalMode = z;
                    // A mode update is posted only when the mode actually flips, which avoids
                    // repeated posts on every layout.
                    view.post(new PostAction(panelLayout, 1));
                }
                boolean z2 = i3 - i != i7 - i5;
                if (!panelLayout.minimalMode && z2) {
                    // When not in minimal mode, a width change alone still posts action 2.
                    view.post(new PostAction(panelLayout, 2));
                }
            }
            break;
            default:
                CarouselLayoutManager carouselLayoutManager = (CarouselLayoutManager) this.target;
                // Any change in left, top, right or bottom triggers a refresh.
                if (i != i5 || i2 != i6 || i3 != i7 || i4 != i8) {
                    view.post(new CarouselRefresher(carouselLayoutManager, 0));
                }
                break;
        }
    }
}
