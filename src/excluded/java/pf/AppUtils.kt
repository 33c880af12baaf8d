/*
 * Gathers helpers exposed as static methods through a companion object, next to abstract
 * operations that no code here calls. The helpers form independent groups: file and stream
 * utilities built on java.io and the aw types, media and display capability checks, HTTP status
 * line parsing, view offset updates for re.i_2 backgrounds, and several composable screens. The
 * composables share one pattern. They fold argument changes into a dirty bit word, skip their body
 * through S when nothing changed, keep values across passes through P and l0 with e1.n_2.a marking
 * an empty slot, and finally hand the same arguments to the restart scope returned by t().
 */
package pf

import app.tasks.o2_2
import app.tasks.r1_2
import app.tasks.s1_2

import android.content.Context
import android.graphics.drawable.Drawable
import android.hardware.display.DisplayManager
import android.os.Build
import android.text.InputFilter
import android.text.method.TransformationMethod
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.j2_2
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import androidx.media3.exoplayer.mediacodec.MediaCodecUtil

import app.ui.i2_2
import app.ui.p4_2
import app.ui.s2_2
import app.ui.x4_2

import app.ui2.ColorPalette

import com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException
import com.google.protobuf.q2_2
import com.lanrinor.cleaner.junk.phonecleaner.app.R

import e0.k1_2
import e0.p1_2

import e1.x2_2

import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.Serializable
import java.net.ProtocolException
import java.net.Socket
import java.security.InvalidKeyException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

import kotlin.coroutines.EmptyCoroutineContext
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function1
import kotlin.jvm.functions.Function2

import r2.d1_2

import wg.t1_2

abstract class AppUtils {
    abstract fun onMessageReceived(message: com.google.firebase.messaging.u_2)

    abstract fun setFailure(throwableOrNull: Throwable?)

    abstract fun isReady(): Boolean

    abstract fun writeStringTo(text: String, bytes: ByteArray, offset: Int, length: Int): Int

    abstract fun getSize(color: x_2): Int

    abstract fun encodeInto(start: Int, end: Int, bytes: ByteArray): Int

    abstract fun setVisible(visible: Boolean)

    @Throws(InvalidKeyException::class)
    abstract fun createKeyedInstance(id: Int, keyBytes: ByteArray): g0_2

    /**
     * Java callers of decodeString likewise see InvalidProtocolBufferException as a checked
     * exception.
     */
    @Throws(InvalidProtocolBufferException::class)
    abstract fun decodeString(start: Int, length: Int, bytes: ByteArray): String

    abstract fun setEnabled(enabled: Boolean)

    abstract fun populate(view: x_2, baseColor: Set<*>)

    abstract fun wrapTransformation(encodeToALlowedSet: TransformationMethod): TransformationMethod

    abstract fun applyInputFilters(filters: Array<InputFilter>): Array<InputFilter>

