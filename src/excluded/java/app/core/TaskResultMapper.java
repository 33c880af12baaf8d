/*
 * Adapts bv2.a to pf.b0_2, casting each input to TaskResult first.
 */
package app.core;

import ads_mobile_sdk.bv2;

public final class TaskResultMapper implements pf.b0_2 {
    @Override // pf.b0_2
    public final pf.t0_2 apply(Object obj) {
        return bv2.a((TaskResult) obj);
    }
}
