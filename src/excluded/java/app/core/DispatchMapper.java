/*
 * Adapts one of three calls to the pf.b0_2 function interface, picked by kind. Kinds 0 and 1 call
 * the fy2 owner with the b92 argument and the input cast to List or Void. Any other kind calls the
 * f5_2 owner with a Context and a Void input. A mismatched owner, argument or input throws
 * ClassCastException.
 */
package app.core;

import ads_mobile_sdk.b92;
import ads_mobile_sdk.fy2;

import android.content.Context;

import java.util.List;

public final class DispatchMapper implements pf.b0_2 {
    public final int kind;
    public final Object owner;
    public final Object argument;

    public DispatchMapper(int kind, Object owner, Object argument) {
        this.kind = kind;
        this.owner = owner;
        this.argument = argument;
    }

    @Override // pf.b0_2
    public final pf.t0_2 apply(Object obj) {
        switch (this.kind) {
            case 0:
                return ((fy2) this.owner).a((b92) this.argument, (List) obj);
            case 1:
                return ((fy2) this.owner).a((b92) this.argument, (Void) obj);
            default:
                return ((ads_mobile_sdk.f5_2) this.owner).a((Context) this.argument, (Void) obj);
        }
    }
}
