/*
 * Builder that appends eo_2 values to the list held by an ec_2 message, first swapping in a
 * mutable copy when needed.
 */
package app.core;

import ads_mobile_sdk.ec_2;
import ads_mobile_sdk.eo_2;
import ads_mobile_sdk.j;
import ads_mobile_sdk.po0;
import ads_mobile_sdk.ro0;

public final class ListBuilderA extends po0 {
    public final void addItem(eo_2 value) {
        b();
        ec_2 instance = (ec_2) this.b_4;
        instance.getClass();
        value.getClass();
        IndexedList items = ec_2.p(instance);
        // When the list's a flag is false, the list is replaced by SdkUtil.mutableCopy. p is then
        // read again so that the add goes to the list now stored on the instance.
        if (!((j) items).a) {
            ec_2.r(instance, SdkUtil.mutableCopy(items));
        }
        ec_2.p(instance).add(value);
    }

    public ListBuilderA(ro0 defaultInstance) {
        super(defaultInstance);
    }
}
