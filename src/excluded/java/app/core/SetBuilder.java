/*
 * Builder that adds every element of a Set to the list held by a q8_2 message, first replacing
 * that list with a mutable copy when its a flag is false.
 */
package app.core;

import ads_mobile_sdk.j;
import ads_mobile_sdk.po0;
import ads_mobile_sdk.q8_2;
import ads_mobile_sdk.ro0;

import java.util.Set;

public final class SetBuilder extends po0 {
    public final void addAllItems(Set value) {
        b();
        q8_2 instance = (q8_2) this.b_4;
        IndexedList items = q8_2.o(instance);
        if (!((j) items).a) {
            q8_2.p(instance, SdkUtil.mutableCopy(items));
        }
        // o is read again after the possible swap, so the elements land in the list now stored on
        // the instance.
        CollectionUtil.addAll(value, q8_2.o(instance));
    }

    public SetBuilder(ro0 defaultInstance) {
        super(defaultInstance);
    }
}
