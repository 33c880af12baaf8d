/*
 * Decodes protocol buffer wire-format fields from byte arrays, turns JSON ad-configuration
 * payloads into typed objects, and adds small logging, tracing, HTTP-response and device-state
 * helpers. The binary readers share one yh_2 state object. Each reader returns the next read
 * position and writes its decoded value into that state: state.a, state.b or state.c, depending on
 * the reader. Callers must read that field right after the call, before the next read overwrites
 * it. Embedded messages and groups increment state.d and fail once it reaches 100. Most JSON
 * parsers catch exceptions, record them through ErrorLog and return null instead of throwing.
 */
package app.core

import ads_mobile_sdk.an_2
import ads_mobile_sdk.bp0
import ads_mobile_sdk.c33
import ads_mobile_sdk.e33
import ads_mobile_sdk.eh1
import ads_mobile_sdk.fp0
import ads_mobile_sdk.g41
import ads_mobile_sdk.go_2
import ads_mobile_sdk.iq0
import ads_mobile_sdk.kk2
import ads_mobile_sdk.lv1
import ads_mobile_sdk.m83
import ads_mobile_sdk.mg_2
import ads_mobile_sdk.mv1
import ads_mobile_sdk.mz0
import ads_mobile_sdk.n1_2
import ads_mobile_sdk.on1
import ads_mobile_sdk.oq0
import ads_mobile_sdk.qs_2
import ads_mobile_sdk.r8_2
import ads_mobile_sdk.ro0
import ads_mobile_sdk.s63
import ads_mobile_sdk.sa1
import ads_mobile_sdk.si2
import ads_mobile_sdk.sn1
import ads_mobile_sdk.su2
import ads_mobile_sdk.tp0
import ads_mobile_sdk.vo0
import ads_mobile_sdk.wn2
import ads_mobile_sdk.wv0
import ads_mobile_sdk.xc1
import ads_mobile_sdk.xq0
import ads_mobile_sdk.yh_2
import initialization.InitializationState

import android.app.ActivityManager
import android.app.KeyguardManager
import android.content.Context
import android.net.Uri
import android.os.PowerManager
import android.util.Log
import android.view.View
import android.webkit.WebResourceResponse
import android.widget.FrameLayout
import android.widget.ImageView

import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.JsonObject

import java.io.ByteArrayInputStream
import java.security.MessageDigest
import java.util.concurrent.CancellationException

import kotlin.jvm.internal.Intrinsics
import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.toDuration

import kotlinx.coroutines.TimeoutCancellationException

var app_core_unsetChannel: Long = -1L

var app_core_unsetActivity: Long = -1L

/**
 * Reads four bytes starting at pos as a little-endian value, so bytes 01 02 03 04 give 0x04030201.
 * The caller must guarantee that pos + 3 is inside data, or indexing throws.
 */
fun app_core_readFixed32(pos: Int, data: ByteArray): Int {
    val b1 = data[pos].toInt() and 0xFF
    val b2 = data[pos + 1].toInt() and 0xFF
    val b3 = data[pos + 2].toInt() and 0xFF
    val b4 = data[pos + 3].toInt() and 0xFF
    return b1 or (b2 shl 8) or (b3 shl 16) or (b4 shl 24)
}

/**
 * Parses one length-delimited element for a tag the caller has already consumed. It then keeps
 * parsing while the next tag equals tag, so consecutive entries of one repeated field are
 * collected in a single pass.
 */
fun app_core_parseRepeatedMessage(
    parser: MessageSerializer, tag: Int, data: ByteArray,
    pos: Int, end: Int, target: IndexedList, state: yh_2
): Int {
    var p = pos
    // Each element is a fresh instance from getSchema. It is filled in place, frozen with
    // makeImmutable, and stored both in state.c and in target.
    var schema: ro0 = parser.getSchema()
    p = app_core_parseLengthDelimited(schema, parser, data, p, end, state)
    parser.makeImmutable(schema)
    state.c = schema
    target.add(schema)

    // The next tag is only peeked: nextPos is committed to p only when the tag matches. A
    // different tag is therefore left unread, and the returned position points at it for the
    // caller.
    while (p < end) {
        var nextPos = p + 1
        val b = data[p]
        if (b >= 0) {
            state.a = b.toInt()
        } else {
            nextPos = app_core_readVarint32Slow(b.toInt(), data, nextPos, state)
        }
        if (tag != state.a) break
        schema = parser.getSchema()
        p = app_core_parseLengthDelimited(schema, parser, data, nextPos, end, state)
        parser.makeImmutable(schema)
        state.c = schema
        target.add(schema)
    }
    return p
}

