/*
 * Wraps one of many kinds of object in a single class: `kind` is an integer tag set by each
 * constructor, and `value` holds whatever that constructor built or was given. Every interface
 * method and helper casts `value` to the type it expects, so a caller may only use the methods
 * that match the constructor it used; any other call fails with a cast error. The notification
 * helpers read from a wrapped Bundle and fall back between the short "gcm.n." and the long
 * "gcm.notification." key prefixes. The state helpers update a StateCell through a compare-and-set
 * loop, and the Parcel readers consume a buffer decoded from Base64.
 */
package app.tasks

import android.content.res.Resources
import android.graphics.Typeface
import android.os.Bundle
import android.os.Parcel
import android.text.TextUtils
import android.util.Base64
import android.util.Log
import android.view.MenuItem
import android.view.ViewGroup
import androidx.appcompat.widget.ActionMenuView
import androidx.appcompat.widget.Toolbar
import androidx.appcompat.widget.g1_2
import androidx.fragment.app.u0_2
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton
import com.google.gson.internal.c_2
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.lang.ref.WeakReference
import java.nio.channels.FileChannel
import java.security.NoSuchAlgorithmException
import java.security.Provider
import java.security.Security
import java.util.Collections
import java.util.MissingFormatArgumentException
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.Executor
import java.util.concurrent.atomic.AtomicBoolean
import javax.crypto.NoSuchPaddingException
import kotlin.jvm.internal.z_2
import org.chromium.support_lib_boundary.WebViewStartUpConfigBoundaryInterface
import org.json.JSONArray
import org.json.JSONException
import app.adstore.AdStore
import app.animation2.AnimationDefaults
import animation.Target
import banners.BannerAdWrapper
import contexts.ContextHolder
import crypto.CipherFactory
import crypto.SecurityProviders
import app.consent.FinalState
import datastore.InitialState
import app.consent.ReadFailure
import app.consent.ReadResult
import datastore.ReadSuccess
import app.consent.SyncHolder
import fab.LayoutBounds
import flow.StateCell
import flow.StateFlows
import fonts.FontApplier
import grid.IntPoint
import grid.ItemSpans
import intents.IntentFactory
import items.ItemHolder
import items.Outcome
import layout.ResultWrapper
import maps.MapHolder
import measure.MediaStoreUris
import menu.MenuBuilder
import menu.MenuCallback
import nodes.NodeList
import pager.FunctionState
import app.functions.IntPair
import app.functions.SwitchFunction
import progress.ProgressListener
import services.ServiceProvider
import snapshots.Tracker
import state.LazyStateHolder
import storage.FileSource
import swipe.SwipeAnimationResult
import swipe.SwipeAnimations
import swipe.SwipeAnimator
import text.TextHelper
import units.SizeConstraints
import units.TextValue
import units.UnitTypes

