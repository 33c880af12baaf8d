/*
 * Runs one StateBlock operation on a single captured child, picked by mode: 0 attaches, 2 and any
 * mode outside 0 to 5 reattach, and 1, 3, 4 and 5 detach. Every branch casts the target to
 * StateBlock and passes 0 for the last two arguments.
 */
package app.ui.lambdas

class NodeVisitorAction(
    @JvmField val child: NodeChild,
    @JvmField val mode: Int,
) : (Any?) -> Unit {

    override fun invoke(target: Any?) {
        when (mode) {
            0 -> {
                val state = target as StateBlock
                StateBlock.attachChild(state, child, 0, 0)
            }
            1 -> {
                val state = target as StateBlock
                StateBlock.detachChild(state, child, 0, 0)
            }
            2 -> {
                val state = target as StateBlock
                StateBlock.reattachChild(state, child, 0, 0)
            }
            // Modes 3, 4 and 5 run exactly the same detach as mode 1.
            3 -> {
                val state = target as StateBlock
                StateBlock.detachChild(state, child, 0, 0)
            }
            4 -> {
                val state = target as StateBlock
                StateBlock.detachChild(state, child, 0, 0)
            }
            5 -> {
                val state = target as StateBlock
                StateBlock.detachChild(state, child, 0, 0)
            }
            else -> {
                val state = target as StateBlock
                StateBlock.reattachChild(state, child, 0, 0)
            }
        }
    }
}
