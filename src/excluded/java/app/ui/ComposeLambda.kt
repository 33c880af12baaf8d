/*
 * Serves as a two-argument composable body with two branches chosen by the case index fixed at
 * construction; each branch casts the six untyped slots itself, and the composer and change bits
 * arrive as p1 and p2. Case 0 forwards everything, plus flag and bits, to b1.g4_2.c. Every other
 * index builds a layout node from a measure policy over the text state, decides whether to show a
 * handle and may add a cursor element. All of that work is skipped when the composer check on the
 * change bits fails.
 */
package app.ui

/**
 * Composable content lambda; [caseIndex] selects which of the captured bodies runs.
 */
class ComposeLambda(stateA: Any?, stateB: Any?, flag: Boolean, callbackHolder: Any?, navState: Any?, dataA: Any?, dataB: Any?, bits: Int, caseIndex: Int) : Function2<Any?, Any?, Unit> {
    /**
     * Any index other than 0 takes the text-layout branch.
     */
    val caseIndex: Int
    val stateA: Any?
    val stateB: Any?
    val flag: Boolean
    val callbackHolder: Any?
    val navState: Any?
    val dataA: Any?
    val dataB: Any?
    val bits: Int

    init {
        this.caseIndex = caseIndex
        this.stateA = stateA
        this.stateB = stateB
        this.flag = flag
        this.callbackHolder = callbackHolder
        this.navState = navState
        this.dataA = dataA
        this.dataB = dataB
        this.bits = bits
    }

    override fun invoke(p1: Any?, p2: Any?): Unit {
        when (this.caseIndex) {
            0 -> {
                val state = this.stateA as b1.i4_2
                val modifier = this.stateB as s1.q_2
                val style = this.callbackHolder as b1.i3_2
                val source = this.navState as c0.i_2
                val firstContent = this.dataA as m1.d_2
                val secondContent = this.dataB as m1.d_2
                val composer = p1 as e1.o_2
                p2 as Int
                // The lowest bit of bits is set before passing, so bits 4 becomes 5 and 5 stays 5.
                val changed = e1.j.B(this.bits or 1)
                b1.g4_2.c(state, modifier, this.flag, style, source, firstContent, secondContent, composer, changed)
            }
            else -> {
                val selectionManager = this.stateA as z0.q0_2
                val textState = this.stateB as o0.m0_2
                val onValueChange = this.callbackHolder as Function1<*, *>
                val textValue = this.navState as h3.v_2
                val offsetMapping = this.dataA as h3.p_2
                val density = this.dataB as o3.c_2
                val composer = (p1 as e1.o_2) as e1.s_2
                val changed = p2 as Int
                var showHandle = true
                // The body runs only when this check passes; its second argument is false only
                // when the low two bits of changed equal 2, so changed 6 gives false and 7 gives
                // true.
                if (composer.S(changed and 1, (changed and 3) != 2)) {
                    val measurePolicy = o0.v_2(textState, onValueChange, textValue, offsetMapping, density, this.bits)
                    val compositeKeyHash = composer.T.hashCode()
                    val localMap = composer.l()
                    val modifier = s1.a_2.c(composer, s1.n_2.a)
                    val factory = r2.f_2.b
                    composer.e0()
                    if (composer.S) {
                        composer.k(factory)
                    } else {
                        composer.o0()
                    }
                    e1.j.z(composer, measurePolicy, r2.f_2.e)
                    e1.j.z(composer, localMap, r2.f_2.d)
                    e1.j.t(composer, compositeKeyHash, r2.f_2.f)
                    e1.j.w(composer, r2.f_2.g)
                    e1.j.z(composer, modifier, r2.f_2.c)
                    composer.p(true)
                    // showHandle stays true only if the state is not None, coordinates exist,
                    // their g() is true and flag is set; failing any of these turns it off.
                    if (textState.a() != o0.c0_2.None && textState.c() != null) {
                        val coordinates = textState.c()
                        if (!coordinates!!.g() || !this.flag) {
                            showHandle = false
                        }
                    } else {
                        showHandle = false
                    }
                    o0.j0_2.h(selectionManager, showHandle, composer, 0)
                    // Each branch passes a different constant to a0, and only the Cursor-with-flag
                    // branch also calls o0.j0_2.i.
                    if (textState.a() == o0.c0_2.Cursor && this.flag) {
                        composer.a0(-714666198)
                        o0.j0_2.i(selectionManager, composer, 0)
                    } else {
                        composer.a0(-747377894)
                    }
                    composer.p(false)
                } else {
                    composer.V()
                }
            }
        }
    }
}
