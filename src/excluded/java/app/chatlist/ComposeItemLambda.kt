/*
 * Supplies the bodies of composable items as one four-argument function whose kind, set by the
 * public constructor used, picks one of three renderers. Kind 0 shows the content of a back-stack
 * entry inside an animated transition, swapping in a matching visible entry or nothing when the
 * entry is neither visible nor current. Kind 1 renders one EntryItem row of a grid and kind 2 one
 * Section row. Both work the same way: they merge the changed argument into dirty bits, ask the
 * session whether to run, and keep click actions in composer slots, building a new action only
 * when an input has changed or the slot is still empty. Each generic field holds a different type
 * per kind, as the constructors show.
 */
package app.chatlist

import app.actions.IndexedAction
import app.animation.AnimatedTransition
import app.composable.ComposableBlocks
import app.entries.EntryItem
import app.entrycontent.EntryContent
import app.functions.QuadFunction
import app.grid.GridItemScope
import app.handlers.SectionClickAction
import app.helpers.HelperLambda
import app.itemlist.ItemClickAction
import app.itemlist.ItemListDefaults
import app.itemlist.ItemListViewModel
import app.items.WhatsAppCleanerViewModel
import app.lazy.ItemScope
import app.navigation.BackStackEntry
import app.rows.EntryRows
import app.runtime.BackStackEntryFlow
import app.runtime.ComposeContext
import app.runtime.ComposerEmpty
import app.runtime.ComposerSession
import app.runtime.EmptyKeyHolder
import app.runtime.MutableValue
import app.runtime.SnapshotValue
import app.saveable.StateHolder
import app.saveable.StateHolderImpl
import app.sections.Section
import app.sectionui.SectionRows
import app.transition.ContentScope

/**
 * Field use per kind: kind 0 keeps transition, entry, stateHolder and visibleEntries in items,
 * owner, holder and extra; kind 1 keeps list, view model, onClick and selected in items, owner,
 * holder and extra; kind 2 keeps items, sections, view model and onDone in items, owner, holder
 * and extra.
 */
