/*
 * Loader subclass that adds nothing of its own and passes its context, controller and clock
 * unchanged to im_2.
 */
package app.core;

import ads_mobile_sdk.cm0;
import ads_mobile_sdk.im_2;

import android.content.Context;

public final class ContextualLoader extends im_2 {
    public ContextualLoader(Context context, LoaderController controller, cm0 clock) {
        super(context, controller, clock);
    }
}
