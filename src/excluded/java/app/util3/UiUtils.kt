/*
 * Collects unrelated top-level helpers: color lookup, luminance and alpha math, Bundle lookups,
 * lenient "%s" formatting, byte and range checks, a least-squares polynomial fit, pointer velocity
 * feeding, coroutine helpers for delays and lifecycles, emoji font setup, and several composable
 * UI pieces. The composable functions share one pattern. Each folds per-parameter change bits into
 * a dirty mask and either emits its layout nodes or calls V() to skip. It then attaches a restart
 * object to the scope returned by t(). solvePolynomialFit depends on dotProduct.
 * ProvideLocalContent depends on rememberStateHolder. Several UI functions build their fonts
 * through createFontFamily.
 */
@file:Suppress("UNCHECKED_CAST")

package app.util3

import app.tasks.g2_2
import app.tasks.o2_2
import app.tasks.q1_2
import app.tasks.u2
import ads.RepeatDelay
import aiview.AiViewState
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.pm.ProviderInfo
import android.content.res.Resources
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.util.Log
import android.view.View
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import app.core.a4_2
import app.ui.f1_2
import app.ui.i2_2
import app.ui.k3_2
import batterymanager.BatteryManagerUiState
import app.battery.BatteryManagerViewModel
import app.ui2.ColorPalette
import com.google.protobuf.q2_2
import com.lanrinor.cleaner.junk.phonecleaner.app.R
import e0.k1_2
import e0.n1_2
import e0.p1_2
import e1.l2_2
import e1.x2_2
import java.security.InvalidKeyException
import java.util.Collections
import java.util.logging.Level
import java.util.logging.Logger
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.delay
import kotlinx.coroutines.suspendCancellableCoroutine
import app.media.MediaItem
import tools.ToolsUiState
import tools.ToolsViewModel
import wg.t1_2

/**
 * Declares abstract operations over the listener, waiter and value fields of an s_2, with plain
 * stores and compare-and-set variants, plus float get/set on me.i_2 and a two-float apply on
 * re.x_2; subclasses supply how each is carried out.
 */
abstract class AtomicHelper {
    constructor()

    @Throws(InvalidKeyException::class)
    constructor(key: ByteArray) {
        // Any key shorter or longer than exactly 32 bytes is rejected before it reaches tf.i_2.a.
        if (key.size != 32) {
            throw InvalidKeyException("The key length in bytes must be 32.")
        }
        tf.i_2.a(key)
    }

    abstract fun takeListeners(future: s_2): g_2

    abstract fun takeWaiters(future: s_2): r_2

    abstract fun applyValues(target: re.x_2, first: Float, second: Float)

    abstract fun getValue(target: me.i_2): Float

    abstract fun putNext(waiter: r_2, next: r_2?)

    abstract fun putThread(waiter: r_2, thread: Thread?)

    abstract fun setValue(target: me.i_2, value: Float)

    abstract fun process(items: ArrayList<*>)

    /**
     * The three cas methods take the expected and replacement values together and report the
     * outcome as a Boolean; putNext and putThread take no expected value.
     */
    abstract fun casListeners(future: s_2, expect: g_2?, update: g_2?): Boolean

    abstract fun casValue(future: s_2, expect: Any?, update: Any?): Boolean

    abstract fun casWaiters(future: s_2, expect: r_2?, update: r_2?): Boolean
}

/**
 * Forwards str to crossproductImpl.a together with a kq.a_2 built from 5; nothing is returned to
 * the caller.
 */
suspend fun awaitAction(
    crossproductImpl: l8.n_2,
    str: String
) {
    crossproductImpl.a(str, kq.a_2(5))
}

/**
 * Resolves the attribute def for the view through vv.d_2.U, which also receives the view class's
 * canonical name, and then turns the TypedValue into a color int.
 */
fun resolveViewColor(def: Int, view: View): Int {
    val ctx = view.context
    val paletteColorAttr =
        vv.d_2.U(view.context, def, view.javaClass.canonicalName)
    // A non-zero resourceId means the attribute points at a color resource, which is read through
    // the context. Otherwise data already holds the literal color value.
    return if (paletteColorAttr.resourceId != 0) {
        ctx.getColor(paletteColorAttr.resourceId)
    } else {
        paletteColorAttr.data
    }
}

/**
 * Same resolution as resolveViewColor but without a view; when vv.d_2.S finds nothing (null),
 * defaultColor is returned unchanged.
 */
fun resolveColorOr(
    context: Context,
    attr: Int,
    defaultColor: Int
): Int {
    return vv.d_2.S(context, attr)?.let { typedValue ->
        if (typedValue.resourceId != Resources.ID_NULL)
            context.getColor(typedValue.resourceId)
        else
            typedValue.data
    } ?: defaultColor
}

/**
 * Returns the nested Bundle stored under key; a missing or null entry is handed to h0_2.A(key)
 * instead.
 */
fun requireBundle(args: Bundle, key: String) = args.getBundle(key) ?: h0_2.A(key)

/**
 * Reads a list of Bundles stored under key, with the typed lookup on API 34 and above and the
 * deprecated untyped overload below it; a null result goes to h0_2.A(key).
 */
fun requireParcelableList(
    arguments: Bundle,
    key: String
) = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
    k4.d_2.b(
        arguments, key,
        vv.d_2.v(Bundle::class)
    )
} else {
    @Suppress("DEPRECATION")
    arguments.getParcelableArrayList<Bundle>(key)
} ?: h0_2.A(key)

// Converts the sRGB color to CIE XYZ and treats it as light when its luminance (Y) exceeds 50.
fun Int.isLightColor(): Boolean {
    // Color 0 skips the math and returns false; its RGB channels are all zero, so Y would be 0
    // anyway.
    if (this != 0) {
        // The three-element scratch array is created on first use and stored back in g4.c_2.a, so
        // later calls reuse it instead of allocating.
        val cache = g4.c_2.a
        var temp = cache.get()
        if (temp == null) {
            temp = DoubleArray(3)
            cache.set(temp)
        }
        val red = Color.red(this)
        val green = Color.green(this)
        val blue = Color.blue(this)
        // Guards against a cached array of the wrong length, because the array may have been
        // stored in g4.c_2.a by other code.
        if (temp.size != 3) {
            throw IllegalArgumentException("outXyz must have a length of 3.")
        }
        // sRGB linearization: channel values under 0.04045 are divided by 12.92, and larger ones
        // use the 2.4 power curve. For example, 128/255 = 0.502 becomes ((0.502 + 0.055) /
        // 1.055)^2.4 ≈ 0.216.
        var linearRed = red / 255.0
        linearRed = if (linearRed < 0.04045) {
            linearRed / 12.92
        } else {
            Math.pow((linearRed + 0.055) / 1.055, 2.4)
        }
        var linearGreen = green / 255.0
        linearGreen = if (linearGreen < 0.04045) {
            linearGreen / 12.92
        } else {
            Math.pow((linearGreen + 0.055) / 1.055, 2.4)
        }
        var linearBlue = blue / 255.0
        linearBlue = if (linearBlue < 0.04045) {
            linearBlue / 12.92
        } else {
            Math.pow((linearBlue + 0.055) / 1.055, 2.4)
        }
        // temp[0] is X, temp[1] is Y and temp[2] is Z, each scaled to 0..100; only Y takes part in
        // the decision below.
        temp[0] = (0.1805 * linearBlue + (0.3576 * linearGreen + 0.4124 * linearRed)) * 100.0
        temp[1] = (0.0722 * linearBlue + (0.7152 * linearGreen + 0.2126 * linearRed)) * 100.0
        temp[2] = (linearBlue * 0.9505 + (linearGreen * 0.1192 + linearRed * 0.0193)) * 100.0
        // The test is Y above 50. White gives Y = 100, so it is light. Gray 128,128,128 gives Y ≈
        // 21.6, so it is not. Pure green gives 71.5 and counts as light, while pure red gives 21.3
        // and does not.
        if (temp[1] / 100.0 > 0.5) return true
    }
    return false
}

