/*
 * Store action in which a kind, fixed at construction, chooses which of two static handlers
 * receives the store when accept is called.
 */
package app.core;

import ads_mobile_sdk.c11;
import ads_mobile_sdk.d11;

import app.store.Store;
import app.store.StoreAction;

public final class ConsumerAdapter implements StoreAction {
    public final int kind;

    public ConsumerAdapter(int kind) {
        this.kind = kind;
    }

    @Override
    public final void accept(Store store) {
        // Kind 0 goes to c11, and any other value, including negatives, goes to d11.
        switch (kind) {
            case 0:
                c11.a(store);
                break;
            default:
                d11.a(store);
                break;
        }
    }
}
