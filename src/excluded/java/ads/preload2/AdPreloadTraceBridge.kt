/*
 * Runs several unrelated callback and parsing roles through one untyped delegate, whose required
 * runtime type depends on the method called. parseCaptionTracks needs a list of formats,
 * buildTraceMetric a Trace, extractCues a ParsableByteArray, the preload callbacks an
 * InterstitialPreloader and get a ComponentHolder. Every method casts the delegate on entry, so an
 * instance works only through the methods that match what it holds, and any other call fails on
 * the cast. extractCues resets and reuses the held ParsableByteArray on each call instead of
 * allocating a new buffer.
 */
package ads.preload2

import adsdk.AdError
import adsdk.PreloadCallback
import android.util.Log
import com.google.android.libraries.ads.mobile.sdk.common.ResponseInfo
import com.google.firebase.perf.metrics.Counter
import com.google.firebase.perf.metrics.Trace
import com.google.firebase.perf.session.PerfSession
import com.google.firebase.perf.v1.TraceMetric
import component.ComponentHolder
import inject.Preconditions
import interstitial.InterstitialPreloader
import java.nio.charset.StandardCharsets
import java.util.ArrayList
import java.util.Collections
import javax.inject.Provider
import mediacommon.FormatBuilder
import mediacommon.MimeTypeUtil
import mediautil.Checks
import mediautil.Consumer
import mediautil.ParsableByteArray
import provided.ProvidedObject
import stream.ElementaryStreamInfo
import subtitle.CuesWithTiming
import subtitle.OutputOptions
import subtitle.SubtitleParser
import support.CheckFunction
import text.Cue
import text.TextCueBuilder

class AdPreloadTraceBridge : SubtitleParser, Provider<Any>, PreloadCallback {
    /**
     * Shared by every method and cast on each use. It stays null after the no-argument
     * constructor, so each method fails on its cast until a value is assigned.
     */
    @JvmField
    var delegate: Any? = null

    constructor()

    /**
     * Mode 3 stores the result of androidx.compose.runtime.d_2.j(false). Every other mode
     * allocates an empty ParsableByteArray, which is the type extractCues casts to.
     */
    constructor(mode: Int) {
        delegate = when (mode) {
            3 -> androidx.compose.runtime.d_2.j(false)
            else -> ParsableByteArray()
        }
    }

    constructor(value: Any?) {
        this.delegate = value
    }

    /**
     * Walks the descriptor bytes as a run of (type byte, length byte, body) entries. It returns
     * the delegate's format list unchanged unless a type-134 entry appears, whose services then
     * replace it; if several appear, the last one wins. An empty descriptor returns the delegate
     * list.
     */
    @Suppress("UNCHECKED_CAST")
    fun parseCaptionTracks(sample: ElementaryStreamInfo): List<Any?> {
        var formats: List<Any?> = delegate as List<Any?>
        val atom = ParsableByteArray(sample.descriptorBytes as ByteArray)
        while (atom.bytesLeft() > 0) {
            val atomType = atom.readUnsignedByte()
            val atomSize = atom.readUnsignedByte()
            // Saved so the reader can be forced to the entry's end afterwards, whatever the body
            // handling consumed.
            val atomPosition = atom.position

            // Caption service descriptor: replaces the formats with one entry per caption service.
            if (atomType == 134) {
                val ccFormats = ArrayList<Any?>()
                // Only the low five bits count services, so there are at most 31 entries. Each
                // entry consumes 6 bytes: 3 for language, one type byte, one flags byte and one
                // skipped byte.
                val ccCount = atom.readUnsignedByte() and 0x1f

                for (j in 0 until ccCount) {
                    val language = atom.readString(3, StandardCharsets.UTF_8)
                    val ccType: Int = atom.readUnsignedByte()
                    // Example: a type byte of 0x85 has bit 0x80 set and gives a CEA-708 format on
                    // channel 0x85 and 0x3f = 5. A type byte of 0x01 gives CEA-608 on channel 1,
                    // because the 608 branch ignores the low bits.
                    val isCea708 = (ccType and 0x80) != 0
                    val id: String
                    val ccType0x80Bit: Int
                    if (isCea708) {
                        ccType0x80Bit = ccType and 0x3f
                        id = "application/cea-708"
                    } else {
                        id = "application/cea-608"
                        ccType0x80Bit = 1
                    }

                    val flags = atom.readUnsignedByte().toByte()
                    atom.skipBytes(1)

                    var initializationData: List<ByteArray>? = null
                    if (isCea708) {
                        // The single initialization byte is 1 when flag bit 0x40 is set and 0
                        // otherwise; CEA-608 entries carry no initialization data.
                        val is608 = (flags.toInt() and 0x40) != 0
                        initializationData = Collections.singletonList(
                            if (is608) byteArrayOf(1) else byteArrayOf(0)
                        )
                    }
                    val builder = FormatBuilder()
                    builder.sampleMimeType = MimeTypeUtil.normalize(id)
                    builder.language = language
                    builder.accessibilityChannel = ccType0x80Bit
                    builder.initializationData = initializationData
                    ccFormats.add(androidx.media3.common.b_2(builder))
                }
                formats = ccFormats
            }
            // Jumps by the declared body length, so unknown types are skipped and a caption body
            // that was over- or under-read still leaves the reader on the next entry.
            atom.setPosition(atomPosition + atomSize)
        }
        return formats
    }