/**
 * Returns `true` unless this byte is a UTF-8 continuation byte `10xxxxxx`.
 */
fun Byte.isNotContinuationByte(): Boolean {
    // Bytes are signed, so 0x80..0xBF (continuation bytes) map to -128..-65. Example: 0x80 is
    // -128, giving false; 0xC3 is -61, giving true; ASCII 0x41 is 65, giving true.
    return this > -65
}

/**
 * Case-sensitive substring test on the secure setting's text: true when this app's package name
 * appears anywhere in it, false when the setting is absent (null).
 */
fun isNotificationListenerEnabled(context: Context): Boolean {
    val pkgName = context.packageName
    val flat = Settings.Secure.getString(context.contentResolver, "enabled_notification_listeners")
    if (flat != null) {
        return flat.contains(pkgName, ignoreCase = false)
    }
    return false
}

/**
 * Scales the overlay's own alpha by opacity with rounding, passes the overlay and that alpha to
 * g4.c_2.e, and combines the result with background in g4.c_2.c. Example: overlay alpha 200 at
 * opacity 0.5 gives 100.
 */
fun blendOverColor(opacity: Float, background: Int, overlay: Int): Int {
    val overlayWithAlpha = g4.c_2.e(overlay, Math.round(Color.alpha(overlay) * opacity))
    return g4.c_2.c(overlayWithAlpha, background)
}

/**
 * Lenient formatter that only understands "%s". Every argument is first turned into a string in
 * place, then substituted left to right. Extra arguments are appended in square brackets, and
 * unused placeholders stay literally in the output.
 */
fun String.formatWithPlaceholders(vararg args: Any?): String {
    // Casting to Array<Any?> lets the loop overwrite each element with its string form.
    val values = args as Array<Any?>
    for (index in values.indices) {
        val arg = values[index]
        // Null arguments become the text "null", not an exception.
        values[index] = if (arg == null) {
            "null"
        } else {
            // A toString that throws does not abort formatting; it is logged at WARNING and
            // replaced by a "<Class@hash threw ExceptionClass>" marker built from the identity
            // hash.
            try {
                arg.toString()
            } catch (e: Exception) {
                val objectToString = arg.javaClass.name + "@" + Integer.toHexString(System.identityHashCode(arg))
                Logger.getLogger("com.google.common.base.Strings")
                    .log(Level.WARNING, "Exception during lenientFormat for $objectToString", e)
                "<" + objectToString + " threw " + e.javaClass.name + ">"
            }
        }
    }
    // Capacity is only a sizing hint: 16 characters per argument plus the format length.
    val builder = StringBuilder(values.size * 16 + this.length)
    var previousPosition = 0 // search position in format

    var i = 0
    // Each pass consumes one argument and one "%s" and stops when either runs out. Example:
    // "a%sb%s" with the single argument 1 yields "a1b%s".
    while (i < values.size) {
        val placeholderStart = this.indexOf("%s", previousPosition)
        if (placeholderStart == -1) {
            break
        }

        builder.append(this, previousPosition, placeholderStart)
        builder.append(values[i])
        // Skips the two characters of "%s" so the next search starts after it.
        previousPosition = placeholderStart + 2
        i++
    }

    // Copies the remainder of the format after the last consumed placeholder, including any "%s"
    // left without an argument.
    builder.append(this, previousPosition, this.length)
    // if we run out of placeholders, append the extra args in square braces
    if (i < values.size) {
        builder.append(" [")
        builder.append(values[i])
        for (j in i + 1 until values.size) {
            builder.append(", ")
            builder.append(values[j])
        }
        builder.append(']')
    }
    return builder.toString()
}

/**
 * The comparison is exact and case-sensitive: only "GET" and "HEAD" give false, so "get" or "POST"
 * give true.
 */
fun requiresBody(method: String): Boolean {
    return method != "GET" && method != "HEAD"
}

// Least-squares polynomial fit of degree min(2, m - 1) through the first m samples,
// solved with a Gram-Schmidt QR decomposition and back-substitution into [a].
fun solvePolynomialFit(
    p1: FloatArray,
    v: FloatArray,
    m: Int,
    a: FloatArray
) {
    // Zero samples are reported through o2.a_2.a with this message.
    if (m == 0) {
        o2.a_2.a("At least one point must be provided")
    }
    // Degree follows the sample count: m = 1 fits a constant, m = 2 fits a line, and m of 3 or
    // more fits a quadratic. Only the first m entries of p1 and v are read.
    val degree = if (2 >= m) m - 1 else 2
    val size = degree + 1

    // powers of the sample positions, one row per degree
    val v1 = Array(size) { FloatArray(m) }
    for (col in 0 until m) {
        v1[0][col] = 1f
        for (row in 1 until size) {
            v1[row][col] = v1[row - 1][col] * p1[col]
        }
    }

    // qt collects orthonormal basis rows (Q transposed) and r1 the upper-triangular R, so each
    // power row of v1 is rebuilt from qt rows weighted by r1.
    val qt = Array(size) { FloatArray(m) }
    val r1 = Array(size) { FloatArray(size) }
    for (row in 0 until size) {
        val qtRow = qt[row]
        val v1Row = v1[row]
        v1Row.copyInto(qtRow, 0, 0, m)

        // remove the components along all previous basis vectors
        for (prevQtRow in 0 until row) {
            val qtPrevRow = qt[prevQtRow]
            // Classical Gram-Schmidt: the projection onto each earlier, already normalized row is
            // subtracted before normalizing this one.
            val rrp = dotProduct(qtRow, qtPrevRow)
            for (col in 0 until m) {
                qtRow[col] -= qtPrevRow[col] * rrp
            }
        }
        var rp = Math.sqrt(dotProduct(qtRow, qtRow).toDouble()).toFloat()
        // A near-zero norm, for example when all positions coincide and the higher powers are
        // linearly dependent, is clamped to 1e-6 so the division below stays finite.
        if (rp < 1e-06f) {
            rp = 1e-06f
        }

        val inverseNorm = 1f / rp
        for (col in 0 until m) {
            qtRow[col] *= inverseNorm
        }

        val r1Row = r1[row]
        for (col in 0 until size) {
            // Entries below the diagonal are zero by construction; the others are projections of
            // the power rows onto the new basis row.
            r1Row[col] = if (col < row) 0f else dotProduct(qtRow, v1[col])
        }
    }

    // Back-substitution from the highest coefficient down fills a[0..degree], with a[k] the
    // coefficient of x^k. Example: points (0,1) and (1,3) give degree 1, a[1] = 2 and a[0] = 1, so
    // y = 1 + 2x.
    for (row in degree downTo 0) {
        var tp1 = dotProduct(qt[row], v)
        val r1Row = r1[row]
        for (col in degree downTo row + 1) {
            tp1 -= r1Row[col] * a[col]
        }
        // r1Row[row] is never zero here because the norm was clamped above.
        a[row] = tp1 / r1Row[row]
    }
}

