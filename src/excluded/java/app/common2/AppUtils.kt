/*
 * Provides an abstract navigation node whose neighbour lookups are all built on two abstract index
 * methods, plus a companion of standalone helpers. The helpers cover IPv6 and host
 * canonicalization, rounded and saturating long arithmetic, ASCII case handling, media-type
 * parsing, SQLite column lookup, text-span styling and Compose building blocks. Several helpers
 * call one another: canonicalizeHost relies on parseIpv6Address, getColumnIndexOrThrow goes
 * through getColumnIndex to columnIndexOf, loadWebViewProviderFactory loads through
 * getWebViewClassLoader, and collectAppUsageData formats with formatDuration. The ad composables
 * form one chain: NativeAdPlacement shows NativeShimmer until an ad arrives, then NativeAdContent,
 * and both host a View through NativeAdView. Meanwhile RefreshTimer bumps a reload key that
 * restarts loading.
 */
package app.common2

import android.content.Context
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Color as AndroidColor
import android.os.Build
import android.os.LocaleList
import android.os.Trace
import android.text.Spannable
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.LocaleSpan
import android.text.style.RelativeSizeSpan
import android.util.Log
import android.view.View
import android.webkit.WebView
import androidx.compose.foundation.Image
import androidx.compose.foundation.OverscrollEffect
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.FlingBehavior
import androidx.compose.foundation.gestures.LocalBringIntoViewSpec
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.TargetedFlingBehavior
import androidx.compose.foundation.gestures.snapping.SnapPosition
import androidx.compose.foundation.interaction.InteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScopeImpl
import androidx.compose.foundation.lazy.LazyLayoutSemanticState
import androidx.compose.foundation.lazy.LazyListBeyondBoundsState
import androidx.compose.foundation.lazy.LazyListIntervalContent
import androidx.compose.foundation.lazy.LazyListItemProviderImpl
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListMeasurePolicy
import androidx.compose.foundation.lazy.layout.LazyLayout
import androidx.compose.foundation.lazy.layout.NearestRangeKeyIndexMap
import androidx.compose.foundation.lazy.layout.StickyItemsPlacement
import androidx.compose.foundation.lazy.layout.lazyLayoutBeyondBoundsModifier
import androidx.compose.foundation.lazy.layout.lazyLayoutSemantics
import androidx.compose.foundation.pager.LazyLayoutSemanticState
import androidx.compose.foundation.pager.PageSize
import androidx.compose.foundation.pager.PagerBeyondBoundsState
import androidx.compose.foundation.pager.PagerBringIntoViewSpec
import androidx.compose.foundation.pager.PagerLayoutIntervalContent
import androidx.compose.foundation.pager.PagerLazyLayoutItemProvider
import androidx.compose.foundation.pager.PagerScope
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.PagerWrapperFlingBehavior
import androidx.compose.foundation.pager.rememberPagerMeasurePolicy
import androidx.compose.foundation.scrollingContainer
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.referentialEqualityPolicy
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.changedToDown
import androidx.compose.ui.input.pointer.isSecondaryPressed
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalGraphicsContext
import androidx.compose.ui.platform.LocalScrollCaptureInProgress
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.intl.LocaleList as ComposeLocaleList
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.TextUnitType
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import androidx.lifecycle.ViewModel
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.sqlite.SQLiteStatement
import app.ads.LoadedNativeAd
import app.ads.NativeAd
import app.analytics.logging.SdkLog
import app.analytics.state.SdkState
import app.analytics.store.EventStore
import app.colors.parseColorString
import app.config.RefreshConfig
import app.core.MonetizationCore
import app.ui.compose.ConfirmDialogContent
import app.network.DimensionTokens.scaledDp
import app.dispose.Disposable
import app.animation.FileSizeFormatter
import app.interaction.trackInteractions
import app.loading.NativeLoadManager
import app.navigation.NodeChild
import app.pager.applyPagerSemantics
import app.pager.detectDragDirection
import app.placement.loadNativeAd
import app.placement.observeResumeRefresh
import app.placement.runRefreshTimer
import app.registry.NativeViewRegistry
import app.shared.BodyText
import app.shared.DividerColor
import app.shared.ItemBackgroundColor
import app.shared.LabelText
import app.ui2.PackageInfoHelper
import app.shared.SecondaryTextColor
import app.shared.StyledText
import app.shared.TitleText
import app.shared.VerticalSpacer
import app.shared.clickableItem
import app.shimmer.loadShimmerView
import app.store.NativeAdStore
import app.theme.shimmerColor
import app.themes.SelectionIcon
import app.themes.ThemeItem
import app.usage2.AppUsageInfoDTO
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.common.math.MathPreconditions
import com.mobile.monetization.core.models.natives.NativeThemedUiDataModel
import com.mobile.monetization.core.models.natives.NativeUiDataModel
import com.mobile.monetization.ui.placement.RefreshMode
import com.mobile.monetization.ui.placement.models.NativePlacementModel
import java.io.File
import java.lang.reflect.InvocationHandler
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Modifier as ReflectModifier
import java.math.RoundingMode
import java.net.IDN
import java.net.InetAddress
import java.util.Arrays
import java.util.Locale
import java.util.regex.Matcher
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min
import kotlin.math.roundToInt
import app.net.MediaType
import okhttp3.internal.parseHexDigit
import okio.Buffer
import org.koin.core.module.Module

/**
 * Subclasses supply nextIndex and previousIndex, which signal "no neighbour" by returning -1. The
 * other navigation methods (next, previous and the IfNotLast/IfNotFirst variants) are derived from
 * those two, so that convention must hold for them to work.
 */
abstract class AppUtils : NodeChild, Disposable {

    override fun onStart() {}
    override fun onStop() {}

    /**
     * Default no-ops, so subclasses override only the hooks they need.
     */
    open fun onFabAttached(fab: FloatingActionButton) {}
    open fun onDetached() {}

    /**
     * Must return -1 when index has no successor; nextIndexIfNotLast compares against -1 exactly,
     * so any other sentinel would be treated as a real index.
     */
    abstract fun nextIndex(index: Int): Int

    /**
     * Same contract backwards: -1 means no predecessor, which previousIndexIfNotFirst checks for.
     */
    abstract fun previousIndex(index: Int): Int

    // Returns the next index only when another index follows it.
    override fun nextIndexIfNotLast(index: Int): Int {
        val next = nextIndex(index)
        if (next == -1) {
            return -1
        }
        // Looks one step past the candidate. With indices 0, 1, 2 in order, from 0 the candidate 1
        // has successor 2, so 1 is returned. From 1 the candidate 2 has none, so -1 comes back.
        if (nextIndex(next) == -1) {
            return -1
        }
        return next
    }

    /**
     * Plain delegations, so callers going through the NodeChild interface reach the subclass's
     * index logic.
     */
    override fun previous(index: Int): Int {
        return previousIndex(index)
    }

    override fun next(index: Int): Int {
        return nextIndex(index)
    }

    // Returns the previous index only when another index precedes it.
    override fun previousIndexIfNotFirst(index: Int): Int {
        val previous = previousIndex(index)
        if (previous == -1) {
            return -1
        }
        // Mirror of the forward case. With indices 0, 1, 2, from 2 the candidate 1 has predecessor
        // 0, so 1 is returned. From 1 the candidate 0 has none, giving -1.
        if (previousIndex(previous) == -1) {
            return -1
        }
        return previous
    }

