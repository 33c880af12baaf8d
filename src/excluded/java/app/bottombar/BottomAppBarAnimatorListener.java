/*
 * One animator listener class serves several BottomAppBar animations, and the mode given at
 * construction picks the branch. At end, mode 1 clears the bar's V field and mode 2 sets m0 to
 * false and clears W. At start, mode 0 calls G with a0 and n0 unless m0 is set. Any other mode
 * forwards the start to s0 and moves an attached FloatingActionButton sideways.
 */
package app.bottombar;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import com.google.android.material.bottomappbar.BottomAppBar;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class BottomAppBarAnimatorListener extends AnimatorListenerAdapter {
    /**
     * Values 0, 1 and 2 have their own cases; every other value takes the default branch in both
     * callbacks.
     */
    public final int mode;
    public final BottomAppBar bottomBar;

    public BottomAppBarAnimatorListener(BottomAppBar bottomAppBar, int i) {
        this.mode = i;
        this.bottomBar = bottomAppBar;
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        int i = this.mode;
        BottomAppBar bottomAppBar = this.bottomBar;
        switch (i) {
            case 1:
                int i2 = BottomAppBar.u0;
                bottomAppBar.V = null;
                return;
            case 2:
                int i3 = BottomAppBar.u0;
                bottomAppBar.m0 = false;
                bottomAppBar.W = null;
                return;
            default:
                // Modes 0 and all values outside 0 to 2 only get the adapter's default behavior at
                // end.
                super.onAnimationEnd(animator);
                return;
        }
    }

    @Override
    public final void onAnimationStart(Animator animator) {
        int i = this.mode;
        BottomAppBar bottomAppBar = this.bottomBar;
        switch (i) {
            case 0:
                // While m0 is true the start of mode 0 does nothing.
                if (!bottomAppBar.m0) {
                    bottomAppBar.G(bottomAppBar.a0, bottomAppBar.n0);
                    return;
                }
                return;
            case 1:
                int i2 = BottomAppBar.u0;
                return;
            case 2:
                int i3 = BottomAppBar.u0;
                return;
            default:
                bottomAppBar.s0.onAnimationStart(animator);
                View view = bottomAppBar.C();
                // C's result is used only if it is a FloatingActionButton; null or any other view
                // leaves translation untouched.
                FloatingActionButton floatingActionButton = view instanceof FloatingActionButton ? (FloatingActionButton) view : null;
                if (floatingActionButton != null) {
                    // The X offset comes from the static BottomAppBar.x applied to this bar.
                    floatingActionButton.setTranslationX(BottomAppBar.x(bottomAppBar));
                    return;
                }
                return;
        }
    }
}
