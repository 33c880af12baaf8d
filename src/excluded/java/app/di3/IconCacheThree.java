package app.di3;

import app.common2.AppUtils;
import app.functions.SwitchFunction;

import uw.ModuleDsl;

/**
 * Same pattern as the other icon holders, but in another package and with index 16.
 */
public abstract class IconCacheThree {

    public static final ModuleDsl icon = AppUtils.R(new SwitchFunction(16));
}