    @Suppress("UNCHECKED_CAST")
    fun buildTraceMetric(): TraceMetric {
        val builder = TraceMetric.newBuilder()
        builder.m((delegate as Trace).d)
        builder.k((delegate as Trace).k.a)
        val trace = delegate as Trace
        builder.l(trace.k.b(trace.l))
        for (counter in (delegate as Trace).e.values as Collection<Counter>) {
            builder.j(
                counter.b.get(),
                counter.a
            )
        }
        val traceReferenceCount = (delegate as Trace).h.size
        if (traceReferenceCount != 0) {
            for (subtrace in (delegate as Trace).h) {
                builder.i(AdPreloadTraceBridge(subtrace as Trace).buildTraceMetric())
            }
        }
        val attributes: Map<String, String> = (delegate as Trace).attributes
        builder.e()
        (builder.b as TraceMetric).getMutableCustomAttributesMap()
            .putAll(attributes)
        val callback = delegate as Trace
        val traceMetricUnmodifiableList: List<PerfSession>
        // Iterates while holding the session list's monitor, drops null entries and wraps the copy
        // as read-only before converting it.
        synchronized(callback.g) {
            val list = ArrayList<PerfSession>()
            for (perfSession in callback.g as List<PerfSession?>) {
                perfSession?.let { list.add(it) }
            }
            traceMetricUnmodifiableList =
                Collections.unmodifiableList(list)
        }
        val sessions: Array<com.google.firebase.perf.v1.PerfSession>? =
            PerfSession.b(traceMetricUnmodifiableList)
        // Sessions are attached only when PerfSession.b returns an array.
        if (sessions != null) {
            builder.e()
            (builder.b as TraceMetric).addAllPerfSessions(
                listOf(*sessions)
            )
        }
        return builder.b() as TraceMetric
    }

