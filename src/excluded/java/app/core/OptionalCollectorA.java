/*
 * A po0 subclass that adds no behavior, only a constructor passing its ro0 message on.
 */
package app.core;

import ads_mobile_sdk.po0;
import ads_mobile_sdk.ro0;

public final class OptionalCollectorA extends po0 {
    public OptionalCollectorA(ro0 message) {
        super(message);
    }
}
