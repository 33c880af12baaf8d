/*
 * A t4_2 subclass built from one source string; t4_2 is the entry type that
 * NativeViewHierarchyTask updates.
 */
package app.core;

import ads_mobile_sdk.t4_2;

public final class NamedSource extends t4_2 {

    public NamedSource(String source) {
        super(source);
    }
}