/**
 * Bit 0 of flags replaces the state with NOT_STARTED, and bit 1 replaces the message with an empty
 * string. For example, flags = 3 ignores both arguments and flags = 0 uses both. The provider
 * passed on is 0 in every case.
 */
fun app_core_createInitializationStatusDefault(
    original: InitializationState,
    originalMessage: String,
    flags: Int
): r8_2 {
    val state = if (flags and 0x1 != 0) InitializationState.NOT_STARTED else original
    val message = if (flags and 0x2 != 0) "" else originalMessage
    return app_core_createInitializationStatus(state, message, 0)
}

/**
 * Writes only when the InstallReferrerClient tag is enabled at WARN level; otherwise the message
 * is dropped silently.
 */
fun app_core_log(message: String) {
    if (Log.isLoggable("InstallReferrerClient", Log.WARN)) {
        Log.w("InstallReferrerClient", message)
    }
}


/**
 * Reads a varint length, then decodes that many bytes starting right after it through m83.a.b. It
 * returns the position just past the string, with the string in state.c.
 */
fun app_core_readString(data: ByteArray, pos: Int, state: yh_2): Int {
    val len = app_core_readVarint32(data, pos, state)
    val strLen = state.a
    // A negative length means the varint encoded a value above Int.MAX_VALUE.
    if (strLen < 0) throw sa1("CodedInputStream encountered an embedded string or message which claimed to have negative size.")
    // An empty string returns straight after the length prefix without calling the decoder.
    if (strLen == 0) {
        state.c = ""
        return len
    }
    val result = if (strLen == 0) "" else m83.a.b(data, len, strLen)
    state.c = result
    return len + strLen
}

/**
 * Each byte is widened to Long before masking and shifting. An Int shift by 32 or more would wrap
 * around instead of reaching the high bytes.
 */
fun app_core_readFixed64(pos: Int, data: ByteArray): Long {
    val b1 = data[pos].toLong() and 0xFFL
    val b2 = data[pos + 1].toLong() and 0xFFL
    val b3 = data[pos + 2].toLong() and 0xFFL
    val b4 = data[pos + 3].toLong() and 0xFFL
    val b5 = data[pos + 4].toLong() and 0xFFL
    val b6 = data[pos + 5].toLong() and 0xFFL
    val b7 = data[pos + 6].toLong() and 0xFFL
    val b8 = data[pos + 7].toLong() and 0xFFL
    return b1 or (b2 shl 8) or (b3 shl 16) or (b4 shl 24) or (b5 shl 32) or (b6 shl 40) or (b7 shl 48) or (b8 shl 56)
}

/**
 * A non-negative byte has its continuation bit clear, so it alone is the value (0 to 127).
 * Otherwise the slow path continues from pos + 1 with this byte as the low seven bits.
 */
fun app_core_readVarint32(data: ByteArray, pos: Int, state: yh_2): Int {
    val b = data[pos].toInt()
    if (b >= 0) {
        state.a = b
        return pos + 1
    }
    return app_core_readVarint32Slow(b, data, pos + 1, state)
}

/**
 * Accumulates seven bits per byte, low group first, until a byte with its top bit clear; the
 * result goes to state.b. For example, bytes 96 01 give 0x16 or (1 shl 7) = 150.
 */
fun app_core_readVarint64(data: ByteArray, pos: Int, state: yh_2): Int {
    val lb = data[pos].toLong()
    if (lb >= 0) {
        state.b = lb
        return pos + 1
    }

    // The first two bytes are unrolled; the loop only runs while the second and later bytes still
    // have their continuation bit set.
    var result = lb and 0x7F
    var offset = pos + 1
    var b = data[offset].toLong()
    result = result or ((b and 0x7F) shl 7)
    var shift = 7
    offset++

    while (b < 0) {
        b = data[offset].toLong()
        shift += 7
        result = result or ((b and 0x7F) shl shift)
        offset++
    }

    state.b = result
    return offset
}

/**
 * Reads a length prefix, then decodes varints until exactly that many bytes are consumed,
 * appending each to target. target must be a g41, or the cast throws.
 */
