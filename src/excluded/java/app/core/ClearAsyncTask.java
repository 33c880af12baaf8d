/*
 * Background task that sets the sw2 session's field a to null, which is the value
 * NativeViewHierarchyTask compares against before storing a new snapshot.
 */
package app.core;

import ads_mobile_sdk.hx1;
import ads_mobile_sdk.sw2;

public final class ClearAsyncTask extends hx1 {

    public ClearAsyncTask(sw2 nativeSession) {
        super(nativeSession);
    }

    @Override
    public final Object doInBackground(Object[] objArr) {
        ((sw2) this.b).a = null;
        return null;
    }
}