    companion object {
        /**
         * Builds a ViewModel reflectively from a public no-argument constructor declared on
         * modelClass itself. A missing or non-public constructor, or an abstract class, all
         * surface as RuntimeException. An exception thrown inside the constructor propagates as
         * InvocationTargetException, and a class that is not a ViewModel fails the cast with
         * ClassCastException.
         */
        fun createInstance(modelClass: Class<*>): ViewModel {
            val ctor =
                try {
                    modelClass.getDeclaredConstructor()
                } catch (e: NoSuchMethodException) {
                    throw RuntimeException("Cannot create an instance of $modelClass", e)
                }
            // getDeclaredConstructor also finds private and protected constructors, so visibility
            // is checked here rather than left to newInstance.
            if (!ReflectModifier.isPublic(ctor.modifiers)) {
                throw RuntimeException("Cannot create an instance of $modelClass")
            }
            return try {
                ctor.newInstance() as ViewModel
            } catch (e: InstantiationException) {
                throw RuntimeException("Cannot create an instance of $modelClass", e)
            } catch (e: IllegalAccessException) {
                throw RuntimeException("Cannot create an instance of $modelClass", e)
            }
        }

        var instanceCount = 0

        /**
         * Parses the IPv6 text from i (inclusive) to limit (exclusive) into 16 bytes, two per
         * group, returning null for malformed input instead of throwing. Example "::1": the "::"
         * advances b to 2 and records compress=2, and group "1" fills bytes 2–3 so b=4. The tail
         * shift then moves those two bytes to 14–15 and zeroes 2–13, giving the loopback address.
         */
        fun parseIpv6Address(
            i: Int,
            limit: Int,
            input: String
        ): InetAddress? {
            var i = i
            val address = ByteArray(16)
            var b = 0
            // compress is the byte offset just after a "::", or -1 until one is seen. groupOffset
            // is where the latest group's digits began; it is reused if that group turns out to
            // start an embedded IPv4 address.
            var compress = -1
            var groupOffset = -1
            while (i < limit) {
                // A ninth group would need bytes beyond 16, so reaching the end of the array with
                // input left over is an error.
                if (b == address.size) {
                    return null
                }
                if (i + 2 <= limit && input.regionMatches(i, "::", 0, 2)) {
                    // A second "::" would leave it ambiguous how many zero groups each stands for,
                    // so it is rejected.
                    if (compress != -1) {
                        return null
                    }
                    i += 2
                    // Skipping two bytes means "::" always covers at least one zero group. For
                    // example, in "1::2" bytes 2–3 stay zero and compress becomes 4.
                    b += 2
                    compress = b
                    // A "::" at the very end leaves nothing to parse, so the loop ends with b
                    // short of 16 and the tail shift zero-fills.
                    if (i == limit) {
                        break
                    }
                } else if (b != 0) {
                    if (input.regionMatches(i, ":", 0, 1)) {
                        i++
                    } else if (input.regionMatches(i, ".", 0, 1)) {
                        // An embedded IPv4 address replaces the last group that was read.
                        var addressOffset = b - 2
                        val addressOffsetStart = addressOffset
                        var pos = groupOffset
                        while (pos < limit) {
                            // More octets than the array can hold make the input invalid.
                            if (addressOffset == address.size) {
                                return null
                            }
                            // Every octet after the first must be preceded by a dot.
                            if (addressOffset != addressOffsetStart) {
                                if (input[pos] != '.') {
                                    return null
                                }
                                pos++
                            }
                            var value = 0
                            val start = pos
                            while (pos < limit) {
                                val c = input[pos]
                                if (c < '0' || c > '9') {
                                    break
                                }
                                // Rejects a leading zero followed by more digits, such as "01",
                                // while a lone "0" is accepted.
                                if (value == 0 && start != pos) {
                                    return null
                                }
                                value = value * 10 + c.code - '0'.code
                                // Checked per digit, so "256" fails as soon as its last digit
                                // pushes value past 255.
                                if (value > 255) {
                                    return null
                                }
                                pos++
                            }
                            // An empty octet, as in "1..2" or after a trailing dot, fails here.
                            if (pos - start == 0) {
                                return null
                            }
                            address[addressOffset++] = value.toByte()
                        }
                        // Exactly four octets must have been written: the IPv4 part starts at b-2
                        // and must end at b+2. "1.2.3" stops two bytes short and is rejected.
                        if (addressOffset != b + 2) {
                            return null
                        }
                        // The IPv4 part must end the address, so parsing stops here, with b now
                        // counting its four bytes.
                        b += 2
                        break
                    } else {
                        return null
                    }
                }
                // Reads a run of hex digits, accumulating four bits per digit into the group
                // value.
                groupOffset = i
                var value = 0
                i = groupOffset
                while (i < limit) {
                    val hexDigit = input[i].parseHexDigit()
                    if (hexDigit == -1) {
                        break
                    }
                    value = (value shl 4) + hexDigit
                    i++
                }
                val length = i - groupOffset
                // A group must have one to four hex digits; "12345" or an empty group between
                // separators is refused.
                if (length == 0 || length > 4) {
                    return null
                }
                // Stores the group big-endian, high byte first.
                address[b++] = ((value ushr 8) and 255).toByte()
                address[b++] = (value and 255).toByte()
            }
            // Fewer than 16 bytes is only valid when a "::" can absorb the missing zero groups.
            if (b != address.size) {
                if (compress == -1) {
                    return null
                }
                // Moves the groups written after "::" to the end of the array and zeroes the gap.
                // For "1::2", b=6 and compress=4, so bytes 4–5 move to 14–15 and bytes 4–13 are
                // cleared.
                val groupOffset3 = b - compress
                System.arraycopy(address, compress, address, address.size - groupOffset3, groupOffset3)
                Arrays.fill(address, compress, (compress + address.size) - b, 0.toByte())
            }
            // The array is always 16 bytes long at this point, so getByAddress is never given a
            // length it rejects.
            return InetAddress.getByAddress(address)
        }

        /**
         * Divides p by q, rounding the quotient as mode says; q must be nonzero, since p / q
         * throws ArithmeticException for zero. Starts from truncated division, then moves the
         * result one step away from zero when the mode requires it.
         */
        fun divideRounded(p: Long, q: Long, mode: RoundingMode): Long {
            // Long division truncates toward zero, so div is already the DOWN result; for example,
            // -7 / 2 gives -3 with rem -1.
            val div = p / q
            val rem = p - q * div
            if (rem == 0L) return div
            // incr is +1 when p and q share a sign and -1 when they differ, i.e. the direction
            // away from zero of the true quotient.
            val signFlag = ((p xor q) shr 63).toInt()
            val incr = signFlag or 1
            when (mode) {
                // Only reached with a nonzero remainder, so this check fails and Guava throws
                // ArithmeticException. The return after the when is reached only if the check
                // returns normally.
                RoundingMode.UNNECESSARY ->
                    MathPreconditions.checkRoundingUnnecessary(rem == 0L)
                RoundingMode.DOWN -> return div
                RoundingMode.UP -> return div + incr
                // FLOOR moves only a negative quotient: -7 / 2 becomes -4, while 7 / 2 stays 3.
                // CEILING is the reverse: 7 / 2 becomes 4 and -7 / 2 stays -3.
                RoundingMode.FLOOR ->
                    return if (incr < 0) div + incr else div

                RoundingMode.CEILING ->
                    return if (incr > 0) div + incr else div

                RoundingMode.HALF_UP, RoundingMode.HALF_DOWN, RoundingMode.HALF_EVEN -> {
                    val absRem = abs(rem)
                    // Compares the remainder with the distance left to the next multiple, avoiding
                    // 2 * rem, which could overflow; cmp is zero exactly at a half. For 7 / 2,
                    // absRem=1 and cmp=1-(2-1)=0, a tie.
                    val cmp = absRem - (abs(q) - absRem)
                    if (cmp == 0L) {
                        // On a tie, HALF_UP steps away from zero, HALF_EVEN steps only when div is
                        // odd, and HALF_DOWN stays put. So 7 / 2 gives 4, 4 and 3 respectively,
                        // while 5 / 2 under HALF_EVEN stays 2.
                        if (mode == RoundingMode.HALF_UP || (mode == RoundingMode.HALF_EVEN && (div and 1) != 0L)) {
                            return div + incr
                        }
                        return div
                    }
                    // Non-ties go to the nearer integer: for 8 / 3, cmp=2-1=1, so the result
                    // becomes 3.
                    return if (cmp > 0L) div + incr else div
                }

                else -> throw AssertionError()
            }
            return div
        }

        /**
         * Compares ASCII letters without regard to case, while every other character, including
         * non-ASCII letters, must match exactly. Same-instance input returns true at once, and a
         * length difference returns false before any character is read.
         */
        fun equalsIgnoreCaseAscii(
            first: CharSequence,
            second: String
        ): Boolean {
            val firstLength = first.length
            if (first === second) {
                return true
            }
            if (firstLength != second.length) {
                return false
            }
            for (i in 0 until firstLength) {
                val firstChar = first[i]
                val secondChar = second[i]
                if (firstChar != secondChar) {
                    // Distance from 'a' after folding to lower case; only letters may differ by case.
                    val firstLower = ((firstChar.code or 0x20) - 97).toChar()
                    // Folded values of 26 or more, including negative ones that wrap to large
                    // chars, are not letters. 'A' and 'a' both fold to 0 and match. '@' and '`'
                    // both fold to 0x60-97, which wraps, so they are rejected even though their
                    // folded values agree.
                    if (firstLower >= '\u001a' || firstLower != ((secondChar.code or 0x20) - 97).toChar()) {
                        return false
                    }
                }
            }
            return true
        }

        /**
         * Loads a class by name through the WebView provider's class loader, without initializing
         * it at lookup, then calls its static no-argument factory method and casts the result to
         * InvocationHandler. Reflective failures, such as a missing class or method, are thrown
         * unchanged, and any other return type fails the cast.
         */
        fun loadWebViewProviderFactory(): InvocationHandler {

            return Class.forName(
                "org.chromium.support_lib_glue.SupportLibReflectionUtil",
                false,
                getWebViewClassLoader()
            )
                .getDeclaredMethod("createWebViewProviderFactory").invoke(null)
                    as InvocationHandler
        }

        /**
         * Formats milliseconds as hours:minutes:seconds, dropping the sub-second part. Hours are
         * not wrapped, so 3,725,000 ms gives "01:02:05" and 360,000,000 ms gives "100:00:00". Uses
         * the default locale, so digits may follow that locale's numbering.
         */
        fun formatDuration(millis: Long): String {
            val totalSeconds = millis / 1000
            val seconds = totalSeconds % 60
            val totalMinutes = totalSeconds / 60
            val minutes = totalMinutes % 60
            val hours = totalMinutes / 60

            return String.format(
                Locale.getDefault(),
                "%02d:%02d:%02d",
                hours,
                minutes,
                seconds
            )
        }

        /**
         * Binary GCD of two non-negative longs; a negative argument throws
         * IllegalArgumentException from Guava's check. A zero argument returns the other one, so
         * gcd(0, 0) is 0.
         */
        fun gcd(a: Long, b: Long): Long {
            MathPreconditions.checkNonNegative("a", a)
            MathPreconditions.checkNonNegative("b", b)
            if (a == 0L) return b
            if (b == 0L) return a
            // Common factors of two are set aside here and restored by the final shift; both
            // working values are then odd.
            val aTwos = java.lang.Long.numberOfTrailingZeros(a)
            val bTwos = java.lang.Long.numberOfTrailingZeros(b)
            var aVal = a shr aTwos
            var bVal = b shr bTwos
            while (aVal != bVal) {
                val delta = aVal - bVal
                // minVal is min(delta, 0) computed without a branch, so aVal becomes |delta| and
                // bVal becomes the smaller value; the even |delta| then loses its twos. Example
                // gcd(12, 18): twos are 2 and 1, and the odd parts 3 and 9. delta=-6 gives
                // aVal=6→3 and bVal=3, so the loop ends and 3 shl 1 = 6.
                val minVal = delta and (delta shr 63)
                aVal = delta - minVal - minVal
                bVal += minVal
                aVal = aVal shr java.lang.Long.numberOfTrailingZeros(aVal)
            }
            return aVal shl min(aTwos, bTwos)
        }

        /**
         * Splits a content-type string into a MediaType holding the original text and a flat array
         * that alternates parameter names and values. The leading match must succeed, and each
         * parameter must match exactly where the previous one ended. Otherwise
         * IllegalArgumentException is thrown, quoting the unparsed remainder.
         */
        fun parseMediaType(contentType: String): MediaType {
            val matcher: Matcher = MediaType.c.matcher(contentType)
            if (!matcher.lookingAt()) {
                throw IllegalArgumentException("No subtype found for: \"$contentType\"")
            }

            // Elements are nullable because group(3) may also be null when group(2) did not match.
            val parameters = ArrayList<String?>()
            var mediaTypeEnd = matcher.end()
            val parameterMatcher = MediaType.d.matcher(contentType)

            while (mediaTypeEnd < contentType.length) {
                parameterMatcher.region(mediaTypeEnd, contentType.length)
                if (!parameterMatcher.lookingAt()) {
                    val exceptionMessage =
                        "Parameter is not formatted correctly: \"${contentType.substring(mediaTypeEnd)}\" for: \"$contentType\""
                    throw IllegalArgumentException(exceptionMessage)
                }

                val name = parameterMatcher.group(1)
                // A match without a name group adds nothing but still moves the position past its
                // text.
                if (name == null) {
                    mediaTypeEnd = parameterMatcher.end()
                    continue
                }

                var value = parameterMatcher.group(2)
                if (value == null) {
                    value = parameterMatcher.group(3)
                } else if (value.startsWith("'") && value.endsWith("'") && value.length > 2) {
                    value = value.substring(1, value.length - 1)
                }

                // Appended in pairs, so each even index holds a name and the following odd index
                // its value.
                parameters.add(name)
                parameters.add(value)

                mediaTypeEnd = parameterMatcher.end()
            }
            return MediaType(contentType, parameters.toTypedArray())
        }

        /**
         * Returns the bytes a bitmap uses: the allocation size when it can be read, otherwise
         * width × height × bytes per pixel for its config. For example, a 100×50 RGB_565 bitmap
         * estimates 10,000 bytes. A recycled bitmap throws IllegalStateException before any size
         * is read.
         */
        fun bitmapByteCount(bitmap: Bitmap): Int {
            if (bitmap.isRecycled) {
                throw IllegalStateException(
                    "Cannot obtain size for recycled bitmap: " + bitmap + " [" + bitmap.width + " x " + bitmap.height + "] + " + bitmap.config
                )
            }
            return try {
                bitmap.allocationByteCount
            } catch (ex: Exception) {
                val bytesPerPixel = when (bitmap.config) {
                    Bitmap.Config.ALPHA_8 ->
                        1

                    Bitmap.Config.RGB_565, Bitmap.Config.ARGB_4444 ->
                        2

                    else -> {
                        // RGBA_F16 exists only from API 26, so the comparison is guarded; every
                        // other config, including null, counts as 4 bytes.
                        if (Build.VERSION.SDK_INT >= 26 && bitmap.config == Bitmap.Config.RGBA_F16) {
                            8
                        } else {
                            4
                        }
                    }
                }
                bytesPerPixel * bitmap.width * bitmap.height
            }
        }

        /**
         * Same lookup as getColumnIndex, but on failure throws IllegalArgumentException listing
         * every column name the statement returns.
         */
        fun getColumnIndexOrThrow(
            stmt: SQLiteStatement,
            name: String
        ): Int {
            val res = getColumnIndex(stmt, name)
            if (res >= 0) {
                return res
            }

            val columnCount = stmt.getColumnCount()
            val columns = ArrayList<String>(columnCount)
            for (i in 0 until columnCount) {
                columns.add(
                    stmt.getColumnName(i)
                )
            }

            throw IllegalArgumentException(
                "Column '$name' does not exist. Available columns: [${columns.joinToString()}]"
            )
        }

        /**
         * Returns the selected text. selection.min and max order the bounds so a reversed
         * selection works, and a collapsed cursor yields an empty string.
         */
        fun getSelectedText(textFieldValue: TextFieldValue): AnnotatedString {
            return textFieldValue.annotatedString.subSequence(
                textFieldValue.selection.min,
                textFieldValue.selection.max
            )
        }

        /**
         * Returns up to n characters after the selection end, clamped to the end of the text. For
         * text of length 10 with selection 3..5 and n=3, characters 5..8 are returned.
         */
        fun getTextAfterCursor(textFieldValue: TextFieldValue, n: Int): AnnotatedString {
            val textLength = textFieldValue.annotatedString.length
            val selectionEnd = textFieldValue.selection.max

            // Computed in Int and can wrap for huge n; for instance, selectionEnd 5 plus
            // Int.MAX_VALUE turns negative, which the sign test below detects.
            val maxAfter = selectionEnd + n
            // On overflow the text is taken up to its end.
            val end = min(if (((n xor maxAfter) and (selectionEnd xor maxAfter)) < 0) textLength else maxAfter, textLength)

            return textFieldValue.annotatedString.subSequence(selectionEnd, end)
        }

        /**
         * Returns up to n characters before the selection start, clamped at zero. A selection
         * starting at 4 with n=10 gives start -6, clamped to 0, so characters 0..4 come back.
         */
        fun getTextBeforeCursor(
            textFieldValue: TextFieldValue,
            n: Int
        ): AnnotatedString {
            val selectionStart = textFieldValue.selection.min

            // Can wrap when n is a large negative number; the sign test below then treats the
            // result as 0.
            val maxBefore = selectionStart - n
            // On overflow the text is taken from its start.
            val start = max(0, if (((selectionStart xor maxBefore) and (n xor selectionStart)) < 0) 0 else maxBefore)
            val end = selectionStart

            return textFieldValue.annotatedString.subSequence(start, end)
        }

        /**
         * Returns the class loader of the WebView provider. From Android 9 it uses the public API.
         * Before that, it uses the loader of the object returned by WebView's non-public static
         * getFactory, made accessible by reflection. Any reflective failure is rethrown as
         * RuntimeException wrapping the cause.
         */
        fun getWebViewClassLoader(): ClassLoader {

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                return WebView.getWebViewClassLoader()
            }

            var factory: Any

            try {
                val getFactoryMethod = WebView::class.java.getDeclaredMethod("getFactory")
                getFactoryMethod.setAccessible(true)
                factory = getFactoryMethod.invoke(null)
            } catch (e: NoSuchMethodException) {
                throw RuntimeException(e)
            } catch (e: InvocationTargetException) {
                throw RuntimeException(e)
            } catch (e: IllegalAccessException) {
                throw RuntimeException(e)
            }
            return factory.javaClass.getClassLoader()
        }