fun app_core_readPackedVarints(data: ByteArray, pos: Int, target: IndexedList, state: yh_2): Int {
    val list = target as g41
    val len = app_core_readVarint32(data, pos, state)
    // limit is an absolute position: the payload starts at len, right after the prefix, and spans
    // state.a bytes.
    val limit = state.a + len
    var p = len

    while (p < limit) {
        val b = data[p]
        if (b >= 0) {
            state.a = b.toInt()
            p++
        } else {
            p = app_core_readVarint32Slow(b.toInt(), data, p + 1, state)
        }
        list.b(state.a)
    }

    // A varint that runs past limit means the declared payload length and the encoded values
    // disagree. Failing here avoids returning a position misaligned with the next tag.
    if (p != limit) throw sa1("While parsing a protocol message, the input ended unexpectedly in the middle of a field.  This could mean either that the input has been truncated or that an embedded message misreported its own length.")
    return p
}

/**
 * Unpacked form of a repeated varint field: varint is the full tag already consumed by the caller.
 * It reads one value, then reads another value for every directly following copy of the same tag.
 */
fun app_core_parseRepeatedVarint(
    varint: Int, data: ByteArray, pos: Int, end: Int, target: IndexedList, state: yh_2
): Int {
    var p = pos
    val list = target as g41
    p = app_core_readVarint32(data, pos, state)
    list.b(state.a)

    while (p < end) {
        var nextPos = p + 1
        var b = data[p]
        if (b >= 0) {
            state.a = b.toInt()
        } else {
            nextPos = app_core_readVarint32Slow(b.toInt(), data, nextPos, state)
        }
        // On a different tag p stays before that tag, so the caller reads it again.
        if (varint != state.a) break
        // p first assumes a one-byte value at nextPos; when that byte has its continuation bit
        // set, the slow reader replaces p with the true end.
        p = nextPos + 1
        b = data[nextPos]
        if (b >= 0) {
            state.a = b.toInt()
        } else {
            p = app_core_readVarint32Slow(b.toInt(), data, p, state)
        }
        list.b(state.a)
    }

    return p
}

fun app_core_combineHash(base: Int, multiplier: Int): Int =
    ComposeErrors.combine(base, multiplier, 31)

/**
 * Plain Int arithmetic, so large inputs wrap around silently.
 */
fun app_core_adjustOffset(base: Int, increment: Int, decrement: Int, limit: Int): Int =
    base + increment - decrement + limit

fun app_core_hashList(initial: Int, list: List<Any?>): Int =
    ComposeErrors.hashList(initial, 31, list)

/**
 * Decodes one field whose tag has already been read and stores it in fields under the full tag. It
 * returns the position after the field, or throws sa1 on malformed input.
 */
fun app_core_parseUnknownField(
    tag: Int, data: ByteArray, pos: Int, end: Int,
    fields: s63, state: yh_2
): Int {
    var p = pos
    // tag ushr 3 drops the three low type bits, so a zero result rejects the tag.
    val wireType = tag ushr 3
    if (wireType == 0) throw sa1("Protocol message contained an invalid tag (zero).")

    // The low three bits select the encoding: 0 varint, 1 eight bytes, 2 length-delimited, 3 start
    // group, 5 four bytes. Types 4, 6 and 7 fall to the else branch and throw.
    return when (tag and 0x7) {
        0 -> {
            val o = app_core_readVarint64(data, p, state)
            fields.a(tag, state.b)
            o
        }
        1 -> {
            fields.a(tag, app_core_readFixed64(p, data))
            p + 8
        }
        2 -> {
            val len = app_core_readVarint32(data, p, state)
            val dataLen = state.a
            if (dataLen < 0) throw sa1("CodedInputStream encountered an embedded string or message which claimed to have negative size.")
            // The declared length is checked against the end of the whole array, after the length
            // prefix.
            if (dataLen > data.size - len) throw sa1("While parsing a protocol message, the input ended unexpectedly in the middle of a field.  This could mean either that the input has been truncated or that an embedded message misreported its own length.")
            // An empty field uses the shared go_2.b_4 value; otherwise go_2.a receives the array,
            // start offset and length.
            val bytes = if (dataLen == 0) go_2.b_4 else go_2.a(data, len, dataLen)
            fields.a(tag, bytes)
            len + dataLen
        }
        3 -> {
            val subFields = s63.b()
            // The matching end-group tag keeps the upper bits and sets the type to 4. For example,
            // a start tag of 11 gives 12.
            val endTag = (tag and 7.inv()) or 4
            // Groups count toward the same nesting limit as embedded messages, and the counter is
            // restored after the group's fields are read.
            state.d++
            if (state.d >= 100) throw sa1("Protocol message had too many levels of nesting.  May be malicious.  Use setRecursionLimit() to increase the recursion depth limit.")
            var subTag = 0
            // Nested fields are parsed recursively into subFields. Reaching end before the
            // end-group tag, or overshooting end, raises the failure below.
            while (p < end) {
                p = app_core_readVarint32(data, p, state)
                subTag = state.a
                if (subTag == endTag) break
                p = app_core_parseUnknownField(subTag, data, p, end, subFields, state)
            }
            state.d--
            if (p > end || subTag != endTag) throw sa1("Failed to parse the message.")
            fields.a(tag, subFields)
            p
        }
        5 -> {
            fields.a(tag, app_core_readFixed32(p, data))
            p + 4
        }
        else -> throw sa1("Protocol message contained an invalid tag (zero).")
    }
}

