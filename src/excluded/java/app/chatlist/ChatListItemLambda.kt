/*
 * Builds per-item behaviour for a chat list from one function object whose kind field, fixed by
 * the public constructor used, picks one of two bodies. Kind 0 receives a TransitionScope and
 * returns a ContentAnimation whose zIndex is remembered per back-stack entry id in a ScoreMap, so
 * each navigation step stacks the new entry relative to the previous one. Kind 1 receives a
 * LazyStateHolder and registers one lazy item per list element, passing the stored callbacks and
 * state into the item content. The generic fields source, owner, cache and hidden hold different
 * types depending on kind, so every read casts them back to what its constructor stored.
 */
package app.chatlist

import app.collection.ScoreMap
import app.composable.ComposableBlock
import app.jalnerel.JalneRelViewModel
import app.groups.GroupItemContent
import app.keys.ItemKeyLambda
import app.lazy.LazyStateHolder
import app.navigation.BackStackEntry
import app.runtime.BackStackEntryFlow
import app.runtime.MutableValue
import app.runtime.SnapshotValue
import app.transition.AnimationDefaults
import app.transition.ContentAnimation
import app.transition.EnterAnimation
import app.transition.ExitAnimation
import app.transition.SizeAnimation
import app.transition.SizeSpecs
import app.transition.TransitionScope
import app.ui2.AppLogger

/**
 * Shared storage for both kinds: source is the ScoreMap or item list, owner the MainController or
 * view model, cache the BackStackEntryFlow or AppLogger, and the three callbacks plus hidden keep
 * the constructor order.
 */
class ChatListItemLambda private constructor(
    @JvmField val kind: Int,
    @JvmField val source: Any?,
    @JvmField val owner: Any?,
    @JvmField val cache: Any?,
    @JvmField val onKey: ((Any?) -> Any?)?,
    @JvmField val onTitle: ((Any?) -> Any?)?,
    @JvmField val onStatus: ((Any?) -> Any?)?,
    @JvmField val hidden: MutableValue?,
) : Function1<Any?, Any?> {

    /**
     * Kind 1: the three callbacks and showMenu are forwarded unchanged to GroupItemContent for
     * every item.
     */
    constructor(
        items: List<*>?,
        viewModel: JalneRelViewModel?,
        cleanerViewModel: AppLogger?,
        onOpenChat2: ((Any?) -> Any?)?,
        onItemClick: ((Any?) -> Any?)?,
        onItemLongClick: ((Any?) -> Any?)?,
        showMenu: MutableValue?,
    ) : this(
        1, items, viewModel, cleanerViewModel,
        onOpenChat2, onItemClick, onItemLongClick, showMenu
    )

    /**
     * Kind 0: scoreFlow lands in cache and isDragging in hidden, and kind 0 reads them back from
     * those fields.
     */
    constructor(
        items: ScoreMap?,
        home: MainController?,
        onOpenChat2: ((Any?) -> Any?)?,
        onItemClick: ((Any?) -> Any?)?,
        onItemLongClick: ((Any?) -> Any?)?,
        scoreFlow: BackStackEntryFlow?,
        isDragging: MutableValue?,
    ) : this(
        0, items, home, scoreFlow,
        onOpenChat2, onItemClick, onItemLongClick, isDragging
    )

    override fun invoke(value: Any?): Any? = when (kind) {
        0 -> {
            val scoreMap = source as ScoreMap?
            val controller = owner as MainController?
            val visibleEntries = cache as BackStackEntryFlow
            val scope = value as TransitionScope
            // Only an initial state found in the visible-entries list gets real animations; any
            // other transition gets the no-animation branch with zIndex 0.
            val contains = (visibleEntries.value as List<*>).contains(scope.initialState())
            var zIndex = 0.0f
            val transform: ContentAnimation
            if (contains) {
                val initialId = (scope.initialState() as BackStackEntry).id
                val index = scoreMap!!.findKeyIndex(initialId)
                // A negative index means the id has no stored score yet; storing 0 makes later
                // lookups find it, and zIndex stays 0 for this step.
                if (index >= 0) {
                    zIndex = scoreMap.values[index]
                } else {
                    scoreMap.set(initialId, 0.0f)
                }
                // When initial and target ids are equal, zIndex is left unchanged and the target
                // simply gets the initial score back.
                if ((scope.targetState() as BackStackEntry).id != (scope.initialState() as BackStackEntry).id) {
                    // going forward stacks the target above the current entry, popping puts it below
                    if (!((controller!!.isPop as SnapshotValue).value as Boolean) && !(hidden!!.value as Boolean)) {
                        zIndex += 1.0f
                    } else {
                        zIndex -= 1.0f
                    }
                }
                // Example: initial score 2; a forward step stores 3 for the target, while a pop or
                // a hidden value of true stores 1.
                scoreMap.set((scope.targetState() as BackStackEntry).id, zIndex)
                // The three callbacks each receive the same scope, and null results are accepted
                // by the casts.
                val enter = onKey!!.invoke(scope) as EnterAnimation?
                val exit = onTitle!!.invoke(scope) as ExitAnimation?
                val size = onStatus!!.invoke(scope) as SizeAnimation?
                transform = ContentAnimation(enter, exit, zIndex, size)
            } else {
                val enter = EnterAnimation.NONE
                val exit = ExitAnimation.NONE
                val defaultValue = AnimationDefaults.DEFAULT
                val spec = SizeSpecs.DEFAULT
                val size = SizeAnimation(spec)
                transform = ContentAnimation(enter, exit, 0.0f, size)
            }
            transform
        }
        else -> {
            // The cast is to a non-null list, so this kind throws if it was built with a null
            // items list.
            val list = source as List<*>
            val viewModel = owner as JalneRelViewModel?
            val logger = cache as AppLogger?
            val scope = value as LazyStateHolder
            val size = list.size
            // Keys come from ItemKeyLambda over the same list, so key and content for an index
            // read the same element.
            val keyFactory = ItemKeyLambda(list, 16)
            val content = GroupItemContent(list, viewModel, logger, onKey, onTitle, onStatus, hidden)
            // The item count is taken once from the list size; the content block receives the list
            // itself, not a copy of its size.
            scope.items(size, keyFactory, ComposableBlock(2039820996, content, true))
            Unit
        }
    }
}