// Hexadecimal digits of the value without leading zeros.
fun Int.intToHex(): String {
    // Zero is handled first because stripping leading zeros would otherwise leave an empty string.
    if (this == 0) {
        return "0"
    }
    // The digit table is indexed by each 4-bit nibble, most significant first; masking with 0xF
    // keeps every index in 0..15, even for negative values.
    val digits = bw.b_2.a
    val ch = CharArray(8)
    ch[0] = digits[this shr 28 and 0xF]
    ch[1] = digits[this shr 24 and 0xF]
    ch[2] = digits[this shr 20 and 0xF]
    ch[3] = digits[this shr 16 and 0xF]
    ch[4] = digits[this shr 12 and 0xF]
    ch[5] = digits[this shr 8 and 0xF]
    ch[6] = digits[this shr 4 and 0xF]
    ch[7] = digits[this and 0xF]
    var from = 0
    // Leading '0' characters are skipped. Example: 255 leaves two digits, and -1 keeps all eight
    // because its top nibble is 15.
    while (from < 8 && ch[from] == '0') {
        from++
    }
    return ch.concatToString(from, 8)
}

// Row with icon, title and value for one battery detail.
fun BatteryInfoItem(batteryInfo: Triple<Int, String, Int>, composer: e1.o_2, changed: Int) {
    val composerImpl = composer as e1.s_2
    composerImpl.c0(2103125878)
    // Bit 4 marks batteryInfo as changed according to the composer and bit 2 as unchanged, merged
    // with the caller's changed flags.
    val dirty = (if (composerImpl.f(batteryInfo)) 4 else 2) or changed
    // When the low bits show the argument unchanged (value 2), the second argument is false and S
    // can choose the skipping branch, which calls V() instead of emitting.
    if (composerImpl.S(dirty and 1, (dirty and 3) != 2)) {
        val titleRes = batteryInfo.first
        val value = batteryInfo.second
        val iconRes = batteryInfo.third
        val modifier = s1.n_2.a
        val rowModifier = p1_2.c(modifier, 1.0f)
        val rowPolicy = k1_2.a(e0.h_2.a, s1.c_2.k, composerImpl, 48)
        val keyHash = composerImpl.T.hashCode()
        val localMap = composerImpl.l()
        val materialized = s1.a_2.c(composerImpl, rowModifier)
        val factory = r2.f_2.b
        // Node setup order: e0() opens the node, k(factory) creates it while the composer is
        // inserting (S true), o0() reuses the existing one otherwise, and only then are policy,
        // locals, hash and modifier written through the r2.f_2 setters.
        composerImpl.e0()
        if (composerImpl.S) {
            composerImpl.k(factory)
        } else {
            composerImpl.o0()
        }
        e1.j.z(composerImpl, rowPolicy, r2.f_2.e)
        e1.j.z(composerImpl, localMap, r2.f_2.d)
        e1.j.t(composerImpl, keyHash, r2.f_2.f)
        e1.j.w(composerImpl, r2.f_2.g)
        e1.j.z(composerImpl, materialized, r2.f_2.c)
        // The icon is drawn at a scaled size of 30 with scaled padding 3 from the iconRes
        // drawable.
        y.n_2.b(
            v8.a_2.g(iconRes, 0, composerImpl), null,
            e0.b_2.r(p1_2.i(modifier, app.network.DimensionTokens.scaledDp(30)), app.network.DimensionTokens.scaledDp(3)),
            null, null, 0.0f, null, composerImpl, d2.b_2.`$stable` or 0x30, 120
        )
        val title = vi.a_2.j(composerImpl, titleRes)
        val fontWeight = g3.t_2.h
        val fontFamily = createFontFamily(sw.c_2.h(R.font.inter_medium, null, 14))
        val textModifier = p1_2.c(modifier, 1.0f)
        // The weight is the constant 1.0, so this check always passes before AppText receives a
        // weight of 1.0.
        if (!(1.0f > 0.0)) {
            f0.a_2.a("invalid weight; must be greater than zero")
        }
        app.ui2.AppText(
            title, 12, 0L, false, fontWeight, 1, fontFamily, 0, null, 0.0, 0,
            q2_2.n(1.0f, true, textModifier), composerImpl, 24624, 0, 1932
        )
        app.ui2.AppText(value, 11, ColorPalette.GrayA1, false, null, 0, null, 0, null, 0.0, 0, null, composerImpl, 48, 0, 4088)
        // Closes the row node opened by e0() above; every e0() needs a matching p(true).
        composerImpl.p(true)
    } else {
        composerImpl.V()
    }
    // A null scope means nothing can restart this call; otherwise a u2 holding the same
    // batteryInfo and changed is attached to its d field.
    val scope = composerImpl.t()
    if (scope != null) {
        scope.d = u2(batteryInfo, changed, 15)
    }
}