/**
 * Follows the same dispatch and rejection rules as app_core_parseUnknownField, but keeps no values
 * and only advances the position. Groups are skipped recursively without changing state.d.
 */
fun app_core_skipField(tag: Int, data: ByteArray, pos: Int, end: Int, state: yh_2): Int {
    var p = pos
    val wireType = tag ushr 3
    if (wireType == 0) throw sa1("Protocol message contained an invalid tag (zero).")

    return when (tag and 0x7) {
        0 -> app_core_readVarint64(data, p, state)
        1 -> p + 8
        // Length-delimited fields end at the position after the length varint plus the length in
        // state.a.
        2 -> app_core_readVarint32(data, p, state) + state.a
        3 -> {
            val endTag = (tag and 7.inv()) or 4
            var subTag = 0
            while (p < end) {
                p = app_core_readVarint32(data, p, state)
                subTag = state.a
                if (subTag == endTag) break
                p = app_core_skipField(subTag, data, p, end, state)
            }
            // A group that never reaches its end tag within end fails the same way as in
            // app_core_parseUnknownField.
            if (p > end || subTag != endTag) throw sa1("Failed to parse the message.")
            p
        }
        5 -> p + 4
        else -> throw sa1("Protocol message contained an invalid tag (zero).")
    }
}

// Decodes the remaining bytes of a varint whose first byte had the continuation bit set;
// bytes beyond the fifth are skipped.
fun app_core_readVarint32Slow(firstByte: Int, data: ByteArray, pos: Int, state: yh_2): Int {
    // firstByte is the byte already consumed before pos, and its low seven bits start the result.
    // Each later byte adds seven bits at shifts 7, 14, 21 and 28. For example, bytes AC 02 give
    // 0x2C or (2 shl 7) = 300.
    var result = firstByte and 0x7F
    var idx = pos
    var b = data[idx]
    idx++
    if (b >= 0) {
        state.a = result or (b.toInt() shl 7)
        return idx
    }
    result = result or ((b.toInt() and 0x7F) shl 7)
    b = data[idx]
    idx++
    if (b >= 0) {
        state.a = result or (b.toInt() shl 14)
        return idx
    }
    result = result or ((b.toInt() and 0x7F) shl 14)
    b = data[idx]
    idx++
    if (b >= 0) {
        state.a = result or (b.toInt() shl 21)
        return idx
    }
    result = result or ((b.toInt() and 0x7F) shl 21)
    b = data[idx]
    idx++
    if (b >= 0) {
        state.a = result or (b.toInt() shl 28)
        return idx
    }
    // Bits of the fifth byte that land above bit 31 after the shift by 28 fall outside the Int and
    // are lost.
    result = result or ((b.toInt() and 0x7F) shl 28)

    // Stops at the first byte with its top bit clear; the increment after the loop steps past that
    // byte.
    while (data[idx] < 0) {
        idx++
    }
    idx++
    state.a = result
    return idx
}

/**
 * Delegates the range to the eh1 parser's a method together with the tag, bracketed by the nesting
 * counter. parser must be an eh1, or the cast throws. The return value is whatever that method
 * returns, and target is left in state.c.
 */
fun app_core_parseNestedMessage(
    target: Any?, parser: MessageSerializer, data: ByteArray,
    pos: Int, end: Int, tag: Int, state: yh_2
): Int {
    val p = parser as eh1
    state.d++
    if (state.d >= 100) throw sa1("Protocol message had too many levels of nesting.  May be malicious.  Use setRecursionLimit() to increase the recursion depth limit.")
    val result = p.a(target, data, pos, end, tag, state)
    state.d--
    state.c = target
    return result
}

