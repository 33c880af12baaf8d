package app.ui;

import app.geometry.LayoutDirectionHolder;
import app.geometry.PixelBounds;
import app.popup.PopupPositioner;

public final class ClampedPositionProvider implements PopupPositioner {
    public final int margin;

    public ClampedPositionProvider(int margin) {
        this.margin = margin;
    }

    @Override
    public final long calculatePosition(PixelBounds anchorBounds, long windowSize, LayoutDirectionHolder layoutDirection, long popupSize) {
        int x = anchorBounds.left;
        int right = anchorBounds.right;
        int popupWidth = (int) (popupSize >> 32);
        // Center on the anchor; align to its right edge when that would overflow the window
        int centeredX = (right - x - popupWidth) / 2 + x;
        // If centering would start left of zero, x stays at the anchor's left edge. For example,
        // left 100, right 200 and width 60 give 120.
        if (centeredX >= 0) {
            if (centeredX + popupWidth > (int) (windowSize >> 32)) {
                x = right - popupWidth;
            } else {
                x = centeredX;
            }
        }
        int aboveTop = anchorBounds.top - (int) (popupSize & 0xffffffffL);
        int margin = this.margin;
        int y = aboveTop - margin;
        // Place above the anchor, or below it when there is no room above
        return (y < 0 ? anchorBounds.bottom + margin : y) & 0xffffffffL | (long) x << 32;
    }
}
