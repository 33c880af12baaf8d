/*
 * Composable body that lays out a sheet screen. It emits a full-size column node with remembered
 * semantics, then draws a scrim and the sheet through ScreenLayout, passing along the constructor
 * values. The scrim's visibility follows the draggable state's target value. When the runtime
 * reports that the group can be skipped, nothing is emitted and the previous content is kept.
 */
package app.ui

import animation.Animatable
import compose.ComposeNodeCompanion
import coroutines.CoroutineScope
import gestures.SemanticsBlock
import graphics.Shape
import lambdas.ComposableLambda
import layout.ColumnLayoutHelper
import layout.FillModifiers
import layout.LayoutModifiers
import modifiers.ModifierBlock
import node.ComposeNodeFactories
import runtime.Composer
import runtime.ComposerImpl
import runtime.SlotMarkers
import runtime.Updater
import semantics.Receiver
import semantics.SemanticsModifiers
import ui.Alignment
import ui.Modifier
import ui.ModifierLayoutHelper

class ScreenContent(
    val timeoutMillis: Long,
    val onClick: () -> Unit,
    val state: ComposeAnimator,
    val colors: SheetProperties,
    val shape: Animatable,
    val motion: CoroutineScope,
    val onChange: (String) -> Unit,
    val modifier: Modifier,
    val elevation: Float,
    val enabled: Boolean,
    val textStyle: Shape,
    val width: Long,
    val height: Long,
    val alpha: Float,
    val header: Function2<Composer, Int, Unit>,
    val footer: Function2<Composer, Int, Unit>,
    val content: ComposableLambda,
) : Function2<Composer?, Int, Unit> {

    override fun invoke(p1: Composer?, p2: Int) {
        // False only when the low two bits of p2 are exactly 2; for example, p2 = 6 gives 6 and 3
        // = 2.
        val shouldRun = (p2 and 3) != 2
        val composer = p1 as ComposerImpl
        if (composer.shouldExecute(p2 and 1, shouldRun)) {
            val base = LayoutModifiers.withBlock(FillModifiers.maxSize, ModifierBlock(17))
            var properties = composer.rememberedValue()
            // The semantics block is created once on first composition and reused after that, so
            // the modifier keeps the same lambda instance.
            if (properties === SlotMarkers.empty) {
                properties = SemanticsBlock(9)
                composer.updateRememberedValue(properties)
            }
            @Suppress("UNCHECKED_CAST")
            val semanticsModifier =
                SemanticsModifiers.semantics(base, false, properties as (Receiver) -> Unit)
            val policy = ColumnLayoutHelper.measurePolicy(Alignment.Start, false)
            val hash = composer.compoundKeyHash.hashCode()
            val locals = composer.currentCompositionLocalMap()
            val materialized = ModifierLayoutHelper.materialize(composer, semanticsModifier)
            val ctor = ComposeNodeFactories.ctor
            // Node emission follows the column setup: create while inserting and reuse otherwise,
            // then apply the policy, locals, hash and materialized modifier in that order.
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(ctor)
            } else {
                composer.useNode()
            }
            Updater.set(composer, policy, ComposeNodeFactories.setMeasure)
            Updater.set(composer, locals, ComposeNodeFactories.setLocals)
            val setHash = ComposeNodeFactories.setCompositeHash
            // The hash is written only on insertion or when it no longer matches the remembered
            // value.
            if (composer.inserting || composer.rememberedValue() != hash) {
                ComposeNodeCompanion.update(hash, composer, hash, setHash)
            }
            Updater.set(composer, materialized, ComposeNodeFactories.setModifier)
            // The scrim is shown unless the sheet is heading to the hidden state.
            val visible = (state.draggableState.targetValueState.value as SheetValue) != SheetValue.Hidden
            // The scrim is emitted before the sheet in the column's child order.
            ScreenLayout.scrim(timeoutMillis, onClick, visible, colors.dismissOnClickOutside, composer, 0)
            ScreenLayout.build(
                shape, motion, onClick, onChange, modifier, state, elevation, enabled, textStyle,
                width, height, alpha, header, footer, content, composer, 70
            )
            // Closes the node opened by startReusableNode.
            composer.end(true)
            return
        }
        // A skipped composition leaves the previous children untouched.
        composer.skipToGroupEnd()
    }
}
