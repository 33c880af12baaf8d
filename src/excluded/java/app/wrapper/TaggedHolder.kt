/*
 * Puts many unrelated callbacks behind one class. The integer kind, set at construction, picks the
 * role an instance plays, and value holds the single object that role works on. Most methods cast
 * value to the type their role expects, so calling a method meant for another kind fails at the
 * cast. The kind-only constructor creates a default value for a few kinds and an empty LongKeyMap
 * for the rest; the other constructors pass an explicit value with a fixed kind tag. Roles include
 * content-info building, SQL binding, task-completion bridging, breadcrumb forwarding, billing
 * queries, inset padding, depth-ordered node sets and pointer-change tracking.
 */
package app.wrapper

import android.content.ClipData
import android.content.Context
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Looper
import android.util.Log
import android.view.ContentInfo
import android.view.View
import android.view.WindowInsetsController
import android.view.autofill.AutofillManager
import android.widget.TextView

import androidx.activity.result.ActivityResult
import androidx.compose.ui.platform.AndroidComposeView
import androidx.profileinstaller.ProfileInstallReceiver

import com.android.billingclient.api.ProxyBillingActivityV2
import com.google.android.gms.internal.play_billing.zzbw
import com.google.android.gms.internal.play_billing.zzc
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.android.material.navigationrail.NavigationRailView
import com.google.crypto.tink.internal.n0_2

import accessibility.AccessibilityNode
import accessibility.NodeProviderApi26
import accessibility.NodeProviderLegacy

import analytics.EventReceiver

import await.CancellableResume

import billing.ProductDetailsQuery
import billing.ProductEntry

import boxes.ValueBox

import breadcrumbs.BreadcrumbSource

import checks.InternalErrors

import compat.ContentInfoCalls

import containers.LongKeyMap
import containers.LongListBuffer

import app.holder.MultiHolder

import crash.BreadcrumbHandler
import crash.CrashController
import crash.CrashHandler
import crash.LogMessageTask

import diagnostics.DiagnosticsListener

import errors.RuntimeErrors

import events.EventsSchema

import firebase.FirebaseAppHandle

import handlers.HandlerFactory

import inject.ValueProvider

import app.state.TaggedDelegate

import java.util.ArrayList
import java.util.HashSet
import java.util.LinkedHashSet
import java.util.concurrent.CopyOnWriteArrayList

import javax.inject.Provider

import kotlin.collections.o_2

import nodes.DepthOrder
import nodes.NodeSortedSet
import nodes.TreeNode

import org.json.JSONException
import org.json.JSONObject

import padding.RelativePadding

import pointer.PointerChange
import pointer.PointerEventData
import pointer.PointerSnapshot

import pool.IdlePool

import provide.InstanceProvider

import query.BoundQuery

import result.ResultCallback

import screen.ScreenState
import screen.ScreenViewModel

import sessions.SessionsFactory

import settings.AppSettings

import sqlite.SqlQuery
import sqlite.SqlStatement

import store.SizedStore

import textview.TextViewWrapper

import uitext.PlainText

import viewcompat.ContentInfoBuilder
import viewcompat.ContentInfoWrapper
import viewcompat.InsetsControllerHolder
import viewcompat.WindowInsetsSnapshot

import viewutils.SurfaceSyncs
import viewutils.SurfaceUtils

import work.WorkRunner

/**
 * Multi-purpose holder; which of its roles is active depends on [kind].
 */