    /**
     * Parses sized, typed boxes inside data from offset to offset + size and emits every cue found
     * in a single CuesWithTiming. Each box of the one recognized top-level type becomes one cue,
     * and every other box is skipped by its size.
     */
    override fun extractCues(
        data: ByteArray,
        offset: Int,
        size: Int,
        outputOptions: OutputOptions,
        output: Consumer
    ) {
        val atom = delegate as ParsableByteArray
        // The reader is reset with limit offset + size and then moved to offset, so bytesLeft
        // covers just the given window.
        atom.reset(
            data,
            offset + size
        )
        atom.setPosition(offset)
        val cues = arrayListOf<Cue>()
        while (atom.bytesLeft() > 0) {
            // Each box header is two 4-byte ints, size then type. Fewer than 8 remaining bytes
            // fails the argument check instead of reading past the window.
            Checks.checkArgument(
                "Incomplete Mp4Webvtt Top Level box header found.",
                atom.bytesLeft() >= 8
            )
            val boxSize: Int = atom.readInt()
            val boxType: Int = atom.readInt()
            if (boxType == 1987343459) {
                // The declared size includes the 8-byte header, so the children occupy boxSize - 8
                // bytes; for example, a 30-byte box holds 22 bytes of children.
                var payloadRemainingBytes: Int = boxSize - 8
                var text: CharSequence? = null
                var builder: TextCueBuilder? = null
                while (payloadRemainingBytes > 0) {
                    Checks.checkArgument(
                        "Incomplete vtt cue box header found.",
                        payloadRemainingBytes >= 8
                    )
                    val cueChildSize: Int = atom.readInt()
                    val cueChildType: Int = atom.readInt()
                    payloadRemainingBytes -= 8
                    val cueBodySize: Int = cueChildSize - 8
                    // Each child body is decoded as UTF-8 directly from the backing array at the
                    // current position and then skipped, so recognized and unrecognized children
                    // both advance the reader by their full size.
                    val cuePayload = String(
                        atom.data, atom.position,
                        cueBodySize, StandardCharsets.UTF_8
                    )
                    atom.skipBytes(cueBodySize)
                    payloadRemainingBytes -= cueBodySize
                    // If a child type repeats, the later child overwrites the earlier settings or
                    // text.
                    if (cueChildType == 1937011815) {
                        val settings = CueBuilder()
                        MainController.parseCueSettings(cuePayload, settings)
                        builder = settings.toTextCueBuilder()
                    } else if (cueChildType == 1885436268) {
                        // Same trimming rule as java.lang.String.trim().
                        text = MainController.parseCueText(
                            null,
                            cuePayload.trim { it <= ' ' },
                            Collections.EMPTY_LIST
                        )
                    }
                }
                // A cue box with no text child still yields a cue, with empty text.
                if (text == null) {
                    text = ""
                }
                val nonNullText: CharSequence = text
                val cue: Cue = if (builder != null) {
                    builder.text = nonNullText
                    builder.bitmap = null
                    builder.build()
                } else {
                    // Without a settings child, the cue is built from a default CueBuilder.
                    val tmp =
                        CueBuilder()
                    tmp.text = nonNullText
                    tmp.toTextCueBuilder().build()
                }
                cues.add(cue)
            } else {
                val remainingBytesToSkip: Int = boxSize - 8
                atom.skipBytes(remainingBytesToSkip)
            }
        }
        // Both times are the same constant, Long.MIN_VALUE + 1, for every batch.
        output.accept(
            CuesWithTiming(
                cues,
                -9223372036854775807L,
                -9223372036854775807L
            )
        )
    }

    /**
     * Logs the failure and reports it through the preloader's onFailed, passing the preloader's
     * own key together with the error.
     */
    override fun onAdFailedToPreload(
        preloadId: String,
        adError: AdError
    ) {
        Log.d(
            "InterstitialAdsPreLoaderTAG",
            "onAdFailedToPreload: $preloadId"
        )
        val data = delegate as InterstitialPreloader
        data.onFailed.invoke(
            data.key,
            adError
        )
    }

    /**
     * Returns the holder's instance cast to ProvidedObject, after passing it through
     * Preconditions.checkNotNull.
     */
    override fun get(): Any {
        val instance = (delegate as ComponentHolder).instance as ProvidedObject
        Preconditions.checkNotNull(instance)
        return instance
    }

    /**
     * Only logs; no preloader state is touched.
     */
    override fun onAdsExhausted(preloadId: String) {
        Log.d("InterstitialAdsPreLoaderTAG", "onAdsExhausted: ")
    }

    /**
     * Calls the preloader's readyCheck with its key. When that returns true, the ad is taken with
     * pollAd; otherwise the ad is left in place and only a log line is written.
     */
    override fun onAdPreloaded(
        preloadId: String,
        responseInfo: ResponseInfo
    ) {
        Log.d(
            "InterstitialAdsPreLoaderTAG",
            "onAdPreloaded: $preloadId"
        )
        val data = delegate as InterstitialPreloader
        if ((data.readyCheck as CheckFunction).invoke(data.key) as Boolean) {
            data.pollAd()
        } else {
            Log.d(
                "InterstitialAdsPreLoaderTAG",
                "onAdPreloaded: ad polled in cache"
            )
        }
    }
}