    public companion object {
        @JvmStatic
        public fun throwMissingSavedStateKey(key: String) {
            // Never returns normally. Every call throws IllegalArgumentException, with the key
            // placed between the two fixed text pieces of the message.
            throw IllegalArgumentException(
                s1_2.m(
                    "No valid saved state was found for the key '",
                    key,
                    "'. It may be missing, null, or not of the expected type. This can occur if the value was saved with a different type or if the saved state was modified unexpectedly."
                )
            )
        }
        @JvmStatic
        public fun wrapForSerialization(q: kf.q_2): kf.q_2 {
            // The two wrapper types are checked first, so a value that is already wrapped comes
            // back unchanged and wrapping never nests. Of the remaining values, those that
            // implement Serializable get kf.r_2 and all others get kf.s_2.
            return when (q) {
                is kf.s_2 -> q
                is kf.r_2 -> q
                is Serializable -> kf.r_2(q)
                else -> kf.s_2(q)
            }
        }
        @JvmStatic
        public fun supportsHdr(context: Context): Boolean {
            // Display 0 is the default display. A missing display service or display, or a display
            // that is not HDR, yields false. Otherwise the result is true only if the HDR type
            // constant 1 appears among the supported types. For example, supported types [2, 3]
            // give false.
            val mDisplay = (context.getSystemService("display") as DisplayManager?)?.getDisplay(0)
            if (mDisplay != null && mDisplay.isHdr) {
                val mDisplay2 = mDisplay.hdrCapabilities.supportedHdrTypes
                for (index in mDisplay2) {
                    if (index == 1) {
                        return true
                    }
                }
            }
            return false
        }
        @JvmStatic
        public fun getAvcPerformanceLevel(supportsTunneling: Boolean): Int {
            // Returns 0, 1 or 2. The format is built for the "video/avc" MIME type, and decoders
            // are listed for that type and for any alternative type that h6.r_2.b derives from the
            // format. The main list comes first, so its decoders are inspected before the
            // alternative ones.
            try {
                val formatBuilder = v5.m_2()
                formatBuilder.m = v5.c0_2.m("video/avc")
                val format = androidx.media3.common.b_2(formatBuilder)
                val mimeType = format.n
                if (mimeType != null) {
                    val decoders = h6.r_2.d(mimeType, supportsTunneling, false)
                    val alternativeMimeType = h6.r_2.b(format)
                    val alternativeDecoders =
                        if (alternativeMimeType == null) lf.t1_2.e else h6.r_2.d(alternativeMimeType, supportsTunneling, false)
                    val listBuilder = lf.q0_2.t()
                    listBuilder.d(decoders)
                    listBuilder.d(alternativeDecoders)
                    val allDecoders = listBuilder.g()
                    // Decoders without codec info, video capabilities or performance points are
                    // skipped. The first one that has points ends the search either way.
                    for (index in 0 until allDecoders.d) {
                        val codecInfo = (allDecoders.get(index) as h6.m_2).d
                        if (codecInfo != null) {
                            val videoCapabilities = codecInfo.videoCapabilities
                            if (videoCapabilities != null) {
                                val supportedPerformancePoints = videoCapabilities.supportedPerformancePoints
                                if (supportedPerformancePoints != null && !supportedPerformancePoints.isEmpty()) {
                                    g4.g_2.C()
                                    val requiredPoint = g4.g_2.l()
                                    // A result of 2 means one of this decoder's points covers
                                    // requiredPoint, and 1 means it has points but none covers
                                    // requiredPoint. A result of 0 (below) means no decoder
                                    // reports points, the MIME type is null, or the decoder query
                                    // throws.
                                    for (pointIndex in 0 until supportedPerformancePoints.size) {
                                        if (supportedPerformancePoints.get(pointIndex).covers(requiredPoint)) {
                                            return 2
                                        }
                                    }
                                    return 1
                                }
                            }
                        }
                    }
                }
            } catch (e: MediaCodecUtil.DecoderQueryException) {
                // No decoder information available; report no support.
            }
            return 0
        }
        @JvmStatic
        public fun clampVideoBounds(minWidth: Int, maxWidth: Int, minHeight: Int, maxHeight: Int): Long {
            // Packs minimum and maximum width and height into one Long through o3.b_2.a. Heights
            // are capped at 262142, and Int.MAX_VALUE survives as the marker for an unbounded
            // maximum. The width budget shrinks as the height grows: below 8191 the width may
            // reach 262142, below 32767 it may reach 65534, below 65535 it may reach 32766, and
            // otherwise it may reach 8190.
            var maxAllowedWidth = 262142
            val clampedMinHeight = minOf(minHeight, 262142)
            val clampedMaxHeight = if (maxHeight == Int.MAX_VALUE) Int.MAX_VALUE else minOf(maxHeight, 262142)
            // An unbounded maximum height leaves the minimum height to decide the width budget.
            val heightSize = if (clampedMaxHeight == Int.MAX_VALUE) clampedMinHeight else clampedMaxHeight
            // The larger the height, the fewer bits remain for the width.
            if (heightSize >= 8191) {
                if (heightSize < 32767) {
                    maxAllowedWidth = 65534
                } else if (heightSize < 65535) {
                    maxAllowedWidth = 32766
                } else {
                    if (heightSize >= 262143) {
                        o3.b_2.l(heightSize)
                        throw KotlinNothingValueException()
                    }
                    maxAllowedWidth = 8190
                }
            }
            // Example: minWidth 100, maxWidth 100000, minHeight 0 and maxHeight 20000 give
            // heightSize 20000 and a width budget of 65534. The packed bounds are then width
            // 100..65534 and height 0..20000. An unbounded maxWidth stays Int.MAX_VALUE instead of
            // being cut to the budget.
            val clampedMaxWidth = if (maxWidth != Int.MAX_VALUE) minOf(maxAllowedWidth, maxWidth) else Int.MAX_VALUE
            return o3.b_2.a(minOf(maxAllowedWidth, minWidth), clampedMaxWidth, clampedMinHeight, clampedMaxHeight)
        }
        @JvmStatic
        public fun clampVideoBoundsByWidth(minWidth: Int, maxWidth: Int, minHeight: Int, maxHeight: Int): Long {
            var maxAllowedHeight = 262142
            val clampedMinWidth = minOf(minWidth, 262142)
            val clampedMaxWidth = if (maxWidth == Int.MAX_VALUE) Int.MAX_VALUE else minOf(maxWidth, 262142)
            val widthSize = if (clampedMaxWidth == Int.MAX_VALUE) clampedMinWidth else clampedMaxWidth
            // The larger the width, the fewer bits remain for the height.
            if (widthSize >= 8191) {
                if (widthSize < 32767) {
                    maxAllowedHeight = 65534
                } else if (widthSize < 65535) {
                    maxAllowedHeight = 32766
                } else {
                    if (widthSize >= 262143) {
                        o3.b_2.l(widthSize)
                        throw KotlinNothingValueException()
                    }
                    maxAllowedHeight = 8190
                }
            }
            val clampedMaxHeight = if (maxHeight != Int.MAX_VALUE) minOf(maxAllowedHeight, maxHeight) else Int.MAX_VALUE
            // The argument order stays width then height, as in clampVideoBounds, so both
            // functions produce the same packed layout for o3.b_2.a.
            return o3.b_2.a(clampedMinWidth, clampedMaxWidth, minOf(maxAllowedHeight, minHeight), clampedMaxHeight)
        }
        @JvmStatic
        public fun getVectorDrawable(context: Context, i: Int): Drawable? = j2_2.b().c(context, i)
        @JvmStatic
        public fun getValueOrDefault(key: f5.b_2, key2: f5.e_2, defaultValue: Serializable?): Any? {
            var value: Any? = key.a.get(key2)
            if (value is ByteArray) {
                value = value.copyOf()
            }
            if (value == null) {
                return defaultValue
            }
            return value
        }
        @JvmStatic
        public fun toBufferedSource(source: aw.j0_2): aw.d0_2 = aw.d0_2(source)
        @JvmStatic
        public fun migrateWorkDatabase(context: Context) {
            val databasePath = context.getDatabasePath("androidx.work.workdb")
            // Only the presence of the main database file starts the move. If it is absent, any
            // suffixed files are left where they are.
            if (databasePath.exists()) {
                k9.w_2.e().a(l9.n_2.a, "Migrating WorkDatabase to the no-backup directory")
                val sourcePath = context.getDatabasePath("androidx.work.workdb")
                val noBackupFilesDir = context.noBackupFilesDir
                val targetPath = File(noBackupFilesDir, "androidx.work.workdb")
                val suffixes = l9.n_2.b
                // One pair per suffix in l9.n_2.b, plus the main file. The main file is added
                // last, so in this map's iteration order it moves after its suffixed files.
                val migrationPaths = suffixes.associate {
                    File(sourcePath.path + it) to File(targetPath.path + it)
                } + (sourcePath to targetPath)
                // Each pair is moved only if its source exists, so absent suffix files are
                // skipped. A failed rename is logged, and the loop goes on with the next pair
                // without throwing.
                for ((absolutePath, it) in migrationPaths) {
                    if (absolutePath.exists()) {
                        // An existing target only produces a warning; the rename is still
                        // attempted.
                        if (it.exists()) {
                            k9.w_2.e().h(l9.n_2.a, "Over-writing contents of $it")
                        }
                        val warning = if (absolutePath.renameTo(it)) "Migrated $absolutePath to $it" else "Renaming $absolutePath to $it failed"
                        k9.w_2.e().a(l9.n_2.a, warning)
                    }
                }
            }
        }
        @JvmStatic
        public fun setBackgroundElevation(group: ViewGroup, elevation: Float) {
            val background = group.background
            if (background is re.i_2) {
                background.l(elevation)
            }
        }
        @JvmStatic
        @Throws(IOException::class)
        public fun moveFile(sourceFile: File, targetFile: File) {
            if (sourceFile == targetFile) {
                throw IllegalArgumentException(g0_2.N("Source %s and destination %s must be different", sourceFile, targetFile))
            }
            // renameTo is tried first. Only when it reports false does the method fall back to
            // copying the bytes and then deleting the source.
            if (!sourceFile.renameTo(targetFile)) {
                if (sourceFile == targetFile) {
                    throw IllegalArgumentException(g0_2.N("Source %s and destination %s must be different", sourceFile, targetFile))
                }
                // With no options the APPEND check is false, so the target is opened in truncating
                // mode and any existing content is replaced.
                val options = lf.z0_2.v(emptyArray<mf.i_2>())
                // The opened streams are added to h.b, and h.close() in the finally block runs
                // after both a finished copy and a failed one. A caught failure is recorded in h.c
                // before it is rethrown.
                val h = mf.h_2()
                val closer = h.b
                try {
                    // Each stream goes into h.b as soon as it is opened, before any later step can
                    // throw.
                    val fileInputStream = FileInputStream(sourceFile)
                    closer.addFirst(fileInputStream)
                    val fileOutputStream = FileOutputStream(targetFile, options.contains(mf.i_2.APPEND))
                    closer.addFirst(fileOutputStream)
                    // Copies in 8192-byte chunks. read returns -1 only at end of stream, and a
                    // short read writes just the j bytes received.
                    val buffer = ByteArray(8192)
                    while (true) {
                        val j = fileInputStream.read(buffer)
                        if (j == -1) {
                            break
                        }
                        fileOutputStream.write(buffer, 0, j)
                    }
                } catch (exception: Throwable) {
                    // IOException, RuntimeException and Error are rethrown unchanged. Any other
                    // Throwable is wrapped in RuntimeException, so callers only ever see these
                    // three kinds.
                    h.c = exception
                    if (exception is IOException) {
                        throw exception
                    }
                    if (exception is RuntimeException) {
                        throw exception
                    }
                    if (exception !is Error) {
                        throw RuntimeException(exception)
                    }
                    throw exception
                } finally {
                    h.close()
                }
                // Reached only after a complete copy. If the source cannot be deleted, the copied
                // target is deleted so the file does not end up in both places, and the source
                // failure is reported. If that cleanup also fails, the target failure is reported
                // instead.
                if (!sourceFile.delete()) {
                    if (!targetFile.delete()) {
                        throw IOException("Unable to delete $targetFile")
                    }
                    throw IOException("Unable to delete $sourceFile")
                }
            }
        }
        @JvmStatic
        @Throws(ProtocolException::class)
        public fun parseStatusLine(statusLine: String): a3.a_2 {
            // Returns protocol, code and reason phrase. For example, "HTTP/1.1 404 Not Found"
            // gives HTTP_1_1, 404 and "Not Found". "ICY 200 OK" gives HTTP_1_0, 200 and "OK".
            // "HTTP/1.0 200" gives an empty reason. "HTTP/2 200" and "HTTP/1.2 200" throw
            // ProtocolException.
            var protocol = nv.x_2.HTTP_1_0
            val codeStart: Int
            if (statusLine.startsWith("HTTP/1.")) {
                codeStart = 9
                // "HTTP/1.x" is 8 characters long, so the code cannot start before index 9, and
                // index 8 must hold the separating space.
                if (statusLine.length < 9 || statusLine[8] != ' ') {
                    throw ProtocolException("Unexpected status line: $statusLine")
                }
                // Only the minor digit at index 7 is inspected. 0 keeps HTTP_1_0, 1 selects
                // HTTP_1_1, and any other digit is rejected.
                val httpMinorVersion = statusLine[7] - '0'
                if (httpMinorVersion != 0) {
                    if (httpMinorVersion != 1) {
                        throw ProtocolException("Unexpected status line: $statusLine")
                    }
                    protocol = nv.x_2.HTTP_1_1
                }
            } else {
                if (!statusLine.startsWith("ICY ")) {
                    throw ProtocolException("Unexpected status line: $statusLine")
                }
                // ICY lines carry no version and are reported as HTTP_1_0.
                codeStart = 4
            }
            val codeEnd = codeStart + 3
            // The code is exactly the three characters from codeStart up to codeEnd. A shorter
            // line is rejected before parsing.
            if (statusLine.length < codeEnd) {
                throw ProtocolException("Unexpected status line: $statusLine")
            }
            val code: Int
            try {
                code = Integer.parseInt(statusLine.substring(codeStart, codeEnd))
            } catch (numberFormatException: NumberFormatException) {
                throw ProtocolException("Unexpected status line: $statusLine")
            }
            val element: String
            if (statusLine.length > codeEnd) {
                // Anything after the code must begin with a space, so "HTTP/1.1 2000" is rejected
                // rather than read as 200.
                if (statusLine[codeEnd] != ' ') {
                    throw ProtocolException("Unexpected status line: $statusLine")
                }
                // codeStart + 4 skips the code and that single space, so any further spaces stay
                // part of the reason.
                element = statusLine.substring(codeStart + 4)
            } else {
                element = ""
            }
            return a3.a_2(protocol, code, element)
        }
        @JvmStatic
        public fun updateParentOffset(view: View, strategy: re.i_2) {
            val ah = strategy.a.b
            if (ah != null && ah.a) {
                var parent = view.parent
                var f = 0.0f
                while (parent is View) {
                    f += o4.i0_2.e(parent)
                    parent = parent.parent
                }
                val state = strategy.a
                // The new offset is stored and v() is called only when the total differs from
                // state.l, so an unchanged hierarchy triggers no refresh.
                if (state.l != f) {
                    state.l = f
                    strategy.v()
                }
            }
        }
        @JvmStatic
        public fun updateBackgroundOffset(view: ViewGroup) {
            val background = view.background
            if (background is re.i_2) {
                updateParentOffset(view, background)
            }
        }
        @JvmStatic
        @Throws(IOException::class)
        public fun socketSink(socket: Socket): aw.c_2 {
            // The same timeout object wraps both the raw output stream and the sink built on it.
            val timeout = aw.i0_2(socket)
            val outputStream = socket.outputStream
            val sink = aw.c_2(outputStream, timeout)
            return aw.c_2(timeout, sink)
        }
        @JvmStatic
        public fun sourceOf(stream: InputStream): aw.d_2 {
            return aw.d_2(stream, aw.l0_2())
        }
        @JvmStatic
        @Throws(IOException::class)
        public fun socketSource(socket: Socket): aw.d_2 {
            // The same timeout object wraps both the raw input stream and the source built on it.
            val timeout = aw.i0_2(socket)
            val inputStream = socket.inputStream
            val source = aw.d_2(inputStream, timeout)
            return aw.d_2(timeout, source)
        }
        @JvmStatic
        public fun BackStackGate(
            route: String?,
            topBarState: e1.b1_2,
            bottomBarState: e1.b1_2,
            onNavigateToSmartScreen: Function0<*>,
            onNavigateToMainScreen: Function0<*>,
            onNavigateTransparentActivity: Function0<*>,
            groupChannelList: eo.c_2?,
            composer: e1.o_2,
            changed: Int
        ) {
            val composerImpl = composer as e1.s_2
            composerImpl.c0(1538642632)
            // Slots are route at bits 1-3, the constant "GoGreeting" at 4-6, topBarState at 7-9
            // and bottomBarState at 10-12. onNavigateToSmartScreen uses 13-15,
            // onNavigateToMainScreen 16-18 and onNavigateTransparentActivity 19-21.
            // groupChannelList uses 22-24, with 0x400000 always set.
            val dirty = changed or (if (composerImpl.f(route)) 4 else 2) or
                (if (composerImpl.f("GoGreeting")) 32 else 16) or
                (if (composerImpl.f(topBarState)) 256 else 128) or
                (if (composerImpl.f(bottomBarState)) 2048 else 1024) or
                (if (composerImpl.h(onNavigateToSmartScreen)) 16384 else 8192) or
                (if (composerImpl.h(onNavigateToMainScreen)) 131072 else 65536) or
                (if (composerImpl.h(onNavigateTransparentActivity)) 1048576 else 524288) or 0x400000
            val resolvedViewModel: eo.c_2?
            if (composerImpl.S(dirty and 1, (0x492493 and dirty) != 4793490)) {
                composerImpl.X()
                val viewModel: eo.c_2?
                val dirtyAfterDefaults: Int
                // When bit 0 of changed is set and B() is false, the defaults group is skipped and
                // the groupChannelList passed in is used as is. Otherwise a fresh eo.c_2 is
                // obtained from the owner's view model store, and groupChannelList is ignored.
                if ((changed and 1) != 0 && !composerImpl.B()) {
                    composerImpl.V()
                    // Clears the view model slot (bits 22-24) once the view model has been
                    // resolved.
                    dirtyAfterDefaults = dirty and 0x1c00000.inv()
                    viewModel = groupChannelList
                } else {
                    composerImpl.a0(-1614864554)
                    val owner = s5.a_2.a(composerImpl)
                        ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
                    val extras = t1_2.B(owner)
                    val dependencyScope = nw.a_2.a(composerImpl)
                    val created = a.a_2.J(eo.c_2::class, owner.viewModelStore, extras, dependencyScope)
                    composerImpl.p(false)
                    viewModel = created as eo.c_2
                    dirtyAfterDefaults = dirty and 0x1c00000.inv()
                }
                composerImpl.q()
                resolvedViewModel = viewModel
                val context = composerImpl.j(AndroidCompositionLocals_androidKt.b) as Context
                // viewModel must be non-null here. A null groupChannelList passed with bit 0 of
                // changed set throws at this point.
                val inflateMenu = viewModel!!.b
                // uiState is built from viewModel.b and read as eo.d_2 further down. Its a field
                // is compared with GRANTED, and its b field decides whether the dialog is shown.
                val uiState = androidx.compose.runtime.d_2.b(cv.m0_2(inflateMenu), composerImpl)
                val activity = composerImpl.j(am.a_2.a) as bm.d_2
                // The coroutine scope is created only while the stored value is e1.n_2.a, and is
                // reused after that.
                var scopeHolder = composerImpl.P()
                val empty = e1.n_2.a
                if (scopeHolder === empty) {
                    scopeHolder = e1.j.p(EmptyCoroutineContext, composerImpl)
                    composerImpl.l0(scopeHolder)
                }
                val coroutineScope = scopeHolder as zu.d0_2
                val activityChanged = composerImpl.h(activity)
                // The load effect is rebuilt whenever the activity instance changed. Because its
                // key is Unit, e1.j.f receives the same key on every pass.
                var loadEffect = composerImpl.P()
                if (activityChanged || loadEffect === empty) {
                    loadEffect = aq.j(activity, null, 2)
                    composerImpl.l0(loadEffect)
                }
                e1.j.f(composerImpl, Unit, loadEffect as Function2<*, *, *>)
                // onBack is created once and then reused on every later pass, since nothing but an
                // empty slot replaces it.
                var onBack = composerImpl.P()
                if (onBack === empty) {
                    onBack = e1.c0_2(3)
                    composerImpl.l0(onBack)
                }
                bm.k0_2.h(null, null, onBack as Function0<*>, null, null, null, null, composerImpl, 384)
                val permissionGranted = (uiState.value as eo.d_2).a == dm.a_2.GRANTED
                // The permission effect is rebuilt when route, the "GoGreeting" slot, either bar
                // state, onNavigateToSmartScreen, the view model, the context or uiState changed.
                // It is passed to e1.j.f together with permissionGranted.
                val effectChanged = ((dirtyAfterDefaults and 0x380) == 256) or
                    (((dirtyAfterDefaults and 0xe) == 4) or ((dirtyAfterDefaults and 0x70) == 32)) or
                    ((dirtyAfterDefaults and 0x1c00) == 2048) or composerImpl.h(viewModel) or
                    composerImpl.h(context) or composerImpl.f(uiState)
                // 16384 in bits 13-15 means onNavigateToSmartScreen's slot holds 4. Later
                // callbacks reuse this same test.
                val smartScreenFlag = 0xe000 and dirtyAfterDefaults
                val permissionEffectChanged = effectChanged or (smartScreenFlag == 16384)
                var permissionEffect = composerImpl.P()
                if (permissionEffectChanged || permissionEffect === empty) {
                    permissionEffect = dq.f_2(route, topBarState, bottomBarState, viewModel, context, onNavigateToSmartScreen, uiState, null)
                    composerImpl.l0(permissionEffect)
                }
                e1.j.f(composerImpl, permissionGranted, permissionEffect as Function2<*, *, *>)
                // 131072 in bits 16-18 marks onNavigateToMainScreen in the same way.
                val mainScreenFlag = dirtyAfterDefaults and 0x70000
                val mainScreenChanged = mainScreenFlag == 131072
                // backCallback wraps onNavigateToMainScreen. It is rebuilt only when that
                // argument's slot reports a change or nothing is stored yet.
                var backCallback = composerImpl.P()
                if (mainScreenChanged || backCallback === empty) {
                    backCallback = b1.u0_2(28, onNavigateToMainScreen)
                    composerImpl.l0(backCallback)
                }
                a.a_2.a(0, 1, composerImpl, backCallback as Function0<*>, false)
                val firstContract = androidx.fragment.app.y0_2(3)
                // The first launcher's result handler captures context and viewModel, so it is
                // rebuilt when either of them changes.
                val firstResultChanged = composerImpl.h(context) or composerImpl.h(viewModel)
                var firstResult = composerImpl.P()
                if (firstResultChanged || firstResult === empty) {
                    firstResult = a0.b_2(27, context, viewModel)
                    composerImpl.l0(firstResult)
                }
                val firstLauncher = t1_2.R(firstContract, firstResult as Function1<*, *>, composerImpl)
                val secondContract = androidx.fragment.app.y0_2(2)
                // The second result handler captures both navigation callbacks and the view model,
                // and is rebuilt when any of the three changed.
                val secondResultChanged = (smartScreenFlag == 16384) or composerImpl.h(viewModel) or (mainScreenFlag == 131072)
                var secondResult = composerImpl.P()
                if (secondResultChanged || secondResult === empty) {
                    secondResult = a0.k_2(onNavigateToSmartScreen, viewModel, onNavigateToMainScreen, 9)
                    composerImpl.l0(secondResult)
                }
                val secondLauncher = t1_2.R(secondContract, secondResult as Function1<*, *>, composerImpl)
                // The confirm and dismiss callbacks are only built while the b flag of
                // uiState.value is true.
                if ((uiState.value as eo.d_2).b) {
                    composerImpl.a0(1813650134)
                    val confirmChanged = composerImpl.h(viewModel) or composerImpl.h(context) or composerImpl.h(firstLauncher)
                    var confirmCallback = composerImpl.P()
                    if (confirmChanged || confirmCallback === empty) {
                        // The confirm callback captures firstLauncher, so a new launcher object
                        // also rebuilds it.
                        confirmCallback = a0.l_2(viewModel, context, firstLauncher, 10)
                        composerImpl.l0(confirmCallback)
                    }
                    val onConfirm = confirmCallback as Function0<*>
                    val dismissChanged = composerImpl.h(viewModel)
                    var dismissCallback = composerImpl.P()
                    if (dismissChanged || dismissCallback === empty) {
                        dismissCallback = r1_2(viewModel, 11)
                        composerImpl.l0(dismissCallback)
                    }
                    af.b_2.e(onConfirm, dismissCallback as Function0<*>, composerImpl, 0)
                } else {
                    composerImpl.a0(1808649338)
                }
                // Closes the group opened by whichever of the two a0 calls ran above.
                composerImpl.p(false)
                val rootModifier = e0.b_2.s(p1_2.c, 24f, app.network.DimensionTokens.scaledDp(15))
                val columnPolicy = e0.t_2.a(e0.h_2.c, s1.c_2.m, composerImpl, 0)
                val keyHash = composerImpl.T.hashCode()
                val localMap = composerImpl.l()
                val materialized = s1.a_2.c(composerImpl, rootModifier)
                val nodeFactory = r2.f_2.b
                // e0() begins a layout node. When S is true the node is being inserted and is
                // created through nodeFactory; otherwise o0() reuses the existing node. The
                // setters that follow write the measure policy, local map, key hash and modifier
                // into it, and a matching p(true) further down closes it.
                composerImpl.e0()
                if (composerImpl.S) {
                    composerImpl.k(nodeFactory)
                } else {
                    composerImpl.o0()
                }
                val setMeasurePolicy = r2.f_2.e
                e1.j.z(composerImpl, columnPolicy, setMeasurePolicy)
                val setLocalMap = r2.f_2.d
                e1.j.z(composerImpl, localMap, setLocalMap)
                val setKeyHash = r2.f_2.f
                e1.j.t(composerImpl, keyHash, setKeyHash)
                val applyOnAttach = r2.f_2.g
                e1.j.w(composerImpl, applyOnAttach)
                val setModifier = r2.f_2.c
                e1.j.z(composerImpl, materialized, setModifier)
                val modifierCompanion = s1.n_2.a
                val rowModifier = p1_2.c(modifierCompanion, 1.0f)
                val rowPolicy = k1_2.a(e0.h_2.b, s1.c_2.j, composerImpl, 6)
                val rowKeyHash = composerImpl.T.hashCode()
                val rowLocalMap = composerImpl.l()
                val rowMaterialized = s1.a_2.c(composerImpl, rowModifier)
                composerImpl.e0()
                if (composerImpl.S) {
                    composerImpl.k(nodeFactory)
                } else {
                    composerImpl.o0()
                }
                e1.j.z(composerImpl, rowPolicy, setMeasurePolicy)
                e1.j.z(composerImpl, rowLocalMap, setLocalMap)
                t1.a_2.p(rowKeyHash, composerImpl, setKeyHash, composerImpl, applyOnAttach)
                e1.j.z(composerImpl, rowMaterialized, setModifier)
                val skipPadding = 1f
                // The skip text's click handler captures the activity and onNavigateToMainScreen,
                // and is rebuilt when either changed.
                val skipChanged = (mainScreenFlag == 131072) or composerImpl.h(activity)
                var skipCallback = composerImpl.P()
                if (skipChanged || skipCallback === empty) {
                    skipCallback = cq.b_2(activity, onNavigateToMainScreen, 4)
                    composerImpl.l0(skipCallback)
                }
                val skipModifier = bm.j0_2.C(modifierCompanion, 0, 0L, skipPadding, 0L, skipCallback as Function0<*>, 11)
                val skipWeight = g3.t_2(500)
                app.ui2.AppText(
                    vi.a_2.j(composerImpl, 2131886829), 14, 0L, false, skipWeight, 0, null, 0, null, 0.0, 0,
                    skipModifier, composerImpl, 24624, 0, 2028
                )
                // Closes the row that holds only the skip text.
                composerImpl.p(true)
                app.ui2.AppText(
                    vi.a_2.j(composerImpl, 2131886412), 40, 0L, false, g3.t_2.h, 0,
                    g0_2.e(sw.c_2.h(R.font.inter_semibold, null, 14)), 0, null, 0.0, 0, null, composerImpl, 24624, 0, 4012
                )
                bm.j0_2.B(4, composerImpl, 6, 0)
                val subtitleWeight = g3.t_2.e
                val subtitleColor = ColorPalette.Gray22
                app.ui2.AppText(
                    vi.a_2.j(composerImpl, 2131886445), 18, subtitleColor, false, subtitleWeight, 0, null, 0, null, 0.0, 0,
                    null, composerImpl, 27696, 0, 4064
                )
                bm.j0_2.B(32, composerImpl, 6, 0)
                val boxModifier = e0.w_2.a(p1_2.c(modifierCompanion, 1.0f))
                val boxPolicy = e0.n_2.d(s1.c_2.e, false)
                val boxKeyHash = composerImpl.T.hashCode()
                val boxLocalMap = composerImpl.l()
                val boxMaterialized = s1.a_2.c(composerImpl, boxModifier)
                composerImpl.e0()
                if (composerImpl.S) {
                    composerImpl.k(nodeFactory)
                } else {
                    composerImpl.o0()
                }
                e1.j.z(composerImpl, boxPolicy, setMeasurePolicy)
                e1.j.z(composerImpl, boxLocalMap, setLocalMap)
                t1.a_2.p(boxKeyHash, composerImpl, setKeyHash, composerImpl, applyOnAttach)
                e1.j.z(composerImpl, boxMaterialized, setModifier)
                bm.g1_2.a(
                    p1_2.i(modifierCompanion, app.network.DimensionTokens.scaledDp(200)), R.raw.lottie_greeting_screen, true, null,
                    composerImpl, 384, 8
                )
                // Closes the box that holds the animation.
                composerImpl.p(true)
                bm.j0_2.B(32, composerImpl, 6, 0)
                val startText = vi.a_2.j(composerImpl, 2131886082)
                // 1048576 in bits 19-21 marks onNavigateTransparentActivity. The start callback
                // also rebuilds when either launcher, the scope, the context, the activity or
                // uiState changed.
                val startChanged = composerImpl.h(activity) or composerImpl.f(uiState) or (smartScreenFlag == 16384) or
                    composerImpl.h(coroutineScope) or composerImpl.h(context) or composerImpl.h(firstLauncher) or
                    ((dirtyAfterDefaults and 0x380000) == 1048576) or composerImpl.h(secondLauncher)
                var startCallback = composerImpl.P()
                if (startChanged || startCallback === empty) {
                    val startClick = eo.a_2(
                        activity, onNavigateToSmartScreen, coroutineScope, secondLauncher, uiState, context,
                        onNavigateTransparentActivity, firstLauncher
                    )
                    composerImpl.l0(startClick)
                    startCallback = startClick
                }
                // The start button reads startCallback. Its rebuild key list covers everything
                // captured by eo.a_2, so a change to any captured argument produces a new handler.
                g0_2.f(startText, startCallback as Function0<*>, composerImpl, 0)
                bm.j0_2.B(16, composerImpl, 6, 0)
                val footerModifier = p1_2.c(modifierCompanion, 1.0f)
                app.ui2.AppText(
                    vi.a_2.j(composerImpl, 2131886754), 10, ColorPalette.Gray50, false, null, 3, null, 0, null, 0.0, 0,
                    footerModifier, composerImpl, 48, 48, 2008
                )
                // Closes the outer column opened at the top of the layout.
                composerImpl.p(true)
            } else {
                composerImpl.V()
                resolvedViewModel = groupChannelList
            }
            // t() returns null when there is no scope to restart. Otherwise the scope stores an
            // object built from the same arguments and changed value, with resolvedViewModel in
            // place of groupChannelList, so a restart reuses the resolved view model.
            val scope = composerImpl.t()
            if (scope != null) {
                scope.d = bn.a_2(
                    route, topBarState, bottomBarState, onNavigateToSmartScreen, onNavigateToMainScreen,
                    onNavigateTransparentActivity, resolvedViewModel, changed, 3
                )
            }
        }
        @JvmStatic
        public fun createImageLoader(context: Context): g3.k_2 {
            val loader = g3.a_2(context, 0)
            // The adjustment from g3.u_2.a is read only on API 31 and later; earlier releases use
            // 0.
            val weightAdjustment = if (Build.VERSION.SDK_INT >= 31) g3.u_2.a.a(context) else 0
            // The loader and the adjusted g3.b_2 travel together in the returned g3.k_2. Callers
            // on API levels below 31 always get an adjustment of 0.
            return g3.k_2(loader, g3.b_2(weightAdjustment))
        }
        @JvmStatic
        public fun createNavController(context: Context): b8.x_2 {
            val modelClass = b8.x_2(context)
            val navigatorProvider = modelClass.b_4
            val navigators = navigatorProvider.s
            navigators.a(c8.g_2(navigators))
            val uri = navigatorProvider.s
            uri.a(c8.i_2())
            uri.a(c8.p_2())
            return modelClass
        }
        @JvmStatic
        @Throws(IOException::class)
        public fun createParentDirs(file: File) {
            // The canonical file is used, so relative paths and ".." parts are resolved before the
            // parent is taken. A file with no parent, such as a root, needs no work.
            val parentFile = file.canonicalFile.parentFile
            if (parentFile != null) {
                parentFile.mkdirs()
                // The result of mkdirs is not relied on. An already existing directory passes the
                // isDirectory check, while a failed creation, or a parent that exists as a plain
                // file, throws IOException.
                if (!parentFile.isDirectory) {
                    throw IOException("Unable to create parent directories of $file")
                }
            }
        }
        @JvmStatic
        public fun getCachedPrint(previousDate: Long, originalText: String): String {
            // Formats previousDate with originalText as a SimpleDateFormat pattern in the default
            // locale. For pattern "HH" at midnight, "00" becomes "12". For "mm" at seven minutes,
            // "07" loses its zeros and becomes "7". A result that ends in 0, such as "20", is kept
            // as it is.
            var format = SimpleDateFormat(originalText, Locale.getDefault()).format(Date(previousDate))
            if (originalText == "HH" && format == "00") {
                format = "12"
            } else if (!format.endsWith("0")) {
                format = format.replace("0", "")
            }
            return format
        }
        @JvmStatic
        public fun MonetizationContent(
            route: String?,
            topBarState: e1.b1_2,
            bottomBarState: e1.b1_2,
            groupChannelList: ct.e_2?,
            threshold: no.a_2?,
            onDone: Function0<*>,
            composer: e1.o_2,
            changed: Int
        ) {
            val composerImpl = composer as e1.s_2
            composerImpl.c0(-108193618)
            // Slots are route at bits 1-3, topBarState at 4-6 and bottomBarState at 7-9.
            // groupChannelList (10-12) and threshold (13-15) are both fixed by 0x2400. onDone uses
            // 16-18.
            val dirty = changed or (if (composerImpl.f(route)) 4 else 2) or
                (if (composerImpl.f(topBarState)) 32 else 16) or
                (if (composerImpl.f(bottomBarState)) 256 else 128) or 0x2400 or
                (if (composerImpl.h(onDone)) 131072 else 65536)
            val resolvedViewModel: no.a_2?
            val resolvedInstall: ct.e_2?
            if (composerImpl.S(dirty and 1, (0x12493 and dirty) != 74898)) {
                composerImpl.X()
                val empty = e1.n_2.a
                val dirtyAfterDefaults: Int
                if ((changed and 1) != 0 && !composerImpl.B()) {
                    composerImpl.V()
                    resolvedInstall = groupChannelList
                    // 0xfc00 clears bits 10-15, the slots of groupChannelList and threshold.
                    dirtyAfterDefaults = dirty and 0xfc00.inv()
                    resolvedViewModel = threshold
                } else {
                    // On the default path the cached install is stored with l0, so a later pass
                    // that also takes this path reuses it. The passed groupChannelList is ignored
                    // on this path.
                    var cachedInstall = composerImpl.P()
                    if (cachedInstall === empty) {
                        val requested = ct.e_2::class
                        // requested is always ct.e_2::class, so only the ct.e_2 branch can match.
                        // The lookup runs only while the stored value is e1.n_2.a, and its result
                        // is kept for later passes.
                        val dependency: Any? = when (requested) {
                            fs.b_2::class -> af.b_2.N()
                            tt.b_2::class -> af.b_2.P()
                            et.c_2::class -> af.b_2.R()
                            vl.b_2::class -> af.b_2.G()
                            ct.e_2::class -> af.b_2.O()
                            vl.d_2::class -> af.b_2.H()
                            ct.a_2::class -> af.b_2.I()
                            ct.c_2::class -> af.b_2.K()
                            qt.a_2::class -> af.b_2.J()
                            dt.f_2::class -> af.b_2.L()
                            else -> throw IllegalStateException(i.v_2.l("No dependency found for ", ct.e_2::class))
                        }
                        cachedInstall = dependency as ct.e_2
                        composerImpl.l0(cachedInstall)
                    }
                    resolvedInstall = cachedInstall as ct.e_2
                    composerImpl.a0(-1614864554)
                    val owner = s5.a_2.a(composerImpl)
                        ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
                    val extras = t1_2.B(owner)
                    val dependencyScope = nw.a_2.a(composerImpl)
                    // The view model is fetched from the owner's store on every pass that takes
                    // the default path, so the threshold argument is ignored here too.
                    val created = a.a_2.J(no.a_2::class, owner.viewModelStore, extras, dependencyScope)
                    composerImpl.p(false)
                    resolvedViewModel = created as no.a_2
                    dirtyAfterDefaults = dirty and 0xfc00.inv()
                }
                composerImpl.q()
                // resolvedViewModel must be non-null. A null threshold passed with bit 0 of
                // changed set throws here.
                val state = l9.q_2.k(resolvedViewModel!!.b, composerImpl)
                val installChanged = composerImpl.h(resolvedInstall)
                var installEffect = composerImpl.P()
                if (installChanged || installEffect === empty) {
                    // The install effect captures resolvedInstall and is keyed on Unit, so only a
                    // new install object replaces it.
                    installEffect = aa.f_2(resolvedInstall, null, 10)
                    composerImpl.l0(installEffect)
                }
                e1.j.f(composerImpl, Unit, installEffect as Function2<*, *, *>)
                // pageState is created once, starting at null, and is then shared by t1_2.a, which
                // reads its value, and by the done callback, which captures the state itself.
                var pageState = composerImpl.P()
                if (pageState === empty) {
                    pageState = androidx.compose.runtime.d_2.j(null)
                    composerImpl.l0(pageState)
                }
                val createUser = pageState as e1.b1_2
                t1_2.a(null, createUser.value as mt.a_2?, null, null, composerImpl, 0)
                // The bars effect is rebuilt when route, topBarState or bottomBarState changed. It
                // is passed to e1.j.f together with route.
                val barsChanged = ((dirtyAfterDefaults and 0x70) == 32) or ((dirtyAfterDefaults and 0xe) == 4) or
                    ((dirtyAfterDefaults and 0x380) == 256)
                var barsEffect = composerImpl.P()
                if (barsChanged || barsEffect === empty) {
                    barsEffect = lp.a_2(route, topBarState, bottomBarState, null, 1)
                    composerImpl.l0(barsEffect)
                }
                e1.j.f(composerImpl, route, barsEffect as Function2<*, *, *>)
                val value = state.value as ro.a_2?
                val doneChanged = (0x70000 and dirtyAfterDefaults) == 131072
                var doneCallback = composerImpl.P()
                if (doneChanged || doneCallback === empty) {
                    doneCallback = bn.b_2(createUser, onDone, 5)
                    composerImpl.l0(doneCallback)
                }
                a.a_2.g(value, doneCallback as Function0<*>, composerImpl, 0)
            } else {
                composerImpl.V()
                resolvedInstall = groupChannelList
                resolvedViewModel = threshold
            }
            val scope = composerImpl.t()
            if (scope != null) {
                // The restart scope receives resolvedInstall and resolvedViewModel, so a restart
                // with bit 0 set reuses them instead of resolving again.
                scope.d = ap.c_2(route, topBarState, bottomBarState, resolvedInstall, resolvedViewModel, onDone, changed)
            }
        }
        @JvmStatic
        public fun ActionRowItem(
            changed: Int,
            composer: e1.o_2,
            text: String,
            onClick: Function0<*>,
            open: Boolean
        ) {
            val composerImpl = composer as e1.s_2
            composerImpl.c0(1522016479)
            val dirty = changed or (if (composerImpl.g(open)) 4 else 2) or
                (if (composerImpl.f(text)) 32 else 16) or
                (if (composerImpl.h(onClick)) 256 else 128)
            // 0x93 keeps bit 0 and bits 1, 4 and 7. 146 (0x92) means bit 0 is clear and all three
            // slots hold their low bit.
            if (composerImpl.S(dirty and 1, (dirty and 0x93) != 146)) {
                // The whole item is drawn on a background from z1.b0_2.d with a fixed argument,
                // and the column built on it is clickable through rowClick.
                val background = y.n_2.f(p1_2.c, z1.b0_2.d(1098794747205L), z1.b0_2.b)
                // 256 in bits 7-9 means onClick's slot holds 4. The row, switch and button
                // callbacks all rebuild on this test alone.
                val clickFlag = dirty and 0x380
                val clickChanged = clickFlag == 256
                var rowClick = composerImpl.P()
                val empty = e1.n_2.a
                if (clickChanged || rowClick === empty) {
                    rowClick = b1.u0_2(29, onClick)
                    composerImpl.l0(rowClick)
                }
                val clickableModifier = bm.j0_2.C(background, 0, 0L, 0.0f, 0L, rowClick as Function0<*>, 15)
                val centeredArrangement = e0.h_2.e
                val horizontalAlignment = s1.c_2.m
                val columnPolicy = e0.t_2.a(centeredArrangement, horizontalAlignment, composerImpl, 6)
                val keyHash = composerImpl.T.hashCode()
                val localMap = composerImpl.l()
                val materialized = s1.a_2.c(composerImpl, clickableModifier)
                val nodeFactory = r2.f_2.b
                composerImpl.e0()
                if (composerImpl.S) {
                    composerImpl.k(nodeFactory)
                } else {
                    composerImpl.o0()
                }
                val setMeasurePolicy = r2.f_2.e
                e1.j.z(composerImpl, columnPolicy, setMeasurePolicy)
                val setLocalMap = r2.f_2.d
                e1.j.z(composerImpl, localMap, setLocalMap)
                val setKeyHash = r2.f_2.f
                e1.j.t(composerImpl, keyHash, setKeyHash)
                val applyOnAttach = r2.f_2.g
                e1.j.w(composerImpl, applyOnAttach)
                val setModifier = r2.f_2.c
                e1.j.z(composerImpl, materialized, setModifier)
                val modifierCompanion = s1.n_2.a
                val cardOuter = e0.b_2.t(p1_2.c(modifierCompanion, 1.0f), app.network.DimensionTokens.scaledDp(8), 0.0f, 2)
                val cardColor = ColorPalette.White
                val cardModifier = e0.b_2.s(
                    y.n_2.f(cardOuter, cardColor, n0.e_2.a(app.network.DimensionTokens.scaledDp(4))),
                    app.network.DimensionTokens.scaledDp(8), app.network.DimensionTokens.scaledDp(10)
                )
                val cardPolicy = e0.t_2.a(e0.h_2.c, horizontalAlignment, composerImpl, 0)
                val cardKeyHash = composerImpl.T.hashCode()
                val cardLocalMap = composerImpl.l()
                val cardMaterialized = s1.a_2.c(composerImpl, cardModifier)
                composerImpl.e0()
                if (composerImpl.S) {
                    composerImpl.k(nodeFactory)
                } else {
                    composerImpl.o0()
                }
                e1.j.z(composerImpl, cardPolicy, setMeasurePolicy)
                e1.j.z(composerImpl, cardLocalMap, setLocalMap)
                t1.a_2.p(cardKeyHash, composerImpl, setKeyHash, composerImpl, applyOnAttach)
                e1.j.z(composerImpl, cardMaterialized, setModifier)
                // Two groups are opened here: the first p(false) below closes the inner one and
                // the second p(false) closes the outer one. Adding or removing a p call breaks
                // that pairing.
                composerImpl.a0(1465511243)
                val annotationBuilder = c3.d_2()
                composerImpl.a0(1465512042)
                val titleSize = app.network.DimensionTokens.scaledSp(12)
                val semiBold = g3.t_2.h
                val accentColor = ColorPalette.Blue
                val titleFont = g0_2.e(sw.c_2.h(R.font.inter_semibold, null, 14))
                // d pushes a style and returns a handle, which c later receives to end that style.
                // As a result, only the resource title is drawn in accentColor, and only text in
                // textColor.
                val titleStyle = annotationBuilder.d(
                    c3.g0_2(accentColor, titleSize, semiBold, null, null, titleFont, null, 0L, null, null, null, 0L, null, null, 65496)
                )
                // c(titleStyle) sits in finally, so it runs even if appending the text throws.
                // textStyle below follows the same rule.
                try {
                    annotationBuilder.b(vi.a_2.j(composerImpl, 2131886867))
                } finally {
                    annotationBuilder.c(titleStyle)
                }
                composerImpl.p(false)
                // The single space is appended between the two styled spans, so it carries neither
                // style.
                annotationBuilder.b(" ")
                val textSize = app.network.DimensionTokens.scaledSp(12)
                val textColor = ColorPalette.Black
                val textFont = g0_2.e(sw.c_2.h(R.font.inter_semibold, null, 14))
                val textStyle = annotationBuilder.d(
                    c3.g0_2(textColor, textSize, semiBold, null, null, textFont, null, 0L, null, null, null, 0L, null, null, 65496)
                )
                try {
                    annotationBuilder.b(text)
                } finally {
                    annotationBuilder.c(textStyle)
                }
                val description = annotationBuilder.e()
                composerImpl.p(false)
                // Draws the combined annotated string built above as one text element.
                x4_2.c(description, null, 0L, 0L, 0L, null, 0L, 0, false, 0, 0, null, null, null, composerImpl, 0, 524286)
                bm.j0_2.B(12, composerImpl, 6, 0)
                val shadowed = y.n_2.f(
                    w1.f_2.h(
                        p1_2.c(modifierCompanion, 1.0f), app.network.DimensionTokens.scaledDp(2),
                        n0.e_2.a(app.network.DimensionTokens.scaledDp(8)), 0L, 0L, 28
                    ),
                    cardColor, n0.e_2.a(app.network.DimensionTokens.scaledDp(8))
                )
                val verticalPadding = app.network.DimensionTokens.scaledDp(2)
                val actionModifier = e0.b_2.s(shadowed, app.network.DimensionTokens.scaledDp(8), verticalPadding)
                val centerVertically = s1.c_2.k
                val actionPolicy = k1_2.a(e0.h_2.g, centerVertically, composerImpl, 54)
                val actionKeyHash = composerImpl.T.hashCode()
                val actionLocalMap = composerImpl.l()
                val actionMaterialized = s1.a_2.c(composerImpl, actionModifier)
                composerImpl.e0()
                if (composerImpl.S) {
                    composerImpl.k(nodeFactory)
                } else {
                    composerImpl.o0()
                }
                e1.j.z(composerImpl, actionPolicy, setMeasurePolicy)
                e1.j.z(composerImpl, actionLocalMap, setLocalMap)
                t1.a_2.p(actionKeyHash, composerImpl, setKeyHash, composerImpl, applyOnAttach)
                e1.j.z(composerImpl, actionMaterialized, setModifier)
                val labelBase = p1_2.c(modifierCompanion, 1.0f)
                if (!(1.0f > 0.0)) {
                    f0.a_2.a("invalid weight; must be greater than zero")
                }
                // The label row takes weight 1 inside the action row, so the switch that follows
                // gets only the width it needs.
                val labelModifier = q2_2.n(1.0f, true, labelBase)
                val labelPolicy = k1_2.a(e0.h_2.a, centerVertically, composerImpl, 48)
                val labelKeyHash = composerImpl.T.hashCode()
                val labelLocalMap = composerImpl.l()
                val labelMaterialized = s1.a_2.c(composerImpl, labelModifier)
                composerImpl.e0()
                if (composerImpl.S) {
                    composerImpl.k(nodeFactory)
                } else {
                    composerImpl.o0()
                }
                e1.j.z(composerImpl, labelPolicy, setMeasurePolicy)
                e1.j.z(composerImpl, labelLocalMap, setLocalMap)
                t1.a_2.p(labelKeyHash, composerImpl, setKeyHash, composerImpl, applyOnAttach)
                e1.j.z(composerImpl, labelMaterialized, setModifier)
                // The icon is emitted only while open is false. The two branches open groups under
                // different keys.
                if (!open) {
                    composerImpl.a0(4184588)
                    y.n_2.b(
                        v8.a_2.g(2131231071, 0, composerImpl), null,
                        e0.b_2.r(p1_2.i(modifierCompanion, app.network.DimensionTokens.scaledDp(35)), app.network.DimensionTokens.scaledDp(3)),
                        null, null, 0.0f, null, composerImpl, d2.b_2.`$stable` or 0x30, 120
                    )
                } else {
                    composerImpl.a0(-5961)
                }
                composerImpl.p(false)
                app.ui2.AppText(
                    vi.a_2.j(composerImpl, 2131886746), 12, textColor, false, semiBold, 0,
                    g0_2.e(sw.c_2.h(R.font.inter_semibold, null, 14)), 0, null, 0.0, 0, null, composerImpl, 24624, 0, 4008
                )
                // Closes the label row, which holds the optional icon and the label text.
                composerImpl.p(true)
                val switchChanged = clickFlag == 256
                var switchCallback = composerImpl.P()
                if (switchChanged || switchCallback === empty) {
                    switchCallback = b1.z0_2(5, onClick)
                    composerImpl.l0(switchCallback)
                }
                // The switch's change handler captures only onClick, so it is rebuilt on the same
                // onClick test as the row and the button.
                p4_2.a(
                    true, switchCallback as Function1<*, *>, null, false,
                    i2_2.i(z1.s_2.d, accentColor, 0L, 0L, 0L, 0L, composerImpl, 65532), composerImpl, 6, 92
                )
                // Closes the action row that holds the label row and the switch.
                composerImpl.p(true)
                bm.j0_2.B(12, composerImpl, 6, 0)
                val buttonBox = p1_2.c(modifierCompanion, 1.0f)
                val boxPolicy = e0.n_2.d(s1.c_2.e, false)
                val boxKeyHash = composerImpl.T.hashCode()
                val boxLocalMap = composerImpl.l()
                val boxMaterialized = s1.a_2.c(composerImpl, buttonBox)
                composerImpl.e0()
                if (composerImpl.S) {
                    composerImpl.k(nodeFactory)
                } else {
                    composerImpl.o0()
                }
                e1.j.z(composerImpl, boxPolicy, setMeasurePolicy)
                e1.j.z(composerImpl, boxLocalMap, setLocalMap)
                t1.a_2.p(boxKeyHash, composerImpl, setKeyHash, composerImpl, applyOnAttach)
                e1.j.z(composerImpl, boxMaterialized, setModifier)
                val buttonModifier = e0.b_2.t(p1_2.c(modifierCompanion, 1.0f), app.network.DimensionTokens.scaledDp(16), 0.0f, 2)
                val buttonText = vi.a_2.j(composerImpl, 2131886711)
                val buttonWeight = g3.t_2(700)
                val buttonChanged = clickFlag == 256
                var buttonCallback = composerImpl.P()
                if (buttonChanged || buttonCallback === empty) {
                    buttonCallback = fo.b_2(0, onClick)
                    composerImpl.l0(buttonCallback)
                }
                bm.j0_2.u(
                    buttonText, buttonModifier, accentColor, 42, 0L, 0L, 0, 0, buttonWeight, null,
                    buttonCallback as Function0<*>, composerImpl, 100666368, 0, 752
                )
                // The three closes end, in order, the button box, the card column and the outer
                // clickable column.
                composerImpl.p(true)
                composerImpl.p(true)
                composerImpl.p(true)
            } else {
                composerImpl.V()
            }
            val scope = composerImpl.t()
            if (scope != null) {
                // The restart scope receives open, text and onClick in the order of fo.c_2, not in
                // the order of this function's parameters.
                scope.d = fo.c_2(open, text, onClick, changed)
            }
        }
        @JvmStatic
        public fun NavigationHost(
            mode: hl.a_2?,
            applyExclude: hl.b_2?,
            navController: b8.x_2,
            currentBackStackEntry: x2_2,
            tooltip: Boolean,
            mappingData: Boolean,
            close: Boolean,
            apExtra: bm.r1_2?,
            composer: e1.o_2,
            changed: Int
        ) {
            val composerImpl = composer as e1.s_2
            composerImpl.c0(-1569372346)
            // mode and applyExclude are compared by ordinal, with -1 standing for null.
            val modeDirty = changed or (if (composerImpl.d(if (mode == null) -1 else mode.ordinal)) 4 else 2)
            // Slots are applyExclude at bits 4-6, navController at 7-9 and currentBackStackEntry
            // at 10-12. tooltip uses 13-15, mappingData 16-18 and close 19-21. apExtra uses 22-24,
            // fixed by 0x400000.
            val dirty = (if (composerImpl.d(if (applyExclude != null) applyExclude.ordinal else -1)) 32 else 16) or modeDirty or
                (if (composerImpl.h(navController)) 256 else 128) or
                (if (composerImpl.f(currentBackStackEntry)) 2048 else 1024) or
                (if (composerImpl.g(tooltip)) 16384 else 8192) or
                (if (composerImpl.g(mappingData)) 131072 else 65536) or
                (if (composerImpl.g(close)) 1048576 else 524288) or 0x400000
            val resolvedExtra: bm.r1_2?
            if (composerImpl.S(dirty and 1, (0x492493 and dirty) != 4793490)) {
                composerImpl.X()
                val empty = e1.n_2.a
                if ((changed and 1) != 0 && !composerImpl.B()) {
                    composerImpl.V()
                    resolvedExtra = apExtra
                } else {
                    composerImpl.a0(-1168520582)
                    val dependencyScope = nw.a_2.a(composerImpl)
                    composerImpl.a0(-1633490746)
                    // The bm.r1_2 instance is fetched from dependencyScope when that scope changed
                    // or nothing is stored yet, and is reused otherwise.
                    val scopeChanged = composerImpl.f(null) or composerImpl.f(dependencyScope)
                    var instance = composerImpl.P()
                    if (scopeChanged || instance === empty) {
                        instance = dependencyScope.a(bm.r1_2::class)
                        composerImpl.l0(instance)
                    }
                    composerImpl.p(false)
                    composerImpl.p(false)
                    resolvedExtra = instance as bm.r1_2
                }
                composerImpl.q()
                // The back stack flow is collected as state, so a navigation event recomposes this
                // body and can select a different screen entry.
                val backStack = navController.b_4.z
                val application = androidx.compose.runtime.d_2.a(cv.l0_2(backStack), null, null, composerImpl, 48, 2).value as b8.e_2?
                val destination = application?.b
                val routeName = if (destination != null) destination.b.e as String? else null
                // A missing destination or route becomes the string "null". When no cm.d_2 entry
                // matches, currentScreen stays null.
                val activity = routeName.toString()
                var currentScreen: Any? = null
                // Takes the first entry of cm.d_2.f whose b equals the route string. For example,
                // a route "home" matches the first entry with b "home", and later duplicates are
                // never chosen.
                for (candidate in cm.d_2.f) {
                    if ((candidate as cm.d_2).b == activity) {
                        currentScreen = candidate
                        break
                    }
                }
                val constructor = currentScreen as cm.d_2?
                var topBarHolder = composerImpl.P()
                if (topBarHolder === empty) {
                    topBarHolder = androidx.compose.runtime.d_2.j(gm.c_2.a)
                    composerImpl.l0(topBarHolder)
                }
                val mMenuProvider = topBarHolder as e1.b1_2
                var bottomBarHolder = composerImpl.P()
                if (bottomBarHolder === empty) {
                    bottomBarHolder = androidx.compose.runtime.d_2.j(cm.a_2.a)
                    composerImpl.l0(bottomBarHolder)
                }
                val createUser = bottomBarHolder as e1.b1_2
                s2_2.a(
                    null,
                    m1.i_2.c(-1114002686, cm.h_2(mMenuProvider, 2), composerImpl),
                    m1.i_2.c(2143954209, o2_2(createUser, constructor, navController, 7), composerImpl),
                    null, null, 0, 0L, 0L, null,
                    m1.i_2.c(
                        101416343,
                        gr.a_2(
                            mode, applyExclude, mMenuProvider, createUser, navController, currentBackStackEntry,
                            resolvedExtra, mappingData, close, tooltip
                        ),
                        composerImpl
                    ),
                    composerImpl, 805306800, 505
                )
            } else {
                composerImpl.V()
                resolvedExtra = apExtra
            }
            val scope = composerImpl.t()
            if (scope != null) {
                // The restart scope takes the arguments in the order of gr.b_2, with resolvedExtra
                // placed after close, and receives the resolved extra instead of apExtra.
                scope.d = gr.b_2(mode, applyExclude, navController, currentBackStackEntry, tooltip, mappingData, close, resolvedExtra, changed)
            }
        }
        @JvmStatic
        public fun SignalTestScreen(
            state: io.d_2,
            testEnabled: Boolean,
            onPrepared: Function1<*, *>,
            onStartTest: Function0<*>,
            onStopTest: Function0<*>,
            onFinished: Function0<*>,
            composer: e1.o_2,
            changed: Int
        ) {
            val composerImpl = composer as e1.s_2
            composerImpl.c0(1178302258)
            // Slots are state at bits 1-3, testEnabled at 4-6 and onPrepared at 7-9. onStartTest
            // uses 10-12, onStopTest 13-15 and onFinished 16-18.
            val dirty = changed or (if (composerImpl.h(state)) 4 else 2) or
                (if (composerImpl.g(testEnabled)) 32 else 16) or
                (if (composerImpl.h(onPrepared)) 256 else 128) or
                (if (composerImpl.h(onStartTest)) 2048 else 1024) or
                (if (composerImpl.h(onStopTest)) 16384 else 8192) or
                (if (composerImpl.h(onFinished)) 131072 else 65536)
            // 0x12493 picks bit 0 and the lowest bit of the six slots, so the body is skipped only
            // when bit 0 is clear and none of the six arguments reports a change.
            if (composerImpl.S(dirty and 1, (0x12493 and dirty) != 74898)) {
                val fillMaxSize = p1_2.c
                val verticalArrangement = e0.h_2.c
                val columnPolicy = e0.t_2.a(verticalArrangement, s1.c_2.m, composerImpl, 0)
                val keyHash = composerImpl.T.hashCode()
                val localMap = composerImpl.l()
                val materialized = s1.a_2.c(composerImpl, fillMaxSize)
                val nodeFactory = r2.f_2.b
                composerImpl.e0()
                if (composerImpl.S) {
                    composerImpl.k(nodeFactory)
                } else {
                    composerImpl.o0()
                }
                val setMeasurePolicy = r2.f_2.e
                e1.j.z(composerImpl, columnPolicy, setMeasurePolicy)
                val setLocalMap = r2.f_2.d
                e1.j.z(composerImpl, localMap, setLocalMap)
                val setKeyHash = r2.f_2.f
                e1.j.t(composerImpl, keyHash, setKeyHash)
                val applyOnAttach = r2.f_2.g
                e1.j.w(composerImpl, applyOnAttach)
                val setModifier = r2.f_2.c
                e1.j.z(composerImpl, materialized, setModifier)
                val modifierCompanion = s1.n_2.a
                val contentModifier = e0.w_2.a(modifierCompanion).then(fillMaxSize)
                val contentPolicy = e0.t_2.a(verticalArrangement, s1.c_2.n, composerImpl, 48)
                val contentKeyHash = composerImpl.T.hashCode()
                val contentLocalMap = composerImpl.l()
                val contentMaterialized = s1.a_2.c(composerImpl, contentModifier)
                composerImpl.e0()
                if (composerImpl.S) {
                    composerImpl.k(nodeFactory)
                } else {
                    composerImpl.o0()
                }
                e1.j.z(composerImpl, contentPolicy, setMeasurePolicy)
                e1.j.z(composerImpl, contentLocalMap, setLocalMap)
                t1.a_2.p(contentKeyHash, composerImpl, setKeyHash, composerImpl, applyOnAttach)
                e1.j.z(composerImpl, contentMaterialized, setModifier)
                val viewModifier = e0.w_2.a(p1_2.c(modifierCompanion, 1.0f))
                // The view factory is rebuilt when any of the six arguments changed, or while
                // nothing is stored yet.
                val factoryChanged = ((dirty and 0xe000) == 16384) or
                    (composerImpl.h(state) or ((dirty and 0x380) == 256) or ((dirty and 0x70) == 32) or
                        ((dirty and 0x1c00) == 2048) or ((0x70000 and dirty) == 131072))
                var viewFactory = composerImpl.P()
                if (factoryChanged || viewFactory === e1.n_2.a) {
                    val factory = jo.a_2(state, onFinished, onStopTest, onPrepared, testEnabled, onStartTest)
                    composerImpl.l0(factory)
                    viewFactory = factory
                }
                // The factory is passed as the last function argument of af.b_2.f. A new factory
                // object is created only under the change test above, so unchanged arguments keep
                // the same instance.
                af.b_2.f(viewModifier, null, null, null, null, null, false, null, viewFactory as Function1<*, *>, composerImpl, 0, 510)
                // Closes the inner column. The outer column is closed by the p(true) after the
                // bottom element.
                composerImpl.p(true)
                bm.j0_2.B(0, composerImpl, 0, 1)
                a.a_2.d(
                    null, null, "Signal_Strength_Bottom", null, null, null, null, null, null, null, null,
                    composerImpl, 384, 2043
                )
                composerImpl.p(true)
            } else {
                composerImpl.V()
            }
            val scope = composerImpl.t()
            if (scope != null) {
                // The restart scope receives all six arguments and changed in parameter order.
                scope.d = bm.q0_2(state, testEnabled, onPrepared, onStartTest, onStopTest, onFinished, changed)
            }
        }
        @JvmStatic
        public fun isPointInBounds(target: v1.f_2, position: Long): Boolean {
            // A detached node, or coordinates whose g() is false, yields false. Otherwise the
            // node's top-left corner is found through T(0L), and both coordinates and sizes are
            // unpacked from Longs with x in the high 32 bits and y in the low 32 bits.
            if (target.node.isAttached) {
                val coordinates: d1_2 = r2.k_2.r(target).G.d as r2.r_2
                if (coordinates.g()) {
                    val origin = coordinates.T(0L)
                    val left = java.lang.Float.intBitsToFloat((origin shr 32).toInt())
                    val top = java.lang.Float.intBitsToFloat((origin and 0xffffffffL).toInt())
                    val size = target.c
                    val bottom = (size and 0xffffffffL).toInt() + top
                    val pointX = java.lang.Float.intBitsToFloat((position shr 32).toInt())
                    // Edges count as inside. For example, origin (10, 20) with size 100 by 50
                    // accepts the point (110, 70) but rejects (111, 70).
                    if (left <= pointX && pointX <= (size shr 32).toInt() + left) {
                        val pointY = java.lang.Float.intBitsToFloat((position and 0xffffffffL).toInt())
                        if (top <= pointY && pointY <= bottom) {
                            return true
                        }
                    }
                }
            }
            return false
        }
        @JvmStatic
        public fun createStrategy(anchorType: Int): g0_2 {
            return when (anchorType) {
                0 -> re.l_2()
                1 -> re.e_2()
                else -> re.l_2()
            }
        }
        @JvmStatic
        public fun writeBytes(target: File, from: ByteArray) {
            val modes = emptyArray<mf.i_2>()
            val options = lf.z0_2.v(modes)
            val h = mf.h_2()
            try {
                val fileOutputStream = FileOutputStream(target, options.contains(mf.i_2.APPEND))
                h.b.addFirst(fileOutputStream)
                fileOutputStream.write(from)
                fileOutputStream.flush()
            } catch (exception: Throwable) {
                h.c = exception
                if (exception is IOException) {
                    throw exception
                }
                if (exception is RuntimeException) {
                    throw exception
                }
                if (exception !is Error) {
                    throw RuntimeException(exception)
                }
                throw exception
            } finally {
                h.close()
            }
        }
        @JvmStatic
        public fun toBufferedSink(sink: aw.h0_2): aw.c0_2 = aw.c0_2(sink)
        @JvmStatic
        public fun resolveSizeValue(dimension: af.b_2, mode: ja.f_2): Int {
            if (dimension is ja.a_2) {
                return dimension.p
            }
            return when (mode.ordinal) {
                0 -> Int.MIN_VALUE
                1 -> Int.MAX_VALUE
                else -> throw NoWhenBranchMatchedException()
            }
        }
        @JvmStatic
        public fun isAddressResolveError(error: AssertionError): Boolean {
            if (error.cause != null) {
                val message = error.message
                if (if (message != null) message.contains("getsockname failed", false) else false) {
                    return true
                }
            }
            return false
        }
    }
}
