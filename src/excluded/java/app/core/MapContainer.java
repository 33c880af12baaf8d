/*
 * kc1 subclass that adds nothing and passes the backing map to its parent.
 */
package app.core;

import ads_mobile_sdk.kc1;

import java.util.Map;

public final class MapContainer extends kc1 {
    public MapContainer(Map backing) {
        super(backing);
    }
}
