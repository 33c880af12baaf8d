/*
 * Holds Compose UI for a pager that shows one of two tabs' app lists, plus readers that step
 * through bit-packed fields. renderPagerContent and boxContainer follow the same composer
 * sequence: open a restart group, fold parameter change checks into a dirty mask, then either emit
 * nodes or skip to the group end. Each finally registers an update that reruns it with the same
 * arguments, and every start call is closed by a matching end. readEscapedValue decodes
 * variable-length counts that skipLayoutConfig uses, while skipFlaggedFields and skipLayoutConfig
 * only advance the BitReader.
 */
package ui.pager

import actions.CountedAction
import android.content.Context
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import app.appmanager.AppManagerState
import apps.AppInfo
import bitstream.BitReader
import common.ComposeSupport
import components.BooleanHashHelper
import app.ui2.ComposeUiHelper
import app.ui2.UiComponents
import composable.ComposableContent
import app.network.DimensionTokens
import effects.LoadEffect
import app.animation.FileSizeFormatter
import app.intent.ComposeHelpers
import layout.ArrangementDefaults
import layout.BoxLayout
import layout.BoxScopeInstance
import layout.ColumnLayoutHelper
import layout.LayoutFactory
import layout.ModifierFactory
import layout.PaddingValues
import layout.WeightedColumn
import listing.ImageList
import measure.MeasurePolicy
import mediautil.Checks
import node.NodeSetters
import permission.PermissionState
import policies.DefaultPolicies
import registry.Registry
import resources.StringResolver
import restart.ContentUpdate
import app.optimized.EmptySpacerElement
import app.optimized.EmptyTextElement
import app.optimized.TextElement
import runtime.ComposeUtils
import runtime.Composer
import runtime.ComposerEmpty
import runtime.ComposerImpl
import runtime.StateItemCallback
import scopes.PagerContentUpdate
import support.Strings
import uicore.Alignments
import uicore.Modifier
import uicore.ModifierCompanion
import uicore.Modifiers
import updates.NodeUpdates

object PagerLayoutHelper {
    @JvmField
    var registry: Registry? = null

    @JvmField
    var defaultLimit: Int = 10

    @JvmField
    var secondaryLimit: Int = 10

    @JvmField
    var tertiaryLimit: Int = 10

    @JvmField
    var quaternaryLimit: Int = 10

