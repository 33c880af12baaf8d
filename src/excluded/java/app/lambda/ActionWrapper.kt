/*
 * Runs one of three actions chosen by mode: an int callback with index, calls to a on the scope
 * argument for consecutive indices, or inserting the target collection into the list argument at
 * index.
 */
package app.lambda

import i0.j0_2
import app.di4.p_2

class ActionWrapper(
    private val target: Any,
    private val index: Int,
    private val mode: Int
) : (Any?) -> Any {

    /**
     * Stores the collection as target with mode 2, so invoke takes the list-insert branch.
     */
    constructor(index: Int, elements: Collection<Any?>) : this(elements, index, 2)

    override operator fun invoke(param: Any?): Any {
        return when (mode) {
            0 -> {
                val action = target as (Int) -> Unit
                action.invoke(index)
                Unit
            }
            1 -> {
                val scope = param as j0_2
                // enters and leaves the current snapshot without read observation
                val snapshot = p_2.e()
                val readObserver = snapshot?.e()
                p_2.k(snapshot, p_2.h(snapshot), readObserver)
                // an unspecified count (-1) falls back to two items
                var count = scope.a
                if (count == -1) {
                    count = 2
                }
                // With index 5 and a count of 3, a is called with 5, 6 and 7.
                for (i in 0 until count) {
                    scope.a(index + i)
                }
                Unit
            }
            else -> {
                val list = param as MutableList<Any?>
                val element = target as Collection<Any?>
                // Returns the Boolean from addAll rather than Unit.
                list.addAll(index = index, elements = element)
            }
        }
    }
}
