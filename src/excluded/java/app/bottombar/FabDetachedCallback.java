/*
 * Detach callback whose onDetached only reads BottomAppBar's static u0 field and does nothing
 * else.
 */
package app.bottombar;

import app.common2.FabVisibilityCallback;

import com.google.android.material.bottomappbar.BottomAppBar;

public final class FabDetachedCallback extends FabVisibilityCallback {
    @Override
    public final void onDetached() {
        int i = BottomAppBar.u0;
    }
}