// Card with image, title, subtitle and a selection checkbox, followed by a divider.
fun SelectableItemCard(
    model: MediaItem,
    onSelected: Function0<Unit>,
    onPreview: Function0<Unit>,
    composer: e1.o_2,
    changed: Int
) {
    val composerImpl = composer as e1.s_2
    composerImpl.c0(-722658627)
    // Change bits per parameter: model gives 4 or 2, onSelected gives 32 or 16, and onPreview
    // gives 256 or 128.
    val dirty = (changed or (if (composerImpl.h(model)) 4 else 2) or
        (if (composerImpl.h(onSelected)) 32 else 16) or
        (if (composerImpl.h(onPreview)) 256 else 128))
    // 0x93 keeps bit 1 and the unchanged bits of all three parameters; 146 means all three were
    // reported unchanged, the only case in which the body may be skipped.
    if (composerImpl.S(dirty and 1, (dirty and 0x93) != 146)) {
        val fillMax = p1_2.c
        val top = e0.h_2.c
        val centerHorizontally = s1.c_2.m
        val columnPolicy = e0.t_2.a(top, centerHorizontally, composerImpl, 0)
        val columnHash = composerImpl.T.hashCode()
        val columnLocals = composerImpl.l()
        val columnModifier = s1.a_2.c(composerImpl, fillMax)
        val factory = r2.f_2.b
        composerImpl.e0()
        if (composerImpl.S) {
            composerImpl.k(factory)
        } else {
            composerImpl.o0()
        }
        val setPolicy = r2.f_2.e
        e1.j.z(composerImpl, columnPolicy, setPolicy)
        val setLocals = r2.f_2.d
        e1.j.z(composerImpl, columnLocals, setLocals)
        val setHash = r2.f_2.f
        e1.j.t(composerImpl, columnHash, setHash)
        val setModifierHook = r2.f_2.g
        e1.j.w(composerImpl, setModifierHook)
        val setModifier = r2.f_2.c
        e1.j.z(composerImpl, columnModifier, setModifier)
        val background = y.n_2.f(fillMax, ColorPalette.White, z1.b0_2.b)
        val borderWidth = 1f
        // The click lambda is rebuilt only when onPreview changed (bit 256) or the remembered slot
        // is still empty (e1.n_2.a). Otherwise the value read by P() is reused, and l0 stores any
        // new one.
        val previewChanged = (dirty and 0x380) == 256
        var onRowClick = composerImpl.P()
        val empty = e1.n_2.a
        if (previewChanged || onRowClick === empty) {
            onRowClick = jn.e_2(21, onPreview)
            composerImpl.l0(onRowClick)
        }
        val rowModifier = bm.j0_2.C(background, 0, 0L, borderWidth, 0L, onRowClick as Function0<Unit>, 11)
        val centerVertically = s1.c_2.k
        val start = e0.h_2.a
        val rowPolicy = k1_2.a(start, centerVertically, composerImpl, 48)
        val rowHash = composerImpl.T.hashCode()
        val rowLocals = composerImpl.l()
        val rowMaterialized = s1.a_2.c(composerImpl, rowModifier)
        composerImpl.e0()
        if (composerImpl.S) {
            composerImpl.k(factory)
        } else {
            composerImpl.o0()
        }
        e1.j.z(composerImpl, rowPolicy, setPolicy)
        e1.j.z(composerImpl, rowLocals, setLocals)
        // t1.a_2.p takes the place of the separate hash and modifier-hook writes used for the
        // outer column.
        t1.a_2.p(rowHash, composerImpl, setHash, composerImpl, setModifierHook)
        e1.j.z(composerImpl, rowMaterialized, setModifier)
        val painter = y9.l_2.f(model.imageSource, composerImpl)
        val imageSize = app.network.DimensionTokens.scaledDp(80)
        val modifier = s1.n_2.a
        y.n_2.b(
            painter, null, e0.b_2.r(p1_2.i(modifier, imageSize), app.network.DimensionTokens.scaledDp(15)),
            null, null, 0.0f, null, composerImpl, 48, 120
        )
        val textColumnWidth = p1_2.c(modifier, 1.0f)
        val rowScope = n1_2.b
        // The text column gets a row-scope weight of 1.0 next to the fixed 80-size image.
        val textColumnModifier = n1_2.g(rowScope, textColumnWidth, 1.0f)
        val textColumnPolicy = e0.t_2.a(top, centerHorizontally, composerImpl, 0)
        val textColumnHash = composerImpl.T.hashCode()
        val textColumnLocals = composerImpl.l()
        val textColumnMaterialized = s1.a_2.c(composerImpl, textColumnModifier)
        composerImpl.e0()
        if (composerImpl.S) {
            composerImpl.k(factory)
        } else {
            composerImpl.o0()
        }
        e1.j.z(composerImpl, textColumnPolicy, setPolicy)
        e1.j.z(composerImpl, textColumnLocals, setLocals)
        t1.a_2.p(textColumnHash, composerImpl, setHash, composerImpl, setModifierHook)
        e1.j.z(composerImpl, textColumnMaterialized, setModifier)
        val titleRowModifier = p1_2.c(modifier, 1.0f)
        val titleRowPolicy = k1_2.a(start, centerVertically, composerImpl, 48)
        val titleRowHash = composerImpl.T.hashCode()
        val titleRowLocals = composerImpl.l()
        val titleRowMaterialized = s1.a_2.c(composerImpl, titleRowModifier)
        composerImpl.e0()
        if (composerImpl.S) {
            composerImpl.k(factory)
        } else {
            composerImpl.o0()
        }
        e1.j.z(composerImpl, titleRowPolicy, setPolicy)
        e1.j.z(composerImpl, titleRowLocals, setLocals)
        t1.a_2.p(titleRowHash, composerImpl, setHash, composerImpl, setModifierHook)
        e1.j.z(composerImpl, titleRowMaterialized, setModifier)
        val titleModifier = e0.b_2.v(
            n1_2.g(rowScope, p1_2.c(modifier, 1.0f), 1.0f), 0.0f, 0.0f, app.network.DimensionTokens.scaledDp(10), 0.0f, 11
        )
        app.ui2.AppText(
            model.title, 12, 0L, true, g3.t_2.h, 0, null, 0, null, 0.0, 0, titleModifier,
            composerImpl, 27696, 0, 2020
        )
        app.ui2.AppText(
            model.subtitle, 11, ColorPalette.Gray92Alt, true, null, 0, null, 0, null, 0.0, 0,
            e0.b_2.v(modifier, 0.0f, 0.0f, app.network.DimensionTokens.scaledDp(5), 0.0f, 11), composerImpl, 3120, 0, 2032
        )
        // Same remember pattern for the checkbox callback, keyed on onSelected's changed bit 32.
        val selectedChanged = (dirty and 0x70) == 32
        var onCheck = composerImpl.P()
        if (selectedChanged || onCheck === empty) {
            onCheck = jn.e_2(22, onSelected)
            composerImpl.l0(onCheck)
        }
        i2_2.c(
            onCheck as Function0<Unit>, p1_2.i(modifier, app.network.DimensionTokens.scaledDp(24)), false, null, null,
            m1.i_2.c(-330794225, `in`.a_2(model, 2), composerImpl), composerImpl, 1572864, 60
        )
        // These three p(true) calls close, in order, the title row, the text column and the
        // clickable row; i2_2.b then lands in the outer column below the row.
        composerImpl.p(true)
        composerImpl.p(true)
        composerImpl.p(true)
        i2_2.b(null, 0.0f, ColorPalette.GrayED, composerImpl, 0, 3)
        // Closes the outer column opened first.
        composerImpl.p(true)
    } else {
        composerImpl.V()
    }
    val scope = composerImpl.t()
    if (scope != null) {
        scope.d = gn.b_2(model, onSelected, onPreview, changed, 2)
    }
}

