/*
 * Holds a single static value, built once at class load by gg.b_2.R from ModuleSetup(20).
 */
package app.util4;

import app.di6.ModuleSetup;

public abstract class SharedCacheHolder {

    public static final uw.a_2 sharedCache = gg.b_2.R(new ModuleSetup(20));
}
