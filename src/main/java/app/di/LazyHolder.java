/*
 * Holds the module from BatteryModuleKt.getBatteryModule(), fetched once when this class
 * initializes.
 */
package app.di;

import battery.BatteryModuleKt;
import org.koin.core.module.Module;

public abstract class LazyHolder {
    public static final Module lazyValue = BatteryModuleKt.getBatteryModule();
}
