/*
 * Emits a preview row in Compose. PreviewIndicator builds a column node with a
 * HorizontalAlignModifier(Alignment.End) modifier and wraps the caller's content in a tooltip box
 * whose text is a localized string. Remembered slots hold the anchor position provider and the
 * tooltip state, so each is rebuilt only when its inputs change. The function follows the
 * restart-group protocol and registers a RestartBlock, so the runtime can call it again with the
 * same content and flags.
 */
package app.ui

import animation.PreviewSpecDefaults
import animation.PreviewSpecFactory
import compose.ComposeNodeCompanion
import lambdas.ComposableLambda
import lambdas.ComposableLambdas
import layout.ColumnLayoutHelper
import layout.HorizontalAlignModifier
import material.LocalizedText
import material.TooltipMutex
import node.ComposeNodeFactories
import app.lambda2.LocalCompositionKey
import runtime.Composer
import runtime.ComposerImpl
import runtime.SlotMarkers
import runtime.Updater
import ui.Alignment
import ui.ModifierLayoutHelper
import unit.DensityHolder

object IndicatorPreviews {
    @JvmField
    val PreviewSpec = PreviewSpecFactory.create(300, 2, PreviewSpecDefaults.easing)

    const val PreviewSize = 22f

    @JvmStatic
    fun PreviewIndicator(content: ComposableLambda, p1: Composer?, p2: Int) {
        val composer = p1 as ComposerImpl
        composer.startRestartGroup(1033612924)
        // When shouldExecute returns false, the body is skipped and the previous output is kept.
        // Its second argument is false only when p2's bits under mask 0x13 equal 18, for example
        // p2 = 18 or p2 = 22.
        if (composer.shouldExecute(p2 and 1, (p2 and 0x13) != 18)) {
            val weight = LocalizedText.get(composer, 2131886470)
            val horizontal = Alignment.End
            val start = HorizontalAlignModifier(horizontal)
            val policy = ColumnLayoutHelper.measurePolicy(Alignment.Start, false)
            val hash = composer.compoundKeyHash.hashCode()
            val locals = composer.currentCompositionLocalMap()
            val modifier = ModifierLayoutHelper.materialize(composer, start)
            val ctor = ComposeNodeFactories.ctor
            // Emits the layout node, a fresh one while inserting and the existing one otherwise,
            // then pushes the measure policy, locals, hash and modifier through Updater.
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(ctor)
            } else {
                composer.useNode()
            }
            Updater.set(composer, policy, ComposeNodeFactories.setMeasure)
            Updater.set(composer, locals, ComposeNodeFactories.setLocals)
            val setHash = ComposeNodeFactories.setCompositeHash
            // The composite hash is written only on insertion or when the remembered hash differs.
            if (composer.inserting || composer.rememberedValue() != hash) {
                ComposeNodeCompanion.update(hash, composer, hash, setHash)
            }
            Updater.set(composer, modifier, ComposeNodeFactories.setModifier)
            val dimen = AlignmentTokens.size
            val avatar = TooltipBoxes.spacing
            val holder = composer.consume(LocalCompositionKey.localDensity)
            val density = holder as DensityHolder
            // TooltipBoxes.spacing is converted to whole pixels with the current density, so the
            // provider works in px.
            val px = density.roundToPx(avatar)
            val pxChanged = composer.changed(px)
            var provider = composer.rememberedValue()
            val empty = SlotMarkers.empty
            // The provider is rebuilt when px changes or the slot is still empty, and otherwise
            // keeps the same instance across recompositions.
            if (pxChanged || provider === empty) {
                provider = AnchorPositionProvider(px)
                composer.updateRememberedValue(provider)
            }
            val tooltip = ComposableLambdas.remember(2059851063, TooltipTextBlock(weight, 0), composer)
            val mutex = TooltipMutex.mutex
            val stateChanged = composer.changed(false) or composer.changed(mutex)
            var tooltipState = composer.rememberedValue()
            // The tooltip state is rebuilt when either changed check reports a difference or the
            // slot is empty.
            if (stateChanged || tooltipState === empty) {
                tooltipState = TooltipStateHolder(mutex)
                composer.updateRememberedValue(tooltipState)
            }
            TooltipBoxes.box(
                provider as AnchorPositionProvider, tooltip, tooltipState as TooltipStateHolder,
                null, false, content, composer, 100663344
            )
            composer.end(true)
        } else {
            composer.skipToGroupEnd()
        }
        val block = composer.endRestartGroup()
        // A null result means no restart scope was created, so nothing is registered.
        if (block == null) return
        block.updateScope = RestartBlock(content, p2, 0)
    }
}