/**
 * Builds a density from the display's density and font scale; when p3.b_2.a returns no converter
 * for the scale, o3.n_2(fontScale) is used instead.
 */
fun createDensity(context: Context): o3.e_2 {
    val fontScale = context.resources.configuration.fontScale
    val converter = p3.b_2.a(fontScale)
    return o3.e_2(
        context.resources.displayMetrics.density, fontScale,
        converter ?: o3.n_2(fontScale)
    )
}

fun createFontFamily(vararg values: g3.z_2): g3.m_2 {
    return g3.m_2(values.asList())
}

fun ActionTextButton(text: String, onClick: Function0<Unit>, composer: e1.o_2, changed: Int) {
    val composerImpl = composer as e1.s_2
    composerImpl.c0(-499745693)
    // text gives 4 or 2 and onClick gives 32 or 16; mask 0x13 equal to 18 means both unchanged.
    val dirty = changed or (if (composerImpl.f(text)) 4 else 2) or (if (composerImpl.h(onClick)) 32 else 16)
    if (composerImpl.S(dirty and 1, (dirty and 0x13) != 18)) {
        val boxPolicy = e0.n_2.d(s1.c_2.a, false)
        val boxHash = composerImpl.T.hashCode()
        val boxLocals = composerImpl.l()
        val modifier = s1.n_2.a
        val boxModifier = s1.a_2.c(composerImpl, modifier)
        val factory = r2.f_2.b
        composerImpl.e0()
        if (composerImpl.S) {
            composerImpl.k(factory)
        } else {
            composerImpl.o0()
        }
        e1.j.z(composerImpl, boxPolicy, r2.f_2.e)
        e1.j.z(composerImpl, boxLocals, r2.f_2.d)
        e1.j.t(composerImpl, boxHash, r2.f_2.f)
        e1.j.w(composerImpl, r2.f_2.g)
        e1.j.z(composerImpl, boxModifier, r2.f_2.c)
        val fontWeight = g3.t_2.h
        val buttonModifier = p1_2.e(modifier, app.network.DimensionTokens.scaledDp(43))
        val fontFamily = createFontFamily(sw.c_2.h(R.font.inter_semibold, null, 14))
        // The first flag word keeps text's bits (dirty and 0xe) with extra fixed bits. Shifting
        // dirty right by 3 moves onClick's bits from the 16/32 positions down to 2/4.
        bm.j0_2.u(
            text, buttonModifier, ColorPalette.Blue, 0, 0L, 0L, 0, 15, fontWeight, fontFamily, onClick, composerImpl,
            (dirty and 0xe) or 0x6c00000, (dirty shr 3) and 0xe, 120
        )
        val iconModifier = e0.b_2.r(
            p1_2.i(
                e0.b_2.v(modifier, 0.0f, 0.0f, app.network.DimensionTokens.scaledDp(10), 0.0f, 11),
                app.network.DimensionTokens.scaledDp(28)
            ),
            app.network.DimensionTokens.scaledDp(2)
        )
        val centerEnd = s1.c_2.f
        // The icon, with scaled start padding 10, size 28 and padding 2, is aligned to s1.c_2.f
        // inside the box that also holds the button.
        val alignedIcon = e0.r_2.a.a(iconModifier, centerEnd)
        y.n_2.b(
            v8.a_2.g(2131231055, 0, composerImpl), null, alignedIcon, null, null, 0.0f, null,
            composerImpl, d2.b_2.`$stable` or 0x30, 120
        )
        composerImpl.p(true)
    } else {
        composerImpl.V()
    }
    val scope = composerImpl.t()
    if (scope != null) {
        scope.d = fo.a_2(text, onClick, changed, 0)
    }
}

fun ToggleSwitchRow(enabled: Boolean, content: Function2<*, *, *>, composer: e1.o_2, changed: Int) {
    val composerImpl = composer as e1.s_2
    composerImpl.c0(1818896922)
    val dirty = (if (composerImpl.g(enabled)) 4 else 2) or changed or (if (composerImpl.h(content)) 32 else 16)
    // Skips only when both parameters are unchanged (0x13 equals 18) and E() agrees; otherwise
    // enabled and content are forwarded with the first two parameter slots' flags (0x7e).
    if ((dirty and 0x13) == 18 && composerImpl.E()) {
        composerImpl.V()
    } else {
        af.b_2.j(enabled, content, composerImpl, dirty and 0x7e)
    }
    val scope = composerImpl.t()
    if (scope != null) {
        scope.d = k3_2(enabled, content, changed)
    }
}

fun ProvideLocalContent(
    modifier: s1.q_2,
    provider: androidx.compose.runtime.e_2,
    content: m1.d_2,
    composer: e1.o_2,
    changed: Int
) {
    val composerImpl = composer as e1.s_2
    composerImpl.c0(-714464401)
    // A parameter is compared only when the caller left its slot empty in changed; otherwise the
    // caller's bits for that slot are trusted as they are.
    var dirty = if ((changed and 6) == 0) {
        (if (composerImpl.f(modifier)) 4 else 2) or changed
    } else {
        changed
    }
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composerImpl.f(provider)) 32 else 16)
    }
    // registry is always t0.h_2.a and occupies the third slot (bits 128/256).
    val registryFlags = changed and 0x180
    val registry = t0.h_2.a
    if (registryFlags == 0) {
        dirty = dirty or (if (composerImpl.h(registry)) 256 else 128)
    }
    if ((changed and 0xc00) == 0) {
        dirty = dirty or (if (composerImpl.h(content)) 2048 else 1024)
    }
    // Mask 0x493 covers bit 1 and all four slots; 1170 means every parameter was unchanged.
    if (composerImpl.S(dirty and 1, (dirty and 0x493) != 1170)) {
        // Created once on first composition via d_2.k() and d_2.i(null, e1.g_2.d) and then read
        // back from the slot on every later pass.
        var holder = composerImpl.P()
        if (holder === e1.n_2.a) {
            androidx.compose.runtime.d_2.k()
            holder = androidx.compose.runtime.d_2.i(null, e1.g_2.d)
            composerImpl.l0(holder)
        }
        val state = holder as e1.b1_2<*>
        // Shifting dirty right by 6 moves registry's 128/256 bits to 2/4, the first-slot position
        // that rememberStateHolder reads.
        val stateHolder = rememberStateHolder(registry, composerImpl, (dirty shr 6) and 0xe)
        e1.j.a(
            provider.a(stateHolder),
            m1.i_2.c(274270255, bm.v0_2(modifier, state, content, stateHolder, 8), composerImpl),
            composerImpl, 56
        )
    } else {
        composerImpl.V()
    }
    val scope = composerImpl.t()
    if (scope != null) {
        scope.d = c1.q_2(modifier, provider, content, changed, 10)
    }
}

