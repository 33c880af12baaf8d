/*
 * Runs one stored action, chosen by an integer kind, on a payload stored as Any?, and returns its
 * value or Unit. Each kind from 0 to 28 casts the payload to the one type its branch needs. Any
 * other kind treats the payload as SplashViewModel. A payload of the wrong type fails at the cast
 * with ClassCastException. Kind 12 holds another TaskDispatcher and invokes it, so dispatchers can
 * be nested.
 */
package app.tasks

import app.ui2.AppLogger
import android.app.job.JobInfo
import android.app.job.JobScheduler
import android.os.Build
import android.util.Log
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.c1_2
import androidx.lifecycle.g1_2
import androidx.lifecycle.s0_2
import androidx.lifecycle.x_2
import androidx.room.SharedSQLiteStatement
import callbacks.ScopeCallback
import com.mobile.monetization.core.integration.IntegrationManager
import app.compress.CompressImageState
import controls.ActionHolder
import controls.ValueHolder
import controls.VisibilityState
import enqueue.EnqueueChecks
import enqueue.EnqueueProcessor
import integrations.Integration
import java.util.ArrayList
import java.util.HashSet
import java.util.concurrent.Callable
import jobs.Scheduling
import jobs.WorkChain
import jobs.WorkController
import kotlin.Lazy
import kotlin.collections.ArrayDeque
import kotlinx.serialization.descriptors.SerialDescriptorImpl
import logging.Logger
import mathutil.Interpolation
import app.ads.wrapper.FloatStateWrapper
import motion.MotionDefaults
import nav.BackStackEntry
import nav.DeepLink
import nav.NavCallback
import navstate.SettingsHolder
import observable.ObservableValue
import app.functions.IntPair
import app.permission2.PermissionState
import app.permission2.PermissionViewModel
import registry.ScopeRegistry
import scopes.KoinScope
import sources.Source
import sources.SourceReader
import app.navigation2.SplashViewModel
import systemjobs.JobSchedulers
import systemjobs.SystemJobs
import targets.UpdateTarget
import taskstate.TaskState
import app.callbacks.TBSimpleForLanguageSelect
import app.callbacks.TBSimpleStateTitleWithIcon
import units.Dimension
import updates.Updates
import app.gallery.scan.NavEntryFactory

/**
 * kind is not checked when the object is built. An unknown value only shows up on invoke, where it
 * falls through to the SplashViewModel branch.
 */