open class TaggedHolder : OnCompleteListener<Any?>, DiagnosticsListener, SurfaceUtils, ValueProvider,
    ContentInfoBuilder, SqlQuery, ResultCallback, EventReceiver, BreadcrumbSource,
    InstanceProvider, SuccessContinuation<Any?, Void> {
    /**
     * Fixed for the life of the instance. Only get and toString branch on it; every other method
     * relies on the caller having built the matching kind.
     */
    @JvmField
    val kind: Int

    /**
     * Mutable after construction: registerBreadcrumbHandler and setProductList replace it, and
     * produce changes the map it holds in place.
     */
    @JvmField
    var value: Any? = null

    constructor(kind: Int) {
        this.kind = kind
        // Kinds 6, 8, 18, 21, 23 and 26 get a dedicated default. Any other kind starts with an
        // empty LongKeyMap, which is the type produce reads as its previous-pointer state.
        when (kind) {
            6 -> value = HandlerFactory.createAsync(Looper.getMainLooper())
            8 -> value = CopyOnWriteArrayList<Any?>()
            // The accessibility provider is handed this holder. The open node callbacks below
            // (createNodeInfo, findFocus, performAction, addExtraData) return null, false or
            // nothing unless a subclass overrides them. The API 26 variant is chosen from SDK 26
            // upward.
            18 -> value = if (Build.VERSION.SDK_INT >= 26) NodeProviderApi26(this) else NodeProviderLegacy(this)
            21 -> value = SizedStore(10)
            23 -> value = NodeSortedSet(DepthOrder.comparator)
            26 -> value = LinkedHashSet<Any?>()
            else -> value = LongKeyMap(null)
        }
    }

    /**
     * Kind 11 wraps an IdlePool on the shared WorkRunner; both limits are passed through
     * unchanged.
     */
    constructor(maxIdleConnections: Int, keepAliveDuration: Long) :
        this(IdlePool(WorkRunner.shared, maxIdleConnections, keepAliveDuration), 11)

    /**
     * Leaves value null. onEvent skips its work while value is null, and buildProductDetails
     * throws; registerBreadcrumbHandler and setProductList are the methods here that assign value
     * later.
     */
    constructor(kind: Int, flag: Boolean) {
        this.kind = kind
    }

    /**
     * Kind 12 holds a platform ContentInfo builder. setFlags, setLinkUri, setExtras and build all
     * cast value to that builder, so they only work on this kind.
     */
    constructor(data: ClipData, flags: Int) : this(ContentInfoCalls.createBuilder(data, flags), 12)

    /**
     * Kind 13 wraps an InsetsControllerHolder from API 30 upward and a TaggedDelegate of kind 14
     * below it, so the type of value differs by SDK level.
     */
    constructor(rootView: View) : this(
        if (Build.VERSION.SDK_INT >= 30) InsetsControllerHolder(rootView, 14).apply {
            this.view = rootView
        } else TaggedDelegate(rootView, 14),
        13
    )

    /**
     * Also kind 13, but the holder is bound to an existing controller and has no view.
     */
    constructor(controller: WindowInsetsController) : this(
        InsetsControllerHolder(null, 14).apply {
            this.controller = controller
        },
        13
    )

    constructor(view: TextView) : this(TextViewWrapper(view), 1)

    /**
     * The explicit constructor that most others delegate to with a fixed tag, so each caller
     * decides which value type goes with which kind.
     */
    constructor(value: Any?, kind: Int) {
        this.kind = kind
        this.value = value
    }

    /**
     * Kind 29 holds the crash handler whose controller is used by then.
     */
    constructor(crashHandler: CrashHandler, name: String) : this(crashHandler, 29)

    /**
     * Kind 20 holds a LongListBuffer. A null array gives an empty buffer with capacity 16;
     * otherwise the buffer is sized to the array and receives a copy of it.
     */
    constructor(initialValues: LongArray?) {
        this.kind = 20
        this.value = if (initialValues != null) {
            LongListBuffer(initialValues.size).apply {
                val elements = initialValues.copyOf()
                // the initial values are inserted at the current end of the list
                val index = this.size
                if (index < 0) {
                    RuntimeErrors.throwIndexOutOfBounds("")
                }
                val oldSize = this.size
                if (index > oldSize) {
                    RuntimeErrors.throwIndexOutOfBounds("")
                }
                if (elements.size != 0) {
                    val newSize = oldSize + elements.size
                    val content = this.content
                    // Capacity grows to at least 1.5 times its current size. For example, with
                    // capacity 4, size 4 and 3 new elements, newSize is 7 and the new capacity is
                    // max(7, 4 * 3 / 2 = 6) = 7.
                    if (content.size < newSize) {
                        this.content = content.copyOf(maxOf(newSize, content.size * 3 / 2))
                    }
                    val target = this.content
                    // Here index was just read from size and size has not changed since, so this
                    // branch is not taken while filling a new buffer.
                    if (index != this.size) {
                        o_2.g(target, target, elements.size + index, index, this.size)
                    }
                    o_2.g(elements, target, index, 0, elements.size)
                    // size is raised only after the copy, so the bounds checks above all used the
                    // old size.
                    this.size += elements.size
                }
            }
        } else LongListBuffer(16)
    }

    /**
     * Stores the handler as value. From then on, onEvent forwards events, because it only acts
     * while value is non-null.
     */
    override fun registerBreadcrumbHandler(handler: BreadcrumbHandler?) {
        value = handler
        if (Log.isLoggable("FirebaseCrashlytics", Log.DEBUG)) {
            Log.d("FirebaseCrashlytics", "Registered Firebase Analytics event receiver for breadcrumbs", null)
        }
    }

    /**
     * Sends the billing response code and result extras to the activity's z when z is set. It then
     * passes a message to zzc.zzo unless the activity result is -1 (Activity.RESULT_OK) and the
     * billing code is 0, and finishes the activity in every case.
     */
    override fun onActivityResult(res: Any?) {
        (this.value as ProxyBillingActivityV2).also {
            val result = res as ActivityResult
            val resultIntent = result.data
            val billingResultCode = zzc.zzi(resultIntent, "ProxyBillingActivityV2").a
            if (it.z != null) {
                it.z.send(billingResultCode, resultIntent?.extras)
            }
            val resultCode = result.resultCode
            if (resultCode != -1 || billingResultCode != 0) {
                zzc.zzo(
                    "ProxyBillingActivityV2",
                    "External offer dialog finished with resultCode: $resultCode and billing's responseCode: $billingResultCode"
                )
            }
            it.finish()
        }
    }

    override fun build(): ContentInfoWrapper =
        ContentInfoWrapper(MultiHolder((value as ContentInfo.Builder).build()))

    override fun onProfileCompressed() {
        Log.d("ProfileInstaller", "DIAGNOSTIC_PROFILE_IS_COMPRESSED")
    }

    /**
     * Maps the installer code to its name for the log; code 9 and unknown codes give an empty
     * name. Codes 6, 7 and 8 are logged at error level with data as the throwable, the others at
     * debug level. The code is forwarded to the receiver in every case.
     */
    override fun onResultReceived(code: Int, data: Any?) {
        (when (code) {
            1 -> "RESULT_INSTALL_SUCCESS"
            2 -> "RESULT_ALREADY_INSTALLED"
            3 -> "RESULT_UNSUPPORTED_ART_VERSION"
            4 -> "RESULT_NOT_WRITABLE"
            5 -> "RESULT_DESIRED_FORMAT_UNSUPPORTED"
            6 -> "RESULT_BASELINE_PROFILE_NOT_FOUND"
            7 -> "RESULT_IO_EXCEPTION"
            8 -> "RESULT_PARSE_EXCEPTION"
            10 -> "RESULT_INSTALL_SKIP_FILE_SUCCESS"
            11 -> "RESULT_DELETE_SKIP_FILE_SUCCESS"
            else -> ""
        }).also {
            if ((code == 7) || (code == 8) || (code == 6)) {
                Log.e("ProfileInstaller", it, data as Throwable?)
            } else {
                Log.d("ProfileInstaller", it)
            }
        }
        (value as ProfileInstallReceiver).setResultCode(code)
    }

    override fun setLinkUri(uri: Uri?) {
        ContentInfoCalls.setLinkUri(value as ContentInfo.Builder, uri)
    }

    /**
     * Serializes the event to JSON, prefixes it with the $A$: marker and submits it to the crash
     * core's common worker. A JSONException only logs a warning and drops that event.
     */
    override fun onEvent(extra: Bundle, str: String) {
        if (this.value != null) {
            val handler = this.value as BreadcrumbHandler
            try {
                val message = "\$A\$:" + toBreadcrumbJson(extra, str)
                val core = handler.core
                // The timestamp is the time elapsed since the core started: a startTime of 1000
                // and a current time of 4500 give 3500.
                val timestamp = System.currentTimeMillis() - core.startTime
                core.workers.common.submit(LogMessageTask(core, timestamp, message, 0))
            } catch (e: JSONException) {
                Log.w("FirebaseCrashlytics", "Unable to serialize Firebase Analytics event to breadcrumb.", null)
            }
        }
    }

    /**
     * SQLite bind indexes start at 1, so slot 0 of each binding array is never read. Type codes 1
     * to 5 select long, double, string, blob or null, and any other code leaves that index
     * unbound. String and blob slots must be non-null when their type code is set.
     */
    override fun bindTo(output: SqlStatement) {
        val intStorage = (value as BoundQuery)
        for (bindingIndex in 1 until intStorage.bindingTypes.size) {
            when (intStorage.bindingTypes[bindingIndex]) {
                1 -> output.bindLong(bindingIndex, intStorage.longBindings[bindingIndex])
                2 -> output.bindDouble(bindingIndex, intStorage.doubleBindings[bindingIndex])
                3 -> output.bindString(bindingIndex, intStorage.stringBindings[bindingIndex]!!)
                4 -> output.bindBlob(bindingIndex, intStorage.blobBindings[bindingIndex]!!)
                5 -> output.bindNull(bindingIndex)
            }
        }
    }

    /**
     * Kind 10 builds a sessions object from the FirebaseAppHandle inside a ValueBox. Every other
     * kind treats value as a Provider of a Context and builds an EventsSchema with the given name
     * and schema version.
     */
    override fun get(): Any? {
        return when (this.kind) {
            10 -> {
                val app = (this.value as ValueBox).content as FirebaseAppHandle
                SessionsFactory.create(app)
            }
            else -> {
                val context = (this.value as Provider<*>).get() as Context
                EventsSchema(context, "com.google.android.datatransport.events", EventsSchema.SCHEMA_VERSION)
            }
        }
    }

    override fun getSql(): String {
        return (this.value as BoundQuery).sql
    }

    override fun setFlags(flags: Int) {
        ContentInfoCalls.setFlags(value as ContentInfo.Builder, flags)
    }

    /**
     * The attachment check runs before insertion, so this method never puts an unattached node
     * into the depth-ordered set.
     */
    open fun addNode(node: TreeNode) {
        if (!node.isAttached()) {
            InternalErrors.throwIllegalState("DepthSortedSet.add called on an unattached node")
        }
        (value as NodeSortedSet).add(node)
    }

    open fun addExtraData(virtualViewId: Int, node: AccessibilityNode?, extraDataKey: String?, arguments: Bundle?) {}

    /**
     * Adds the insets returned for the fixed type mask onto the given padding, which is changed in
     * place. Top, bottom and start are each added when the matching flag h, i or j is true, or
     * when that flag is null and the view fits system windows. End padding is applied as passed,
     * and rootDecorInsets is returned unchanged.
     */
    override fun onApplyWindowInsets(
        view: View,
        rootDecorInsets: WindowInsetsSnapshot,
        padding: RelativePadding
    ): WindowInsetsSnapshot {
        return rootDecorInsets.impl.getInsets(
            519
        ).let { insets ->
            (value as NavigationRailView).also {
                if (it.h ?: it.fitsSystemWindows) {
                    padding.top = padding.top + insets.top
                }
                if (it.i ?: it.fitsSystemWindows) {
                    padding.bottom = padding.bottom + insets.bottom
                }
                if (it.j ?: it.fitsSystemWindows) {
                    // In RTL the start side is the right edge: a start padding of 8 with a right
                    // inset of 24 becomes 32.
                    if (SurfaceSyncs.isLayoutRtl(view)) {
                        padding.start += insets.right
                    } else {
                        padding.start += insets.left
                    }
                }
                view.setPaddingRelative(
                    padding.start,
                    padding.top,
                    padding.end,
                    padding.bottom
                )
            }

            rootDecorInsets
        }
    }

    /**
     * A null value means setProductList has not stored a list yet, which gives
     * IllegalArgumentException. Otherwise the query is built over this holder itself.
     */
    open fun buildProductDetails(): ProductDetailsQuery {
        (value as zzbw<*>?).let { receiver ->
            if (receiver == null) {
                throw IllegalArgumentException(
                    "Product list must be set to a non empty list."
                )
            }
            return ProductDetailsQuery(this)
        }
    }

    open fun createNodeInfo(virtualViewId: Int): AccessibilityNode? {
        return null
    }

    open fun findFocus(focus: Int): AccessibilityNode? {
        return null
    }

    /**
     * Turns a Task completion into a CancellableResume call. The exception is checked first, so a
     * task that has one resumes with failure even if it was cancelled. A cancelled task without an
     * exception cancels the consumer; otherwise the task's result resumes it.
     */
    override fun onComplete(task: Task<Any?>) {
        (value as CancellableResume).let { consumer ->
            (task.exception).also { ex ->
                if (ex == null) {
                    if (task.isCanceled) {
                        consumer.cancel(null)
                        return
                    }
                    consumer.resumeWith(Result.success(task.result))
                } else {
                    consumer.resumeWith(Result.failure(ex))
                }
            }
        }
    }

    /**
     * Below API 27 the visibility change is not reported.
     */
    open fun notifyAutofillVisibility(view: View, virtualId: Int, isVisible: Boolean) {
        if (Build.VERSION.SDK_INT >= 27) {
            (value as AutofillManager).apply {
                notifyViewVisibilityChanged(view, virtualId, isVisible)
            }
        }
    }

    /**
     * Retries until compareAndSet succeeds against the value it just read. A concurrent writer
     * therefore forces a re-read instead of having its changes to other ScreenState fields
     * overwritten.
     */
    open fun setErrorMessage(msg: String) {
        (value as ScreenViewModel).let { dashboard ->
            val dashboardState = dashboard.state
            while (true) {
                val current = dashboardState.value
                if (dashboardState.compareAndSet(current, (current as ScreenState).copy(outputText = PlainText(msg)))) {
                    break
                }
            }
        }
    }

    open fun performAction(virtualViewId: Int, action: Int, arguments: Bundle?): Boolean {
        return false
    }

    /**
     * Turns the event's pointer data into pointer changes, remembering the pointers that are still down.
     */
    open fun produce(
        event: n0_2,
        drawState: AndroidComposeView
    ): com.google.gson.internal.c_2 {
        // The LongKeyMap made by the kind-only constructor. It persists across calls and holds a
        // snapshot for each pointer that was down after the previous event.
        val previousPointers = value as LongKeyMap
        val changes = LongKeyMap((event.a as List<*>).size)
        val pointers = event.a as List<*>
        val count = pointers.size
        for (i in 0 until count) {
            val data = pointers[i] as PointerEventData
            val pointerId = data.id
            val previous = previousPointers.get(pointerId) as PointerSnapshot?
            val previousUptime: Long
            val previousPosition: Long
            val previousDown: Boolean
            // A pointer with no stored snapshot reports its current uptime and position as its
            // previous values, with previousDown false, so its first change shows no movement.
            if (previous == null) {
                previousUptime = data.uptime
                previousPosition = data.position
                previousDown = false
            } else {
                previousUptime = previous.uptime
                previousDown = previous.down
                // The stored screen position is passed through drawState.G before it is used as
                // the previous position.
                previousPosition = drawState.G(previous.screenPosition)
            }
            val changeId = data.id
            changes.put(
                changeId,
                PointerChange(
                    changeId, data.uptime, data.position, data.down, data.pressure,
                    previousUptime, previousPosition, previousDown,
                    data.type, data.historical, data.scrollDelta, data.originalPosition
                )
            )
            // Released pointers are removed, so a later event with the same id is treated as
            // having no earlier state.
            val down = data.down
            if (down) {
                previousPointers.put(pointerId, PointerSnapshot(data.uptime, data.screenPosition, down))
            } else {
                previousPointers.remove(pointerId)
            }
        }
        return com.google.gson.internal.c_2(changes, event)
    }

    override fun setExtras(extra: Bundle?) {
        ContentInfoCalls.setExtras(value as ContentInfo.Builder, extra)
    }

    /**
     * Like addNode, this rejects unattached nodes before touching the set. It returns the set's
     * own result for whether the node was removed.
     */
    open fun removeNode(node: TreeNode): Boolean {
        if (!node.isAttached()) {
            InternalErrors.throwIllegalState("DepthSortedSet.remove called on an unattached node")
        }
        return (value as NodeSortedSet).remove(node)
    }

    /**
     * Null settings give an already-completed task and log a warning. Otherwise the returned task
     * completes only when both the analytics-event logging and the report sending on the
     * controller's worker executor have completed.
     */
    override fun then(settings: Any?): Task<Void> {
        (settings as AppSettings?).let { appSettings ->
            (value as CrashHandler).controller.let { controller ->
                val task = if (appSettings == null) {
                    Log.w(
                        "FirebaseCrashlytics",
                        "Received null app settings, cannot send reports at crash time.",
                        null
                    )
                    Tasks.forResult<Void>(null)
                } else {
                    Tasks.whenAll(
                        CrashController.logAnalyticsEvents(controller),
                        controller.reportingCoordinator.sendReports(null, controller.worker.executor)
                    )
                }
                return task
            }
        }
    }

    /**
     * Only kind 23 prints the node set's contents; other kinds use the default object string.
     */
    override fun toString(): String {
        return when (kind) {
            23 -> {
                (value as NodeSortedSet).toString()
            }
            else -> {
                return super.toString()
            }
        }
    }

    /**
     * Rejects empty lists and lists mixing product types. play_pass_subs entries are left out of
     * the type check, so [subs, play_pass_subs] passes while [inapp, subs] throws. The accepted
     * list is stored through zzbw.zzj.
     */
    open fun setProductList(list: ArrayList<Any?>) {
        if (list.isEmpty()) {
            throw IllegalArgumentException("Product list cannot be empty.")
        }
        val productTypes = HashSet<String>()
        for (product in list) {
            val productType: String = (product as ProductEntry).let { it.productType }
            if ("play_pass_subs" != productType) {
                productTypes.add((product as ProductEntry).let { it.productType })
            }
        }
        if (productTypes.size > 1) {
            throw IllegalArgumentException("All products should be of the same product type.")
        }
        value = zzbw.zzj(list)
    }

    companion object {
        @JvmStatic
        @Throws(JSONException::class)
        fun toBreadcrumbJson(extra: Bundle, str: String): String {
            val json = JSONObject()
            val parameters = JSONObject()
            for (key in extra.keySet()) {
                parameters.put(key, extra.get(key))
            }
            json.put("name", str)
            json.put("parameters", parameters)
            return json.toString()
        }
    }

}
