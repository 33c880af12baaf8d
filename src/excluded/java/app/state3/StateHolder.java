/*
 * Holds one module, built at class load from a ModuleDispatcher through AppUtils.buildModule.
 */
package app.state3;

import app.common2.AppUtils;

import app.di4.ModuleDispatcher;

import app.dsl.ModuleDsl;

public abstract class StateHolder {
    public static final ModuleDsl sharedValue = AppUtils.buildModule(new ModuleDispatcher(19));
}