    // Compiled Compose layout: a column that shows either the tab's list or the given content.
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun renderPagerContent(
        state: AppManagerState,
        safeTabIndex: Int,
        onNotifyList: Function1<*, *>,
        onDeleteClick: Function0<*>,
        onLoadPagerData: Function0<*>,
        content: ComposableContent,
        composer: Composer,
        changed: Int
    ) {
        val composerImpl = composer as ComposerImpl
        composerImpl.startRestartGroup(-1283113173)
        // Each checked parameter adds one of two bits: the higher one when changedInstance reports
        // a change (4, 256, 2048, 16384) and the lower one otherwise. safeTabIndex and content add
        // no bits of their own.
        val dirty = changed or (if (composerImpl.changedInstance(state)) 4 else 2) or
            (if (composerImpl.changedInstance(onNotifyList)) 256 else 128) or
            (if (composerImpl.changedInstance(onDeleteClick)) 2048 else 1024) or
            (if (composerImpl.changedInstance(onLoadPagerData)) 16384 else 8192)
        // The body is skipped only when the masked bits equal 0x12492. That needs the unchanged
        // bit of all four checked parameters (2, 128, 1024, 8192), bits 0x10 and 0x10000, which
        // only changed can supply, and bit 1 clear.
        if (composerImpl.shouldExecute(dirty and 1, (0x12493 and dirty) != 74898)) {
            // This Context is used to format the total size and to resolve the subtitle strings.
            val appManagerBridge = composerImpl.consume(AndroidCompositionLocals_androidKt.b) as Context
            // Index 0 shows the first tab's result and any other index shows the second tab's; the
            // same rule picks the permission below.
            val sheet: ImageList = if (safeTabIndex == 0) {
                state.firstTabResult
            } else {
                state.secondTabResult
            }
            val fillModifier = ModifierFactory.fillElement
            val columnPolicy = ColumnLayoutHelper.columnMeasurePolicy(
                ArrangementDefaults.top,
                Alignments.horizontalStart,
                composerImpl,
                0
            )
            val hashCode = composerImpl.compoundKeyHash.hashCode()
            val localMap = composerImpl.currentLocalMap()
            val columnModifier = Modifiers.materialize(composerImpl, fillModifier)
            val factory = NodeSetters.factory
            // The column node is created on first insertion or reused on recomposition. Its
            // measure policy, locals, key hash and modifier are then written, the hash through
            // setIfChanged and the rest through set.
            composerImpl.startReusableNode()
            if (composerImpl.inserting) {
                composerImpl.createNode(factory)
            } else {
                composerImpl.useNode()
            }
            val setMeasurePolicy = NodeSetters.setMeasurePolicy
            ComposeUtils.set(composerImpl, columnPolicy, setMeasurePolicy)
            val setLocalMap = NodeSetters.setLocalMap
            ComposeUtils.set(composerImpl, localMap, setLocalMap)
            val setHash = NodeSetters.setHash
            ComposeUtils.setIfChanged(composerImpl, hashCode, setHash)
            val reconcile = NodeSetters.reconcile
            ComposeUtils.reconcile(composerImpl, reconcile)
            val setModifier = NodeSetters.setModifier
            ComposeUtils.set(composerImpl, columnModifier, setModifier)

            val isPermissionGranted = if (safeTabIndex == 0) {
                state.firstTabPermission == PermissionState.GRANTED
            } else {
                state.secondTabPermission == PermissionState.GRANTED
            }

            // Without the tab's permission, the list and action bar are replaced by a box filled
            // with the caller's content.
            if (isPermissionGranted) {
                composerImpl.startReplaceGroup(688697876)
                // True when the onLoadPagerData check added 16384. The load effect is rebuilt when
                // that lambda instance changes and otherwise taken from the slot table, where
                // EMPTY marks a slot never written.
                val loadChanged = (0xe000 and dirty) == 16384
                var loadEffect = composerImpl.rememberedValue()
                val empty = ComposerEmpty.EMPTY
                if (loadChanged || loadEffect === empty) {
                    loadEffect = LoadEffect(onLoadPagerData, null, 2)
                    composerImpl.updateRememberedValue(loadEffect)
                }
                ComposeUtils.launchedEffect(composerImpl, Unit, loadEffect as Function2<Any?, Any?, Any?>)
                // Both empty element kinds show a placeholder and TextElement shows the list. Any
                // other kind makes the composer report an unexpected branch, which is thrown.
                if (sheet !is EmptyTextElement && sheet !is EmptySpacerElement) {
                    if (sheet !is TextElement) {
                        throw ComposeSupport.unexpectedBranch(composerImpl, 1684787105, false)
                    }
                    composerImpl.startReplaceGroup(689281792)
                    // Null items emit an empty group under a different key, so switching between
                    // null and non-null items never reuses the other branch's slots.
                    if (sheet.items == null) {
                        composerImpl.startReplaceGroup(689281791)
                        composerImpl.end(false)
                    } else {
                        composerImpl.startReplaceGroup(689281792)
                        // The list takes the column's remaining weight, with 8 dp padding on every
                        // side and 4 dp between items, leaving room for the action bar placed
                        // after it.
                        val listModifier = WeightedColumn.weighted(fillModifier)
                        val padding = DimensionTokens.scaledDp(8)
                        val contentPadding = PaddingValues(padding, padding, padding, padding)
                        val verticalArrangement = ArrangementDefaults.spacedBy(DimensionTokens.scaledDp(4))
                        // The item callback is rebuilt when state changes or when the onNotifyList
                        // check added 256.
                        val itemsChanged = composerImpl.changedInstance(state) or ((dirty and 0x380) == 256)
                        var itemContent = composerImpl.rememberedValue()
                        if (itemsChanged || itemContent === empty) {
                            itemContent = StateItemCallback(state, safeTabIndex, 4, onNotifyList)
                            composerImpl.updateRememberedValue(itemContent)
                        }
                        ComposeHelpers.lazyColumn(
                            listModifier,
                            null,
                            contentPadding,
                            verticalArrangement,
                            null,
                            null,
                            false,
                            null,
                            itemContent as Function1<Any?, Any?>,
                            composerImpl,
                            0,
                            490
                        )

                        // Sums each selected app's size as a Long; for example, apps of 1,500 and
                        // 2,500 bytes give 4,000, which FileSizeFormatter renders for the title.
                        val totalAppCount = state.selectedApps().size
                        val apps = state.selectedApps()
                        var totalSize = 0L
                        for (item in apps) {
                            totalSize += (item as AppInfo).size
                        }
                        val totalSizeString = FileSizeFormatter.format(appManagerBridge, totalSize)
                        val (selectedAppCount, totalSizeString2) = Pair(totalAppCount, totalSizeString)
                        // Built from the inside out: full width, a 10 dp value in the second
                        // padding slot, a 48 dp height, then symmetric padding of 12 and 1 dp.
                        val barModifier = LayoutFactory.symmetricPadding(
                            ModifierFactory.height(
                                LayoutFactory.padding(
                                    ModifierFactory.fillWidth(ModifierCompanion.INSTANCE, 1.0f),
                                    0.0f,
                                    DimensionTokens.scaledDp(10),
                                    0.0f,
                                    0.0f,
                                    13
                                ),
                                DimensionTokens.scaledDp(48)
                            ),
                            DimensionTokens.scaledDp(12),
                            DimensionTokens.scaledDp(1)
                        )
                        // The title is the resolved string followed by the formatted size inside "
                        // ( " and " )".
                        val title = Strings.concat(
                            StringResolver.resolve(composerImpl, 2131887013), " ( ", totalSizeString2, " )"
                        )
                        // The subtitle joins the count and a word from one of two string resources
                        // with "%s %s". The first resource is chosen only when more than one app
                        // is selected, so a count of 0 or 1 uses the second.
                        val subtitle = ComposeSupport.format(
                            arrayOf<Any?>(
                                selectedAppCount,
                                appManagerBridge.getString(if (selectedAppCount > 1) 2131886147 else 2131886135)
                            ),
                            2,
                            "%s %s",
                            "format(...)"
                        )
                        // The enabled color is used only when at least one app is selected.
                        val actionColor = if (selectedAppCount > 0) BooleanHashHelper.enabledColor else BooleanHashHelper.disabledColor
                        // Rebuilt when the selected count changes or the onDeleteClick check added
                        // 2048, so the action always holds the current count.
                        val deleteChanged = composerImpl.changedValue(selectedAppCount) or ((dirty and 0x1c00) == 2048)
                        var deleteAction = composerImpl.rememberedValue()
                        if (deleteChanged || deleteAction === empty) {
                            deleteAction = CountedAction(selectedAppCount, onDeleteClick, 5)
                            composerImpl.updateRememberedValue(deleteAction)
                        }
                        UiComponents.actionBar(
                            barModifier,
                            title,
                            subtitle,
                            actionColor,
                            0,
                            deleteAction as Function0<Any?>,
                            composerImpl,
                            0,
                            16
                        )
                        // Ends mirror the opens: first the item group, then the TextElement group,
                        // then the permission group.
                        composerImpl.end(false)
                    }
                    composerImpl.end(false)
                } else {
                    composerImpl.startReplaceGroup(688799990)
                    ComposeUiHelper.placeholder(0, 1, composerImpl, null)
                    composerImpl.end(false)
                }
                composerImpl.end(false)
            } else {
                composerImpl.startReplaceGroup(691345896)
                // Uses the same create-or-reuse node sequence as the column, with a top-start box
                // policy and the fill modifier; NodeUpdates.applyHash performs the hash and
                // reconcile steps in one call.
                val boxPolicy = BoxLayout.measurePolicy(Alignments.topStart, false)
                val boxHashCode = composerImpl.compoundKeyHash.hashCode()
                val boxLocalMap = composerImpl.currentLocalMap()
                val boxModifier = Modifiers.materialize(composerImpl, fillModifier)
                composerImpl.startReusableNode()
                if (composerImpl.inserting) {
                    composerImpl.createNode(factory)
                } else {
                    composerImpl.useNode()
                }
                ComposeUtils.set(composerImpl, boxPolicy, setMeasurePolicy)
                ComposeUtils.set(composerImpl, boxLocalMap, setLocalMap)
                NodeUpdates.applyHash(boxHashCode, composerImpl, setHash, composerImpl, reconcile)
                ComposeUtils.set(composerImpl, boxModifier, setModifier)
                // The caller's content runs in the box scope. end(true) then closes the box node
                // and end(false) closes its replace group.
                content.invoke(BoxScopeInstance.INSTANCE, composerImpl, 54)
                composerImpl.end(true)
                composerImpl.end(false)
            }
            // Closes the column node opened before the permission branch.
            composerImpl.end(true)
        } else {
            // Nothing changed and skipping is allowed, so the previously emitted nodes are kept as
            // they are.
            composerImpl.skipToGroupEnd()
        }
        val scope = composerImpl.endRestartGroup()
        // When the runtime returns a scope, PagerContentUpdate lets it call this function again
        // with the same arguments and the original changed flags.
        if (scope != null) {
            scope.updateScope = PagerContentUpdate(
                state, safeTabIndex, onNotifyList, onDeleteClick, onLoadPagerData, content, changed
            )
        }
    }