/**
 * Reads a length prefix, with a one-byte fast path, then parses exactly that sub-range into target
 * through parser.parseFrom. It always returns p + len, so the caller resumes right after the
 * embedded message.
 */
fun app_core_parseLengthDelimited(
    target: Any?, parser: MessageSerializer, data: ByteArray,
    pos: Int, end: Int, state: yh_2
): Int {
    var p = pos
    val b = data[p]
    p++
    var len = b.toInt()
    if (len < 0) {
        p = app_core_readVarint32Slow(len, data, p, state)
        len = state.a
    }
    // A negative len comes from a varint above Int.MAX_VALUE. Comparing against end - p instead of
    // computing p + len keeps the check from overflowing.
    if (len < 0 || len > end - p) throw sa1("While parsing a protocol message, the input ended unexpectedly in the middle of a field.  This could mean either that the input has been truncated or that an embedded message misreported its own length.")
    // The counter is decremented only after a successful parse; the stored target in state.c is
    // what callers such as app_core_parseRepeatedMessage read back.
    state.d++
    if (state.d >= 100) throw sa1("Protocol message had too many levels of nesting.  May be malicious.  Use setRecursionLimit() to increase the recursion depth limit.")
    val newEnd = p + len
    parser.parseFrom(target, data, p, newEnd, state)
    state.d--
    state.c = target
    return newEnd
}

/**
 * Same layout as app_core_readString, but the length is also checked against data.size. The result
 * is produced through go_2: an empty field gives the shared go_2.b_4 without a call to go_2.a.
 */
fun app_core_readBytes(data: ByteArray, pos: Int, state: yh_2): Int {
    val len = app_core_readVarint32(data, pos, state)
    val byteLen = state.a
    if (byteLen < 0) throw sa1("CodedInputStream encountered an embedded string or message which claimed to have negative size.")
    if (byteLen > data.size - len) throw sa1("While parsing a protocol message, the input ended unexpectedly in the middle of a field.  This could mean either that the input has been truncated or that an embedded message misreported its own length.")
    if (byteLen == 0) {
        state.c = go_2.b_4
        return len
    }
    state.c = go_2.a(data, len, byteLen)
    return len + byteLen
}

/**
 * Codes 1 and 2 map to CLICK and NOTIFICATION_CLICK. Any other value, including the fallback 0
 * passed to xc1.a, maps to UNDEFINED.
 */
fun app_core_parsePrerequisites(json: JsonObject): mv1? {
    return try {
        val impression = when (xc1.a(json, "impression_prerequisite", 0)) {
            1 -> lv1.CLICK
            2 -> lv1.NOTIFICATION_CLICK
            else -> lv1.UNDEFINED
        }
        val click = when (xc1.a(json, "click_prerequisite", 0)) {
            1 -> lv1.CLICK
            2 -> lv1.NOTIFICATION_CLICK
            else -> lv1.UNDEFINED
        }
        val enabled = xc1.a(json, "notification_flow_enabled", false)
        mv1(impression, click, enabled)
    } catch (e: Exception) {
        // Any exception is recorded and the whole result becomes null, never a partially filled
        // object.
        ErrorLog.record(e, e).errors.add(e.message ?: e.javaClass.name)
        null
    }
}

/**
 * Throws when source is null, naming parameterName in the exception. The returned mz0 is built
 * from value and flag only.
 */
fun app_core_nestedComparison(
    source: SettingSource?,
    parameterName: String,
    value: SettingSource,
    flag: Boolean
): mz0 {
    Intrinsics.checkNotNullParameter(source, parameterName)
    return mz0(value, flag)
}

/**
 * width and height are required: when either key is absent, get returns null, the asInt call
 * throws, and the result is null. is_fluid_height falls back to false when absent.
 */
fun app_core_parseAdSize(json: JsonObject): n1_2? {
    return try {
        val width = json.get("width").asInt
        val height = json.get("height").asInt
        val isFluid = json.get("is_fluid_height")?.asBoolean ?: false
        n1_2(width, height, isFluid)
    } catch (e: Exception) {
        ErrorLog.record(e, e).errors.add(e.message ?: e.javaClass.name)
        null
    }
}

