/*
 * Appends a cq0 item to the list held by the wrapped dq0 message, replacing that list with a
 * mutable copy first when needed.
 */
package app.core;

import ads_mobile_sdk.cq0;
import ads_mobile_sdk.dq0;
import ads_mobile_sdk.po0;
import ads_mobile_sdk.ro0;

public final class ItemCollector extends po0 {
    public final void addItem(cq0 value) {
        b();
        dq0 message = (dq0) this.b_4;
        message.getClass();
        IndexedList items = dq0.p(message);
        // Replace an immutable list with a mutable copy before adding
        if (!((ads_mobile_sdk.j) items).a) {
            dq0.s(message, MessageSupport.mutableCopy(items));
        }
        // The list is fetched again because the step above may have stored a new list on the
        // message.
        dq0.p(message).add(value);
    }

    public ItemCollector(ro0 message) {
        super(message);
    }
}