    // Compiled Compose layout: a box with the given modifier around the content.
    @JvmStatic
    fun boxContainer(modifier: Modifier, content: ComposableContent, composer: Composer, changed: Int) {
        val composerImpl = composer as ComposerImpl
        composerImpl.startRestartGroup(-1854833411)
        // Only the modifier is checked. The body is skipped when the masked bits equal 18: the
        // modifier's unchanged bit 2, bit 16 from changed, and bit 1 clear.
        val dirty = (if (composerImpl.changed(modifier)) 4 else 2) or changed
        if (composerImpl.shouldExecute(dirty and 1, (dirty and 0x13) != 18)) {
            // The measure policy is stored in the slot table on first composition and reused
            // afterwards, so DefaultPolicies.BOX is read only once per call site.
            var remembered = composerImpl.rememberedValue()
            if (remembered === ComposerEmpty.EMPTY) {
                remembered = DefaultPolicies.BOX
                composerImpl.updateRememberedValue(remembered)
            }
            val measurePolicy = remembered as MeasurePolicy
            val hashCode = composerImpl.compoundKeyHash.hashCode()
            val localMap = composerImpl.currentLocalMap()
            val materialized = Modifiers.materialize(composerImpl, modifier)
            val factory = NodeSetters.factory
            composerImpl.startReusableNode()
            if (composerImpl.inserting) {
                composerImpl.createNode(factory)
            } else {
                composerImpl.useNode()
            }
            ComposeUtils.set(composerImpl, measurePolicy, NodeSetters.setMeasurePolicy)
            ComposeUtils.set(composerImpl, localMap, NodeSetters.setLocalMap)
            ComposeUtils.setIfChanged(composerImpl, hashCode, NodeSetters.setHash)
            ComposeUtils.reconcile(composerImpl, NodeSetters.reconcile)
            ComposeUtils.set(composerImpl, materialized, NodeSetters.setModifier)
            // Children are emitted inside the node before end(true) closes it.
            content.invoke(composerImpl, 6)
            composerImpl.end(true)
        } else {
            composerImpl.skipToGroupEnd()
        }
        val scope = composerImpl.endRestartGroup()
        // When a scope is returned, ContentUpdate replays this call with the same modifier,
        // content and changed flags.
        if (scope != null) {
            scope.updateScope = ContentUpdate(modifier, changed, 6, content)
        }
    }

