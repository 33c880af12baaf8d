/*
 * Holds one static ModuleDsl, created once at class load from AppUtils.R applied to a
 * SwitchFunction given 14.
 */
package app.icons.primary;

import app.common2.AppUtils;
import app.functions.SwitchFunction;

import uw.ModuleDsl;

public abstract class IconCacheOne {
    public static final ModuleDsl icon = AppUtils.R(new SwitchFunction(14));
}
