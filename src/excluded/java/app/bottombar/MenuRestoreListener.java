/*
 * Listener that, once a menu animation ends without being cancelled, may replace the bar's menu
 * and then calls K with the stored view, mode and direction. A non-zero l0 is reset to 0, the menu
 * is cleared and o is called with the old value. K's last argument tells it whether that happened.
 */
package app.bottombar;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import androidx.appcompat.widget.ActionMenuView;

import com.google.android.material.bottomappbar.BottomAppBar;

public final class MenuRestoreListener extends AnimatorListenerAdapter {
    public boolean cancelled;
    public final BottomAppBar bottomBar;
    public final boolean reverse;
    public final int searchMode;
    public final ActionMenuView targetView;

    public MenuRestoreListener(BottomAppBar bottomAppBar, ActionMenuView actionMenuView, int i, boolean z) {
        this.bottomBar = bottomAppBar;
        this.targetView = actionMenuView;
        this.searchMode = i;
        this.reverse = z;
    }

    @Override
    public final void onAnimationCancel(Animator animator) {
        // Animator still calls onAnimationEnd after a cancel, so this flag is what makes a
        // cancelled run skip the menu update.
        this.cancelled = true;
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        BottomAppBar bottomAppBar;
        if (!this.cancelled) {
            bottomAppBar = this.bottomBar;
            int i = bottomAppBar.l0;
            boolean z = i != 0;
            if (i != 0) {
                bottomAppBar.l0 = 0;
                bottomAppBar.getMenu().clear();
                bottomAppBar.o(i);
            }
            bottomAppBar.K(this.targetView, this.searchMode, this.reverse, z);
        }
    }
}
