/*
 * Adapts a three-argument function to call LockRetryContinuation.render with the stored duration,
 * density and content. The Int argument is widened with bit 4 or 2 before S picks a branch. The
 * true branch wraps p1 with a cached HostCallback, writes node, locals and modifier through
 * e1.j.z, renders, then calls p(true). The other branch only calls V().
 */
package app.ads.wrapper

import app.core.a4_2
import app.codec.o0_2
import e1.s_2
import e1.x2_2
import app.ui.lambdas.r0_2
import s1.q_2

// class: ContentLambda
class ContentLambda(
    host: w.l1_2,
    private val duration: Long,
    private val density: o0_2,
    private val content: Function2<*, *, *>
) : Function3<q_2, e1.o_2, Int, Unit> {
    private val host: x2_2 = host

    // method: ContentLambda.invoke
    override fun invoke(p1: q_2, p2: e1.o_2, p3: Int) {
        var changed: Int = p3
        // Example: p3 = 0 passes the test, so changed becomes 4 when f(p1) is true and 2
        // otherwise. A p3 with bit 2 or 4 already set is used unchanged.
        if ((p3 and 6) == 0) {
            changed = if ((p2 as s_2).f(p1)) 4 else 2
            changed = p3 or changed
        }
        val composer = p2 as s_2
        // skipped when neither input changed
        if (composer.S(changed and 1, (changed and 0x13) != 18)) {
            val host = this.host
            val hostChanged = composer.f(host)
            var dismiss: Any? = composer.P()
            // A new HostCallback is built and stored with l0 only when f(host) is true or P()
            // returns the sentinel e1.n_2.a; otherwise the object from P() is reused.
            if (hostChanged || dismiss === e1.n_2.a) {
                dismiss = HostCallback(host, 0)
                composer.l0(dismiss)
            }
            val scrollable: q_2 = z1.b0_2.o(p1, dismiss as Function1<*, *>)
            val node: r0_2 = e0.n_2.d(s1.c_2.a, false)
            val compositeKeyHash: Int = composer.T.hashCode()
            val locals: e1.l1_2 = composer.l()
            val mod: q_2 = s1.a_2.c(composer, scrollable)
            val boxMeasurePolicy: r2.y_2 = r2.f_2.b
            composer.e0()
            if (composer.S) {
                composer.k(boxMeasurePolicy)
            } else {
                composer.o0()
            }
            e1.j.z(composer, node, r2.f_2.e)
            e1.j.z(composer, locals, r2.f_2.d)
            val modifier: r2.e_2 = r2.f_2.f
            // a4_2.u runs only when S is true or P() no longer equals this composer's key hash.
            if (composer.S || composer.P() != compositeKeyHash) {
                a4_2.u(compositeKeyHash, composer, compositeKeyHash, modifier)
            }
            e1.j.z(composer, mod, r2.f_2.c)
            LockRetryContinuation.render(duration, density, content, composer, 0)
            composer.p(true)
        } else {
            composer.V()
        }
    }
}
