/*
 * Runs one of many small suspend bodies, picked by kind, each written as a resumable state machine
 * driven by the stage field. A caller starts a run through the two-argument invoke. Invoke builds
 * a fresh task through create, carrying over kind, input and, for some kinds, stage, and then runs
 * invokeSuspend with Unit. In most bodies, stage 0 means first entry: the body sets stage, makes
 * one suspending call, and returns the COROUTINE_SUSPENDED marker if that call suspended. A later
 * resume at the stage the body stored rethrows any failure and finishes. Kinds 13, 15, 17 and 21
 * never suspend and read stage as an item index instead.
 */
package app.tasks

import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.lifecycle.viewModelScope
import app.blocks.CollectAction
import app.blocks.ScopeAction
import app.blocks.SuspendAction
import app.clean.CleanUiState
import app.clean.CleanViewModel
import app.events.EventHub
import app.holders.ScopeHolder
import app.holders.StateHolder
import app.jobs.ScopeJob
import app.listing.ListState
import app.listing.ListViewModel
import app.listing.StartBlock
import app.load.Loaded
import app.load.Loading
import app.loader.LoadItemsBlock
import app.media.MediaFile
import app.monitor.ContextMonitor
import app.prefs.PreferencesSource
import app.preview.PreviewState
import app.preview.PreviewViewModel
import app.progress.AnimateBlock
import app.progress.ProgressController
import app.results.MediaResults
import app.services.ServiceLocator
import com.lanrinor.cleaner.junk.phonecleaner.app.AppClass
import java.io.File
import kotlin.coroutines.Continuation

/**
 * Several suspend blocks sharing one class; [kind] selects the body, [input] holds the
 * captured object and [stage] holds the resume label (or, for some kinds, an item index).
 */
class SuspendTask : gu.h_2, Function2<Any?, Any?, Any?> {
    /**
     * Chooses the branch in both create and invokeSuspend and is fixed once a constructor runs:
     * the arity constructor gives 0, the ss.l_2 constructor gives 12, and the others take it from
     * the caller.
     */
    @JvmField val kind: Int
    /**
     * Holds the object the body works on, cast to the type its kind expects; a different type
     * makes the cast throw ClassCastException. Kind 0 instead stores the create argument here and
     * writes its scope back before each suspension.
     */
    @JvmField var input: Any? = null
    /**
     * Acts as the resume label for suspending kinds and starts at 0. For kinds 13, 15, 17 and 21
     * it holds a target item index that create copies into each new task.
     */
    @JvmField var stage: Int = 0

    /**
     * Always yields kind 0. Create uses it with arity 2 and then fills input from its argument.
     */
    constructor(arity: Int, continuation: Continuation<*>?) : super(arity, continuation) {
        kind = 0
    }

    /**
     * Keeps the caller's stage, which the index-based kinds read as their target index rather than
     * a resume point.
     */
    constructor(input: Any?, stage: Int, continuation: Continuation<*>?, kind: Int) : super(2, continuation) {
        this.kind = kind
        this.input = input
        this.stage = stage
    }

    /**
     * Leaves stage at 0, so the first invokeSuspend call takes the first-entry path.
     */
    constructor(input: Any?, continuation: Continuation<*>?, kind: Int) : super(2, continuation) {
        this.kind = kind
        this.input = input
    }

    /**
     * Fixes kind to 12 with the ss.l_2 as input; create for kind 12 comes back through here.
     */
    constructor(source: ss.l_2, continuation: Continuation<*>?) : super(2, continuation) {
        kind = 12
        input = source
    }

