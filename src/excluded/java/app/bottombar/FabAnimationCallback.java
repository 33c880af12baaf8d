/*
 * When the floating action button is attached, this callback moves the button sideways to the
 * bar's E value for the stored index, then registers a FabDetachedCallback through the button's l
 * method.
 */
package app.bottombar;

import app.common2.FabVisibilityCallback;

import com.google.android.material.bottomappbar.BottomAppBar;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class FabAnimationCallback extends FabVisibilityCallback {
    public final BottomAppBar bottomBar;
    public final int index;

    public FabAnimationCallback(BottomAppBar bottomAppBar, int i) {
        this.bottomBar = bottomAppBar;
        this.index = i;
    }

    @Override
    public final void onFabAttached(FloatingActionButton floatingActionButton) {
        int i = BottomAppBar.u0;
        floatingActionButton.setTranslationX(this.bottomBar.E(this.index));
        floatingActionButton.l(new FabDetachedCallback(), true);
    }
}