class TypedWrapper : FileSource, MenuCallback, SwipeAnimator, FontApplier, CipherFactory, LayoutBounds,
    WebViewStartUpConfigBoundaryInterface, AdStore<BannerAdWrapper>, ServiceProvider, g1_2 {

    /**
     * The object this wrapper stands for; its runtime type depends on the constructor used, and it
     * is null when no constructor sets it.
     */
    @JvmField
    var value: Any? = null

    /**
     * The tag chosen at construction; the menu methods test it against 4 to choose between an
     * ActionMenuView and a Toolbar.
     */
    @JvmField
    val kind: Int

    /**
     * Builds the backing value from the tag: 7 gives a false AtomicBoolean, 22 gives an empty
     * LinkedHashMap (the map that getPresentedAds casts to), and every other number gives a
     * StateFlows cell that starts at InitialState.
     */
    constructor(estimated: Int) {
        this.kind = estimated
        value =
            if (estimated == 7) {
                AtomicBoolean(false)
            } else if (estimated == 22) {
                LinkedHashMap<Any?, Any?>()
            } else {
                StateFlows.create(InitialState.INSTANCE)
            }
    }

    constructor(notifyPerAtom: Int, lockValues: Boolean) {
        this.kind = notifyPerAtom
    }

    /**
     * Stores a copy of the bundle, so later changes to the caller's bundle do not reach the
     * notification readers.
     */
    constructor(bundle: Bundle) {
        this.kind = 8
        value = Bundle(bundle)
    }

    constructor(group: ViewGroup) {
        this.kind = 25
        value = group.overlay
    }

    /**
     * Copies the holder's map, so changes on either side stay separate.
     */
    constructor(holder: MapHolder) {
        this.kind = 28
        value = holder.map.toMutableMap()
    }

    constructor(initial: Any?, useSelectionCache: Int) {
        this.kind = useSelectionCache
        this.value = initial
    }

    /**
     * Decodes the Base64 text into a fresh Parcel and rewinds it, because unmarshall leaves the
     * read position at the end; readUnsignedLong and readUnitValue then read from the start.
     */
    constructor(code: String?) {
        this.kind = 9
        value = Parcel.obtain()
        val bytes: ByteArray = Base64.decode(code, 0)
        (value as Parcel).unmarshall(bytes, 0, bytes.size)
        (value as Parcel).setDataPosition(0)
    }

    /**
     * Keeps a read-only view of the list; the caller's later changes still show through.
     */
    constructor(items: ArrayList<*>) {
        this.kind = 19
        value = Collections.unmodifiableList(items)
    }

    /**
     * Holds the listener weakly, so this wrapper does not keep it alive.
     */
    constructor(listener: ProgressListener) {
        this.kind = 10
        value = WeakReference(listener)
    }

    override fun getPresentedAd(key: String): BannerAdWrapper? {
        return super<AdStore>.getPresentedAd(key)
    }

    @Throws(FileNotFoundException::class)
    override fun openChannel(): FileChannel {
        return FileInputStream((value as File)).getChannel()
    }

    /**
     * With tag 4 the value is treated as an ActionMenuView, and the item goes to each registered
     * provider in turn until one returns true. Any other tag treats the value as a Toolbar and
     * uses its stored callback; a null callback gives false.
     */
    override fun onItemSelected(menu: MenuBuilder, item: MenuItem): Boolean {
        if (kind == 4) {
            val listener = (value as ActionMenuView).A
            if (listener != null) {
                val providers = ((listener as SyncHolder).target as Toolbar).G.c as CopyOnWriteArrayList<u0_2>
                for (provider in providers) {
                    if (provider.a.p(item)) {
                        return true
                    }
                }
                return false
            }
            return false
        }
        val callback = (value as Toolbar).N
        return callback != null && callback.onItemSelected(menu, item)
    }

    @Suppress("UNCHECKED_CAST")
    override fun getPresentedAds(): LinkedHashMap<String, BannerAdWrapper> {
        return (value as LinkedHashMap<String, BannerAdWrapper>)
    }

    override fun setPresentedAd(ad: BannerAdWrapper, key: String) {
        super<AdStore>.setPresentedAd(ad, key)
    }

    /**
     * Makes the parameters square, with both sides equal to the button's collapsed size, which
     * matches getWidth and getHeight below.
     */
    override fun createLayoutParams(): ViewGroup.LayoutParams {
        val fab: ExtendedFloatingActionButton = value as ExtendedFloatingActionButton
        return ViewGroup.LayoutParams(fab.collapsedSize, fab.collapsedSize)
    }

    override fun getBackgroundExecutor(): Executor {
        return (value as c_2).c as Executor
    }

    override fun getHeight(): Int {
        return (value as ExtendedFloatingActionButton).collapsedSize
    }

    override fun getPaddingEnd(): Int {
        return (value as ExtendedFloatingActionButton).collapsedPadding
    }

    override fun getPaddingStart(): Int {
        return (value as ExtendedFloatingActionButton).collapsedPadding
    }

    @Suppress("UNCHECKED_CAST")
    override fun getProfileNamesToLoad(): Set<String> {
        return (value as c_2).d as HashSet<String>
    }

    override fun getWidth(): Int {
        return (value as ExtendedFloatingActionButton).collapsedSize
    }

    /**
     * Recalculates only when the helper reports that the typeface actually changed, which avoids
     * needless layout work.
     */
    override fun applyFont(typeface: Typeface) {
        val helper = value as TextHelper
        if (helper.updateTypeface(typeface)) {
            helper.recalculate(false)
        }
    }

    /**
     * Aims for the offset's magnitude in the velocity's direction: an offset of -30 and a velocity
     * of 500 give a target of 30, so a fling can carry the item across to the other side.
     */
    override suspend fun animateSwipe(
        itemHolder: SwipeScope,
        offset: Float,
        velocity: Float,
        onDismissalAnimationSettled: (Float) -> Unit
    ): SwipeAnimationResult {
        val closingSpecs = AnimationDefaults.motionState(28, 0f, velocity)
        val distance = Math.abs(offset)
        return SwipeAnimations.approach(
            itemHolder,
            Math.signum(velocity) * distance,
            offset,
            closingSpecs,
            (value as Target),
            onDismissalAnimationSettled
        )
    }

    /**
     * Example: a raw value of 84 has low bits 20, so they become 21 and the result is 85. A raw
     * value of 79 has low bits 15 and is returned unchanged.
     */
    fun readUnsignedLong(): Long {
        val raw = (value as Parcel).readLong()
        // A tag of 16 or more in the low six bits is moved up by one.
        val lowBits = raw and 0x3fL
        return if (lowBits >= 16L) raw and 0x3fL.inv() or (lowBits + 1L) else raw
    }

    @Throws(NoSuchAlgorithmException::class, NoSuchPaddingException::class)
    override fun getCipher(transform: String): Any? {
        val providers = value as SecurityProviders
        val names = arrayOf("GmsCore_OpenSSL", "AndroidOpenSSL")
        val available = ArrayList<Provider>()
        for (name in names) {
            val provider = Security.getProvider(name)
            if (provider != null) {
                available.add(provider)
            }
        }
        var cause: Exception? = null
        for (provider in available) {
            try {
                return providers.getInstance(transform, provider)
            } catch (e: Exception) {
                if (cause == null) {
                    cause = e
                }
            }
        }
        // None of the preferred providers worked, so let the platform pick one.
        return providers.getInstance(transform, null)
    }

    /**
     * Reads one tag byte: 1 or 2 selects one of two type constants, and any other byte returns
     * UNSPECIFIED without reading the float, so the parcel position then moves by one byte only.
     */
    fun readUnitValue(): Long {
        val parcel: Parcel = value as Parcel
        val typeSetInt: Int = parcel.readByte().toInt()
        val lt: Long =
            if (typeSetInt == 1) 4294967296L else if (typeSetInt == 2) 8589934592L else 0L
        if (UnitTypes.isEqual(lt, 0L)) {
            return TextValue.UNSPECIFIED
        }
        return MediaStoreUris.textUnitOf(lt, parcel.readFloat())
    }

    /**
     * Returns true for "1" and for "true" in any letter case; a missing key gives null, which
     * parseBoolean treats as false.
     */
    fun getBoolean(key: String): Boolean {
        val value: String? = getRawString(key)
        return "1" == value || java.lang.Boolean.parseBoolean(value)
    }

    /**
     * Reads the current value of the StateCell created by the single-Int constructor.
     */
    val state: ReadResult
        get() = ((value as StateCell).getValue() as ReadResult)

    /**
     * With tag 4 the call is delegated to the ActionMenuView's presenter, if it has one. Otherwise
     * the providers run only when toolbar.a.t is null or its m() returns false, and after that the
     * Toolbar's own callback, if set, always runs.
     */
    override fun prepareMenu(menu: MenuBuilder) {
        if (kind == 4) {
            (value as ActionMenuView).v?.prepareMenu(menu)
            return
        }
        val toolbar = value as Toolbar
        val presenter = toolbar.a.t
        if (presenter == null || !presenter.m()) {
            for (provider in toolbar.G.c as CopyOnWriteArrayList<u0_2>) {
                provider.a.t(menu)
            }
        }
        toolbar.N?.prepareMenu(menu)
    }

    /**
     * Returns null for a missing or empty value, and also for text that does not parse: "12" gives
     * 12, while "12a" logs a warning and gives null.
     */
    fun getInteger(key: String): Int? {
        var get: Int?
        val value: String? = getRawString(key)
        if (!TextUtils.isEmpty(value)) {
            get = try {
                Integer.parseInt(value)
            } catch (e: NumberFormatException) {
                Log.w(
                    "NotificationParams",
                    "Couldn't parse value of " + toString(key) + "(" + value + ") into an int"
                )
                return null
            }
        } else {
            get = null
        }
        return get
    }

    /**
     * Returns null both when the key is empty and when the JSON is malformed; the two cases differ
     * only in that the second one logs.
     */
    fun getJsonArray(key: String): JSONArray? {
        val value: String? = getRawString(key)
        if (!TextUtils.isEmpty(value)) {
            try {
                return JSONArray(value)
            } catch (e: JSONException) {
                Log.w(
                    "NotificationParams",
                    "Malformed JSON for key " + toString(key) + ": " + value + ", falling back to default"
                )
            }
        }
        return null
    }

    /**
     * Resolves the text in three steps: a direct value under the key wins. Otherwise the key plus
     * "_loc_key" names a string resource. If the key plus "_loc_args" holds a JSON array, its
     * elements become the format arguments. For example, "t_loc_key"="greet" and
     * "t_loc_args"=["x"] give getString(id of greet, "x"). A missing resource or a format error
     * returns null, so the caller uses its default.
     */
    fun getLocalizedString(packageName: String?, res: Resources, key: String): String? {
        val value: String? = getRawString(key)
        if (!TextUtils.isEmpty(value)) {
            return value
        }
        val locKey: String = key.plus("_loc_key")
        val locKeyString: String? = getRawString(locKey)
        if (TextUtils.isEmpty(locKeyString)) {
            return null
        }
        // getIdentifier returns 0 when no resource matches, which is the not-found case tested
        // next.
        val messageId: Int = res.getIdentifier(locKeyString, "string", packageName)
        if (messageId == 0) {
            Log.w(
                "NotificationParams",
                toString(locKey) + " resource not found: " + key + " Default value will be used."
            )
            return null
        } else {
            val locArgs: String = key.plus("_loc_args")
            val locArgsJson = getJsonArray(locArgs)
            if (locArgsJson == null) {
                return res.getString(messageId)
            } else {
                // optString turns each element, even a number or an object, into text, so every
                // argument fits a %s placeholder.
                val formatArgs = arrayOfNulls<String>(locArgsJson.length())
                for (i in formatArgs.indices) {
                    formatArgs[i] = locArgsJson.optString(i)
                }
                return try {
                    res.getString(messageId, *formatArgs)
                } catch (e: MissingFormatArgumentException) {
                    Log.w(
                        "NotificationParams",
                        "Missing format argument for " + toString(key) + ": " + formatArgs
                            .contentToString() + " Default value will be used.",
                        e
                    )
                    null
                }
            }
        }
    }

    /**
     * Throws if the wrapper holds no Bundle. The key passed in is used unless it is absent and
     * starts with "gcm.n."; example: "gcm.n.body" is missing but "gcm.notification.body" exists,
     * so the long key is read.
     */
    fun getRawString(key: String?): String? {
        var gcmKey: String? = key
        val bundle: Bundle? = value as Bundle?
        // Falls back to the legacy "gcm.notification." prefix when the short key is absent.
        if (!bundle!!.containsKey(key) && key!!.startsWith("gcm.n.")) {
            val legacyKey = if (!key.startsWith("gcm.n.")) {
                key
            } else {
                key.replace("gcm.n.", "gcm.notification.")
            }
            if (bundle.containsKey(legacyKey)) {
                gcmKey = legacyKey
            }
        }
        return bundle.getString(gcmKey)
    }

    override fun shouldRunUiThreadStartUpTasks(): Boolean {
        return (value as c_2).b
    }

    /**
     * Rejects indexes outside 0 until size, then turns the global index into one local to its
     * node: global 7 in a node starting at 5 gives local 2. It is true only when that node's
     * selector returns SELECTED.
     */
    fun canSelectItem(notifyItem: Int): Boolean {
        if (notifyItem >= 0) {
            val nodes = value as NodeList
            if (notifyItem < nodes.size) {
                val entry = nodes.entryAt(notifyItem)
                val selector = (entry.content as ItemHolder).selector
                val localIndex: Int = notifyItem - entry.startIndex
                if (selector != null && selector.invoke(localIndex) === Outcome.SELECTED) {
                    return true
                }
            }
        }
        return false
    }

    /**
     * Keeps only "from" and the keys starting with "google.c.a.". It removes them from a copy
     * while iterating the original's key set, which avoids changing the set being iterated.
     */
    fun stripGoogleKeys(): Bundle {
        val extras: Bundle = value as Bundle
        val stripped = Bundle(extras)
        for (key in extras.keySet()) {
            if (!key.startsWith("google.c.a.") && key != "from") {
                stripped.remove(key)
            }
        }
        return stripped
    }

    /**
     * Builds one item for each span at the global index, and reads the span state outside snapshot
     * read tracking so that this lookup does not subscribe the caller to changes. With a fixed
     * builder the fixed spans are used instead of the state. When there is no span data the result
     * is an empty list.
     */
    fun collectItems(globalIndex: Int): ArrayList<Any?> {
        val items = ArrayList<Any?>()
        val builder: IntPoint = value as IntPoint
        // Reads the state without registering the read with the current snapshot.
        val snapshot = Tracker.current()
        val readObserver = snapshot?.readObserver()
        val previous = Tracker.enter(snapshot)
        try {
            val cache: ItemSpans? =
                if (builder.isFixed) builder.fixedSpans else ((builder.spanState as LazyStateHolder).getValue() as ItemSpans?)
            if (cache != null) {
                // A single instance is shared by every SpanPlacement built in this call.
                val spanIndex = z_2(0)
                spanIndex.a = 1
                val wrappers = cache.spansAt.invoke(globalIndex) as List<*>
                val toIndex = wrappers.size
                for (index in 0 until toIndex) {
                    val spanWrapper = wrappers[index] as Pair<*, *>
                    val factory = builder.itemFactory
                    // Each span entry is a pair of the item index and its packed size constraints.
                    val itemIndex = (spanWrapper.first as Number).toInt()
                    val constraints = (spanWrapper.second as SizeConstraints).packed
                    items.add(
                        factory.create(
                            itemIndex,
                            constraints,
                            false,
                            SpanPlacement(null, spanIndex, wrappers, globalIndex, cache)
                        )
                    )
                }
            }
        } finally {
            // Runs in finally, so the previous snapshot and its read observer come back even when
            // item creation throws.
            Tracker.restore(snapshot, previous, readObserver)
        }
        return items
    }

    /**
     * Retries until the compare-and-set succeeds against the value it read. Failure and
     * InitialState are always replaced. A ReadSuccess is replaced only by a strictly higher
     * priority, so priority 2 over 2 keeps the old value and 3 over 2 replaces it. A FinalState is
     * never replaced, and any other ReadResult throws.
     */
    fun setState(input: ReadResult) {
        val jobs = value as StateCell
        var current: Any?
        var next: ReadResult
        // Only replaces the current state when it may move forward from it.
        do {
            current = jobs.getValue()
            next = current as ReadResult
            if (next !is ReadFailure && next != InitialState.INSTANCE) {
                if (next !is ReadSuccess) {
                    if (next !is FinalState) {
                        throw NoWhenBranchMatchedException()
                    }
                    // In a do-while loop, continue jumps to the condition, so the cell is set to
                    // its current value; the loop ends unchanged unless another thread changed the
                    // cell in between.
                    continue
                }
                if (input.priority <= next.priority) {
                    continue
                }
            }
            next = input
        } while (!jobs.compareAndSet(current, next))
    }

    /**
     * Builds the factory from the context held by the wrapped target.
     */
    override fun provide(): Any {
        val context = ((value as SyncHolder).target as ContextHolder).context
        return IntentFactory(context)
    }

    companion object {
        /**
         * True when either the short or the long form of the "e" key holds exactly "1".
         */
        @JvmStatic
        fun isGoogleTaskIdToAddToIntents(bundle: Bundle): Boolean {
            return "1" == bundle.getString("gcm.n.e") ||
                "1" == bundle.getString("gcm.n.e".replace("gcm.n.", "gcm.notification."))
        }

        @JvmStatic
        fun resolveSnapshot(
            snapshot: TypedWrapper,
            stepIndex: Int
        ): ResultWrapper {
            val snap: IntPair = snapshot.value as IntPair
            val frame = Tracker.current()
            val readObserver = frame?.readObserver()
            val previous = Tracker.enter(frame)
            val stepValue: FunctionState
            try {
                stepValue = (snap.measureState as LazyStateHolder).getValue() as FunctionState
            } finally {
                Tracker.restore(frame, previous, readObserver)
            }
            return snap.itemProvider.createItem(
                stepIndex,
                stepValue.span,
                snap.config,
                SwitchFunction(stepIndex, stepValue)
            )
        }

        @JvmStatic
        fun toString(name: String): String {
            return if (name.startsWith("gcm.n.")) name.substring(6) else name
        }
    }
}