fun PercentageLabel(
    percentage: Int,
    pairPercentage: Pair<Int, z1.s_2>,
    composer: e1.o_2,
    changed: Int
) {
    val composerImpl = composer as e1.s_2
    composerImpl.c0(1482491943)
    // percentage is compared as an Int through d(), and the pair through f().
    val dirty = (if (composerImpl.d(percentage)) 4 else 2) or changed or
        (if (composerImpl.f(pairPercentage)) 32 else 16)
    if (composerImpl.S(dirty and 1, (dirty and 0x13) != 18)) {
        // Only the pair's first value is read, as the animation passed to bm.g1_2.a.
        val animationRes = pairPercentage.component1()
        val modifier = s1.n_2.a
        val background = y.n_2.f(p1_2.c(modifier, 1.0f), ColorPalette.Blue, n0.e_2.a(app.network.DimensionTokens.scaledDp(12)))
        val horizontalPadding = app.network.DimensionTokens.scaledDp(20)
        val padded = e0.b_2.s(background, app.network.DimensionTokens.scaledDp(8), horizontalPadding)
        val centerVertically = s1.c_2.k
        val rowPolicy = k1_2.a(e0.h_2.a, centerVertically, composerImpl, 48)
        val rowHash = composerImpl.T.hashCode()
        val rowLocals = composerImpl.l()
        val rowModifier = s1.a_2.c(composerImpl, padded)
        val factory = r2.f_2.b
        composerImpl.e0()
        if (composerImpl.S) {
            composerImpl.k(factory)
        } else {
            composerImpl.o0()
        }
        e1.j.z(composerImpl, rowPolicy, r2.f_2.e)
        e1.j.z(composerImpl, rowLocals, r2.f_2.d)
        e1.j.t(composerImpl, rowHash, r2.f_2.f)
        e1.j.w(composerImpl, r2.f_2.g)
        e1.j.z(composerImpl, rowModifier, r2.f_2.c)
        bm.g1_2.a(
            p1_2.j(modifier, app.network.DimensionTokens.scaledDp(55), app.network.DimensionTokens.scaledDp(50)),
            animationRes, false, p2.h_2.a, composerImpl, 3072, 4
        )
        // For 75 the label starts with "75% " followed by the string resource.
        val label = "$percentage% " + vi.a_2.j(composerImpl, 2131886782)
        val fontFamily = createFontFamily(sw.c_2.h(R.font.inter_medium, null, 14))
        val fontWeight = g3.t_2.g
        val color = ColorPalette.White
        val textModifier = p1_2.c(modifier, 1.0f)
        if (!(1.0f > 0.0)) {
            f0.a_2.a("invalid weight; must be greater than zero")
        }
        app.ui2.AppText(
            label, 18, color, false, fontWeight, 0, fontFamily, 0, null, 0.0, 0,
            q2_2.n(1.0f, true, textModifier), composerImpl, 24624, 0, 1960
        )
        composerImpl.p(true)
    } else {
        composerImpl.V()
    }
    val scope = composerImpl.t()
    if (scope != null) {
        scope.d = cm.e_2(percentage, pairPercentage, changed)
    }
}


