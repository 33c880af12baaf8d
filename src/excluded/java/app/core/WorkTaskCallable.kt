/*
 * Runs one of nine jobs chosen by kind on two untyped arguments. Kinds 0 to 4 forward secondary to
 * one method of primary. Kind 5 queues a message intent, starts the messaging service for it and
 * returns a status code. Kinds 6 and 7 persist settings or a config entry while holding a lock.
 * Any other kind applies a worker's resolution to its stored work spec state and returns whether
 * work should continue.
 */
package app.core

import ads_mobile_sdk.bv2
import ads_mobile_sdk.gi0
import ads_mobile_sdk.hh1
import ads_mobile_sdk.m93
import ads_mobile_sdk.qa1
import ads_mobile_sdk.qs2
import ads_mobile_sdk.rq2
import ads_mobile_sdk.vq2
import android.content.Context
import androidx.work.impl.WorkDatabase_Impl
import java.io.IOException
import java.util.ArrayDeque
import java.util.concurrent.Callable

/**
 * primary and secondary are cast per kind only when call runs, so a pairing that doesn't match
 * kind fails there with ClassCastException.
 */
class WorkTaskCallable(
    val kind: Int,
    val primary: Any?,
    val secondary: Any?,
) : Callable<Any?> {
    /**
     * Lists the checked exceptions the branches may throw, so Java callers must handle them.
     */
    @Throws(m93::class, qa1::class, IOException::class)
    override fun call(): Any? {
        when (kind) {
            // Kinds 0 to 4 each return whatever their single delegated method returns.
            0 -> return (primary as bv2).b(secondary as ads_mobile_sdk.y5_2)

            1 -> return (primary as gi0).b(secondary)

            2 -> return (primary as hh1).a(secondary as qs2)

            3 -> return (primary as rq2).b(secondary as Context)

            4 -> return (primary as vq2).c(secondary as Context)

            // Returns -1 when a service was started, 404 when no component was found, 401 on
            // SecurityException and 402 on IllegalStateException.
            5 -> {
                val context = primary as android.content.Context
                val messageIntent = secondary as android.content.Intent
                val firebaseMessaging = com.google.firebase.messaging.u_2.r()
                // Level 3 is Log.DEBUG, so the debug lines appear only when that level is enabled
                // for the tag.
                if (android.util.Log.isLoggable(
                        "FirebaseMessaging",
                        3
                    )
                ) android.util.Log.d("FirebaseMessaging", "Starting service")
                (firebaseMessaging.e as ArrayDeque<android.content.Intent>).offer(messageIntent)
                // The message intent goes onto e before the start attempt, and nothing here takes
                // it back off if the start fails.
                val intent = android.content.Intent("com.google.firebase.MESSAGING_EVENT")
                intent.setPackage(context.packageName)
                // The resolved class name is cached in b under the instance's lock, so
                // packageManager is queried only until a usable name is found; a failed resolution
                // leaves b null, and the lookup runs again on the next call.
                val serviceClassName = synchronized(firebaseMessaging) {
                    val cachedName = firebaseMessaging.b as String?
                    if (cachedName != null) {
                        cachedName
                    } else {
                        val resolveInfo = context.packageManager.resolveService(intent, 0)
                        if (resolveInfo == null || resolveInfo.serviceInfo == null) {
                            android.util.Log.e(
                                "FirebaseMessaging",
                                "Failed to resolve target intent service, skipping classname enforcement"
                            )
                            null
                        } else {
                            val serviceInfo = resolveInfo.serviceInfo
                            // A service from another package, or one without a name, is rejected,
                            // and the intent is then sent without a class name.
                            if (context.packageName != serviceInfo.packageName || serviceInfo.name == null) {
                                android.util.Log.e(
                                    "FirebaseMessaging",
                                    "Error resolving target intent service, skipping classname enforcement. Resolved service was: " + serviceInfo.packageName + "/" + serviceInfo.name
                                )
                                null
                            } else {
                                // A name that starts with a dot is relative to the package:
                                // ".MessagingService" in package "com.example" becomes
                                // "com.example.MessagingService".
                                if (serviceInfo.name.startsWith(".")) firebaseMessaging.b =
                                    context.packageName + serviceInfo.name
                                else firebaseMessaging.b = serviceInfo.name
                                firebaseMessaging.b as String?
                            }
                        }
                    }
                }
                if (serviceClassName != null) {
                    if (android.util.Log.isLoggable("FirebaseMessaging", 3)) android.util.Log.d(
                        "FirebaseMessaging",
                        "Restricting intent to a specific service: ".concat(serviceClassName)
                    )
                    intent.setClassName(context.packageName, serviceClassName)
                }
                return try {
                    // When t returns true the start goes through d0_2.b; otherwise startService is
                    // called directly and a debug line is logged. Either way, a null component
                    // means no service matched.
                    val componentName = if (firebaseMessaging.t(context)) com.google.firebase.messaging.d0_2.b(
                        context,
                        intent
                    ) else context.startService(intent).also {
                        android.util.Log.d(
                            "FirebaseMessaging",
                            "Missing wake lock permission, service start may be delayed"
                        )
                    }
                    if (componentName == null) {
                        android.util.Log.e(
                            "FirebaseMessaging",
                            "Error while delivering the message: ServiceIntent not found."
                        )
                        404
                    } else {
                        -1
                    }
                } catch (e: SecurityException) {
                    android.util.Log.e(
                        "FirebaseMessaging",
                        "Error while delivering the message to the serviceIntent",
                        e
                    )
                    401
                } catch (e: IllegalStateException) {
                    android.util.Log.e(
                        "FirebaseMessaging",
                        "Failed to start service while in background: $e"
                    )
                    402
                }
            }

            6 -> {
                val remoteConfig = primary as ii.b_2
                val settings = secondary as bw.d_2
                val store = remoteConfig.i
                // Both values go into one edit and are written with a synchronous commit while
                // store.b is held; the commit's boolean result is ignored.
                synchronized(store.b) {
                    store.a.edit().putLong("fetch_timeout_in_seconds", settings.a)
                        .putLong("minimum_fetch_interval_in_seconds", settings.b).commit()
                }
                return null
            }

            7 -> {
                val configCache = primary as ji.c_2
                val entry = secondary as ji.e_2
                val storage = configCache.b
                synchronized(storage) {
                    // Mode 0 is Context.MODE_PRIVATE, so the file named by storage.b is replaced
                    // on each write rather than appended to.
                    val fileOutputStream = storage.a.openFileOutput(storage.b, 0)
                    try {
                        // The entry's a is written as its toString in UTF-8; on any failure the
                        // stream is closed and the throwable is rethrown.
                        val string = entry.a.toString()
                        val charset = Charsets.UTF_8
                        val bytes = string.toByteArray(charset)
                        fileOutputStream.write(bytes)
                        fileOutputStream.close()
                    } catch (t: Throwable) {
                        fileOutputStream.close()
                        throw t
                    }
                }
                return null
            }

            else -> {
                // This branch handles three resolution types, t_2, s_2 and u_2, and returns
                // whether the caller should keep going; any other type throws
                // NoWhenBranchMatchedException.
                val resolution = primary as l9.v_2
                val work = secondary as l9.a0_2
                val workSpecId = work.c
                val workSpecDao = work.i
                val enqueued = k9.d0_2.ENQUEUED
                if (resolution is l9.t_2) {
                    val workerResult = resolution.a
                    // The state is read before the statement below runs, so every decision that
                    // follows uses the state as it was on entry.
                    val currentState = workSpecDao.f(workSpecId)
                    val wrapper = work.h.B()
                    val workDatabase: l8.v_2 = wrapper.b_4 as WorkDatabase_Impl
                    workDatabase.b()
                    val pool: l8.z_2 = wrapper.c as t9.h_2
                    val statement = pool.a()
                    statement.p(1, workSpecId)
                    // d runs between c and q, and v is reached only if d returns normally; q runs
                    // even if d throws, and the pooled statement goes back through pool.d in the
                    // outer finally.
                    try {
                        workDatabase.c()
                        try {
                            statement.d()
                            workDatabase.v()
                        } finally {
                            workDatabase.q()
                        }
                    } finally {
                        pool.d(statement)
                    }
                    // keepGoing ends true only after work.b is called, on a RETRY result or when
                    // the state is not RUNNING and d() is false; a missing state, SUCCESS,
                    // FAILURE, or a state whose d() is true all give false.
                    var keepGoing = true
                    if (currentState != null) {
                        if (currentState == k9.d0_2.RUNNING) {
                            val policy = work.a_4
                            val label = work.l
                            if (workerResult is k9.t_2) {
                                val tag = l9.b0_2.a
                                k9.w_2.e().f(tag, "Worker result SUCCESS for $label")
                                // When policy.d() is true, work.c() takes the place of all the
                                // success bookkeeping below.
                                if (policy.d()) {
                                    work.c()
                                } else {
                                    // Marks the spec SUCCEEDED and stores its output, then checks
                                    // each spec that dependencies.g lists for this one to see
                                    // whether it can leave BLOCKED.
                                    workSpecDao.l(k9.d0_2.SUCCEEDED, workSpecId)
                                    val outputData = workerResult.a
                                    workSpecDao.k(workSpecId, outputData)
                                    // One timestamp is taken before the loop, so every spec
                                    // re-enqueued here gets the same time through j.
                                    val currentTimeMillis = System.currentTimeMillis()
                                    val dependencies = work.j
                                    val list = dependencies.g(workSpecId)
                                    for (item in list) {
                                        val s = item as String
                                        val blockedState = workSpecDao.f(s)
                                        // The query runs only for dependents in BLOCKED state,
                                        // because && skips it otherwise.
                                        if (blockedState == k9.d0_2.BLOCKED && run {
                                                val acquire = l8.y_2.a(
                                                    1,
                                                    "SELECT COUNT(*)=0 FROM dependency WHERE work_spec_id=? AND prerequisite_id IN (SELECT id FROM workspec WHERE state!=2)"
                                                )
                                                acquire.p(1, s)
                                                val workDatabase: l8.v_2 = dependencies.b as WorkDatabase_Impl
                                                workDatabase.b()
                                                val cursor = a.a_2.I(workDatabase, acquire)
                                                try {
                                                    var ready: Boolean
                                                    if (cursor.moveToFirst()) {
                                                        val count = cursor.getInt(0)
                                                        // The column holds COUNT(*)=0, so it is 1 only when
                                                        // no prerequisite is in a state other than 2. With
                                                        // prerequisites in states 2 and 0, COUNT(*) is 1,
                                                        // the column is 0 and the dependent stays BLOCKED;
                                                        // an empty cursor also gives false.
                                                        ready = count != 0
                                                    } else {
                                                        ready = false
                                                    }
                                                    // The cursor and the query are released on both the
                                                    // normal and the failing path.
                                                    cursor.close()
                                                    acquire.release()
                                                    ready
                                                } catch (error: Throwable) {
                                                    cursor.close()
                                                    acquire.release()
                                                    throw error
                                                }
                                            }
                                        ) {
                                            val tag2 = l9.b0_2.a
                                            k9.w_2.e().f(
                                                tag2,
                                                "Setting status to enqueued for $s"
                                            )
                                            workSpecDao.l(enqueued, s)
                                            workSpecDao.j(currentTimeMillis, s)
                                        }
                                    }
                                }
                                keepGoing = false
                            } else if (workerResult is k9.s_2) {
                                val tag = l9.b0_2.a
                                k9.w_2.e().f(tag, "Worker result RETRY for $label")
                                work.b(-256)
                            } else {
                                val tag = l9.b0_2.a
                                k9.w_2.e().f(tag, "Worker result FAILURE for $label")
                                if (policy.d()) {
                                    work.c()
                                } else {
                                    // A null failure result is replaced with a new k9.r_2 before
                                    // it is passed to work.d.
                                    work.d(if (workerResult == null) k9.r_2() else workerResult)
                                }
                                keepGoing = false
                            }
                        } else if (!currentState.d()) {
                            work.b(-512)
                        } else {
                            keepGoing = false
                        }
                    } else {
                        keepGoing = false
                    }
                    return keepGoing
                } else if (resolution is l9.s_2) {
                    // An s_2 resolution passes its value straight to work.d without reading the
                    // stored state, and returns false.
                    work.d(resolution.a)
                    return false
                } else if (resolution is l9.u_2) {
                    val stopReason = resolution.a
                    val currentState = workSpecDao.f(workSpecId)
                    var keepGoing = true
                    // A missing state, or one where d() holds, ends with false and no writes.
                    // Otherwise the spec goes back to ENQUEUED, records stopReason through m,
                    // passes -1 to h, and true is returned.
                    if (currentState == null || currentState.d()) {
                        val tag = l9.b0_2.a
                        k9.w_2.e().a(
                            tag,
                            "Status for $workSpecId is $currentState ; not doing any work"
                        )
                        keepGoing = false
                    } else {
                        val tag = l9.b0_2.a
                        k9.w_2.e().a(
                            tag,
                            "Status for $workSpecId is $currentState; not doing any work and rescheduling for later execution"
                        )
                        workSpecDao.l(enqueued, workSpecId)
                        workSpecDao.m(stopReason, workSpecId)
                        workSpecDao.h(-1L, workSpecId)
                    }
                    return keepGoing
                } else {
                    throw NoWhenBranchMatchedException()
                }
            }
        }
    }
}