class ComposeItemLambda private constructor(
    @JvmField val kind: Int,
    @JvmField val items: Any?,
    @JvmField val owner: Any?,
    @JvmField val visible: MutableValue?,
    @JvmField val holder: Any?,
    @JvmField val extra: Any?,
) : QuadFunction {

    constructor(
        items: List<*>?,
        viewModel: ItemListViewModel?,
        visible: MutableValue?,
        onClick: Function1<*, *>?,
        selected: MutableValue?,
    ) : this(1, items, viewModel, visible, onClick, selected)

    constructor(
        items: List<*>?,
        sections: List<*>?,
        viewModel: WhatsAppCleanerViewModel?,
        onDone: Function0<*>?,
        visible: MutableValue?,
    ) : this(2, items, sections, visible, viewModel, onDone)

    constructor(
        transition: AnimatedTransition?,
        entry: BackStackEntry?,
        stateHolder: StateHolderImpl?,
        visible: MutableValue?,
        visibleEntries: BackStackEntryFlow?,
    ) : this(0, transition, entry, visible, stateHolder, visibleEntries)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(first: Any?, second: Any?, third: Any?, fourth: Any?): Any? {
        when (kind) {
            0 -> {
                val scope = first as ContentScope?
                var entry = second as BackStackEntry?
                val composer = third as ComposeContext?
                (fourth as Number).toInt()
                // The entry given in second is compared against the owner entry fixed at
                // construction time; isCurrent is true when the transition currently shows that
                // owner entry.
                val isCurrent = ((items as AnimatedTransition).currentState as SnapshotValue).value == owner as BackStackEntry?
                if (!(visible!!.value as Boolean) && !isCurrent) {
                    val entries = (extra as BackStackEntryFlow).value as List<*>
                    val iterator = entries.listIterator(entries.size)
                    // take the last visible entry equal to this one, or none
                    var match: BackStackEntry? = null
                    while (iterator.hasPrevious()) {
                        val candidate = iterator.previous() as BackStackEntry?
                        if (entry == candidate) {
                            match = candidate
                            break
                        }
                    }
                    entry = match
                }
                val session = composer as ComposerSession
                // The null and non-null branches open different groups, and the single endGroup
                // below closes whichever one was started.
                if (entry == null) {
                    session.startGroup(105930796)
                } else {
                    session.startGroup(-1520603531)
                    // The content block is remembered with the entry and the scope, and it is
                    // passed together with the holder cast to StateHolder.
                    EntryContent.provide(
                        entry,
                        holder as StateHolder?,
                        ComposableBlocks.remember(-1263531443, HelperLambda(7, entry, scope), session),
                        session,
                        384
                    )
                }
                session.endGroup(false)
                return Unit
            }
            1 -> {
                val scope = first as GridItemScope?
                val index = (second as Number).toInt()
                val composer = third as ComposeContext?
                val changed = (fourth as Number).toInt()
                val viewModel = owner as ItemListViewModel?
                var dirty = if ((changed and 6) == 0) {
                    (if ((composer as ComposerSession).changed(scope)) 4 else 2) or changed
                } else {
                    changed
                }
                if ((changed and 0x30) == 0) {
                    dirty = dirty or (if ((composer as ComposerSession).changedInt(index)) 32 else 16)
                }
                val session = composer as ComposerSession
                // With dirty 34, 34 and 0x93 is 2, which is not 146, so the body runs; only a
                // masked value of exactly 146 passes false as the second argument.
                if (session.shouldRun(dirty and 1, (dirty and 0x93) != 146)) {
                    val entry = (items as List<*>)[index] as EntryItem?
                    val flags = dirty and 0x7e
                    session.startGroup(847200427)
                    // The first slot holds a fixed no-op that is stored once while the slot is
                    // empty and then read back on later runs.
                    var noOp = session.nextSlot()
                    val empty: ComposerEmpty = EmptyKeyHolder.EMPTY
                    if (noOp === empty) {
                        noOp = ItemListDefaults.NO_OP
                        session.updateSlot(noOp)
                    }
                    val onFirst = noOp as (() -> Unit)?
                    val indexChanged = session.changedInstance(viewModel) or
                        !((((dirty and 0x70) xor 0x30) <= 32 || !session.changedInt(index)) && (dirty and 0x30) != 32)
                    // Each nextSlot read happens whether or not its value is replaced, so the
                    // three slots are read in the same order on every run.
                    var onSecond = session.nextSlot()
                    if (indexChanged || onSecond === empty) {
                        onSecond = IndexedAction(viewModel, index, 2)
                        session.updateSlot(onSecond)
                    }
                    val onSelect = onSecond as (() -> Unit)?
                    val instanceChanged = session.changedInstance(viewModel)
                    val selectedState = visible
                    // The open action depends on view model, selected state, entry and the click
                    // callback, so a change in any of them builds a new one.
                    val clickChanged = instanceChanged or session.changed(selectedState) or
                        session.changedInstance(entry) or session.changed(holder as Function1<*, *>?)
                    var onOpen = session.nextSlot()
                    if (clickChanged || onOpen === empty) {
                        val action = ItemClickAction(extra as MutableValue?, viewModel, entry, holder as Function1<*, *>?, selectedState)
                        session.updateSlot(action)
                        onOpen = action
                    }
                    // Example: with dirty 34, flags is 34, shifting and masking gives 4, and the
                    // value passed on is 0xdc4.
                    EntryRows.row(index, entry, onFirst, onSelect, onOpen as (() -> Unit)?, session, ((flags shr 3) and 0xe) or 0xdc0)
                    session.endGroup(false)
                } else {
                    // When the session decides not to run, the whole group is skipped and no row
                    // is drawn.
                    session.skipGroup()
                }
                return Unit
            }
            else -> {
                val scope = first as ItemScope?
                val index = (second as Number).toInt()
                val composer = third as ComposeContext?
                val changed = (fourth as Number).toInt()
                val onDone = extra as (() -> Unit)?
                val viewModel = holder as WhatsAppCleanerViewModel?
                var dirty = if ((changed and 6) == 0) {
                    (if ((composer as ComposerSession).changed(scope)) 4 else 2) or changed
                } else {
                    changed
                }
                if ((changed and 0x30) == 0) {
                    dirty = dirty or (if ((composer as ComposerSession).changedInt(index)) 32 else 16)
                }
                var isNotLast = true
                val session = composer as ComposerSession
                if (session.shouldRun(dirty and 1, (dirty and 0x93) != 146)) {
                    // The section is taken from items, but the last-row test below uses the length
                    // of the list stored in owner.
                    val section = (items as List<*>)[index] as Section
                    session.startGroup(-1465862419)
                    // An empty section opens a different inner group and draws nothing, yet the
                    // two endGroup calls below still close both groups.
                    if (!section.items.isEmpty()) {
                        session.startGroup(-1465832629)
                        // isNotLast turns false only for the index equal to the owner list size
                        // minus one.
                        if (index == (owner as List<*>).size - 1) {
                            isNotLast = false
                        }
                        val inputsChanged = session.changedInstance(viewModel) or
                            session.changedInstance(section) or session.changed(onDone)
                        var onClick = session.nextSlot()
                        // The section click action is rebuilt when the view model, the section or
                        // onDone changes, or when the slot is still empty.
                        if (inputsChanged || onClick === EmptyKeyHolder.EMPTY) {
                            onClick = SectionClickAction(visible, viewModel, section, onDone)
                            session.updateSlot(onClick)
                        }
                        SectionRows.sectionRow(section, isNotLast, onClick as (() -> Unit)?, session, 8)
                    } else {
                        session.startGroup(-1475990120)
                    }
                    session.endGroup(false)
                    session.endGroup(false)
                } else {
                    session.skipGroup()
                }
                return Unit
            }
        }
    }
}