    // Reads a value in up to three stages; an all-ones stage adds the next one. Returns -1 when bits run out.
    @JvmStatic
    fun readEscapedValue(reader: BitReader, bits1: Int, bits2: Int, bits3: Int): Int {
        // Widths above 31 are rejected, so each all-ones mask below is a non-negative Int; for
        // example, width 5 gives 31 and width 31 gives Int.MAX_VALUE.
        Checks.check(Math.max(Math.max(bits1, bits2), bits3) <= 31)
        val maxValue1 = (1 shl bits1) - 1
        val maxValue2 = (1 shl bits2) - 1
        ComposeHelpers.checkedAdd(ComposeHelpers.checkedAdd(maxValue1, maxValue2), 1 shl bits3)
        if (reader.bitsLeft() >= bits1) {
            var value = reader.readBits(bits1)
            // With widths 5, 8 and 16: a first read of 20 returns 20. A first read of 31 triggers
            // an 8-bit read, so 31 then 10 returns 41. A second read of 255 triggers a 16-bit
            // read, so 31, 255, 7 returns 293.
            if (value == maxValue1) {
                // Running short of bits in a later stage also returns -1, and the partial value is
                // discarded.
                if (reader.bitsLeft() < bits2) {
                    return -1
                }
                val extra = reader.readBits(bits2)
                value += extra
                if (extra == maxValue2) {
                    if (reader.bitsLeft() < bits3) {
                        return -1
                    }
                    return reader.readBits(bits3) + value
                }
            }
            return value
        }
        return -1
    }