        /**
         * HARDWARE exists only from API 26, so on older versions the result is false for any
         * config, including null.
         */
        fun isHardwareConfig(config: Bitmap.Config?): Boolean {
            return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                config == Bitmap.Config.HARDWARE
            } else false
        }

        /**
         * Half-open range: start is included and end excluded, so isInRange(0, 10, 9.99) is true
         * and isInRange(0, 10, 10.0) is false.
         */
        fun isInRange(start: Int, end: Int, n: Double): Boolean {
            return n >= start && n < end
        }

        /**
         * Matches only the 26 ASCII capitals; letters such as 'É' return false.
         */
        fun isUpperAsciiLetter(char: Char): Boolean {
            return char in 'A'..'Z'
        }

        /**
         * Creates an empty Koin Module and runs the declaration block with it as receiver before
         * returning it, so definitions added in the block land in this module.
         */
        fun module(moduleDeclaration: Module.() -> Unit): Module {
            val module = Module()
            moduleDeclaration(module)
            return module
        }

        /**
         * Converts a font size to pixels. For sp with a font scale of at most 1.05, the density
         * converts it directly. Above that scale, the size is taken as a fraction of the
         * constraint height in sp and applied to the height in px, sharing the constraint's
         * px-per-sp ratio. Em multiplies the constraint height, so 0.5em on 40 px gives 20 px; any
         * other unit, such as Unspecified, gives NaN.
         */
        fun convertToPixels(
            fontSize: TextUnit,
            constraintHeightPx: Float,
            density: Density
        ): Float {
            val valueInPx = when (fontSize.type) {
                TextUnitType.Sp -> {
                    val scale = density.fontScale.toDouble()
                    if (scale > 1.05) {
                        val constraintHeightSp =
                            with(density) {
                                constraintHeightPx.toSp()
                            }.value
                        // Example: if the 40 px constraint converts to 20 sp, a 14 sp font becomes
                        // 14 / 20 × 40 = 28 px.
                        fontSize.value / constraintHeightSp * constraintHeightPx
                    } else {
                        with(density) { fontSize.toPx() }
                    }
                }

                TextUnitType.Em -> {
                    fontSize.value * constraintHeightPx
                }

                else -> Float.NaN
            }
            return valueInPx
        }

        /**
         * Multiplies two longs, returning Long.MAX_VALUE or Long.MIN_VALUE instead of wrapping
         * when the true product does not fit.
         */
        fun saturatedMultiply(v: Long, w: Long): Long {
            // Sums the leading zeros of each operand and its complement, which measures the unused
            // significant bits; above 65, the product cannot overflow. For 3 × 5 the sum is 62 + 0
            // + 61 + 0 = 123, so 15 is returned directly.
            var overflow = java.lang.Long.numberOfLeadingZeros(v)
            overflow += java.lang.Long.numberOfLeadingZeros(v.inv())
            overflow += java.lang.Long.numberOfLeadingZeros(w)
            overflow += java.lang.Long.numberOfLeadingZeros(w.inv())

            if (overflow > 65) {
                return v * w
            }

            // Long.MAX_VALUE for a positive result, Long.MIN_VALUE for a negative one.
            val limit = Long.MAX_VALUE + (((v xor w) ushr 63))
            // At 64 or 65 the product may or may not fit, so it is computed and verified by
            // dividing back; below 64 it always overflows.
            if (overflow >= 64) {
                // -1 × Long.MIN_VALUE wraps to Long.MIN_VALUE, and dividing that by -1 gives
                // MIN_VALUE again, so the division check alone would accept it. It is caught here
                // and saturates to MAX_VALUE instead.
                if (((w == Long.MIN_VALUE) && (v < 0))) {
                    return limit
                }
                val r = v * w
                // The v == 0 test avoids dividing by zero; a zero product always fits.
                if ((v == 0L || r / v == w)) {
                    return r
                } else {
                    return limit
                }
            } else {
                return limit
            }
        }

        /**
         * Applies an ARGB foreground colour over start..end with SPAN_EXCLUSIVE_EXCLUSIVE, so text
         * inserted at either boundary does not take the colour. Color.Unspecified leaves the
         * spannable untouched.
         */
        fun setForegroundColorSpan(
            spannable: Spannable,
            color: Color,
            start: Int,
            end: Int
        ) {
            if (color != Color.Unspecified) {
                spannable.setSpan(
                    ForegroundColorSpan(color.toArgb()), start, end,
                    (Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                )
            }
        }

        /**
         * Sp sizes become an absolute size in whole pixels (false marks the value as px rather
         * than dip), and Em sizes become a multiplier of the surrounding size. Any other unit adds
         * no span. For example, 16 sp at density 2 and font scale 1 yields a 32 px span.
         */
        fun setTextSizeSpan(
            spannable: Spannable,
            fontSize: TextUnit,
            density: Density,
            start: Int,
            end: Int
        ) {
            when (fontSize.type) {
                TextUnitType.Sp -> {
                    spannable.setSpan(
                        AbsoluteSizeSpan(
                            with(density) { fontSize.toPx() }.roundToInt(),
                            false,
                        ),
                        start,
                        end,
                        (Spannable.SPAN_EXCLUSIVE_EXCLUSIVE),
                    )
                }

                TextUnitType.Em -> {
                    spannable.setSpan(
                        (RelativeSizeSpan(fontSize.value)), start, end,
                        (Spannable.SPAN_EXCLUSIVE_EXCLUSIVE),
                    )
                }
            }
        }

        /**
         * Converts each Compose locale to its platform Locale, keeps their order in an Android
         * LocaleList and spans start..end with it; a null list adds no span.
         */
        fun setLocaleSpan(
            spannable: Spannable,
            localeList: ComposeLocaleList?,
            start: Int,
            end: Int
        ) {
            if (localeList != null) {
                spannable.setSpan(
                    LocaleSpan(localeList.map { locale ->
                        locale.platformLocale
                    }
                        .toTypedArray().let { LocaleList(*it) }), start, end,
                    (Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                )
            }
        }

        /**
         * Normalizes a URL host. Text containing ':' is treated as IPv6, optionally bracketed, and
         * returned in compressed lowercase form without brackets. Anything else goes through IDN
         * to ASCII, is lowercased and checked for forbidden characters. Invalid input returns
         * null.
         */
        fun canonicalizeHost(host: String): String? {
            if (host.contains(":")) {
                val inetAddress: InetAddress? =
                    if (host.startsWith("[") && host.endsWith("]")) parseIpv6Address(
                        1,
                        host.length - 1, host
                    )
                    else parseIpv6Address(0, host.length, host)
                if (inetAddress == null) {
                    return null
                }
                val address = inetAddress.address
                if (address.size == 16) {
                    // Find the longest run of zero groups to compress with "::".
                    var longestRunOffset = -1
                    var longestRunLength = 0
                    var i = 0
                    while (i < address.size) {
                        val currentRunOffset = i
                        // Each step covers one two-byte group. A run shorter than two groups (4
                        // bytes) is never compressed, so a lone zero group is written as "0".
                        while (i < 16 && address[i].toInt() == 0 && address[i + 1]
                                .toInt() == 0
                        ) {
                            i += 2
                        }
                        val currentRunLength = i - currentRunOffset
                        // The strict comparison keeps the first of equally long runs.
                        if (currentRunLength > longestRunLength && currentRunLength >= 4) {
                            longestRunOffset = currentRunOffset
                            longestRunLength = currentRunLength
                        }
                        // Steps over the non-zero group that ended the run, or past the end of the
                        // array.
                        i += 2
                    }
                    val result = Buffer()
                    i = 0
                    while (i < address.size) {
                        // The run is written as "::": one ':' here plus the ':' the next group
                        // writes before itself, with a second ':' added explicitly when the run
                        // reaches the end. For example, 2001:db8:0:0:0:0:0:1 becomes
                        // "2001:db8::1", loopback becomes "::1", and an all-zero address becomes
                        // "::".
                        if (i == longestRunOffset) {
                            result.writeByte(':'.code)
                            i += longestRunLength
                            if (i == 16) {
                                result.writeByte(':'.code)
                            }
                        } else {
                            if (i > 0) {
                                result.writeByte(':'.code)
                            }
                            val group = ((address[i].toInt() and 255) shl 8) or (address[i + 1].toInt() and 255)
                            // Okio writes the group in lowercase hex without leading zeros, so
                            // 0x0db8 appears as "db8".
                            result.writeHexadecimalUnsignedLong(group.toLong())
                            i += 2
                        }
                    }
                    return result.readUtf8()
                } else if (address.size == 4) {
                    return inetAddress.hostAddress
                } else {
                    throw AssertionError("Invalid IPv6 address: '$host'")
                }
            }

            try {

                // IDN.toASCII converts Unicode labels to ASCII and throws IllegalArgumentException
                // for labels it cannot convert, which the catch turns into null. Lowercasing with
                // Locale.US keeps the result independent of the device locale.
                val result: String = IDN.toASCII(host)
                    .lowercase(Locale.US)
                if (result.isEmpty()) {
                    return null
                }
                for (c in result) {
                    // Rejects control characters, DEL and anything beyond ASCII, as well as space
                    // and each character in the listed set.
                    if (c <= '\u001f' || c >= '\u007f' || " #%/:?@[\\]".indexOf(c) != -1) {
                        return null
                    }
                }
                return result
            } catch (_: IllegalArgumentException) {
                return null
            }
        }

        /**
         * Builds a CSS-style rgba string with 8-bit channels and alpha scaled to 0..1 with three
         * decimals; for example, 0x80FF0000 gives "rgba(255,0,0,0.502)". Locale.US keeps '.' as
         * the decimal separator.
         */
        fun colorToRgbaString(color: Int): String {
            return String.format(
                Locale.US, "rgba(%d,%d,%d,%.3f)",
                AndroidColor.red(color),
                AndroidColor.green(color),
                AndroidColor.blue(color),
                AndroidColor.alpha(color) / 255.0
            )
        }

        /**
         * Lowercases only ASCII A–Z, leaving other characters alone. Copies the string only once
         * an uppercase letter is found and returns the same instance when there is none. Flipping
         * bit 0x20 maps 'A' (0x41) to 'a' (0x61).
         */
        fun toLowerAscii(string: String): String {
            val length = string.length
            for (i in 0 until length) {
                val c = string[i]
                if (isUpperAsciiLetter(c)) {
                    val chars = string.toCharArray()
                    // Converting starts at i, since every earlier character is already known not
                    // to be an uppercase letter.
                    for (j in i until length) {
                        val c2 = chars[j]
                        if (isUpperAsciiLetter(c2)) {
                            chars[j] = (c2.code xor 0x20).toChar()
                        }
                    }
                    return String(chars)
                }
            }
            return string
        }

        /**
         * Mirror of toLowerAscii for a–z: flipping bit 0x20 maps 'a' (0x61) to 'A' (0x41), and a
         * string without lowercase ASCII letters comes back as the same instance.
         */
        fun toUpperAscii(string: String): String {
            val length = string.length
            for (i in 0 until length) {
                val c = string[i]
                if (c in 'a'..'z') {
                    val chars = string.toCharArray()
                    for (j in i until length) {
                        val c2 = chars[j]
                        if (c2 in 'a'..'z') {
                            chars[j] = (c2.code xor 0x20).toChar()
                        }
                    }
                    return String(chars)
                }
            }
            return string
        }

        /**
         * Publishes value as a system trace counter named after packageName on API 29 and later;
         * on older versions nothing happens.
         */
        fun setSystemUsageSetting(value: Long, packageName: String) {
            if (Build.VERSION.SDK_INT >= 29) {
                Trace.setCounter(packageName, value)
            }
        }

        /**
         * Checkbox row in which a tap anywhere reports the issue name first and then calls
         * onChecked; the drawable shown depends on isChecked.
         */
        @Composable
        fun IssueItem(
            isChecked: Boolean,
            onChecked: () -> Unit,
            issueName: String,
            onIssueClick: (String) -> Unit
        ) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .clickableItem(style = 2, onClick = {
                        onIssueClick(issueName)
                        onChecked()
                    }),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Image(
                    painter = painterResource(if (isChecked) 2131231023 else 2131231148),
                    contentDescription = "checkbox",
                    modifier = Modifier.size(scaledDp(20)),
                    contentScale = ContentScale.Fit
                )
                LabelText(
                    Modifier.padding(horizontal = scaledDp(8), vertical = scaledDp(6)),
                    issueName
                )
            }
        }

        /**
         * Lazy list built directly on LazyLayout. The item provider is remembered per state and
         * read through a lambda, so measurement sees the latest content. Sticky items are pinned
         * only while no scroll capture is in progress, and beyond-bounds layout is wired up only
         * when user scrolling is enabled.
         */
        @Composable
        fun LazyList(
            modifier: Modifier,
            state: LazyListState,
            contentPadding: PaddingValues,
            isVertical: Boolean,
            flingBehavior: FlingBehavior,
            userScrollEnabled: Boolean,
            overscrollEffect: OverscrollEffect?,
            horizontalAlignment: Alignment.Horizontal? = null,
            verticalArrangement: Arrangement.Vertical? = null,
            verticalAlignment: Alignment.Vertical? = null,
            horizontalArrangement: Arrangement.Horizontal? = null,
            content: LazyListScope.() -> Unit
        ) {
            // rememberUpdatedState lets the remembered provider read the newest content lambda
            // without being recreated on every recomposition.
            val latestContent = rememberUpdatedState(content)
            val itemProviderLambda = remember(state) {
                val itemScope = LazyItemScopeImpl()
                // The derived state recomputes when the content lambda changes, and referential
                // equality makes every recomputation count as a change. The provider below is in
                // turn rebuilt when the interval content or state.nearestRange changes.
                val intervalContentState = derivedStateOf(referentialEqualityPolicy()) {
                    LazyListIntervalContent(latestContent.value)
                }
                val itemProviderState = derivedStateOf(referentialEqualityPolicy()) {
                    val intervalContent = intervalContentState.value
                    LazyListItemProviderImpl(
                        state,
                        intervalContent,
                        itemScope,
                        NearestRangeKeyIndexMap(state.nearestRange, intervalContent)
                    )
                }
                // Returned as a function reference, so the derived state is read at measure time
                // rather than captured once here.
                itemProviderState::value
            }
            val semanticState = remember(state, isVertical) { LazyLayoutSemanticState(state, isVertical) }
            val coroutineScope = rememberCoroutineScope()
            val graphicsContext = LocalGraphicsContext.current
            // While scroll capture is in progress, null turns off sticky placement, so sticky
            // items scroll with the rest.
            val stickyItemsPlacement =
                if (!LocalScrollCaptureInProgress.current) StickyItemsPlacement.StickToTopPlacement else null
            val measurePolicy = rememberLazyListMeasurePolicy(
                itemProviderLambda,
                state,
                contentPadding,
                false,
                isVertical,
                0,
                horizontalAlignment,
                verticalAlignment,
                horizontalArrangement,
                verticalArrangement,
                coroutineScope,
                graphicsContext,
                stickyItemsPlacement
            )
            val orientation = if (isVertical) Orientation.Vertical else Orientation.Horizontal
            // Remembered per state, so the same beyond-bounds state is reused across
            // recompositions while scrolling stays enabled.
            val beyondBoundsModifier = if (userScrollEnabled) {
                val beyondBoundsState = remember(state, 0) { LazyListBeyondBoundsState(state) }
                Modifier.lazyLayoutBeyondBoundsModifier(beyondBoundsState, state.beyondBoundsInfo, orientation)
            } else {
                Modifier
            }
            LazyLayout(
                itemProviderLambda,
                modifier
                    .then(state.remeasurementModifier)
                    .then(state.awaitLayoutModifier)
                    .lazyLayoutSemantics(itemProviderLambda, semanticState, orientation, userScrollEnabled)
                    .then(beyondBoundsModifier)
                    .then(state.itemAnimator.modifier)
                    .scrollingContainer(
                        state,
                        orientation,
                        overscrollEffect,
                        userScrollEnabled,
                        flingBehavior,
                        state.internalInteractionSource,
                        null
                    ),
                state.prefetchState,
                measurePolicy
            )
        }

        /**
         * Drives refreshing: runRefreshTimer runs in an effect that restarts whenever refreshKey
         * or adIndex change, and resume-based refresh also gets a lifecycle observer. Both share
         * isRunning. In NativeAdPlacement, onRefresh increments the value passed as refreshKey,
         * which cancels and restarts the timer effect.
         */
        @Composable
        fun RefreshTimer(
            refreshKey: Int,
            adIndex: Int,
            seconds: Int,
            refreshMode: RefreshMode,
            refreshConfig: RefreshConfig?,
            onSecondPassed: () -> Unit,
            onSecondsDone: () -> Unit,
            onRefresh: () -> Unit
        ) {
            val isRunning = remember { mutableStateOf(false) }
            // rememberUpdatedState lets the running coroutine read each new seconds value without
            // being restarted by it.
            val currentSeconds = rememberUpdatedState(seconds)
            LaunchedEffect(refreshKey, adIndex) {
                runRefreshTimer(
                    refreshMode,
                    adIndex,
                    refreshKey,
                    refreshConfig,
                    onSecondPassed,
                    onRefresh,
                    onSecondsDone,
                    currentSeconds,
                    isRunning
                )
            }
            // Saved with rememberSaveable, so it survives configuration changes and process
            // recreation, while isRunning starts again as false.
            val wasPaused = rememberSaveable { mutableStateOf(false) }
            if (refreshMode is RefreshMode.RefreshOnResume) {
                val lifecycleOwner = LocalLifecycleOwner.current
                // Keyed on isRunning.value, so the observer is disposed and registered again each
                // time the timer starts or stops.
                DisposableEffect(isRunning.value) {
                    observeResumeRefresh(
                        lifecycleOwner,
                        isRunning,
                        adIndex,
                        refreshKey,
                        onRefresh,
                        onSecondsDone,
                        refreshMode,
                        wasPaused
                    )
                }
            }
        }

        /**
         * Loads a placeholder view for layout once per entry into composition and draws it on a
         * rectangle tinted with the shimmer colour. Nothing is drawn until loading sets the view.
         * Because the effect is keyed on Unit, a later change of layout does not load a new view.
         */
        @Composable
        fun NativeShimmer(modifier: Modifier, color: Color, layout: String) {
            val context = LocalContext.current
            val shimmerView = remember { mutableStateOf<View?>(null) }
            LaunchedEffect(Unit) {
                loadShimmerView(layout, context, shimmerView)
            }
            val view = shimmerView.value
            if (view != null) {
                NativeAdView(modifier.background(shimmerColor(color), RectangleShape), view)
            }
        }

        @Composable
        fun NativeAdView(modifier: Modifier, view: View) {
            AndroidView(
                factory = { view },
                modifier = modifier.fillMaxWidth()
            )
        }

        /**
         * Loads and shows a native ad for one placement. reloadKey drives loading, loadedAd and
         * isFailed select what is drawn, and RefreshTimer increments reloadKey to fetch a new ad.
         * reloadKey, isLoading and secondsElapsed are saveable while loadedAd and isFailed are
         * not, so after recreation no ad is held and loading runs again.
         */
        @Composable
        fun NativeAdPlacement(
            modifier: Modifier,
            placementKey: String,
            nativePlacementModel: NativePlacementModel,
            nativeLoadManager: NativeLoadManager,
            nativeAdStore: NativeAdStore,
            nativeThemedUiModel: NativeThemedUiDataModel,
            refreshConfig: RefreshConfig?,
            onAdLoaded: (() -> Unit)?,
            onAdFailed: ((String) -> Unit)?
        ) {
            val context = LocalContext.current
            val loadedAd = remember { mutableStateOf<LoadedNativeAd?>(null) }
            val isFailed = remember { mutableStateOf(false) }
            // Computed once from the first context; it is not recomputed if nativeThemedUiModel or
            // the context change later.
            val uiModel = remember { mutableStateOf(nativeThemedUiModel.themed(context)) }
            val reloadKey = rememberSaveable { mutableIntStateOf(0) }
            val isLoading = rememberSaveable { mutableStateOf(false) }
            // Runs on entering composition and again each time reloadKey changes.
            LaunchedEffect(reloadKey.intValue) {
                loadNativeAd(
                    nativeLoadManager,
                    placementKey,
                    nativePlacementModel,
                    nativeAdStore,
                    isLoading,
                    reloadKey,
                    loadedAd,
                    onAdLoaded,
                    onAdFailed,
                    isFailed
                )
            }
            val ad = loadedAd.value
            if (ad != null) {
                // Keying on the ad object discards NativeAdContent's remembered view when a new ad
                // arrives, so the new ad gets a freshly created and populated view.
                key(loadedAd.value) {
                    NativeAdContent(
                        modifier,
                        ad.nativeAd,
                        nativePlacementModel.tag,
                        nativePlacementModel.layout,
                        uiModel.value
                    )
                }
            } else if (!isFailed.value) {
                // Remembered without keys, so the colour parsed on first display is kept even if
                // uiModel changes.
                val shimmerColor = remember { Color(parseColorString(uiModel.value.shimmerColor)) }
                NativeShimmer(modifier, shimmerColor, nativePlacementModel.layout)
            }
            val secondsElapsed = rememberSaveable { mutableStateOf(0) }
            // -1 is passed while no ad is loaded; a change of index, like a change of reloadKey,
            // restarts the timer effect.
            RefreshTimer(
                reloadKey.intValue,
                loadedAd.value?.index ?: -1,
                secondsElapsed.value,
                nativePlacementModel.refreshMode,
                refreshConfig,
                onSecondPassed = { secondsElapsed.value = secondsElapsed.value + 1 },
                onSecondsDone = { secondsElapsed.value = 0 },
                onRefresh = { reloadKey.intValue = reloadKey.intValue + 1 }
            )
        }

        /**
         * Picks the view registry of the first integration that both registers exactly nativeAd's
         * runtime class and has an entry for viewType. An integration whose class matches but
         * lacks the view type is skipped and the search goes on. The view is created and populated
         * once and remembered without keys, so the caller's key decides when it is rebuilt; with
         * no registry nothing is shown.
         */
        @Composable
        fun NativeAdContent(
            modifier: Modifier,
            nativeAd: NativeAd,
            tag: String,
            viewType: String,
            uiModel: NativeUiDataModel
        ) {
            val context = LocalContext.current
            val adView = remember {
                val integrationManager = MonetizationCore.instance.integrationManager
                var registry: NativeViewRegistry? = null
                for (integration in integrationManager.integrations) {
                    val nativeRegistry = integration.nativeRegistry
                    // Exact KClass comparison, so a subclass of the registered ad class does not
                    // match.
                    if (nativeRegistry.adClass != nativeAd::class) {
                        continue
                    }
                    Log.d("IntegrationManagerTAG", "getNativeRegistry: registry class found as $nativeRegistry")
                    if (nativeRegistry.viewRegistries.containsKey(viewType)) {
                        Log.d("IntegrationManagerTAG", "getNativeRegistry: view type also found")
                        registry = nativeRegistry.viewRegistries[viewType]
                        break
                    }
                }
                if (registry != null) {
                    // The view is created first and then filled with the ad's content and uiModel
                    // before being stored in state.
                    val view = registry.createView(context)
                    registry.populate(context, view, nativeAd, uiModel)
                    Log.d("MonetizationLib Native AdShowComponent", "$tag native shown")
                    mutableStateOf<View?>(view)
                } else {
                    Log.d("MonetizationLib Native AdShowComponent", "$tag no registry for view layout $viewType")
                    mutableStateOf<View?>(null)
                }
            }
            val view = adView.value
            if (view != null) {
                NativeAdView(modifier, view)
            }
        }

        /**
         * Horizontal pager built on LazyLayout. Page count is read lazily through lambdas
         * remembered per state, and the item provider is rebuilt through derived states as in
         * LazyList. The fling behaviour and bring-into-view spec are wrapped together with state.
         * Pager semantics and beyond-bounds layout are added only when user scrolling is enabled.
         */
        @Composable
        fun Pager(
            pageSpacing: Dp,
            flingBehavior: TargetedFlingBehavior,
            snapPosition: SnapPosition,
            contentPadding: PaddingValues,
            pageSize: PageSize,
            state: PagerState,
            pageNestedScrollConnection: NestedScrollConnection,
            pageContent: @Composable PagerScope.(page: Int) -> Unit,
            verticalAlignment: Alignment.Vertical,
            modifier: Modifier,
            overscrollEffect: OverscrollEffect?,
            userScrollEnabled: Boolean
        ) {
            val orientation = Orientation.Horizontal
            // A lambda, so the count is read when it is called rather than captured at remember
            // time.
            val pageCount = remember(state) { { state.pageCount } }
            val latestContent = rememberUpdatedState(pageContent)
            // Always null here, so PagerLayoutIntervalContent is never given a key function.
            val latestKey = rememberUpdatedState<((index: Int) -> Any)?>(null)
            val pagerItemProvider = remember(state, latestContent, latestKey, pageCount) {
                val intervalContentState = derivedStateOf(referentialEqualityPolicy()) {
                    PagerLayoutIntervalContent(latestContent.value, latestKey.value, pageCount())
                }
                val itemProviderState = derivedStateOf(referentialEqualityPolicy()) {
                    val intervalContent = intervalContentState.value
                    PagerLazyLayoutItemProvider(
                        state,
                        intervalContent,
                        NearestRangeKeyIndexMap(state.nearestRange, intervalContent)
                    )
                }
                itemProviderState::value
            }
            val coroutineScope = rememberCoroutineScope()
            val measurePageCount = remember(state) { { state.pageCount } }
            val measurePolicy = rememberPagerMeasurePolicy(
                pagerItemProvider,
                state,
                contentPadding,
                false,
                orientation,
                1,
                pageSpacing,
                pageSize,
                Alignment.CenterHorizontally,
                verticalAlignment,
                snapPosition,
                coroutineScope,
                measurePageCount
            )
            val semanticState = remember(state, false) { LazyLayoutSemanticState(state, false) }
            // Remembered per flingBehavior and state, so a new wrapper is made only when either
            // one changes.
            val pagerFlingBehavior = remember(flingBehavior, state) { PagerWrapperFlingBehavior(flingBehavior, state) }
            val defaultBringIntoViewSpec = LocalBringIntoViewSpec.current
            val pagerBringIntoViewSpec = remember(state, defaultBringIntoViewSpec) {
                PagerBringIntoViewSpec(state, defaultBringIntoViewSpec)
            }
            val beyondBoundsModifier = if (userScrollEnabled) {
                val beyondBoundsState = remember(state, 0) { PagerBeyondBoundsState(state) }
                Modifier.lazyLayoutBeyondBoundsModifier(beyondBoundsState, state.beyondBoundsInfo, orientation)
            } else {
                Modifier
            }
            val semanticsModifier = modifier
                .then(state.remeasurementModifier)
                .then(state.awaitLayoutModifier)
                .lazyLayoutSemantics(pagerItemProvider, semanticState, orientation, userScrollEnabled)
            // After scrolling, the chain adds the caller's nested scroll connection and
            // drag-direction detection keyed on state, so a new state restarts that pointer
            // handler.
            LazyLayout(
                pagerItemProvider,
                (if (userScrollEnabled) {
                    semanticsModifier.then(
                        Modifier.semantics(mergeDescendants = false) {
                            applyPagerSemantics(false, state, coroutineScope)
                        }
                    )
                } else {
                    // then(Modifier) leaves the chain unchanged, so only the shared semantics
                    // apply when scrolling is disabled.
                    semanticsModifier.then(Modifier)
                })
                    .then(beyondBoundsModifier)
                    .scrollingContainer(
                        state,
                        orientation,
                        overscrollEffect,
                        userScrollEnabled,
                        pagerFlingBehavior,
                        state.internalInteractionSource,
                        pagerBringIntoViewSpec
                    )
                    .nestedScroll(pageNestedScrollConnection, null)
                    .then(Modifier.pointerInput(state) { detectDragDirection(state) }),
                state.prefetchState,
                measurePolicy
            )
        }

        /**
         * Banner card layered over a background image in a Box. The whole white rounded row is
         * clickable, and padding comes after clickable, so the click area includes the padding.
         */
        @Composable
        fun PromoBanner(onClick: () -> Unit) {
            Box {
                Image(painterResource(2131230857), null)
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .background(Color.White, RoundedCornerShape(scaledDp(10)))
                        .clickableItem(onClick = { onClick() })
                        .padding(scaledDp(10)),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Image(painterResource(2131231096), null, Modifier.size(scaledDp(55)))
                    Column(Modifier.padding(start = scaledDp(10))) {
                        TitleText(text = stringResource(2131887017), color = Color.Black)
                        VerticalSpacer(8)
                        BodyText(text = stringResource(2131886389), color = Color.Black)
                    }
                }
            }
        }

        @Composable
        fun ConfirmDialog(onContinueClicked: () -> Unit, onDismissRequest: () -> Unit) {
            // Default DialogProperties dismiss on back press and on a tap outside, both routed to
            // onDismissRequest; the content receives the same callback for its own dismiss action.
            Dialog(onDismissRequest = onDismissRequest, properties = DialogProperties()) {
                ConfirmDialogContent(onContinueClicked, onDismissRequest)
            }
        }

        /**
         * Theme row in which tapping the row previews and tapping the icon button selects. The
         * title takes the remaining width through its weight, subtitle and button keep their
         * natural size, and a divider follows each item.
         */
        @Composable
        fun ThemeListItem(model: ThemeItem, onSelected: () -> Unit, onPreview: () -> Unit) {
            Column(Modifier.fillMaxWidth()) {
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .clickableItem(radius = 1.dp, onClick = { onPreview() })
                        .background(ItemBackgroundColor, RectangleShape),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Image(
                        painterResource(model.imageRes),
                        null,
                        Modifier.size(scaledDp(80)).padding(scaledDp(15))
                    )
                    Column(Modifier.fillMaxWidth().weight(1f)) {
                        Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
                            StyledText(
                                text = model.title,
                                fontSize = 12,
                                singleLine = true,
                                fontWeight = FontWeight.Bold,
                                modifier = Modifier.fillMaxWidth().weight(1f).padding(end = scaledDp(10))
                            )
                            StyledText(
                                text = model.subtitle,
                                fontSize = 11,
                                color = SecondaryTextColor,
                                singleLine = true,
                                modifier = Modifier.padding(end = scaledDp(5))
                            )
                            IconButton(onClick = { onSelected() }, modifier = Modifier.size(scaledDp(24))) {
                                SelectionIcon(model)
                            }
                        }
                        StyledText(
                            text = model.description,
                            fontSize = 11,
                            color = SecondaryTextColor,
                            singleLine = true
                        )
                    }
                }
                HorizontalDivider(color = DividerColor)
            }
        }

        /**
         * Gate before recording a design event. The checks run in order: store ready, SDK
         * initialized, SDK enabled. The first failing check decides the result, logging its reason
         * only when logErrors is true.
         */
        fun canAddDesignEvent(logErrors: Boolean): Boolean {
            val prefix = "Could not add design event" + ": "
            if (!EventStore.instance.isReady) {
                if (logErrors) {
                    SdkLog.warning(prefix + "Datastore not initialized")
                }
                return false
            } else {
                val state = SdkState.instance
                if (!state.isInitialized) {
                    if (logErrors) {
                        SdkLog.warning(prefix + "SDK is not initialized")
                    }
                    return false
                } else if (!state.isEnabled) {
                    if (logErrors) {
                        SdkLog.warning(prefix + "SDK is disabled")
                    }
                    return false
                }
            }
            return true
        }

        /**
         * Suspends until an event that has the secondary button pressed and in which every change
         * went down, then returns that event's first change. Other events are ignored without
         * being consumed, and the loop ends only by returning or by cancellation.
         */
        suspend fun awaitFirstRightClickDown(scope: AwaitPointerEventScope): PointerInputChange {
            while (true) {
                val event = scope.awaitPointerEvent(PointerEventPass.Main)
                if (event.buttons.isSecondaryPressed && event.changes.all { it.changedToDown() }) {
                    return event.changes[0]
                }
            }
        }

        /**
         * Adds one entry for packageName to appUsageList with its label, formatted usage time,
         * icon, APK size and daysAgo. A package whose label lookup throws NameNotFoundException is
         * skipped silently.
         */
        fun collectAppUsageData(
            context: Context,
            phase: PackageInfoHelper,
            appUsageList: ArrayList<AppUsageInfoDTO>,
            packageName: String,
            usageTimeMillis: Long,
            daysAgo: Int
        ) {
            val pm: PackageManager = phase.context.packageManager
            val appName = try {
                val appInfo: ApplicationInfo = pm.getApplicationInfo(packageName, 0)
                pm.getApplicationLabel(appInfo).toString()
            } catch (e: PackageManager.NameNotFoundException) {
                null
            }
            appName?.let {
                Log.d("checkName", "getAppUsageData: package $appName")
                val formattedUsage = formatDuration(usageTimeMillis)
                // This lookup goes through context rather than phase.context and sits outside the
                // try, so a NameNotFoundException here reaches the caller.
                val appInfo: ApplicationInfo = context.packageManager.getApplicationInfo(packageName, 0)
                val appIcon = phase.loadAppIcon(packageName)
                // Size is the byte length of the package's public source file; File.length returns
                // 0 when that file cannot be read.
                val sizeBytes = File(appInfo.publicSourceDir).length()
                val readableSize = FileSizeFormatter.format(context, sizeBytes)
                appUsageList.add(
                    AppUsageInfoDTO(
                        appName,
                        packageName,
                        formattedUsage,
                        size = readableSize,
                        sizeBytes = sizeBytes,
                        usageTimeMillis = usageTimeMillis,
                        icon = appIcon,
                        daysAgo = daysAgo
                    )
                )
            }
        }

        /**
         * require throws IllegalArgumentException whose message is just name; zero passes.
         */
        fun checkNonNegative(value: Long, name: String) {
            require(value >= 0) { name }
        }

        /**
         * Adds with overflow detection: overflow can only occur when both operands share a sign
         * and the sum's sign differs. Long.MAX_VALUE + 1 throws ArithmeticException, while
         * operands of mixed signs never do.
         */
        fun checkedAdd3(a: Long, b: Long): Long {
            val result = a + b
            if (!((a xor b) < 0L || (a xor result) >= 0L)) {
                throw ArithmeticException("overflow: checkedAdd($a, $b)")
            }
            return result
        }

        /**
         * Returns a state that trackInteractions updates from interactionSource. The same state
         * object is kept across recompositions, and the effect restarts when a different source is
         * passed.
         */
        @Composable
        fun collectIsActiveAsState(interactionSource: InteractionSource): MutableState<Boolean> {
            val isActive = remember { mutableStateOf(false) }
            LaunchedEffect(interactionSource) {
                trackInteractions(interactionSource, isActive)
            }
            return isActive
        }

        /**
         * Tries an exact name match, then the name wrapped in backticks, and on API 25 and lower a
         * column whose name ends in "." plus the name, optionally backtick-quoted. Returns -1 when
         * nothing matches. For example, "id" matches a column reported as "user.id" or
         * "`user.id`".
         */
        fun getColumnIndex(stmt: SQLiteStatement, name: String): Int {
            val index = columnIndexOf(stmt, name)
            if (index >= 0) {
                return index
            }
            val quotedIndex = columnIndexOf(stmt, "`$name`")
            if (quotedIndex >= 0) {
                return quotedIndex
            }
            // Older SQLite versions report columns with their table prefix.
            if (Build.VERSION.SDK_INT <= 25 && name.length != 0) {
                val columnCount = stmt.getColumnCount()
                val suffix = ".$name"
                val quotedSuffix = ".$name`"
                for (i in 0 until columnCount) {
                    val columnName = stmt.getColumnName(i)
                    // The length test requires at least one character before the dot, so a column
                    // named just ".id" is not taken for "id".
                    if (columnName.length >= name.length + 2 &&
                        (columnName.endsWith(suffix) || columnName[0] == '`' && columnName.endsWith(quotedSuffix))
                    ) {
                        return i
                    }
                }
            }
            return -1
        }

        /**
         * Case-sensitive exact match; when names repeat, the first column wins.
         */
        fun columnIndexOf(stmt: SQLiteStatement, name: String): Int {
            val columnCount = stmt.getColumnCount()
            for (i in 0 until columnCount) {
                if (name == stmt.getColumnName(i)) {
                    return i
                }
            }
            return -1
        }
    }
}