/**
 * Opens a trace span for the native-ad signal and builds the on1 from five nativeAdUtil lookups
 * inside it. The span comes from kk2.a when c33.b().a is null and from c33.a otherwise, and use
 * closes it whether building succeeds or fails.
 */
fun app_core_createNativeAd(
    rootTraceCreator: kk2,
    traceMetaSet: e33,
    nativeAdUtil: sn1,
    layout: FrameLayout?,
    assetViews: Map<Int, View>,
    mediaviewScaleType: ImageView.ScaleType
): on1 {
    val name = iq0.CUI_NAME_NATIVE_AD_SIGNAL
    val span = if (c33.b().a == null) {
        kk2.a(rootTraceCreator, name, emptyList(), traceMetaSet)
    } else {
        c33.a(name, emptyList(), true)
    }

    return span.use {
        try {
            on1(
                nativeAdUtil.a(layout, mediaviewScaleType, assetViews),
                nativeAdUtil.c(layout),
                nativeAdUtil.b(layout),
                nativeAdUtil.a(layout),
                nativeAdUtil.a()
            )
        } catch (e: Throwable) {
            // Every failure is passed to span.b first. ExecutionAbort is rethrown unchanged before
            // span.a is called; every other throwable goes to span.a and is then rethrown, mapped
            // by type.
            span.b(e)
            if (e is ExecutionAbort) throw e
            span.a(e)
            // The timeout case must come before the general CancellationException case, because a
            // TimeoutCancellationException is also a CancellationException and would otherwise
            // become vo0.
            throw when (e) {
                is TimeoutCancellationException -> xq0(e)
                is CancellationException -> vo0(e)
                is tp0 -> e
                else -> bp0(e)
            }
        }
    }
}

/**
 * Starts every field at a default and overwrites it for each recognised key. Unknown keys are
 * ignored, and a null json yields all defaults. A type mismatch on a plain key (asString, asInt,
 * asLong, asBoolean, asJsonObject) throws out of this function. Only the object-valued keys and
 * public_error catch their own errors. Each nofill_urls string goes through Uri.parse into
 * trustedAdUrls.
 */
