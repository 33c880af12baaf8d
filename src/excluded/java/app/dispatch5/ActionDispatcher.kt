/*
 * Packs many small zero-argument callbacks into one function object. invoke picks a branch by kind
 * and casts target to the one type that branch expects, so a mismatched pair fails with
 * ClassCastException only when called. Side-effect branches return Unit, while the others return a
 * found or created value such as a scope, a string, a bundle or a content resolver. Any kind
 * outside 0 to 28, negative ones included, falls to the last branch and is treated as a
 * JunkRepoImpl. Nothing is kept between calls beyond the two constructor values.
 */
package app.dispatch5

import android.app.ActivityOptions
import android.app.PendingIntent
import android.app.RemoteAction
import android.os.Build
import android.util.Log
import androidx.appcompat.widget.a0_2
import androidx.lifecycle.a1_2
import app.attach.AttachedNode
import app.attach.NodeValues
import app.billing.NoPurchasesFound
import app.bundles.Bundles
import app.codec.AnnotatedText
import app.compat.ActivityOptionsHelper
import app.database.DatabaseFactory
import app.di.KoinAccess
import app.format.MessageFormatter
import app.geometry.PackedPoint
import app.layout.TextLayoutState
import app.layout.TextOrientation
import app.devinfo.ui.NavigateAction
import app.observation.ObservedScope
import app.observation.ObserverQueue
import app.optimize.OptimizeViewModel
import app.qualifiers.TypeQualifier
import app.registry.CoreQualifiers
import app.requests.RequestIdFactory
import app.resources.ClosableResource
import app.resources.EmptyValues
import app.saveable.SaveableEntry
import app.saveable.SaveableHolder
import app.savedstate.RecreatorObserver
import app.savedstate.StateRegistryOwner
import app.scope.ActivityScopeTypes
import app.scope.ScopeCloseCallback
import app.scope.ScopeLifecycleObserver
import app.scope.ScopeViewModel
import app.scope.ViewModelLookup
import app.scopes.KoinScope
import app.snackbar.SnackbarPositionState
import app.sorting.ApkRepoImpl
import app.sorting.AudiosRepoImpl
import app.sorting.CacheRepoImpl
import app.sorting.DocumentsRepoImpl
import app.sorting.EmptyFolderImpl
import app.sorting.ImagesRepoImpl
import app.sorting.JunkRepoImpl
import app.state.ComposerState
import app.state.LazyStateHolder
import app.tasks.Orientation
import app.textactions.SummaryDialogDismissed
import app.toggle.ToggleState
import app.units.PackedSize
import app.units.SizeSource
import app.values.DeferredValue
import java.util.UUID
import onboarding.OnboardingState
import org.koin.androidx.scope.RetainedScopeActivity
import org.koin.androidx.scope.ScopeActivity

/**
 * target is untyped and kind is fixed at construction, so each instance always runs the same
 * branch on the same object.
 */
