/*
 * Builder over an ob_2 message whose two setters each OR a distinct bit into the message's flag
 * word and then store the value.
 */
package app.core;

import ads_mobile_sdk.eo_2;
import ads_mobile_sdk.ob_2;
import ads_mobile_sdk.po0;
import ads_mobile_sdk.ro0;

public final class EndpointBuilder extends po0 {
    public final void setEndpoint(eo_2 value) {
        // b() runs before this.b_4 is read as the instance to change.
        b();
        ob_2 instance = (ob_2) this.b_4;
        instance.getClass();
        // getClass throws NullPointerException for a null value before any field or flag changes.
        value.getClass();
        // ORing bit 8 keeps earlier bits set, so after both setters run the word holds 8 | 4 = 12.
        ob_2.p(instance, ob_2.o(instance) | 8);
        ob_2.q(instance, value);
    }

    public final void setCallback(eo_2 value) {
        b();
        ob_2 instance = (ob_2) this.b_4;
        instance.getClass();
        value.getClass();
        ob_2.p(instance, ob_2.o(instance) | 4);
        ob_2.r(instance, value);
    }

    public EndpointBuilder(ro0 defaultInstance) {
        super(defaultInstance);
    }
}