fun app_core_parseAdResponse(json: JsonObject?): qs_2 {
    val trustedAdUrls = mutableListOf<Uri>()
    // Renderer count defaults to 1 when the key is absent; every other numeric field starts at
    // zero.
    var maxParallelRenderers = 1
    var refreshIntervalStrategy = 1.toDuration(DurationUnit.SECONDS)
    var refreshIntervalDuration = Duration.ZERO
    // refreshIntervalStrategy is one second, so the load delay defaults to one second while
    // refresh_interval defaults to zero.
    var refreshIntervalLoadDuration = Duration.ZERO + refreshIntervalStrategy
    var latencyMs = 0L
    var biddingData: JsonObject = JsonObject()
    var responseInfoExtras: JsonObject = JsonObject()
    var inspectorExtras: JsonObject = JsonObject()
    var adResponseHeaders: JsonObject = JsonObject()
    var adapterReplacementKey = ""
    var gwsQueryId = ""
    var adRequestUrl = ""
    var adRequestBody = ""
    var adResponseBody = ""
    var analyticsQueryAdEventId = ""
    var adError = null as an_2?
    var isIdless = false
    var responseCode = 0

    json?.entrySet()?.forEach { (key, jsonElement) ->
        when (key) {
            "adapter_response_replacement_key" -> adapterReplacementKey = jsonElement.asString
            "adRequestPostBody" -> adRequestBody = jsonElement.asString
            "adRequestUrl" -> adRequestUrl = jsonElement.asString
            "adResponseBody" -> adResponseBody = jsonElement.asString
            "adResponseHeaders" -> adResponseHeaders =
                xc1.a(jsonElement) ?: run {
                    try {
                        Gson().fromJson(
                            jsonElement.asString,
                            JsonObject::class.java
                        )
                    } catch (e: Exception) {
                        ErrorLog.record(e, e).errors.add(
                            (e.message ?: e.javaClass.name)
                        )
                        null
                    }
                } ?: adResponseHeaders
            "analytics_query_ad_event_id" -> analyticsQueryAdEventId = jsonElement.asString
            "bidding_data" -> biddingData = xc1.a(jsonElement) ?: run {
                try {
                    Gson().fromJson(
                        jsonElement.asString,
                        JsonObject::class.java
                    )
                } catch (e: Exception) {
                    ErrorLog.record(e, e).errors.add(
                        (e.message ?: e.javaClass.name)
                    )
                    null
                }
            } ?: biddingData
            "gws_query_id" -> gwsQueryId = jsonElement.asString
            "is_idless" -> isIdless = jsonElement.asBoolean
            "inspector_ad_transaction_extras" -> inspectorExtras =
                xc1.a(jsonElement) ?: run {
                    try {
                        Gson().fromJson(
                            jsonElement.asString,
                            JsonObject::class.java
                        )
                    } catch (e: Exception) {
                        ErrorLog.record(e, e).errors.add(
                            (e.message ?: e.javaClass.name)
                        )
                        null
                    }
                } ?: inspectorExtras
            "max_parallel_renderers" -> maxParallelRenderers = jsonElement.asInt
            "latency" -> latencyMs = jsonElement.asLong
            "nofill_urls" -> jsonElement.asJsonArray.forEach { element ->
                Uri.parse(
                    element.asString
                )?.let(trustedAdUrls::add)
            }

            "public_error" -> adError = jsonElement.takeUnless { it is JsonNull }
                ?.let {
                    // A JSON null leaves adError null. An object missing code or description is
                    // recorded and also yields null, replacing any earlier value.
                    try {
                        val code = it.asJsonObject["code"].asInt
                        val description = it.asJsonObject["description"].asString
                        an_2(description, code)
                    } catch (e: Exception) {
                        ErrorLog.record(e, e).errors.add(
                            (e.message ?: e.javaClass.name)
                        )
                        null
                    }
                }

            "refresh_interval" -> refreshIntervalDuration =
                jsonElement.asInt.toDuration(DurationUnit.SECONDS)

            "refresh_load_delay_time_interval" -> refreshIntervalLoadDuration =
                jsonElement.asInt.toDuration(DurationUnit.SECONDS)

            "response_code" -> responseCode = jsonElement.asInt
            "response_info_extras" -> responseInfoExtras = jsonElement.asJsonObject
        }
    }

    return qs_2(
        adapterReplacementKey,
        adRequestBody,
        adRequestUrl,
        adResponseBody,
        adResponseHeaders,
        biddingData,
        adError,
        gwsQueryId,
        inspectorExtras,
        isIdless,
        latencyMs,
        maxParallelRenderers,
        trustedAdUrls,
        refreshIntervalDuration,
        refreshIntervalLoadDuration,
        responseCode,
        responseInfoExtras,
        analyticsQueryAdEventId
    )
}

fun app_core_createInitializationStatus(
    initializationState: InitializationState,
    description: String,
    provider: Int
): r8_2 {
    return r8_2(initializationState, description, provider)
}

/**
 * Uses only the first element, and only when json is a non-empty array whose first element is an
 * object; every other shape returns null. The fallbacks passed to xc1.a are an empty type and an
 * amount of 1.
 */
fun app_core_parseReward(json: JsonElement): si2? {
    var reward: si2? = null
    if (json is JsonArray && json.size() > 0) {
        val first = json[0]
        if (first is JsonObject) {
            first.asJsonObject.let {
                reward = si2(
                    xc1.a(it, "rb_type", ""),
                    xc1.a(it, "rb_amount", 1)
                )
            }
        }
    }
    return reward
}

/**
 * name is required, and its absence throws inside the try. info may be absent, giving null, but a
 * present non-object value makes asJsonObject throw, so the whole result becomes null.
 */
fun app_core_parseNamedInfo(json: JsonObject): wn2? {
    return try {
        val name = json.get("name").asString
        val info = json.get("info")?.asJsonObject
        wn2(info, name)
    } catch (e: Exception) {
        ErrorLog.record(e, e).errors.add(e.message ?: e.javaClass.name)
        null
    }
}

/**
 * Starts from text/html and UTF-8 and refines both from a Content-Type header found by a
 * case-insensitive key match. For example, "text/html; charset=utf-8" gives mime type text/html
 * and encoding UTF-8.
 */