fun AiViewListSection(
    state: AiViewState,
    position: Int,
    onNotifyList: Function1<Any?, Unit>,
    onPreviewClick: Function1<Any?, Unit>,
    onDeleteClick: Function0<Unit>,
    composer: e1.o_2,
    changed: Int
) {
    val composerImpl = composer as e1.s_2
    composerImpl.c0(487935155)
    // Five parameter slots: state (4/2), position (32/16), onNotifyList (256/128), onPreviewClick
    // (2048/1024) and onDeleteClick (16384/8192).
    var dirty = if ((changed and 6) == 0) {
        (if (composerImpl.h(state)) 4 else 2) or changed
    } else {
        changed
    }
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composerImpl.d(position)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (composerImpl.h(onNotifyList)) 256 else 128)
    }
    if ((changed and 0xc00) == 0) {
        dirty = dirty or (if (composerImpl.h(onPreviewClick)) 2048 else 1024)
    }
    val flags = if ((changed and 0x6000) == 0) {
        dirty or (if (composerImpl.h(onDeleteClick)) 16384 else 8192)
    } else {
        dirty
    }
    // 0x2493 keeps bit 1 and each slot's bits; 9362 means all five were reported unchanged.
    if (composerImpl.S(flags and 1, (flags and 0x2493) != 9362)) {
        val context = composerImpl.j(AndroidCompositionLocals_androidKt.b) as Context
        val groupsChanged = composerImpl.f(state.groups)
        var itemsHolder = composerImpl.P()
        val empty = e1.n_2.a
        // The items holder is recreated when state.groups changes. Position 0 takes the first
        // group and any other position the last; first() and last() throw NoSuchElementException
        // on an empty groups list.
        if (groupsChanged || itemsHolder === empty) {
            itemsHolder = androidx.compose.runtime.d_2.j(
                if (position == 0) state.groups.first().items else state.groups.last().items
            )
            composerImpl.l0(itemsHolder)
        }
        val items: x2_2<*> = itemsHolder as e1.b1_2<*>
        if ((items.value as List<*>).isEmpty()) {
            // a0 with distinct keys keeps the empty branch and the grid branch in separate groups,
            // each closed by p(false).
            composerImpl.a0(1907423906)
            bm.j0_2.s(null, vi.a_2.j(composerImpl, 2131886700), 0, 0, composerImpl, 0, 13)
            composerImpl.p(false)
        } else {
            composerImpl.a0(1907623670)
            val fillMax = p1_2.c
            val columnPolicy = e0.t_2.a(e0.h_2.c, s1.c_2.m, composerImpl, 0)
            val columnHash = composerImpl.T.hashCode()
            val columnLocals = composerImpl.l()
            val columnModifier = s1.a_2.c(composerImpl, fillMax)
            val factory = r2.f_2.b
            composerImpl.e0()
            if (composerImpl.S) {
                composerImpl.k(factory)
            } else {
                composerImpl.o0()
            }
            e1.j.z(composerImpl, columnPolicy, r2.f_2.e)
            e1.j.z(composerImpl, columnLocals, r2.f_2.d)
            e1.j.t(composerImpl, columnHash, r2.f_2.f)
            e1.j.w(composerImpl, r2.f_2.g)
            e1.j.z(composerImpl, columnModifier, r2.f_2.c)
            val gridModifier = e0.w_2.a(fillMax)
            // one column for the three mapped view types, three columns otherwise
            val viewType = state.viewType
            val mappedType = if (viewType == null) -1 else xp.a_2.`$SwitchMap$bm$v1_2`[viewType.ordinal]
            val columns = h0.a_2(if (mappedType != 1 && mappedType != 2 && mappedType != 3) 3 else 1)
            val spacing = app.network.DimensionTokens.scaledDp(8)
            val contentPadding = e0.g1_2(spacing, spacing, spacing, spacing)
            val wideSpacing = e0.h_2.g(app.network.DimensionTokens.scaledDp(8))
            val narrowSpacing = e0.h_2.g(app.network.DimensionTokens.scaledDp(4))
            // The grid content lambda is rebuilt when items or state change, or when onNotifyList
            // (256) or onPreviewClick (2048) were reported changed.
            val contentChanged = composerImpl.f(items) or composerImpl.h(state) or
                ((flags and 0x380) == 256) or ((flags and 0x1c00) == 2048)
            var gridContent = composerImpl.P()
            if (contentChanged || gridContent === empty) {
                gridContent = q1_2(items, state, onNotifyList, onPreviewClick, 8)
                composerImpl.l0(gridContent)
            }
            sw.c_2.k(
                columns, gridModifier, null, contentPadding, narrowSpacing, wideSpacing, null, false, null,
                gridContent as Function1<Any?, Unit>, composerImpl, 0
            )
            // The selected count is held in its own state, recreated whenever state.selectedCount
            // differs from the remembered value.
            val countChanged = composerImpl.d(state.selectedCount)
            var countHolder = composerImpl.P()
            if (countChanged || countHolder === empty) {
                countHolder = androidx.compose.runtime.d_2.g(state.selectedCount)
                composerImpl.l0(countHolder)
            }
            val selectedCount = countHolder as l2_2
            // selectedSize(context) is called once for the comparison and again when the holder is
            // rebuilt.
            val sizeChanged = composerImpl.f(state.selectedSize(context))
            var sizeHolder = composerImpl.P()
            if (sizeChanged || sizeHolder === empty) {
                sizeHolder = androidx.compose.runtime.d_2.j(state.selectedSize(context))
                composerImpl.l0(sizeHolder)
            }
            val selectedSize: x2_2<*> = sizeHolder as e1.b1_2<*>
            val label: String
            if (selectedCount.h() > 0) {
                composerImpl.a0(-2066972612)
                // With 3 items selected the label has the form "<text> (3 / <size>)". With none
                // selected it is the bare text, and the button takes ColorPalette.GrayCA instead of ColorPalette.BrightRed.
                label = String.format(
                    "%s (%s / %s)",
                    vi.a_2.j(composerImpl, 2131886281), selectedCount.h().toString(), selectedSize.value as String
                )
                composerImpl.p(false)
            } else {
                composerImpl.a0(-2066705950)
                label = vi.a_2.j(composerImpl, 2131886281)
                composerImpl.p(false)
            }
            // A count above zero turns the button ColorPalette.BrightRed; zero leaves it
            // ColorPalette.GrayCA.
            val buttonColor = if (selectedCount.h() > 0) ColorPalette.BrightRed else ColorPalette.GrayCA
            // The delete callback is rebuilt when the count holder or onDeleteClick (bit 16384)
            // changed.
            val deleteChanged = composerImpl.f(selectedCount) or ((flags and 0xe000) == 16384)
            var onDelete = composerImpl.P()
            if (deleteChanged || onDelete === empty) {
                onDelete = bm.t0_2(onDeleteClick, selectedCount, 2)
                composerImpl.l0(onDelete)
            }
            bm.k0_2.b(null, label, null, buttonColor, 0, onDelete as Function0<Unit>, composerImpl, 0, 21)
            a.a_2.d(
                null, null, "AI_VIEW_Bottom", null, null, null, null, null, null, null, null,
                composerImpl, 384, 2043
            )
            // p(true) closes the column node and p(false) closes the grid branch's group opened by
            // a0(1907623670).
            composerImpl.p(true)
            composerImpl.p(false)
        }
    } else {
        composerImpl.V()
    }
    val scope = composerImpl.t()
    if (scope != null) {
        scope.d = `in`.b_2(state, position, onNotifyList, onPreviewClick, onDeleteClick, changed)
    }
}

// Feeds a pointer change (with its historical samples) into the velocity tracker,
// resetting it on press and after a pause longer than 40 ms before release.
fun trackPointerChange(tracker: io.i_2, change: l2.t_2, offset: Long) {
    // The tracker's b field is cast to m2.b_2, whose a and b fields are per-axis trackers with a
    // sample buffer d and index e; c holds the last event's uptime.
    val velocityTracker = tracker.b as m2.b_2
    val yTracker = velocityTracker.b
    val xTracker = velocityTracker.a
    val pressed = l2.s_2.b(change)
    val uptime = change.b
    // A press starts a fresh gesture, so both axis buffers and the stored uptime are cleared.
    if (pressed) {
        xTracker.d.fill(null)
        xTracker.e = 0
        yTracker.d.fill(null)
        yTracker.e = 0
        velocityTracker.c = 0L
    }
    if (!l2.s_2.d(change)) {
        // Historical samples are added in their stored order before the current position, each
        // shifted by offset through y1.b_2.f.
        val historical: List<*> = change.k ?: emptyList<Any>()
        val size = historical.size
        for (index in 0 until size) {
            val sample = historical[index] as l2.b_2
            velocityTracker.a(sample.a, y1.b_2.f(sample.c, offset))
        }
        velocityTracker.a(uptime, y1.b_2.f(change.l, offset))
    }
    // Example: previous event at uptime 1000 and this change at 1050 gives a gap of 50, which is
    // above 40, so the buffers are cleared.
    if (l2.s_2.d(change) && uptime - velocityTracker.c > 40L) {
        xTracker.d.fill(null)
        xTracker.e = 0
        yTracker.d.fill(null)
        yTracker.e = 0
        velocityTracker.c = 0L
    }
    // Stored last, so the next call measures its gap from this event.
    velocityTracker.c = uptime
}

/**
 * Waits for the current delay, runs [block], then grows the delay by its multiplier,
 * capped at the maximum.
 */
suspend fun afterDelayedRepeat(repeat: RepeatDelay, block: suspend () -> Unit) {
    Log.d("AdExtTAG", "afterDelayedRepeat: delaying for " + repeat.delayMillis)
    delay(repeat.delayMillis)
    // The block runs through zu.g0_2.j before the delay grows.
    zu.g0_2.j { block() }
    // Example: a delay of 1000 with multiplier 1.5 becomes 1500, truncated to Long, and a maximum
    // of 1200 then caps it at 1200.
    repeat.delayMillis = (repeat.delayMillis * repeat.multiplier).toLong()
    Log.d("AdExtTAG", "setOnRepeat: new " + repeat.delayMillis)
    repeat.delayMillis = Math.min(repeat.delayMillis, repeat.maxDelayMillis)
    Log.d("AdExtTAG", "setOnRepeat: limited to " + repeat.delayMillis)
}

/**
 * Compares byteCount bytes pairwise, a[aOffset + i] against b[bOffset + i]. A count of 0 returns
 * true, and indices out of range throw ArrayIndexOutOfBoundsException.
 */
