/*
 * tc1 subclass that adds nothing and forwards its handler, logger, executor, task scope and clock
 * unchanged to the parent constructor.
 */
package app.core;

import ads_mobile_sdk.cm0;
import ads_mobile_sdk.dr0;
import ads_mobile_sdk.e33;
import ads_mobile_sdk.kk2;
import ads_mobile_sdk.tc1;

import app.async.TaskScope;

public final class SchedulerA extends tc1 {
    public SchedulerA(kk2 handler, e33 logger, dr0 executor, TaskScope adapter, cm0 clock) {
        super(handler, logger, executor, adapter, clock);
    }
}