fun app_core_toWebResourceResponse(httpResponse: wv0): WebResourceResponse {
    var mimeType = "text/html"
    var encoding = "UTF-8"

    val contentType = httpResponse.c.entries
        .firstOrNull { it.key.equals("Content-Type", ignoreCase = true) }
        ?.value

    if (contentType != null) {
        val parts = contentType.split(";")
        val firstPart = parts.firstOrNull()?.trim()
        // A first part without a slash, such as a bare charset, is not treated as a mime type, and
        // the default is kept.
        if (firstPart != null && firstPart.contains("/")) {
            mimeType = firstPart
        }
        // Parts are searched from the end, so the last charset parameter wins.
        val charsetPart = parts.reversed()
            .firstOrNull { it.trim().startsWith("charset=", ignoreCase = true) }
        if (charsetPart != null) {
            // An empty value, as in "charset=", falls back to UTF-8.
            encoding = charsetPart.substringAfter("=", charsetPart).trim().uppercase()
                .takeIf { it.isNotEmpty() } ?: "UTF-8"
        }
    }

    // The value passed as the reason phrase falls back to "OK" when httpResponse.b is null or
    // empty. The body stream is null when httpResponse.d is null.
    return WebResourceResponse(
        mimeType,
        encoding,
        httpResponse.a,
        httpResponse.b?.takeIf { it.isNotEmpty() } ?: "OK",
        httpResponse.c,
        httpResponse.d?.let { ByteArrayInputStream(it.a) }
    )
}

/**
 * Looks up the rule group for the lowercased format and returns "" when there is no group or no
 * rule matches. Rules are tried in order. The first rule that has an including pattern found
 * anywhere in the lowercased id, and no excluding pattern found, wins, and its o() value is
 * returned lowercased.
 */
fun app_core_resolveAdUnitId(currentAppSettings: mg_2, adUnitId: String, format: String): String {
    val adUnitGroup = currentAppSettings.r()[format.lowercase()]
        ?: return ""
    var result = ""
    for (adUnitRule in adUnitGroup.o()) {
        val includingRegexes = adUnitRule.q()
        // containsMatchIn is unanchored, so a pattern "banner" matches "top_banner_2". A rule with
        // no including patterns never matches, since any on an empty list is false.
        if (includingRegexes.any { it.toRegex().containsMatchIn(adUnitId.lowercase()) }) {
            val excludingRegexes = adUnitRule.p()
            if (excludingRegexes.none {
                    it.toRegex()
                        .containsMatchIn(adUnitId.lowercase())
                }) {
                result = adUnitRule.o().lowercase()
                break
            }
        }
    }
    return result
}

fun app_core_padString(string: String, length: Int): String {
    return ComposeErrors.pad(length, string)
}

fun app_core_toDuration(value: Int, unit: DurationUnit, key: String): Duration {
    return value.toDuration(unit)
}

/**
 * The property name is key.number written as a decimal string.
 */
fun JsonObject.app_core_putDuration(key: oq0, duration: su2) {
    this.u(duration.a.e(), key.number.toString())
}

/**
 * Uses the same guard as app_core_log, but at VERBOSE level.
 */
fun app_core_logVerbose(message: String) {
    if (Log.isLoggable("InstallReferrerClient", Log.VERBOSE)) {
        Log.v("InstallReferrerClient", message)
    }
}

/**
 * Returns true when the screen is not interactive, the keyguard is locked, or this process is not
 * at foreground importance. It also returns true when this process is missing from the running
 * list. It returns false when any system service or the process list is unavailable.
 */
fun Context.app_core_isAppInteractive(): Boolean {
    val keyguardManager = this.getSystemService(KeyguardManager::class.java) ?: return false
    val powerManager = this.getSystemService(PowerManager::class.java) ?: return false
    val activityManager = this.getSystemService(ActivityManager::class.java) ?: return false
    for (list in activityManager.runningAppProcesses ?: return false) {
        if (android.os.Process.myPid() == list.pid) {
            return !powerManager.isInteractive || keyguardManager.isKeyguardLocked || list.importance != ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND
        }
    }
    return true
}

/**
 * Hashes a fixed four-byte prefix, then data, then key, with SHA-1. It returns five bytes: a zero
 * followed by the first four digest bytes.
 */
fun app_core_computeSha1Prefix(data: ByteArray, key: ByteArray): ByteArray? {
    return MessageDigest.getInstance("SHA-1").apply {
        update(byteArrayOf(0, 0, 0, 16))
        update(data)
        update(key)
    }.digest().takeIf { it.size >= 4 }?.let {
        byteArrayOf(
            0,
            it[0],
            it[1],
            it[2],
            it[3]
        )
    }
}

/**
 * Prefixes the label with "4: " before passing it to fp0.b.
 */
fun app_core_logDebug(label: String) {
    fp0.b("4: " + label)
}