fun rangeEquals(a: ByteArray, aOffset: Int, bOffset: Int, b: ByteArray, byteCount: Int): Boolean {
    for (index in 0 until byteCount) {
        if (a[index + aOffset] != b[index + bOffset]) {
            return false
        }
    }
    return true
}

// Suspends until the lifecycle has reached STARTED.
suspend fun awaitStarted(lifecycle: androidx.lifecycle.p_2) {
    // Returns immediately when the current state is already at least STARTED.
    if (lifecycle.b().a(androidx.lifecycle.o_2.STARTED)) {
        return
    }
    var observer: androidx.lifecycle.u_2? = null
    try {
        // The observer is built around the continuation and registered with the lifecycle; a
        // reference is kept so it can be removed later.
        suspendCancellableCoroutine<Unit> { continuation ->
            val startObserver = mj.a_2(continuation, 1)
            observer = startObserver
            lifecycle.a(startObserver)
        }
    } finally {
        // Removal runs whether the wait resumed, was cancelled or threw, so the observer never
        // stays registered.
        val added = observer
        if (added != null) {
            lifecycle.c(added)
        }
    }
}

fun rememberStateHolder(registry: m1.d_2, composer: e1.o_2, changed: Int): v0.c_2 {
    // The registry is invalid when its slot bits are 4 (changed), or when the bits are uncertain
    // (0 or with bit 8) and the composer reports a change. Example: 0 xor 6 = 6 > 4 triggers the
    // comparison, while 2 reuses the holder.
    val invalid = (((changed and 0xe) xor 6) > 4 && (composer as e1.s_2).f(registry)) || (changed and 6) == 4
    val composerImpl = composer as e1.s_2
    var holder = composerImpl.P()
    val empty = e1.n_2.a
    if (invalid || holder === empty) {
        holder = v0.c_2(registry)
        composerImpl.l0(holder)
    }
    val stateHolder = holder as v0.c_2
    val holderChanged = composerImpl.f(stateHolder)
    var disposable = composerImpl.P()
    // The u0.c_2 lambda is rebuilt only when the holder itself changed, and it is passed with the
    // holder to e1.j.d.
    if (holderChanged || disposable === empty) {
        disposable = u0.c_2(stateHolder, 3)
        composerImpl.l0(disposable)
    }
    e1.j.d(stateHolder, disposable as Function1<Any?, Any?>, composerImpl)
    return stateHolder
}

fun checkOffsetAndCount(size: Long, offset: Long, byteCount: Long) {
    // The OR of offset and byteCount is negative when either one is. Subtracting instead of adding
    // avoids overflow. Example: size 10, offset 4 and count 7 gives 6 < 7, so it throws.
    if ((offset or byteCount) < 0L || offset > size || size - offset < byteCount) {
        throw ArrayIndexOutOfBoundsException("size=$size offset=$offset byteCount=$byteCount")
    }
}

/**
 * Looks up the c8.i_2 navigator from the builder's provider, creates a destination for route and
 * content, and appends the built destination to builder.h.
 */
fun addComposableDestination(builder: b8.u_2, route: String, content: m1.d_2) {
    val arguments = emptyList<Any>()
    val deepLinks = emptyList<b8.p_2>()
    val navigatorProvider = builder.f
    val navigator = navigatorProvider.b(af.b_2.Q(c8.i_2::class.java)) as c8.i_2
    val destination = c8.j(navigator, route, content)
    val iterator = arguments.iterator()
    // A non-empty arguments list would end here with the throwable from a4_2.g.
    if (iterator.hasNext()) {
        throw a4_2.g(iterator)
    }
    for (deepLink in deepLinks) {
        (destination.e as ArrayList<Any?>).add(deepLink)
    }
    builder.h.add(destination.a())
}

/**
 * Integer math truncates: color alpha 255 with alpha 128 gives 255 * 128 / 255 = 128, and alpha
 * 255 keeps the original alpha.
 */
fun multiplyAlpha(color: Int, alpha: Int): Int {
    return g4.c_2.e(color, Color.alpha(color) * alpha / 255)
}

fun hasKey(bundle: Bundle, key: String): Boolean {
    return bundle.containsKey(key)
}

// Looks up a system emoji font provider and builds the matching font request config.
fun createEmojiConfig(context: Context): i5.t_2? {
    // SDK 28 and above use i5.c_2 to read signatures; older versions use dl.b_2(0).
    val helper: dl.b_2 = if (Build.VERSION.SDK_INT >= 28) i5.c_2() else dl.b_2(0)
    val packageManager = context.packageManager
    w5.c_2.q(packageManager, "Package manager required to locate emoji font provider")
    val intent = Intent("androidx.content.action.LOAD_EMOJI_FONT")
    var provider: ProviderInfo? = null
    for (resolveInfo in packageManager.queryIntentContentProviders(intent, 0)) {
        val info = resolveInfo.providerInfo ?: continue
        val applicationInfo = info.applicationInfo
        // Flag bit 1 is ApplicationInfo.FLAG_SYSTEM, so only providers from system apps are
        // accepted, and the first one found wins.
        if (applicationInfo != null && (applicationInfo.flags and 1) == 1) {
            provider = info
            break
        }
    }
    val request: l4.c_2? = if (provider != null) {
        try {
            val authority = provider.authority
            val packageName = provider.packageName
            // All signing certificates of the provider package become one certificate set for the
            // font request.
            val signatures = helper.d(packageManager, packageName)
            val certificates = ArrayList<ByteArray>()
            for (signature in signatures) {
                certificates.add(signature.toByteArray())
            }
            val certificateSets = Collections.singletonList(certificates)
            l4.c_2(authority, packageName, "emojicompat-emoji-font", certificateSets, null, null)
        } catch (e: PackageManager.NameNotFoundException) {
            Log.wtf("emoji2.text.DefaultEmojiConfig", e)
            null
        }
    } else {
        null
    }
    // Null when no system provider exists or its signatures could not be read.
    return if (request != null) i5.t_2(i5.s_2(context, request)) else null
}

/**
 * Adds d.a() multiplied by o() as a Long to d.b() multiplied by o() passed through ru.c_2.c.
 * Example: 2 and 1000 give 2000 plus the result for 0.25 × 1000.
 */
fun scrollPosition(pagerState: k0.x_2): Long {
    val pagesOffset = pagerState.d.a().toLong() * pagerState.o()
    return ru.c_2.c(pagerState.d.b() * pagerState.o()) + pagesOffset
}

fun dotProduct(first: FloatArray, second: FloatArray): Float {
    // The first array's length drives the loop; second must be at least as long or
    // ArrayIndexOutOfBoundsException is thrown. In solvePolynomialFit both arrays are read over m
    // entries.
    val length = first.size
    var sum = 0.0f
    for (index in 0 until length) {
        sum += first[index] * second[index]
    }
    return sum
}
