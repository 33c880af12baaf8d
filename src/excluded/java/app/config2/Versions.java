/*
 * Exposes one shared ModuleDsl, built once at class initialisation from a SwitchFunction.
 */
package app.config2;

import app.common2.ModuleFactory;
import app.dsl.ModuleDsl;
import app.functions.SwitchFunction;

public  abstract  class Versions {
    public static final ModuleDsl versions = ModuleFactory.module( new SwitchFunction(10));

}
