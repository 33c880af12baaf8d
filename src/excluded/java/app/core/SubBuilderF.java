/*
 * vl_2 subclass that adds nothing and passes the ExtendableInstance to its parent.
 */
package app.core;

import ads_mobile_sdk.vl_2;

public final class SubBuilderF extends vl_2 {
    public SubBuilderF(ExtendableInstance defaultInstance) {
        super(defaultInstance);
    }
}
