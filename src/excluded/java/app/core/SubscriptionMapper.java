/*
 * Adapts lx2's two a overloads to pf.b0_2, always passing the stored b92 request first. Kind 0
 * casts the input to Void, and every other kind casts it to List.
 */
package app.core;

import ads_mobile_sdk.b92;
import ads_mobile_sdk.lx2;

import java.util.List;

public final class SubscriptionMapper implements pf.b0_2 {
    public final int kind;
    public final b92 request;
    public final lx2 source;

    public SubscriptionMapper(lx2 source, b92 request, int kind) {
        this.kind = kind;
        this.source = source;
        this.request = request;
    }

    @Override // pf.b0_2
    public final pf.t0_2 apply(Object obj) {
        switch (this.kind) {
            case 0:
                return this.source.a(this.request, (Void) obj);
            default:
                return this.source.a(this.request, (List) obj);
        }
    }
}
