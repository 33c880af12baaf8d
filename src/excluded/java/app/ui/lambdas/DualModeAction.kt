package app.ui.lambdas

import app.graphics.ColorFilterHolder

class DualModeAction(@JvmField val mode: Int) : (Any?) -> Unit {

    // Both modes only check the argument's type and do nothing else.
    override fun invoke(target: Any?) {
        // Any nonzero mode, negative included, expects a StateBlock. Any other target type throws
        // ClassCastException.
        if (mode != 0) {
            target as StateBlock
        } else {
            target as ColorFilterHolder
        }
    }

    companion object {

        @JvmField
        val FIRST_INSTANCE = DualModeAction(0)

        @JvmField
        val SECOND_INSTANCE = DualModeAction(1)
    }
}
