/*
 * Holds one ModuleDsl, built once at class load from an ActionDispatcher created with 9.
 */
package lazy;

import app.common2.AppUtils;
import app.dispatch4.ActionDispatcher;
import app.modules.ModuleDsl;

public abstract class LazyHolder {
    public static final ModuleDsl sharedValue = AppUtils.createModule(new ActionDispatcher(9));
}
