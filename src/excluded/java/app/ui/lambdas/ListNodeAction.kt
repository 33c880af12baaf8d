/*
 * Applies one StateBlock operation to every child in a captured list, with the operation chosen by
 * mode: 0 attaches, 1 and 2 reattach, and any other mode detaches. Children are visited from index
 * 0 upward, each call passes 0 for the last two arguments, and an empty list makes no calls.
 */
package app.ui.lambdas

class ListNodeAction(
    @JvmField val mode: Int,
    @JvmField val children: ArrayList<NodeChild>,
) : (Any?) -> Unit {

    override fun invoke(target: Any?) {
        when (mode) {
            0 -> {
                val parentState = target as StateBlock
                val childCount = children.size
                for (i in 0 until childCount) {
                    StateBlock.attachChild(parentState, children[i], 0, 0)
                }
            }
            1 -> {
                val parentState = target as StateBlock
                val childCount = children.size
                for (i in 0 until childCount) {
                    StateBlock.reattachChild(parentState, children[i], 0, 0)
                }
            }
            2 -> {
                val parentState = target as StateBlock
                var i = 0
                val lastIndex = children.lastIndex
                // The lastIndex check keeps an empty list from reading children[0]. Otherwise the
                // loop reattaches the same children in the same order as mode 1.
                if (lastIndex >= 0) {
                    while (true) {
                        StateBlock.reattachChild(parentState, children[i], 0, 0)
                        if (i == lastIndex) break
                        i++
                    }
                }
            }
            else -> {
                val parentState = target as StateBlock
                val childCount = children.size
                for (i in 0 until childCount) {
                    StateBlock.detachChild(parentState, children[i], 0, 0)
                }
            }
        }
    }
}