class TaskDispatcher(
    val payload: Any?, val kind: Int,
) : () -> Any? {
    override fun invoke(): Any? {
        return when (kind) {
            // Reads the source's current value and returns it cast to ResolvedValue.
            0 -> SourceReader.read((payload as Source).current()) as ResolvedValue
            1 -> {
                Updates.refresh(payload as UpdateTarget)
                Unit
            }

            2 -> s0_2.f(payload as g1_2)
            3 -> {
                (payload as ActionHolder).action.invoke()
                Unit
            }

            4 -> {
                val wrapper = payload as FloatStateWrapper
                // Interpolates linearly between MotionDefaults.start and end by the wrapper's
                // float. A fraction of 0 gives start, 1 gives end and 0.5 gives the midpoint, and
                // the result is wrapped in Dimension.
                val lerp = Interpolation.lerp(MotionDefaults.start, MotionDefaults.end, wrapper.getFloatValue())
                Dimension(lerp)
            }

            5 -> (payload as ValueHolder).value
            6 -> {
                val visibility = payload as VisibilityState
                ((visibility.visible as ObservableValue).value as Boolean)
                Unit
            }

            // Returns the handle of the SettingsHolder created for this back stack entry. It first
            // checks that the entry is attached and that its lifecycle is not DESTROYED.
            7 -> {
                val h1 = (payload as BackStackEntry).impl
                if (!h1.attached) {
                    throw IllegalStateException("You cannot access the NavBackStackEntry's SavedStateHandle until it is added to the NavController's back stack (i.e., the Lifecycle of the NavBackStackEntry reaches the CREATED state).")
                } else {
                    if ((h1.lifecycle as x_2).d == Lifecycle.State.DESTROYED) {
                        throw IllegalStateException("You cannot access the NavBackStackEntry's SavedStateHandle after the NavBackStackEntry is destroyed.")
                    }
                    (NavEntryFactory.createBackStackEntry(
                        h1.entry as BackStackEntry,
                        (h1.factory as Lazy<*>).value as c1_2,
                        4
                    )
                        .get(SettingsHolder::class) as SettingsHolder).handle
                }
            }

            // Closes a scope. It logs, checks each callback, clears the callbacks, marks the scope
            // closed, drops its source and stack, and deletes it from the registry.
            8 -> {
                val scope = payload as KoinScope
                val koin = scope.koin
                (koin.b_4 as Logger).debug("|- (-) Scope - id:'${scope.id}'")
                val callbacks = scope.callbacks
                // Every callback must have a non-null component. The first null one throws before
                // anything is cleared, which leaves the scope open.
                for (callback in callbacks) {
                    (callback as ScopeCallback).component
                        ?: throw NullPointerException("null cannot be cast to non-null type org.koin.android.scope.AndroidScopeComponent")
                }
                callbacks.clear()
                scope.closed = true
                scope.source = null
                (scope.stack?.get() as ArrayDeque<*>?)?.clear()
                scope.stack = null
                (koin.d as ScopeRegistry).delete(scope)
                Unit
            }
            9 -> {
                (payload as NavCallback).invoke()
                Unit
            }
            10 -> {
                val remoteConfig = payload as String
                DeepLink(remoteConfig)
            }
            11 -> {
                val instructions = payload as PermissionViewModel
                val instruction = instructions.uiState
                // Compare-and-set retry loop. If another writer changes uiState between the read
                // and compareAndSet, the swap fails and the value is read again. The loop ends on
                // the first swap that succeeds.
                while (true) {
                    val state = instruction.value
                    if (instruction.compareAndSet(
                            state,
                            (state as PermissionState).copy()
                        )
                    ) {
                        break
                    }
                }
                Unit
            }

            // Logs success and then runs the nested dispatcher. Its return value is discarded and
            // Unit is returned.
            12 -> {
                val env = payload as TaskDispatcher

                Log.d("RemoteConfigTAG", "init: success")
                Log.d("AdsLib: ", "Remote config success")
                env.invoke()
                Unit
            }

            13 -> (payload as IntPair).current().value
            14 -> {
                val s = payload as TBSimpleStateTitleWithIcon
                s.onAction?.invoke()
                Unit
            }

            15 -> {
                (payload as TBSimpleForLanguageSelect).onSelect.invoke()
                Unit
            }

            // Returns the number of result items in the compress state, or 0 when the item list is
            // null.
            16 -> {
                val s = payload as TaskState
                val value = (s.holder.state.value as CompressImageState).result.items as List<*>?
                value?.size ?: 0
            }

            17 -> {
                val env = payload as IntegrationManager

                // Flattens the entries of every integration into one new list, keeping integration
                // order and then entry order.
                val list = env.b
                val result = ArrayList<Any?>()
                for (element in list) {
                    val s = element as Integration
                    result.addAll(s.entries)
                }
                result
            }
            18 -> {
                val e = payload as List<*>
                // Returns the third element, so a list of fewer than three items throws
                // IndexOutOfBoundsException.
                val item = e[2] as Int
                item
            }

            19 -> {
                val elem = payload as Array<*>

                elem.iterator()
            }

            20 -> {
                val iteration = payload as Iterable<*>

                iteration.iterator()
            }

            21 -> {
                val e = payload as SerialDescriptorImpl
                SerialDescriptorImpl.a(e)
            }

            22 -> payload as y1.c_2
            23 -> {
                val e = payload as Runnable
                e.run()
                Unit
            }

            // Unlike the Runnable branch, this returns the callable's result.
            24 -> {
                val n = payload as Callable<*>
                n.call()
            }

            25 -> {
                val n = payload as SharedSQLiteStatement
                n.b()
            }

            26 -> {
                // Enqueues a work chain. It first rejects cycles and then does all database work
                // in one transaction.
                val rq = payload as WorkChain
                val manager = rq.manager
                val hashSet = HashSet<String>()
                hashSet.addAll(rq.ids)
                val prerequisites = WorkChain.prerequisitesOf(rq)

                // A cycle exists when any id in this chain also appears among its prerequisites.
                // For example, ids {a} with prerequisites {a, b} throws before the database is
                // touched.
                val anyMatch = hashSet.any { prerequisites.contains(it) }
                if (anyMatch) {
                    throw IllegalStateException("WorkContinuation has cycles ($rq)")
                }
                val database = manager.database
                val configuration = manager.configuration
                // setTransactionSuccessful runs only after both verify and process return, so an
                // exception from either leaves the transaction unmarked. endTransaction in finally
                // then closes it.
                database.beginTransaction()
                val enqueued = try {
                    EnqueueChecks.verify(database, configuration, rq)
                    val processed = EnqueueProcessor.process(rq)
                    database.setTransactionSuccessful()
                    processed
                } finally {
                    database.endTransaction()
                }

                // Scheduling runs after the transaction has ended, and only when processing
                // reported work enqueued.
                if (enqueued) {
                    Scheduling.schedule(configuration, manager.database, manager.schedulers)
                }

                Unit
            }

            // Cancels all system jobs and then runs a shared statement in its own transaction.
            // After that it schedules again.
            27 -> {
                val env = payload as WorkController

                val workDatabase = env.database
                val context = env.context
                // The namespaced scheduler exists only from API 34, so on older devices only the
                // plain JobScheduler is cleared.
                if (Build.VERSION.SDK_INT >= 34) {
                    JobSchedulers.namespaced(context).cancelAll()
                }
                val jobScheduler = context.getSystemService("jobscheduler") as JobScheduler
                val list = SystemJobs.pendingJobs(context, jobScheduler)
                // A null or empty pending list skips cancellation.
                if (list != null && list.isNotEmpty()) {
                    list.forEach { job -> SystemJobs.cancel(jobScheduler, (job as JobInfo).id) }
                }
                val t0 = workDatabase.C()
                val specDatabase = t0.database
                specDatabase.assertNotSuspendingTransaction()
                val sharedStatement = t0.statement
                // The statement is released in the outer finally, so it goes back to the shared
                // statement even when the transaction throws.
                val statement = sharedStatement.acquire()
                try {
                    specDatabase.beginTransaction()
                    try {
                        statement.d()
                        specDatabase.setTransactionSuccessful()
                    } finally {
                        specDatabase.endTransaction()
                    }
                } finally {
                    sharedStatement.release(statement)
                }
                // Scheduling runs only after the jobs are cancelled and the statement's
                // transaction has ended.
                Scheduling.schedule(env.configuration, workDatabase, env.schedulers)
                Unit
            }

            28 -> {
                val s = payload as AppLogger
                s.logEvent("splash_back_press")
                Unit
            }

            else -> {
                // Reached for kind 29 and above and for any negative kind. It sets
                // remoteConfigDone to true.
                val instance = payload as SplashViewModel

                Log.d("SplashViewModelTAG", "initializeRemoteConfig: remote done")
                instance.remoteConfigDone.value = true
                Unit
            }

        }
    }
}