class ActionDispatcher(val target: Any?, val kind: Int) : () -> Any? {
    override fun invoke(): Any? = when (kind) {
        0 -> {
            val st = target as ComposerState
            // Reads the count and writes it back plus one, so a count of 4 becomes 5.
            st.setCount(st.getCount() + 1)
            Unit
        }
        1 -> {
            val state = target as ToggleState
            // Passes the negation of the current value, so a checked toggle reports false; this
            // branch only calls the callback, and any change to checked is up to onToggle.
            state.onToggle.invoke(!state.checked)
            Unit
        }
        2 -> {
            val snackbar = target as SnackbarPositionState
            val snackBarState = snackbar.position
            // Only a specified, valid position is mapped
            if (((snackBarState as LazyStateHolder).value as PackedPoint).packed != 9205357640488583168L &&
                !PackedPoint.isInvalid((snackBarState.value as PackedPoint).packed)
            ) {
                // The mapper's result is the branch value; a position that fails either test
                // yields null instead.
                snackbar.mapper.map((snackBarState.value as PackedPoint).packed)
            } else {
                null
            }
        }
        3 -> {
            val activity = target as ScopeActivity
            val koin = KoinAccess.koinOf(activity)
            val scopeId = AppUtils.getActivityKey(activity)
            val registry = koin.d as CoreQualifiers
            // An existing scope stored under the activity key is reused, so repeated calls for the
            // same activity return one scope.
            var scope = registry.scopes[scopeId] as KoinScope?
            if (scope == null) {
                // A new scope is created only when none is stored, qualified by the activity's
                // runtime class and given the activity as its source.
                val archetype = ActivityScopeTypes.activityArchetype
                val scopeKoin = KoinAccess.koinOf(activity)
                val newScopeId = AppUtils.getActivityKey(activity)
                scope = scopeKoin.k(newScopeId, TypeQualifier(activity::class), activity, archetype)
                // The close callback is added to the new scope before the lifecycle observer is
                // attached.
                val callback = ScopeCloseCallback(activity)
                scope.callbacks.add(callback)
                // Close the scope together with the activity's lifecycle
                activity.a.a(ScopeLifecycleObserver(scope))
            }
            // Either the stored scope or the one just created is returned.
            scope
        }
        4 -> {
            val activity = target as RetainedScopeActivity
            val factoryLookup = ViewModelLookup(activity, 0)
            // The view model comes from an object built from the ScopeViewModel class and three
            // ViewModelLookup instances on the same activity with indices 1, 0 and 2.
            val viewModel = a1_2(
                ScopeViewModel::class,
                ViewModelLookup(activity, 1),
                factoryLookup,
                ViewModelLookup(activity, 2)
            ).value as ScopeViewModel
            // A scope is created only while the view model has none, so later calls return the
            // stored one; unlike kind 3, no source object, close callback or lifecycle observer is
            // involved.
            if (viewModel.scope == null) {
                viewModel.scope = KoinAccess.koinOf(activity).k(
                    AppUtils.getActivityKey(activity),
                    TypeQualifier(activity::class),
                    null,
                    ActivityScopeTypes.retainedArchetype
                )
            }
            viewModel.scope!!
        }
        // Every call passes the same fixed ":memory:" name to open and returns its result.
        5 -> (target as DatabaseFactory).open(":memory:")
        6 -> {
            target as RequestIdFactory
            // The cast only checks the target type; the result is a fresh random UUID in its
            // 36-character hyphenated text form.
            val requestId = UUID.randomUUID()
            requestId.toString()
        }
        // Returns the target itself once the cast has checked its type.
        7 -> target as AnnotatedText
        8 -> (target as TextLayoutState).current()
        9 -> {
            val orientation = target as Orientation
            // Builds the orientation value with 0.0f as its second argument.
            TextOrientation(orientation, 0.0f)
        }
        10 -> {
            val packed = (target as SizeSource).packedSize()
            PackedSize(packed)
        }
        11 -> (target as OnboardingState).onboardingModels.modelUiState()
        12 -> {
            val imageState = target as SaveableHolder
            val saver = imageState.saver
            val definedIn = imageState.definedIn
                ?: throw IllegalArgumentException("Value should be initialized")
            // The holder and its non-null definedIn go to its own saver, and the saver's result is
            // returned.
            saver.save(imageState, definedIn)
        }
        13 -> {
            val registry = (target as SaveableEntry).registry
            if (registry != null) {
                val map = emptyMap<String, Any?>()
                // The map is empty, so pairs is an empty array and the bundle starts with no
                // entries.
                val pairs = if (map.isEmpty()) {
                    arrayOf<Pair<String, Any?>>()
                } else {
                    val list = ArrayList<Pair<String, Any?>>(map.size)
                    for (entry in map.entries) {
                        MessageFormatter.addEntry(entry, entry.key, list)
                    }
                    list.toTypedArray()
                }
                val bundle = Bundles.of(*pairs)
                // After the registry writes into the bundle, an empty bundle becomes null, so
                // callers see null both without a registry and when nothing was saved.
                registry.saveInto(bundle)
                if (!bundle.isEmpty()) bundle else null
            } else {
                null
            }
        }
        14 -> {
            val handler = target as a0_2
            Log.d("PlayBillingPremiumHandlerTAG", "queryPurchases: onNoPurchasesFound")
            Log.d("PlayBillingPremiumHandlerTAG", "onNoPurchasesFound: ")
            // Both debug lines are written before the handler is given NoPurchasesFound.
            handler.x(NoPurchasesFound)
            Unit
        }
        15 -> {
            val queue = target as ObserverQueue
            // Passes repeat until the queue reports no pending changes, so changes that arrive
            // during one pass are handled by another.
            do {
                synchronized(queue.lock) {
                    // If a dispatch is already under way, this pass does nothing inside the lock
                    // and the loop rechecks hasPendingChanges.
                    if (!queue.isDispatching) {
                        queue.isDispatching = true
                        try {
                            val listener = queue.pending
                            val events = listener.content
                            val size = listener.size
                            // Each pending ObservedScope has its changed values handed to its own
                            // onChanged callback, then its set is cleared.
                            for (i in 0 until size) {
                                val event = events[i] as ObservedScope
                                val stateId = event.changedValues
                                val cb = event.onChanged
                                val used = stateId.elements
                                val metadata = stateId.metadata
                                // lastGroup is metadata.size minus 2, so with fewer than two
                                // metadata words the scan is skipped.
                                val lastGroup = metadata.size - 2
                                if (lastGroup >= 0) {
                                    var group = 0
                                    while (true) {
                                        var slots = metadata[group]
                                        // Skip groups whose eight slots are all empty or deleted
                                        if (((slots.inv() shl 7) and slots and -0x7f7f7f7f7f7f7f80L) != -9187201950435737472L) {
                                            // For group below lastGroup the difference is
                                            // negative, its inverse is non-negative and count is
                                            // 8; at group equal to lastGroup, 0.inv() is -1, ushr
                                            // 31 gives 1 and count is 7.
                                            val count = 8 - ((group - lastGroup).inv() ushr 31)
                                            for (slot in 0 until count) {
                                                // A slot byte below 0x80 marks a stored element
                                                if ((slots and 0xffL) < 128L) {
                                                    // The element index is group times 8 plus slot, e.g.
                                                    // group 2, slot 3 gives index 19.
                                                    cb.invoke(used[(group shl 3) + slot])
                                                }
                                                // Shifting by 8 brings the next slot's byte into the
                                                // low position tested above.
                                                slots = slots shr 8
                                            }
                                            // Only the last group gives a count of 7, so this ends
                                            // the scan after it.
                                            if (count != 8) break
                                        }
                                        // Also ends the scan when the last group was skipped as
                                        // fully empty.
                                        if (group == lastGroup) break
                                        group++
                                    }
                                }
                                // Clearing after the callbacks means each changed value is
                                // delivered once per dispatch.
                                stateId.clear()
                            }
                        } finally {
                            // Reset in finally so an exception from a callback does not leave the
                            // queue marked as dispatching.
                            queue.isDispatching = false
                        }
                    }
                }
            } while (queue.hasPendingChanges())
            Unit
        }
        16 -> {
            val mgr = target as StateRegistryOwner
            mgr.lifecycle.a(RecreatorObserver(mgr))
            Unit
        }
        17 -> {
            val vm = target as OptimizeViewModel
            // Sends SummaryDialogDismissed to the view model and returns Unit.
            vm.onEvent(SummaryDialogDismissed)
            Unit
        }
        18 -> (target as DeferredValue).compute()
        19 -> {
            val state2 = target as ClosableResource
            // The resource is closed on every call; the branch returns Unit.
            state2.close()
            Unit
        }
        20 -> {
            val baseAction = target as RemoteAction
            val intent = baseAction.actionIntent
            // From API 34 the intent is sent with explicit activity options, and a cancelled
            // intent is only logged. On older versions a cancelled intent is logged as well.
            if (Build.VERSION.SDK_INT >= 34) {
                try {
                    // The basic options pass through ActivityOptionsHelper.prepare before becoming
                    // the bundle given to send.
                    intent.send(ActivityOptionsHelper.prepare(ActivityOptions.makeBasic()).toBundle())
                } catch (e: PendingIntent.CanceledException) {
                    Log.e("TextClassification", "error sending pendingIntent: $intent error: $e")
                }
            } else {
                try {
                    intent.send()
                } catch (e: PendingIntent.CanceledException) {
                    Log.e("TextClassification", "error sending pendingIntent: $intent error: $e")
                }
            }
            Unit
        }
        21 -> {
            val screen = target as AttachedNode
            // A detached node yields EmptyValues.EMPTY instead of a looked-up value.
            if (screen.isAttached) NodeValues.valueFor(screen) else EmptyValues.EMPTY
        }
        22 -> {
            val action = target as NavigateAction
            // The action's own result is discarded and Unit returned.
            action.invoke()
            Unit
        }
        // Kinds 23 to 28 and the final branch each return the content resolver of the cast
        // repository's context.
        23 -> (target as ApkRepoImpl).context.contentResolver
        24 -> (target as AudiosRepoImpl).context.contentResolver
        25 -> (target as CacheRepoImpl).context.contentResolver
        26 -> (target as DocumentsRepoImpl).context.contentResolver
        27 -> (target as EmptyFolderImpl).context.contentResolver
        28 -> (target as ImagesRepoImpl).context.contentResolver
        else -> (target as JunkRepoImpl).context.contentResolver
    }
}