    @JvmStatic
    fun skipFlaggedFields(reader: BitReader) {
        reader.skipBits(3)
        reader.skipBits(8)
        val hasFirst = reader.readBit()
        val hasSecond = reader.readBit()
        if (hasFirst) {
            reader.skipBits(5)
        }
        if (hasSecond) {
            reader.skipBits(6)
        }
    }

    @JvmStatic
    fun skipLayoutConfig(reader: BitReader) {
        val mode = reader.readBits(2)
        var azimuthBits = 6
        if (mode == 0) {
            reader.skipBits(6)
            return
        }
        var elevationBits = 5
        // When bits run out, readEscapedValue returns -1, so count becomes 0 and nothing further
        // is skipped. Otherwise an escaped value of 3, for example, means 4 entries, and mode 1
        // then skips 28 bits.
        val count = readEscapedValue(reader, 5, 8, 16) + 1
        if (mode == 1) {
            reader.skipBits(count * 7)
            return
        }
        if (mode == 2) {
            val precise = reader.readBit()
            // Precise mode reads 7-bit elevations and 8-bit azimuths with scale 1. Otherwise the
            // fields are 5 and 6 bits, scaled by 5, so an azimuth field of 36 means 180.
            val precision = if (precise) 1 else 5
            if (precise) {
                elevationBits = 7
            }
            if (precise) {
                azimuthBits = 8
            }
            var index = 0
            while (index < count) {
                val azimuth: Int
                // A set leading bit marks an entry stored as a fixed 7-bit field. It is treated as
                // azimuth 0, so no trailing flag is read for it.
                if (reader.readBit()) {
                    reader.skipBits(7)
                    azimuth = 0
                } else {
                    // The elevation field is read only when the 2-bit value is 3, because &&
                    // short-circuits; a nonzero scaled elevation is followed by one extra bit.
                    if (reader.readBits(2) == 3 && reader.readBits(elevationBits) * precision != 0) {
                        reader.skipBit()
                    }
                    azimuth = reader.readBits(azimuthBits) * precision
                    // Azimuths of 0 and 180 carry no extra bit here and no trailing flag below.
                    if (azimuth != 0 && azimuth != 180) {
                        reader.skipBit()
                    }
                    reader.skipBit()
                }
                // A set flag here also covers the next entry.
                if (azimuth != 0 && azimuth != 180 && reader.readBit()) {
                    // The skipped index is never visited, so no fields are read from the stream
                    // for it.
                    index++
                }
                index++
            }
        }
    }
}
