/*
 * po0 builder subclass that adds nothing and passes the default instance to its parent.
 */
package app.core;

import ads_mobile_sdk.po0;
import ads_mobile_sdk.ro0;

public final class SubBuilderD extends po0 {
    public SubBuilderD(ro0 defaultInstance) {
        super(defaultInstance);
    }
}