    /**
     * Returns a new task for each run, so stage progress from one run never leaks into another.
     * Only kind 0 takes value as its input; all other kinds reuse input, cast to the type their
     * body expects. Kinds 13, 15, 17 and 21 also pass stage on so the index survives.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<*> {
        return when (kind) {
            0 -> {
                // Arity 2 matches the two-argument invoke; value becomes the scope that the kind 0
                // body loops on.
                val task = SuspendTask(2, completion)
                task.input = value
                task
            }
            1 -> SuspendTask(input as PositionHolder, completion, 1)
            2 -> SuspendTask(input as b1.p0_2, completion, 2)
            3 -> SuspendTask(input as w.b_2, completion, 3)
            4 -> SuspendTask(input as b1.a5_2, completion, 4)
            5 -> SuspendTask(input as SuspendAction, completion, 5)
            6 -> SuspendTask(input as b.jg_2, completion, 6)
            7 -> SuspendTask(input as ContextMonitor, completion, 7)
            8 -> SuspendTask(input as cv.r_2, completion, 8)
            9 -> SuspendTask(input as PreferencesSource, completion, 9)
            10 -> SuspendTask(input as EventHub, completion, 10)
            11 -> SuspendTask(input as bv.l_2, completion, 11)
            12 -> SuspendTask(input as ss.l_2, completion)
            13 -> SuspendTask(input as g0.x_2, stage, completion, 13)
            14 -> SuspendTask(input as g3.d_2, completion, 14)
            15 -> SuspendTask(input as h0.t_2, stage, completion, 15)
            16 -> SuspendTask(input as ProgressController, completion, 16)
            17 -> SuspendTask(input as PreviewViewModel, stage, completion, 17)
            18 -> SuspendTask(input as StateHolder, completion, 18)
            19 -> SuspendTask(input as CleanViewModel, completion, 19)
            20 -> SuspendTask(input as Function1<*, *>, completion, 20)
            21 -> SuspendTask(input as j0.v_2, stage, completion, 21)
            22 -> SuspendTask(input as ListViewModel, completion, 22)
            23 -> SuspendTask(input as l2.l0_2, completion, 23)
            24 -> SuspendTask(input as l8.h_2, completion, 24)
            25 -> SuspendTask(input as l8.m0_2, completion, 25)
            26 -> SuspendTask(input as AppClass, completion, 26)
            27 -> SuspendTask(input as zu.r_2, completion, 27)
            28 -> SuspendTask(input as ScopeHolder, completion, 28)
            else -> SuspendTask(input as o0.n0_2, completion, 29)
        }
    }

    /**
     * p1 is handed to create and p2 must be the continuation, or the cast throws. The new task
     * runs at once with Unit as its first result, and its return value, a result or
     * COROUTINE_SUSPENDED, goes straight back to the caller.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        // Kind 6 builds its copy directly and ignores p1, which gives the same task create would
        // build for that kind.
        if (kind == 6) {
            return SuspendTask(input as b.jg_2, p2 as Continuation<*>, 6).invokeSuspend(Unit)
        }
        return (create(p1, p2 as Continuation<*>) as SuspendTask).invokeSuspend(Unit)
    }

    /**
     * Called first with Unit and, after a suspension, again with the awaited result; the stored
     * stage decides which path runs. A stage that no body expects throws IllegalStateException,
     * and ResultKt.throwOnFailure rethrows a failed result before any work continues.
     */
    override fun invokeSuspend(result: Any?): Any? {
        when (kind) {
            0 -> {
                // Stage 1 is a resume after a frame wait and stage 0 is the first entry; both
                // paths rethrow a failed result and then read the scope from input.
                val suspended = fu.a_2.COROUTINE_SUSPENDED
                val scope: zu.d0_2
                if (stage != 0) {
                    if (stage != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    scope = input as zu.d0_2
                    ResultKt.throwOnFailure(result)
                } else {
                    ResultKt.throwOnFailure(result)
                    scope = input as zu.d0_2
                }
                // Waits for frames while the scope stays active.
                while (zu.g0_2.r(scope.coroutineContext)) {
                    // A new FrameCallback is built for each pass of the loop.
                    val callback = FrameCallback(2)
                    // Scope and stage are saved before the wait, so a later resume restores the
                    // same scope and enters the stage 1 path.
                    input = scope
                    stage = 1
                    // If the wait finishes without suspending, the loop checks the scope at once.
                    // Otherwise the task returns the marker and re-enters the loop on resume.
                    if (e1.j.s(context).i(callback, this) === suspended) {
                        return suspended
                    }
                }
                // Reached only once zu.g0_2.r reports the scope's context as inactive.
                return Unit
            }
            1 -> {
                val suspended = fu.a_2.COROUTINE_SUSPENDED
                if (stage != 0) {
                    if (stage != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    ResultKt.throwOnFailure(result)
                    // On resume, the awaited value itself is the body's result.
                    return result
                }
                ResultKt.throwOnFailure(result)
                // The offset state must be a bv.h_2; any other type throws ClassCastException
                // here.
                val channel = (input as PositionHolder).offsetState as bv.h_2
                stage = 1
                // The value of zu.g0_2.j with a kind-0 SuspendBlock over that channel is returned
                // as the result when it completes without suspending.
                val outcome = zu.g0_2.j(SuspendBlock(channel, null, 0), this)
                return if (outcome !== suspended) outcome else suspended
            }
            2 -> {
                val suspended = fu.a_2.COROUTINE_SUSPENDED
                if (stage != 0) {
                    if (stage != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    ResultKt.throwOnFailure(result)
                } else {
                    ResultKt.throwOnFailure(result)
                    // Makes the same call as kind 3, but reads the animatable from the X field of
                    // the captured b1.p0_2.
                    val animatable = (input as b1.p0_2).X
                    stage = 1
                    // Only whether the call suspends matters; its value is dropped and Unit is
                    // returned.
                    if (w.b_2.c(animatable, 0.0f, null, null, this, 14) === suspended) {
                        return suspended
                    }
                }
                return Unit
            }
            3 -> {
                val suspended = fu.a_2.COROUTINE_SUSPENDED
                if (stage != 0) {
                    if (stage != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    ResultKt.throwOnFailure(result)
                } else {
                    ResultKt.throwOnFailure(result)
                    // Kind 3 captures the animatable itself rather than an owner of it.
                    val animatable = input as w.b_2
                    stage = 1
                    if (w.b_2.c(animatable, 0.0f, null, null, this, 14) === suspended) {
                        return suspended
                    }
                }
                return Unit
            }
            4 -> {
                val suspended = fu.a_2.COROUTINE_SUSPENDED
                if (stage != 0) {
                    if (stage != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    ResultKt.throwOnFailure(result)
                    // The body finishes only through this stage 1 resume.
                    return Unit
                }
                ResultKt.throwOnFailure(result)
                // A counter created with 0 is shared with the collector, so its value carries
                // across emissions.
                val counter = kotlin.jvm.internal.z_2(0)
                val owner = input as b1.a5_2
                val flow = owner.a.a
                val collector = a1.f_2(1, counter, owner)
                stage = 1
                // The value of cv.q0_2.k is not checked. First entry always reports suspended, and
                // Unit comes only on a later stage 1 resume.
                cv.q0_2.k(flow, collector, this)
                return suspended
            }
            5 -> {
                val suspended = fu.a_2.COROUTINE_SUSPENDED
                if (stage != 0) {
                    if (stage != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    ResultKt.throwOnFailure(result)
                } else {
                    ResultKt.throwOnFailure(result)
                    val action = input as SuspendAction
                    stage = 1
                    // Runs the captured action with this task as its continuation; a return
                    // without suspending falls through to Unit.
                    if (action.invoke(this) === suspended) {
                        return suspended
                    }
                }
                return Unit
            }
            6 -> {
                val suspended = fu.a_2.COROUTINE_SUSPENDED
                if (stage != 0) {
                    if (stage != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    ResultKt.throwOnFailure(result)
                } else {
                    ResultKt.throwOnFailure(result)
                    val reporter = input as b.jg_2
                    // Builds an error with the APP_NOT_FOREGROUND code and a fixed message, with
                    // null as its last argument.
                    val error = cd.p_2(
                        cd.o_2.APP_NOT_FOREGROUND,
                        "Activity failed to start, platform generated window has no DecorView.",
                        null
                    )
                    stage = 1
                    // Hands the error to the reporter and waits for it when the call suspends.
                    if (reporter.a(error, this) === suspended) {
                        return suspended
                    }
                }
                return Unit
            }
            7 -> {
                val monitor = input as ContextMonitor
                val suspended = fu.a_2.COROUTINE_SUSPENDED
                if (stage != 0) {
                    if (stage != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    ResultKt.throwOnFailure(result)
                } else {
                    ResultKt.throwOnFailure(result)
                    val appContext = monitor.context
                    // Builds a flow from a kind-13 SuspendBlock over the monitor's context and
                    // passes it, with a kind-20 SuspendBlock over the monitor, to cv.r0_2.j.
                    val flow = cv.r0_2.h(SuspendBlock(appContext, null, 13))
                    val block = SuspendBlock(monitor, null, 20)
                    stage = 1
                    if (cv.r0_2.j(flow, block, this) === suspended) {
                        return suspended
                    }
                }
                return Unit
            }
            8 -> {
                val suspended = fu.a_2.COROUTINE_SUSPENDED
                if (stage != 0) {
                    if (stage != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    ResultKt.throwOnFailure(result)
                } else {
                    ResultKt.throwOnFailure(result)
                    val flow = input as cv.r_2
                    stage = 1
                    val collected = flow.collect(dv.s_2.a, this)
                    // A non-suspended outcome is turned into Unit before the check, so only a real
                    // suspension returns early.
                    if ((if (collected !== suspended) Unit else collected) === suspended) {
                        return suspended
                    }
                }
                return Unit
            }
            9 -> {
                val suspended = fu.a_2.COROUTINE_SUSPENDED
                val value: Any?
                if (stage != 0) {
                    if (stage != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    ResultKt.throwOnFailure(result)
                    // On resume, the awaited value is taken as the preferences object.
                    value = result
                } else {
                    ResultKt.throwOnFailure(result)
                    val data = (input as PreferencesSource).dataStore.data
                    stage = 1
                    // The value of cv.r0_2.p on the data flow is used directly when the call does
                    // not suspend.
                    value = cv.r0_2.p(data, this)
                    if (value === suspended) {
                        return suspended
                    }
                }
                // A null preferences object and a null map both give an empty map, so the result
                // is always a map.
                val preferences = value as f5.b_2?
                if (preferences != null) {
                    val map = preferences.a()
                    if (map != null) {
                        return map
                    }
                }
                return emptyMap<Any?, Any?>()
            }
            10 -> {
                val suspended = fu.a_2.COROUTINE_SUSPENDED
                if (stage != 0) {
                    if (stage != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    ResultKt.throwOnFailure(result)
                } else {
                    ResultKt.throwOnFailure(result)
                    val events = (input as EventHub).events
                    // The hub's events and this CollectAction go to cv.r0_2.j; the body ends with
                    // Unit once that call completes.
                    val action = CollectAction(2, null, 2)
                    stage = 1
                    if (cv.r0_2.j(events, action, this) === suspended) {
                        return suspended
                    }
                }
                return Unit
            }
            11 -> {
                val suspended = fu.a_2.COROUTINE_SUSPENDED
                if (stage != 0) {
                    if (stage != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    ResultKt.throwOnFailure(result)
                } else {
                    ResultKt.throwOnFailure(result)
                    // The captured bv.l_2 is used through its bv.x_2 type to call n with bt.h_2.a.
                    val channel: bv.x_2 = input as bv.l_2
                    stage = 1
                    if (channel.n(bt.h_2.a, this) === suspended) {
                        return suspended
                    }
                }
                return Unit
            }
            12 -> {
                val suspended = fu.a_2.COROUTINE_SUSPENDED
                // This body returns a Boolean rather than Unit: true after the first call
                // finishes, either inline or through a stage 1 resume.
                var done = false
                if (stage != 0) {
                    if (stage != 1) {
                        if (stage != 2) {
                            throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                        }
                        // A stage 2 resume leaves done false, so the body returns false.
                        ResultKt.throwOnFailure(result)
                    } else {
                        ResultKt.throwOnFailure(result)
                        done = true
                    }
                } else {
                    ResultKt.throwOnFailure(result)
                    val source = input as ss.l_2
                    val target = source.a
                    stage = 1
                    // Wraps the source's target in a dv.m_2, runs it through zu.g0_2.B with
                    // gv.d_2.c, and waits for it when it suspends.
                    if (zu.g0_2.B(gv.d_2.c, dv.m_2(target, null), this) === suspended) {
                        return suspended
                    }
                    done = true
                }
                return done
            }
            13 -> {
                // Never suspends: calls i on the captured g0.x_2 with the carried index and 0,
                // then returns Unit.
                ResultKt.throwOnFailure(result)
                (input as g0.x_2).i(stage, 0)
                return Unit
            }
            14 -> {
                val suspended = fu.a_2.COROUTINE_SUSPENDED
                if (stage != 0) {
                    if (stage != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    ResultKt.throwOnFailure(result)
                } else {
                    ResultKt.throwOnFailure(result)
                    val target = input as g3.d_2
                    stage = 1
                    // Waits on b of the captured g3.d_2 and then finishes with Unit.
                    if (target.b(this) === suspended) {
                        return suspended
                    }
                }
                return Unit
            }
            15 -> {
                ResultKt.throwOnFailure(result)
                val gridState = input as h0.t_2
                // Here stage is the target index, not a resume label.
                val index = stage
                val position = gridState.d
                // The prefetch state is cleared only when the target differs from the current
                // position. For example, a current position (5, 0) with target 5 keeps it, while
                // target 6 clears it.
                if (position.a() != index || position.b() != 0) {
                    val prefetch = gridState.m
                    prefetch.d()
                    prefetch.b = null
                }
                // The position becomes (index, 0) in every case, and its e field is cleared.
                position.c(index, 0)
                position.e = null
                val remeasurement = gridState.j_2
                // j_2 may be null; k is called only when it is present.
                if (remeasurement != null) {
                    remeasurement.k()
                }
                return Unit
            }
            16 -> {
                val controller = input as ProgressController
                val suspended = fu.a_2.COROUTINE_SUSPENDED
                if (stage != 0) {
                    if (stage == 1) {
                        ResultKt.throwOnFailure(result)
                    } else {
                        if (stage != 2) {
                            throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                        }
                        ResultKt.throwOnFailure(result)
                    }
                } else {
                    ResultKt.throwOnFailure(result)
                    // Below 1.0f, the progress animates to 1.0f through an AnimateBlock and stage
                    // 1. At 1.0f or above, a kind-17 ScopeAction runs instead with stage 2. Either
                    // resume just ends with Unit.
                    if (controller.progress.current() < 1.0f) {
                        val animator = controller.progress
                        stage = 1
                        val spec = w.c_2.r(0.0f, 0.0f, null, 7)
                        if (zu.g0_2.j(AnimateBlock(1.0f, animator, 0L, spec, null), this) === suspended) {
                            return suspended
                        }
                    } else {
                        val animator = controller.progress
                        stage = 2
                        val outcome = zu.g0_2.j(ScopeAction(animator, null, 17), this)
                        // A non-suspended outcome is turned into Unit, so only a real suspension
                        // returns early.
                        if ((if (outcome !== suspended) Unit else outcome) === suspended) {
                            return suspended
                        }
                    }
                }
                return Unit
            }
            17 -> {
                // Stage is the index of the original to show; this body never suspends.
                val index = stage
                val model = input as PreviewViewModel
                val results = model.results
                ResultKt.throwOnFailure(result)
                // Any exception is swallowed and the state keeps its old value. That includes a
                // copies list shorter than the originals, which makes copies[index] throw.
                try {
                    val originals = (results.a.value as MediaResults).originals.data as List<*>?
                    val items: List<*> = originals?.toMutableList() ?: ArrayList<Any?>()
                    val copiesData = (results.a.value as MediaResults).copies.data as List<*>?
                    val copies: List<*> = copiesData?.toMutableList() ?: ArrayList<Any?>()
                    // An index at or past the originals' size changes nothing; for example, 3
                    // originals with index 3 is skipped.
                    if (index < items.size) {
                        val state = model.state
                        // Compare-and-set retry: each pass rereads the state and builds a new
                        // PreviewState that keeps position and selected while replacing name, copy
                        // name and folder. The loop stops only when i on the state returns true.
                        do {
                            val current = state.value
                            val previous = current as PreviewState
                            val name = (items[index] as MediaFile).name
                            val copyName = (copies[index] as MediaFile).name
                            // The folder is the parent path of the original file's path, or null
                            // when that path has no parent.
                            val parentFile = File((items[index] as MediaFile).path).parentFile
                            val folder = parentFile?.path
                            val position = previous.position
                            val selected = previous.selected
                        } while (!state.i(current, PreviewState(position, name, copyName, folder, selected)))
                    }
                } catch (e: Exception) {
                }
                return Unit
            }
            18 -> {
                val suspended = fu.a_2.COROUTINE_SUSPENDED
                if (stage != 0) {
                    if (stage != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    ResultKt.throwOnFailure(result)
                } else {
                    ResultKt.throwOnFailure(result)
                    val animatable = (input as StateHolder).state as w.j
                    val target = 0.0f
                    val spec = w.c_2.r(0.0f, 400.0f, 0.5f, 1)
                    stage = 1
                    // Animates the state's w.j toward 0.0f with the spec from w.c_2.r, then
                    // returns Unit once the animation completes.
                    if (w.c_2.i(animatable, target, spec, true, null, this, 8) === suspended) {
                        return suspended
                    }
                }
                return Unit
            }
            19 -> {
                val model = input as CleanViewModel
                val suspended = fu.a_2.COROUTINE_SUSPENDED
                if (stage != 0) {
                    // A resume after either action finishes the same way, with Unit.
                    if (stage != 1 && stage != 2) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    ResultKt.throwOnFailure(result)
                } else {
                    ResultKt.throwOnFailure(result)
                    // The mode's ordinal picks the action. Ordinal 0 runs primaryAction with stage
                    // 1, ordinal 1 runs secondaryAction with stage 2, and any other ordinal throws
                    // NoWhenBranchMatchedException.
                    val ordinal = (model.uiState.value as CleanUiState).mode.ordinal
                    if (ordinal != 0) {
                        if (ordinal != 1) {
                            throw NoWhenBranchMatchedException()
                        }
                        val task = model.secondaryAction
                        stage = 2
                        if (task.run(this) === suspended) {
                            return suspended
                        }
                    } else {
                        val task = model.primaryAction
                        stage = 1
                        if (task.run(this) === suspended) {
                            return suspended
                        }
                    }
                }
                return Unit
            }
            20 -> {
                val suspended = fu.a_2.COROUTINE_SUSPENDED
                if (stage != 0) {
                    if (stage != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    ResultKt.throwOnFailure(result)
                } else {
                    ResultKt.throwOnFailure(result)
                    @Suppress("UNCHECKED_CAST")
                    val block = input as Function1<Any?, Any?>
                    stage = 1
                    // Runs the captured function with this task as its continuation argument.
                    if (block.invoke(this) === suspended) {
                        return suspended
                    }
                }
                return Unit
            }
            21 -> {
                ResultKt.throwOnFailure(result)
                val gridState = input as j0.v_2
                // Here stage is the target item index, not a resume label.
                val index = stage
                val position = gridState.c
                val indexState = position.indexState as e1.l2_2
                val offsetState = position.offsetState as e1.l2_2
                var changed = true
                // changed is false only when the first index already equals the target and its
                // offset is 0.
                if (indexState.h() == index && offsetState.h() == 0) {
                    changed = false
                }
                if (changed) {
                    // The prefetch state is cleared only when the position actually moves.
                    val prefetch = gridState.t
                    prefetch.d()
                    prefetch.b = null
                }
                val layoutInfo = (gridState.d as e1.p2_2).value as j0.n_2
                val visibleItem: j0.p_2?
                if (!layoutInfo.m.isEmpty()) {
                    @Suppress("UNCHECKED_CAST")
                    val items = layoutInfo.m as List<j0.p_2>
                    // A visible item is searched for only when the target lies between the first
                    // and last visible indexes. For example, visible items 10 to 20 and target 15
                    // are searched, while target 25 is not.
                    val firstIndex = items.first().a
                    visibleItem = if (index <= items.last().a && firstIndex <= index) {
                        // binarySearch with g0.t_2 returns a negative value on a miss, which
                        // getOrNull turns into null.
                        items.getOrNull(items.binarySearch(comparison = g0.t_2(index, 2)))
                    } else {
                        null
                    }
                } else {
                    visibleItem = null
                }
                // A visible target item keeps the current lanes and takes its offset; otherwise lanes are recomputed.
                if (visibleItem != null && changed) {
                    val orientation = layoutInfo.u
                    val laneOffsets = layoutInfo.b
                    // The packed long holds two ints: the low 32 bits are taken for a vertical
                    // orientation and the high 32 bits otherwise.
                    val mainAxisOffset = (if (orientation == Orientation.Vertical) visibleItem.o and 0xffffffffL else visibleItem.o shr 32).toInt()
                    val length = laneOffsets.size
                    val offsets = IntArray(length)
                    for (i in 0 until length) {
                        // Each lane offset is shifted by the item's main-axis offset; for example,
                        // lanes [0, 8] with an offset of -40 give [-40, -32].
                        offsets[i] = laneOffsets[i] + mainAxisOffset
                    }
                    position.offsets = offsets
                    // The lane indices are kept; only the offsets and the offset state derived
                    // from them change.
                    offsetState.i(PositionHolder.firstOffset(position.indices as IntArray, offsets))
                } else {
                    // indexMapper recomputes the lane indices for the target index and the current
                    // lane count, and every offset restarts at 0.
                    val indices = (position.indexMapper as j0.u_2).invoke(index, (position.indices as IntArray).size) as IntArray
                    val length = indices.size
                    val offsets = IntArray(length)
                    for (i in 0 until length) {
                        offsets[i] = 0
                    }
                    position.indices = indices
                    val firstIndex = PositionHolder.firstIndex(indices)
                    (position.indexState as e1.l2_2).i(firstIndex)
                    position.offsets = offsets
                    offsetState.i(PositionHolder.firstOffset(indices, offsets))
                    (position.rangeState as i0.f0_2).b(index)
                    // The range state is moved to the target index before lastKey is cleared.
                    position.lastKey = null
                }
                // h may be null; k is called only when it is present.
                val remeasurement = gridState.h
                if (remeasurement != null) {
                    remeasurement.k()
                }
                return Unit
            }
            22 -> {
                val model = input as ListViewModel
                val state = model.mutableState
                val suspended = fu.a_2.COROUTINE_SUSPENDED
                val loaded: Any?
                if (stage != 0) {
                    if (stage != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    ResultKt.throwOnFailure(result)
                    loaded = result
                } else {
                    ResultKt.throwOnFailure(result)
                    // If the list has not loaded, a StartBlock is launched in the view model's
                    // scope on gv.d_2.c, and this body does not wait for it.
                    if (!(model.uiState.a.value as ListState).loaded) {
                        val scope = model.viewModelScope
                        zu.g0_2.v(scope, gv.d_2.c, null, StartBlock(model, null, 0), 2)
                    }
                    var current: Any?
                    do {
                        current = state.value
                    } while (!state.i(current, (current as ListState).copy(allItems = Loading())))
                    val repository = model.loader
                    stage = 1
                    // Runs LoadItemsBlock over the loader through zu.g0_2.B with gv.d_2.c; the
                    // result must be a Pair of two lists, or the casts below throw.
                    loaded = zu.g0_2.B(gv.d_2.c, LoadItemsBlock(repository, null), this)
                    if (loaded === suspended) {
                        return suspended
                    }
                }
                val pair = loaded as Pair<*, *>
                val list = pair.component1() as List<*>
                val list1 = pair.component2() as List<*>
                // An empty first list gives an empty grouping without calling af.b_2.i0.
                val grouped = if (list.isEmpty()) ArrayList<Any?>() else af.b_2.i0(list)
                var current: Any?
                do {
                    // Publishes all three lists as Loaded in one compare-and-set, so readers never
                    // see only some of them updated.
                    current = state.value
                } while (!state.i(
                        current,
                        (current as ListState).copy(
                            allItems = Loaded(list),
                            groupedItems = Loaded(grouped),
                            otherItems = Loaded(list1)
                        )
                    )
                )
                return Unit
            }
            23 -> {
                val node = input as l2.l0_2
                val suspended = fu.a_2.COROUTINE_SUSPENDED
                if (stage != 0) {
                    if (stage != 1 && stage != 2) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    ResultKt.throwOnFailure(result)
                } else {
                    ResultKt.throwOnFailure(result)
                    // The handler receives the node itself as its first argument.
                    val handler: PointerInputEventHandler = node.c
                    // Stage 2 is stored before the call. A resume at stage 1 or 2 finishes the
                    // same way, with Unit.
                    stage = 2
                    if (handler.invoke(node, this) === suspended) {
                        return suspended
                    }
                }
                return Unit
            }
            24 -> {
                val suspended = fu.a_2.COROUTINE_SUSPENDED
                if (stage != 0) {
                    if (stage != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    ResultKt.throwOnFailure(result)
                } else {
                    ResultKt.throwOnFailure(result)
                    val target = input as l8.h_2
                    stage = 1
                    // Waits on a of the captured l8.h_2 and ends with Unit.
                    if (target.a(this) === suspended) {
                        return suspended
                    }
                }
                return Unit
            }
            25 -> {
                val suspended = fu.a_2.COROUTINE_SUSPENDED
                if (stage != 0) {
                    if (stage != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    ResultKt.throwOnFailure(result)
                } else {
                    ResultKt.throwOnFailure(result)
                    val target = input as l8.m0_2
                    stage = 1
                    // Waits on f of the captured l8.m0_2 and ends with Unit.
                    if (target.f(this) === suspended) {
                        return suspended
                    }
                }
                return Unit
            }
            26 -> {
                val suspended = fu.a_2.COROUTINE_SUSPENDED
                if (stage != 0) {
                    if (stage != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    ResultKt.throwOnFailure(result)
                } else {
                    ResultKt.throwOnFailure(result)
                    // Reads the premium repository from ServiceLocator and passes its state, with
                    // a kind-26 ScopeAction over the app, to cv.r0_2.j.
                    val repository = ServiceLocator.premiumRepository
                    val premiumState = repository.state as cv.c1_2
                    val action = ScopeAction(input as AppClass, null, 26)
                    stage = 1
                    if (cv.r0_2.j(premiumState, action, this) === suspended) {
                        return suspended
                    }
                }
                return Unit
            }
            27 -> {
                val suspended = fu.a_2.COROUTINE_SUSPENDED
                if (stage != 0) {
                    if (stage != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    ResultKt.throwOnFailure(result)
                    return result
                }
                ResultKt.throwOnFailure(result)
                // The zu.r_2 is awaited through v; its value, inline or from a stage 1 resume,
                // becomes the body's result.
                val deferred: zu.q1_2 = input as zu.r_2
                stage = 1
                val outcome = deferred.v(this)
                return if (outcome !== suspended) outcome else suspended
            }
            28 -> {
                val suspended = fu.a_2.COROUTINE_SUSPENDED
                if (stage != 0) {
                    if (stage != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    ResultKt.throwOnFailure(result)
                } else {
                    ResultKt.throwOnFailure(result)
                    val holder = input as ScopeHolder
                    stage = 1
                    // Runs a kind-27 ScopeJob over the holder through zu.g0_2.j; a non-suspended
                    // outcome becomes Unit.
                    val outcome = zu.g0_2.j(ScopeJob(holder, null, 27), this)
                    if ((if (outcome !== suspended) Unit else outcome) === suspended) {
                        return suspended
                    }
                }
                return Unit
            }
            else -> {
                // Handles kind 29 and any other unmatched kind. Like kind 4, it always reports
                // suspended after starting the collection and returns Unit only on a stage 1
                // resume.
                val suspended = fu.a_2.COROUTINE_SUSPENDED
                if (stage != 0) {
                    if (stage != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    ResultKt.throwOnFailure(result)
                    return Unit
                }
                ResultKt.throwOnFailure(result)
                val owner = input as o0.n0_2
                stage = 1
                // A fresh t.c0_2 is made for each run and passed with the owner to the collector
                // built with 8.
                val keys = t.c0_2()
                val flow = owner.a.a
                val collector = a1.f_2(8, keys, owner)
                cv.q0_2.k(flow, collector, this)
                return suspended
            }
        }
    }
}
