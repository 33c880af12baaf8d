/*
 * Holds two semantics actions on one Receiver, chosen by kind: kind 0 applies the stored
 * properties to a node and asks its owner to refresh semantics, and every other kind turns an
 * autofill input's toggle value into a toggle state.
 */
package app.ads.wrapper

import app.autofill.AutofillInput
import app.nodes.Nodes
import app.nodes.SemanticsNode
import app.semantics.Keys
import app.semantics.Keys2
import app.semantics.Receiver
import app.toggle.ToggleValue

class ToggleSemanticsAction(
    val semanticsConfig: Receiver,
    val kind: Int,
) : Function1<Any?, Any?> {
    override fun invoke(obj: Any?): Any? =
        when (kind) {
            0 -> {
                val node = obj as SemanticsNode
                val parent = node as ParentNode
                // Applied is set before the properties run, and the owner is invalidated
                // afterwards so the new semantics are picked up; the branch returns false.
                parent.applied = true
                parent.applyProperties.invoke(semanticsConfig)
                Nodes.ownerOf(parent).invalidateSemantics()
                false
            }
            else -> {
                val input = obj as AutofillInput
                val toggle: Boolean? =
                    if (input.value.isToggle) {
                        input.value.toggleValue
                    } else {
                        null
                    }
                // Inputs that are not toggles or carry no toggle value return false and leave the
                // config unchanged; true maps to On and false to Off.
                if (toggle != null) {
                    val newValue =
                        if (toggle) {
                            ToggleValue.On
                        } else {
                            ToggleValue.Off
                        }
                    val key = Keys.toggleState
                    val property = Keys2.properties[25]
                    semanticsConfig.set(key, newValue)
                    true
                } else {
                    false
                }
            }
        }
}
