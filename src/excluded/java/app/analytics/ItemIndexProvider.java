/*
 * Computes an integer index from the shared state object `x_2`, choosing the formula by the
 * `variant` fixed at construction. Most variants return `d.a()` or `m()` unchanged. Variant 5
 * switches source on `k.b()`. Variant 6 combines the pending index, an offset threshold and a
 * flag.
 */
package app.analytics;

import e1.l2_2;
import e1.p2_2;

import j6.n_2;

import k0.x_2;
import k0.z_2;

import kotlin.jvm.functions.Function0;

public final class ItemIndexProvider implements Function0 {
    public final int variant;
    public final x_2 state;

    public ItemIndexProvider(x_2 state, int variant) {
        this.variant = variant;
        this.state = state;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        x_2 holder;
        int index;
        switch (this.variant) {
            case 0:
                return Integer.valueOf(this.state.d.a());
            case 1:
                return Integer.valueOf(this.state.d.a());
            case 2:
                return Integer.valueOf(this.state.d.a());
            case 3:
                return Integer.valueOf(this.state.m());
            case 4:
                return Integer.valueOf(this.state.m());
            case 5:
                holder = this.state;
                // While `k.b()` is true the value comes from `t.h()`, otherwise from `d.a()`;
                // either int is autoboxed to an `Integer`.
                return holder.k.b() ? holder.t.h() : holder.d.a();
            case 6:
                holder = this.state;
                l2_2 pendingState = holder.s;
                boolean active = holder.k.b();
                n_2 position = holder.d;
                // Pick the pending index, or step forward once the offset passes the threshold
                index = holder.k(!active ? position.a() : pendingState.h() != -1 ? pendingState.h() : Math.abs(position.b()) >= Math.abs(Math.min(holder.q.a0(z_2.a), ((float) holder.n()) / 2.0f) / holder.n()) ? ((Boolean) ((p2_2) holder.G).getValue()).booleanValue() ? holder.e + 1 : holder.e : position.a());
                return Integer.valueOf(index);
            case 7:
                return Integer.valueOf(this.state.m());
            case 8:
                return Integer.valueOf(this.state.d.a());
            case 9:
                return Integer.valueOf(this.state.d.a());
            default:
                return Integer.valueOf(this.state.d.a());
        }
    }
}
