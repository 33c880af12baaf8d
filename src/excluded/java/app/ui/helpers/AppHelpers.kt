/*
 * Gathers unrelated static helpers in the companion of an abstract class whose drag, position and
 * margin queries are left to subclasses. The helpers cover ellipsis offsets for text layouts, Gson
 * JSON parsing, SHA-256 key pins, coroutine completion, channel selection, text-range shifting,
 * SVG path parsing and an audio manager held in a static field. Several list rows and grid tiles
 * are emitted straight against ComposerImpl: each opens a restart group, builds change bits per
 * parameter, emits nested layout nodes and registers a restart block. Some helpers call others:
 * parseJson uses parseReader, traceAsync uses createFuture, parseSvgPath uses resizeFloatArray and
 * disposeAllCompositions uses getTagHolderFor.
 */
package app.ui.helpers

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Paint
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.media.AudioManager
import android.os.Looper
import android.text.Layout
import android.view.View
import android.view.ViewGroup
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.d0_2
import app.datausage.AppDataUsageModel
import app.media.MediaItem
import app.media.MediaType
import app.settings.SettingsLambda
import app.settings.SettingsRestartLambda
import app.settings.SettingsScreenState
import app.settings.SettingsViewModel
import app.tasks2.BooleanHashHelper
import app.tasks2.FutureHolder
import app.tasks2.TaskCompleter
import app.tasks2.TaskSource
import app.core.ComposeErrors
import app.photo.compressor.ActionLambda
import audio.AudioRowRestartLambda
import back.BackAction
import banners.BannerSupport
import bannerstate.BannerContent
import buffers.ByteBufferReader
import bytes.Base64Alphabet
import bytes.ByteSequence
import cache.CacheEntry
import channels.BufferedChannel
import channels.ChannelDefaults
import channels.ConflatedChannel
import channels.OverflowPolicy
import checks.Preconditions
import clicks.ClickAction
import com.google.gson.JsonElement
import com.google.gson.JsonIOException
import com.google.gson.JsonNull
import com.google.gson.JsonParseException
import com.google.gson.JsonSyntaxException
import com.google.gson.internal.g_2
import com.google.gson.stream.MalformedJsonException
import com.google.protobuf.q2_2
import com.lanrinor.cleaner.junk.phonecleaner.app.R
import com.revenuecat.purchases.google.usecase.e_2
import common.RestartLambda
import common.SharedLambda
import concurrency.BackgroundExecutors
import concurrency.ConditionLatch
import coroutines.ScopedCoroutine
import design.DesignKit
import design.Palette
import design.ScreenController
import dialogs.Dialogs
import dimens.Dimensions
import draw.Clip
import extras.EmptyExtras
import fonts.FontWeight
import graphics.BitmapImage
import graphics.ColorUtils
import graphics.RectangleShapes
import grid.ClickLambda
import imageload.ImagePainters
import imaging.Images
import injection.InjectionScopes
import interop.AndroidViews
import items.ItemIconLambda
import items.TileRestartLambda
import java.io.IOException
import java.io.StringReader
import java.nio.ByteBuffer
import java.security.cert.X509Certificate
import java.util.Locale
import java.util.concurrent.Executor
import jobs.CompletedWithError
import jobs.JobStates
import json.JsonSource
import lambdas.ComposableLambdas
import layout.Arrangements
import layout.BoxPolicies
import layout.BoxScope
import layout.ColumnPolicies
import layout.HorizontalArrangement
import layout.Paddings
import layout.RowPolicies
import layout.Sizes
import loading.OverlayHidden
import loading.OverlayRestartLambda
import loading.OverlayState
import loading.OverlayVisible
import locals.CompositionLocals
import mappings.MediaTypeMappings
import material.MaterialLambda
import material.MaterialWidgets
import modifiers.Alignments
import modifiers.EmptyModifier
import modifiers.Modifier
import modifiers.ModifierMaterializer
import navigation.NavigationSupport
import nodes.NodeSetters
import nodeupdates.HashUpdates
import onboarding.OnboardingPageContent
import owners.ViewModelOwners
import pager.PagerPosition
import pagerview.Pagers
import painting.Painter
import pathdata.PathDataNode
import playback.PlaybackRunnable
import player.PlayerState
import playerfactory.PlayerViewFactory
import playerupdate.PlayerViewUpdate
import pooling.DisposeListener
import premium.PremiumBanners
import providers.ViewModelResolver
import resources.PainterResources
import rows.RowRestartLambda
import runtime.Composer
import runtime.ComposerDefaults
import runtime.ComposerImpl
import runtime.MutableValueState
import runtime.NodeUpdater
import sequences.SequenceBuilders
import settingsui.SettingsAction
import settingsui.SettingsEffect
import shapes.CornerShapes
import state.StateSupport
import strings.StringResources
import support.SupportFunctions
import suspension.SuspendMarkers
import textrange.TextRangeFactory
import textrange.TextRangeParts
import flow.ReadOnlyStream
import thumbnails.Thumbnails
import typeface.FontResources
import v4.ListenerHolder
import viewmodels.HolderFactories
import viewmodels.HolderViewModel
import views.ViewTreeWalk
import work.WorkOperation

/**
 * Every instance member is abstract, so each subclass supplies its own drag threshold, position
 * limits, offsets, fling test and margin handling; no instance state or concrete instance code
 * exists at this level.
 */
abstract class AppHelpers {
    abstract fun getDragThreshold(): Int
    abstract fun getMinimumPosition(): Int
    abstract fun getMaximumPosition(): Int
    abstract fun getScrollRange(): Int
    abstract fun getViewOffset(view: View): Int
    abstract fun getParentHeight(parent: CoordinatorLayout): Int
    abstract fun getCurrentOffset(): Int
    abstract fun isFlingDownward(velocity: Float): Boolean
    abstract fun canDragView(view: View): Boolean
    abstract fun isInsideBounds(x: Float, y: Float): Boolean
    abstract fun setDragState(state: Int)
    abstract fun setTransitionTypeface(typeface: Typeface, normal: Boolean)
    abstract fun isViewMovable(view: View, offset: Float): Boolean
    abstract fun applyMarginStart(params: ViewGroup.MarginLayoutParams, value: Int)
    abstract fun applyMargins(params: ViewGroup.MarginLayoutParams, start: Int, end: Int)
    abstract fun getMarginStart(params: ViewGroup.MarginLayoutParams): Int
    abstract fun getScrollFactor(index: Int): Float
    abstract fun getMarginEnd(params: ViewGroup.MarginLayoutParams): Int

    companion object {

        @JvmField
        var cachedAudioManager: AudioManager? = null

        @JvmField
        var cachedEntry: CacheEntry? = null

        /**
         * Computes a horizontal shift for a line that the layout has ellipsized; it is nonzero
         * only for right-to-left paragraphs whose right edge lies past the layout width.
         */
        @JvmStatic
        fun getEllipsisEndOffset(layout: Layout, line: Int, paint: Paint): Float {
            // Lines with no ellipsized characters need no shift, so they return before anything is
            // measured.
            if (layout.getEllipsisCount(line) <= 0) return 0f
            val dir = layout.getParagraphDirection(line)
            var result = 0f
            // Only direction -1 with an overflowing right edge is handled here; left-to-right
            // lines with a negative left edge are handled by getEllipsisStartOffset, and each
            // helper returns 0 for the other's case.
            if (dir == -1 && layout.width < layout.getLineRight(line)) {
                val start = layout.getLineStart(line)
                // The x position of the first ellipsized character marks where the shown text
                // stops; everything from there to lineRight is the hidden span.
                val visibleRight = layout.getPrimaryHorizontal(start + layout.getEllipsisStart(line))
                val hidden = layout.getLineRight(line) - visibleRight
                // The ellipsis glyph is measured with the caller's paint, so the result depends on
                // that paint's text size and typeface.
                val total = paint.measureText("…") + hidden
                val alignment = layout.getParagraphAlignment(line)
                // Centered paragraphs split the leftover width evenly, so only half of it counts;
                // every other alignment uses the whole remainder.
                val offset = if (alignment == Layout.Alignment.ALIGN_CENTER) {
                    (layout.width - total) / 2.0f
                } else {
                    layout.width - total
                }
                // Worked case: width 100, lineRight 120, ellipsis start at x=90 and a 10-wide
                // ellipsis give hidden 30, total 40, offset 60 and a result of 100 - 120 - 60 =
                // -80; with centered alignment the offset is 30 and the result -50.
                result = layout.width - layout.getLineRight(line) - offset
            }
            return result
        }

        /**
         * Left-to-right counterpart of getEllipsisEndOffset, used when an ellipsized line's left
         * edge starts before x=0.
         */
        @JvmStatic
        fun getEllipsisStartOffset(layout: Layout, line: Int, paint: Paint): Float {
            val lineLeft = layout.getLineLeft(line)
            var result = 0f
            if (layout.getEllipsisCount(line) > 0) {
                val dir = layout.getParagraphDirection(line)
                // Only direction 1 with a negative left edge qualifies; right-to-left lines and
                // lines starting at or after 0 keep the result 0.
                if (dir == 1 && lineLeft < 0.0f) {
                    val start = layout.getLineStart(line)
                    val visibleLeft = layout.getPrimaryHorizontal(start + layout.getEllipsisStart(line))
                    // hidden is the span from the overflowing left edge to the x of the first
                    // ellipsized character.
                    val hidden = visibleLeft - lineLeft
                    val total = paint.measureText("…") + hidden
                    val alignment = layout.getParagraphAlignment(line)
                    val offset = if (alignment == Layout.Alignment.ALIGN_CENTER) {
                        (layout.width - total) / 2.0f
                    } else {
                        layout.width - total
                    }
                    // Adding |lineLeft| cancels the negative start. Worked case: width 100,
                    // lineLeft -20, ellipsis start at x=30 and a 10-wide ellipsis give hidden 50,
                    // total 60, offset 40 and result 60; centered alignment gives offset 20 and
                    // result 40.
                    result = offset + Math.abs(lineLeft)
                }
            }
            return result
        }

        /**
         * Builds a completer and its future, links them in both directions, then passes the
         * completer to the source, which can resolve it later; the holder is returned whether or
         * not the source has finished by then.
         */
        @JvmStatic
        fun createFuture(i: TaskSource): FutureHolder {
            val comp = TaskCompleter()
            comp.resolvable = BooleanHashHelper()
            val fut = FutureHolder(comp)
            comp.future = fut
            // The source's class is the default tag; a non-null value returned by attachCompleter
            // replaces it, while null leaves the class in place.
            comp.tag = i.javaClass
            try {
                val res = i.attachCompleter(comp)
                if (res != null) {
                    comp.tag = res
                }
            } catch (e: Exception) {
                // An exception thrown while the source attaches is stored in the future instead of
                // propagating, so callers get a future back and see the failure only when they
                // read it.
                fut.delegate.setException(e)
            }
            return fut
        }

        /**
         * Looks up the HolderViewModel in the given store through ViewModelResolver, using the
         * default holder factory and empty creation extras.
         */
        @JvmStatic
        fun getViewModel(viewModelStore: ViewModelStore): HolderViewModel {
            val factory = HolderFactories.DEFAULT
            val extras = EmptyExtras.INSTANCE
            val provider = ViewModelResolver(viewModelStore, factory, extras)
            val modelClass = HolderViewModel::class
            // Local and anonymous classes have no qualified name; the elvis throw fires only then,
            // before any lookup happens.
            val qualifiedName = modelClass.qualifiedName
                ?: throw IllegalArgumentException("Local and anonymous classes can not be ViewModels")
            // The key is a fixed prefix plus the qualified class name, so every call for this
            // class against the same store uses the same key; the cast throws ClassCastException
            // if that key maps to another type.
            return provider.obtain("androidx.lifecycle.ViewModelProvider.DefaultKey:" + qualifiedName, modelClass) as HolderViewModel
        }

        /**
         * Lazily attaches one ListenerHolder per view under the tag_holder id: the first call
         * creates and stores it, and later calls return that same instance.
         */
        @JvmStatic
        fun getTagHolderFor(view: View): ListenerHolder {
            // A tag of some other type under this id makes the nullable cast throw
            // ClassCastException rather than yield null.
            var holder = view.getTag(R.id.tag_holder) as ListenerHolder?
            if (holder == null) {
                holder = ListenerHolder()
                view.setTag(R.id.tag_holder, holder)
            }
            return holder
        }

        /**
         * Signed bytes from -128 through -65 are the UTF-8 continuation bytes 0x80 to 0xBF;
         * anything above -65 starts a character. 'A' (65) and 0xC3 (-61) return true, while 0xBF
         * (-65) returns false.
         */
        @JvmStatic
        fun isNotContinuationByte(b: Byte): Boolean {
            return b > -65
        }

        /**
         * Starts block through createFuture and returns a WorkOperation pairing the resulting
         * future with a holder created in the IN_PROGRESS state; that same holder is also handed
         * to the task built from executor, tracer, label and block, so the task and the returned
         * operation share it.
         */
        @JvmStatic
        fun traceAsync(tracer: WorkOperation, label: String, executor: Executor, block: () -> Unit): WorkOperation {
            val initialState = WorkOperation.IN_PROGRESS
            val holder = d0_2(initialState)
            // Failures thrown while the task attaches to its completer are captured in the future
            // by createFuture, so this call does not throw for them.
            val future = createFuture(e_2(executor, tracer, label, block, holder))
            return WorkOperation(holder, future)
        }

        /**
         * Parses one JSON value from the reader; the reader's strictness is read first so the
         * finally block can restore it on every exit path.
         */
        @JvmStatic
        fun parseReader(reader: JsonSource): JsonElement {
            val strictness = reader.strictness
            // Legacy-strict readers are parsed leniently; the original mode is restored afterwards.
            if (strictness == 2) {
                reader.strictness = 1
            }
            try {
                return g_2.i(reader)
            } catch (e: StackOverflowError) {
                // Very deep nesting can exhaust the stack and huge input the heap; both errors are
                // rethrown as JsonParseException naming the reader, so callers deal with a single
                // exception type.
                throw JsonParseException("Failed parsing JSON source: $reader to Json", e)
            } catch (e: OutOfMemoryError) {
                throw JsonParseException("Failed parsing JSON source: $reader to Json", e)
            } finally {
                // Runs whether parsing returns or throws, so the reader leaves with the strictness
                // it arrived with, including after the rethrown errors above.
                reader.applyStrictness(strictness)
            }
        }

        /**
         * Parses an entire string as exactly one JSON value and rejects content left over after
         * that value.
         */
        @JvmStatic
        fun parseJson(s: String): JsonElement {
            val reader = StringReader(s)
            try {
                val source = JsonSource(reader)
                // A JsonParseException from parseReader is not among the catches below and reaches
                // the caller unchanged, as does the JsonSyntaxException thrown inside this try.
                val element = parseReader(source)
                // 10 marks the end of the document.
                if (element !is JsonNull && source.peekToken() != 10) {
                    throw JsonSyntaxException("Did not consume the entire document.")
                }
                return element
            } catch (e: MalformedJsonException) {
                // In Gson, MalformedJsonException extends IOException, so it has to be caught
                // before the IOException clause to be reported as a syntax error instead of an I/O
                // error.
                throw JsonSyntaxException(e)
            } catch (e: NumberFormatException) {
                // Numbers that fail to convert are also reported as syntax errors, wrapping the
                // original exception.
                throw JsonSyntaxException(e)
            } catch (e: IOException) {
                // Any remaining I/O failure while reading the StringReader becomes
                // JsonIOException.
                throw JsonIOException(e)
            }
        }

        /**
         * Produces "sha256/" followed by the Base64 form of the SHA-256 digest of the
         * certificate's X.509-encoded public key. A 32-byte digest needs 44 output characters, so
         * the returned string is 51 characters long.
         */
        @JvmStatic
        fun toSha256Pin(certificate: X509Certificate): String {
            if (certificate !is X509Certificate) {
                throw IllegalArgumentException("Certificate pinning requires X509 certificates")
            }
            val sb = StringBuilder("sha256/")
            val encoded = certificate.publicKey.encoded
            val length = encoded.size
            val byteCount = encoded.size.toLong()
            var i = 0
            SupportFunctions.checkOffsetAndCount(byteCount, 0, length)
            // The key bytes are copied with copyOfRange before digesting, so the array returned by
            // the key is not altered.
            val hash = ByteSequence(encoded.copyOfRange(0, length)).digest("SHA-256").data
            val table = Base64Alphabet.TABLE
            // Base64-encode the SHA-256 digest of the public key.
            val out = ByteArray((hash.size + 2) / 3 * 4)
            // fullEnd is the largest multiple of 3 not past the end; for 32 bytes it is 30,
            // leaving a remainder of 2 for the tail branches.
            val fullEnd = hash.size - hash.size % 3
            var outPos = 0
            while (i < fullEnd) {
                val b0 = hash[i]
                val thirdIndex = i + 2
                val b1 = hash[i + 1]
                i += 3
                val b2 = hash[thirdIndex]
                // Masking with 0xff turns a signed byte into 0..255 before shifting, so a negative
                // byte cannot sign-extend into an out-of-range table index.
                out[outPos] = table[(b0.toInt() and 0xff) shr 2]
                // The four indices take b0's top 6 bits, b0's low 2 with b1's top 4, b1's low 4
                // with b2's top 2, and b2's low 6. Bytes 0xFF, 0x00, 0x80 give indices 63, 48, 2
                // and 0.
                out[outPos + 1] = table[((b0.toInt() and 3) shl 4) or ((b1.toInt() and 0xff) shr 4)]
                val lastPos = outPos + 3
                out[outPos + 2] = table[((b1.toInt() and 0xf) shl 2) or ((b2.toInt() and 0xff) shr 6)]
                outPos += 4
                out[lastPos] = table[b2.toInt() and 0x3f]
            }
            val remainder = hash.size - fullEnd
            // A remainder of 2 writes three symbols and puts 61 in the fourth slot; a remainder of
            // 1 writes two symbols and puts 61 in the last two slots; a remainder of 0 writes
            // nothing more.
            if (remainder != 1) {
                if (remainder == 2) {
                    val b0 = hash[i]
                    val b1 = hash[i + 1]
                    out[outPos] = table[(b0.toInt() and 0xff) shr 2]
                    val thirdPos = outPos + 2
                    out[outPos + 1] = table[((b0.toInt() and 3) shl 4) or ((b1.toInt() and 0xff) shr 4)]
                    outPos += 3
                    // Only b1's low 4 bits are left, shifted up by 2 so the index's low 2 bits are
                    // zero.
                    out[thirdPos] = table[(b1.toInt() and 0xf) shl 2]
                    out[outPos] = 61
                }
            } else {
                val b0 = hash[i]
                out[outPos] = table[(b0.toInt() and 0xff) shr 2]
                val thirdPos = outPos + 2
                // b0's low 2 bits become the top of a 6-bit index whose lower 4 bits are zero.
                out[outPos + 1] = table[(b0.toInt() and 3) shl 4]
                outPos += 3
                out[thirdPos] = 61
                out[outPos] = 61
            }
            // The filled output array is turned into a String with UTF-8 and appended after the
            // prefix.
            return sb.append(String(out, Charsets.UTF_8)).toString()
        }

        /**
         * Runs function once and turns its result into the value handed back: the suspension
         * marker if it suspended or the job still waits for children, the unboxed final state
         * otherwise, and a thrown cause if the job finished with an error.
         */
        @JvmStatic
        fun invokeWithCompletion(p: ScopedCoroutine, completion: ScopedCoroutine, function: Function2<Any?, Any?, Any?>): Any? {
            val result: Any? = try {
                // The function receives completion as its first argument and p as its second.
                function.invoke(completion, p)
            } catch (e: Throwable) {
                // Anything thrown, Errors included, is wrapped as CompletedWithError so it flows
                // through makeCompletingOnce like a normal result instead of escaping at once.
                CompletedWithError(false, e)
            }
            var outcome: Any? = SuspendMarkers.COROUTINE_SUSPENDED
            // Identity comparison with the marker: when the function suspended, the job is left
            // untouched and the marker goes back to the caller.
            if (result !== outcome) {
                // When makeCompletingOnce reports that children are still running, outcome stays
                // the suspension marker and completion happens later.
                val state = p.makeCompletingOnce(result)
                if (state !== JobStates.COMPLETING_WAITING_CHILDREN) {
                    if (state is CompletedWithError) {
                        // A failed final state rethrows its cause, so an exception wrapped above
                        // resurfaces here.
                        throw state.cause
                    }
                    outcome = JobStates.unboxState(state)
                }
            }
            return outcome
        }

        /**
         * Converts each 32-bit half of l numerically to a Float and packs the two raw IEEE 754 bit
         * patterns back into a Long, high half first. Halves 3 and 1 become 3.0f and 1.0f, giving
         * 0x40400000_3F800000.
         */
        @JvmStatic
        fun swapFloatBits(l: Long): Long {
            // The high 32 bits are read as a signed Int; converting it to Float rounds magnitudes
            // above 2^24 to the nearest representable value.
            val high = java.lang.Float.floatToRawIntBits((l shr 32).toInt().toFloat()).toLong()
            // The low half is masked after conversion because a negative float's bits form a
            // negative Int, which would otherwise sign-extend over the high half when the two are
            // combined with or.
            val low = java.lang.Float.floatToRawIntBits((l and 0xFFFFFFFFL).toInt().toFloat()).toLong() and 0xFFFFFFFFL
            return (high shl 32) or low
        }

        /**
         * Chooses a channel implementation from a requested capacity and overflow policy. Bit 1 of
         * i2 forces capacity 0 and bit 2 forces SUSPEND, overriding the passed values; the
         * capacities -2, -1, 0 and Int.MAX_VALUE each get their own branch.
         */
        @JvmStatic
        fun createChannel(i: Int, i2: Int, action: OverflowPolicy?): BufferedChannel {
            var capacity = i
            var overflow = action
            if ((i2 and 1) != 0) {
                capacity = 0
            }
            if ((i2 and 2) != 0) {
                overflow = OverflowPolicy.SUSPEND
            }
            if (capacity != -2) {
                if (capacity != -1) {
                    if (capacity != 0) {
                        if (capacity != Int.MAX_VALUE) {
                            // An ordinary capacity suspends with a BufferedChannel of that size,
                            // or gets a ConflatedChannel of that size under any other policy:
                            // createChannel(5, 0, DROP_OLDEST) gives ConflatedChannel(5,
                            // DROP_OLDEST).
                            if (overflow == OverflowPolicy.SUSPEND) {
                                return BufferedChannel(capacity)
                            }
                            return ConflatedChannel(capacity, overflow)
                        }
                        // Int.MAX_VALUE ignores the overflow policy and builds a BufferedChannel
                        // with that capacity.
                        return BufferedChannel(Int.MAX_VALUE)
                    }
                    // Capacity 0 with SUSPEND stays a zero-capacity BufferedChannel; with any
                    // other policy it becomes a one-slot ConflatedChannel, so createChannel(0, 0,
                    // DROP_OLDEST) gives ConflatedChannel(1, DROP_OLDEST).
                    if (overflow == OverflowPolicy.SUSPEND) {
                        return BufferedChannel(0)
                    }
                    return ConflatedChannel(1, overflow)
                }
                // Capacity -1 accepts only SUSPEND, as the error message states, and then yields a
                // one-slot ConflatedChannel with DROP_OLDEST.
                if (overflow != OverflowPolicy.SUSPEND) {
                    throw IllegalArgumentException("CONFLATED capacity cannot be used with non-default onBufferOverflow")
                }
                return ConflatedChannel(1, OverflowPolicy.DROP_OLDEST)
            }
            // Capacity -2 takes ChannelDefaults.DEFAULT_CAPACITY when suspending, and otherwise a
            // one-slot ConflatedChannel with the given policy.
            if (overflow == OverflowPolicy.SUSPEND) {
                return BufferedChannel(ChannelDefaults.DEFAULT_CAPACITY)
            }
            return ConflatedChannel(1, overflow)
        }

        /**
         * Adjusts range l for the removal of range l2, both packed as longs and read through
         * TextRangeParts, and packs the adjusted start and end with TextRangeFactory.
         */
        @JvmStatic
        fun computeRangeOverlap(l: Long, l2: Long): Long {
            var start = TextRangeParts.start(l)
            var end = TextRangeParts.end(l)
            val deletedStart = TextRangeParts.start(l2)
            val rangeEnd = TextRangeParts.end(l)
            val length: Int
            // The ranges overlap when each starts before the other ends; the non-short-circuit and
            // evaluates both tests every time.
            if ((deletedStart < rangeEnd) and (TextRangeParts.start(l) < TextRangeParts.end(l2))) {
                // l lies wholly inside l2, so it collapses to an empty range at l2's start: l =
                // [5,8) with l2 = [3,10) gives [3,3).
                if ((TextRangeParts.start(l2) <= TextRangeParts.start(l)) and (TextRangeParts.end(l) <= TextRangeParts.end(l2))) {
                    start = TextRangeParts.start(l2)
                    end = start
                } else if ((TextRangeParts.start(l) <= TextRangeParts.start(l2)) and (TextRangeParts.end(l2) <= TextRangeParts.end(l))) {
                    length = TextRangeParts.length(l2)
                    end -= length
                } else {
                    val otherStart = TextRangeParts.start(l2)
                    // Inside the overlap branch start is already below l2's end, so this test
                    // reduces to l2 starting after l; l is then cut at l2's start: l = [2,6) with
                    // l2 = [4,9) gives [2,4).
                    if (start >= TextRangeParts.end(l2) || otherStart > start) {
                        end = TextRangeParts.start(l2)
                    } else {
                        // Otherwise l2 starts first and ends inside l, so l begins where l2 began
                        // and its end drops by l2's length: l = [5,10) with l2 = [3,7) gives
                        // [3,6).
                        start = TextRangeParts.start(l2)
                        length = TextRangeParts.length(l2)
                        end -= length
                    }
                }
            } else if (end > TextRangeParts.start(l2)) {
                // Without overlap, an end past l2's start means l2 lies entirely before l, so both
                // ends shift left by l2's length: l = [10,15) with l2 = [2,5) gives [7,12). A
                // range wholly before l2 comes back unchanged.
                start -= TextRangeParts.length(l2)
                length = TextRangeParts.length(l2)
                end -= length
            }
            return TextRangeFactory.create(start, end)
        }

        /**
         * Emits one media list row: a full-size column holding a bordered, clickable row that
         * calls onPreview, a leading thumbnail or icon picked by the item type, a weighted text
         * column with title, subtitle, select button and caption, and a divider beneath the row.
         */
        @JvmStatic
        fun mediaListRow(model: MediaItem, onSelected: () -> Unit, onPreview: () -> Unit, composer: Composer, changed: Int) {
            val impl = composer as ComposerImpl
            impl.startRestartGroup(722281527)
            // Each parameter owns a slot of change bits: model uses 4 or 2, onSelected 32 or 16,
            // onPreview 256 or 128, the higher value meaning changedInstance saw a different
            // instance than last time.
            val dirty = changed or (if (impl.changedInstance(model)) 4 else 2) or
                (if (impl.changedInstance(onSelected)) 32 else 16) or (if (impl.changedInstance(onPreview)) 256 else 128)
            // shouldExecute decides between running the body and skipping; its second argument is
            // false only when the masked bits equal 146, which is 2 + 16 + 128 with every
            // parameter unchanged.
            if (impl.shouldExecute(dirty and 1, (dirty and 0x93) != 146)) {
                val fillSize = Sizes.FILL_SIZE
                val top = Arrangements.TOP
                val startAlign = Alignments.START
                val columnPolicy = ColumnPolicies.columnMeasurePolicy(top, startAlign, impl, 0)
                val hash = impl.compoundKeyHash.hashCode()
                val localMap = impl.currentLocalMap()
                val columnModifier = ModifierMaterializer.materialize(impl, fillSize)
                val constructor = NodeSetters.CONSTRUCTOR
                // Each startNode is matched later by an endGroup(true); while inserting a new node
                // is created, otherwise the existing node at this position is reused.
                impl.startNode()
                if (impl.inserting) {
                    impl.createNode(constructor)
                } else {
                    impl.useNode()
                }
                val setMeasurePolicy = NodeSetters.SET_MEASURE_POLICY
                // Node properties are applied in a fixed order: measure policy, local map,
                // compound hash followed by its callback, then the materialized modifier; the same
                // sequence repeats for every node these helpers emit.
                NodeUpdater.set(impl, columnPolicy, setMeasurePolicy)
                val setLocalMap = NodeSetters.SET_LOCAL_MAP
                NodeUpdater.set(impl, localMap, setLocalMap)
                val setHash = NodeSetters.SET_HASH
                NodeUpdater.setHash(impl, hash, setHash)
                val hashCallback = NodeSetters.HASH_CALLBACK
                NodeUpdater.applyCallback(impl, hashCallback)
                val setModifier = NodeSetters.SET_MODIFIER
                NodeUpdater.set(impl, columnModifier, setModifier)
                val rowBackground = Images.background(fillSize, Palette.LIGHT, RectangleShapes.RECTANGLE)
                val borderWidth = 1f
                // previewChanged isolates onPreview's three-bit slot; 256 means a new lambda
                // instance was passed.
                val previewChanged = dirty and 0x380
                val previewDirty = previewChanged == 256
                var previewClick = impl.rememberedValue()
                val empty = ComposerDefaults.EMPTY
                // The stored click handler is reused unless onPreview changed or nothing has been
                // stored yet (EMPTY), so the row keeps the same handler instance across
                // recompositions.
                if (previewDirty || previewClick === empty) {
                    previewClick = ClickLambda(23, onPreview)
                    impl.updateRememberedValue(previewClick)
                }
                @Suppress("UNCHECKED_CAST")
                val rowModifier = DesignKit.clickableBordered(rowBackground, 0, 0L, borderWidth, 0L, previewClick as () -> Unit, 11)
                val centerVertically = Alignments.CENTER_VERTICALLY
                val startArrangement = Arrangements.START
                val rowPolicy = RowPolicies.rowMeasurePolicy(startArrangement, centerVertically, impl, 48)
                val rowHash = impl.compoundKeyHash.hashCode()
                val rowLocalMap = impl.currentLocalMap()
                val rowMaterialized = ModifierMaterializer.materialize(impl, rowModifier)
                impl.startNode()
                if (impl.inserting) {
                    impl.createNode(constructor)
                } else {
                    impl.useNode()
                }
                NodeUpdater.set(impl, rowPolicy, setMeasurePolicy)
                NodeUpdater.set(impl, rowLocalMap, setLocalMap)
                HashUpdates.update(rowHash, impl, setHash, impl, hashCallback)
                NodeUpdater.set(impl, rowMaterialized, setModifier)
                val type = model.type
                val ordinal = type.ordinal
                val modifier = EmptyModifier.INSTANCE
                // Ordinals 0 and 1 get a thumbnail box, 2 and 3 a resource icon, and every other
                // ordinal an image loaded from previewPath; each branch has its own replace-group
                // key, so a type change replaces the subtree instead of patching it.
                if (ordinal != 0 && ordinal != 1) {
                    if (ordinal != 2 && ordinal != 3) {
                        impl.startReplaceGroup(-279616355)
                        Images.image(ImagePainters.rememberPainter(model.previewPath, impl), null,
                            Paddings.padding(Sizes.size(modifier, Dimensions.scaled(80, 6, impl)), Dimensions.scaled(15, 6, impl)),
                            null, null, 0.0f, null, impl, 48, 120)
                        impl.endGroup(false)
                    } else {
                        impl.startReplaceGroup(-281390299)
                        // TYPE_SWITCH maps the ordinal to a case number; only case 1 uses the
                        // fixed drawable, and every other case falls back to the item's own
                        // iconRes.
                        val iconRes = when (MediaTypeMappings.TYPE_SWITCH[type.ordinal]) {
                            1 -> 2131231157
                            else -> model.iconRes
                        }
                        Images.image(PainterResources.painter(iconRes, 0, impl), null,
                            Paddings.padding(Sizes.size(modifier, Dimensions.scaled(80, 6, impl)), Dimensions.scaled(15, 6, impl)),
                            null, null, 0.0f, null, impl, Painter.`$stable` or 0x30, 120)
                        impl.endGroup(false)
                    }
                } else {
                    impl.startReplaceGroup(-280736695)
                    // The thumbnail box uses the same scaled 80 size and 15 padding as the other
                    // two branches, so leading images line up across rows.
                    val thumbModifier = Paddings.padding(Sizes.size(modifier, Dimensions.scaled(80, 6, impl)), Dimensions.scaled(15, 6, impl))
                    val boxPolicy = BoxPolicies.boxMeasurePolicy(Alignments.CENTER, false)
                    val boxHash = impl.compoundKeyHash.hashCode()
                    val boxLocalMap = impl.currentLocalMap()
                    val boxMaterialized = ModifierMaterializer.materialize(impl, thumbModifier)
                    impl.startNode()
                    if (impl.inserting) {
                        impl.createNode(constructor)
                    } else {
                        impl.useNode()
                    }
                    NodeUpdater.set(impl, boxPolicy, setMeasurePolicy)
                    NodeUpdater.set(impl, boxLocalMap, setLocalMap)
                    HashUpdates.update(boxHash, impl, setHash, impl, hashCallback)
                    NodeUpdater.set(impl, boxMaterialized, setModifier)
                    val sourcePath = model.sourcePath
                    val video = MediaType.VIDEO
                    val isVideo = type == video
                    // The thumbnail keeps its own remembered click handler, separate from the
                    // row's, but it is refreshed on the same onPreview bits.
                    val thumbPreviewDirty = previewChanged == 256
                    var thumbClick = impl.rememberedValue()
                    if (thumbPreviewDirty || thumbClick === empty) {
                        thumbClick = ClickLambda(24, onPreview)
                        impl.updateRememberedValue(thumbClick)
                    }
                    @Suppress("UNCHECKED_CAST")
                    Thumbnails.thumbnail(fillSize, sourcePath, 0, null, thumbClick as () -> Unit, isVideo, false, impl, 221190, 268)
                    // Only VIDEO items get the small overlay icon; the empty replace group in the
                    // other case keeps the group structure balanced on both paths.
                    if (type == video) {
                        impl.startReplaceGroup(471236984)
                        Images.image(PainterResources.painter(2131231095, 0, impl), null,
                            Sizes.size(modifier, Dimensions.scaled(24, 6, impl)), null, null, 0.0f, null,
                            impl, Painter.`$stable` or 0x30, 120)
                    } else {
                        impl.startReplaceGroup(467735658)
                    }
                    // These three calls close, in order, the video replace group, the thumbnail
                    // box node and the thumbnail-branch replace group.
                    impl.endGroup(false)
                    impl.endGroup(true)
                    impl.endGroup(false)
                }
                // The text column claims the row's leftover width through weight 1.0 in the row
                // scope.
                val fullWidth = Sizes.fillMaxWidth(modifier, 1.0f)
                val rowScope = HorizontalArrangement.ROW_SCOPE
                val weighted = HorizontalArrangement.weight(rowScope, fullWidth, 1.0f)
                val innerColumnPolicy = ColumnPolicies.columnMeasurePolicy(top, startAlign, impl, 0)
                val innerColumnHash = impl.compoundKeyHash.hashCode()
                val innerColumnLocalMap = impl.currentLocalMap()
                val innerColumnMaterialized = ModifierMaterializer.materialize(impl, weighted)
                impl.startNode()
                if (impl.inserting) {
                    impl.createNode(constructor)
                } else {
                    impl.useNode()
                }
                NodeUpdater.set(impl, innerColumnPolicy, setMeasurePolicy)
                NodeUpdater.set(impl, innerColumnLocalMap, setLocalMap)
                HashUpdates.update(innerColumnHash, impl, setHash, impl, hashCallback)
                NodeUpdater.set(impl, innerColumnMaterialized, setModifier)
                val innerRowModifier = Sizes.fillMaxWidth(modifier, 1.0f)
                val innerRowPolicy = RowPolicies.rowMeasurePolicy(startArrangement, centerVertically, impl, 48)
                val innerRowHash = impl.compoundKeyHash.hashCode()
                val innerRowLocalMap = impl.currentLocalMap()
                val innerRowMaterialized = ModifierMaterializer.materialize(impl, innerRowModifier)
                impl.startNode()
                if (impl.inserting) {
                    impl.createNode(constructor)
                } else {
                    impl.useNode()
                }
                NodeUpdater.set(impl, innerRowPolicy, setMeasurePolicy)
                NodeUpdater.set(impl, innerRowLocalMap, setLocalMap)
                HashUpdates.update(innerRowHash, impl, setHash, impl, hashCallback)
                NodeUpdater.set(impl, innerRowMaterialized, setModifier)
                val titleModifier = Paddings.paddingSides(
                    HorizontalArrangement.weight(rowScope, Sizes.fillMaxWidth(modifier, 1.0f), 1.0f),
                    0.0f, 0.0f, Dimensions.scaled(10, 6, impl), 0.0f, 11)
                DesignKit.text(model.title, 12, 0L, true, FontWeight.EMPHASIZED, 0, null, 0, null, 0.0, 0, titleModifier, impl, 27696, 0, 2020)
                val subtitle = model.subtitle
                val secondaryColor = Palette.SECONDARY_TEXT
                DesignKit.text(subtitle, 11, secondaryColor, true, null, 0, null, 0, null, 0.0, 0,
                    Paddings.paddingSides(modifier, 0.0f, 0.0f, Dimensions.scaled(5, 6, impl), 0.0f, 11), impl, 3120, 0, 2032)
                // onSelected's slot counts as changed when its bits equal 32.
                val selectDirty = (dirty and 0x70) == 32
                var selectClick = impl.rememberedValue()
                if (selectDirty || selectClick === empty) {
                    selectClick = ClickLambda(25, onSelected)
                    impl.updateRememberedValue(selectClick)
                }
                @Suppress("UNCHECKED_CAST")
                MaterialWidgets.iconButton(selectClick as () -> Unit, Sizes.size(modifier, Dimensions.scaled(24, 6, impl)), false, null, null,
                    ComposableLambdas.remember(1512013577, ItemIconLambda(model, 3), impl), impl, 1572864, 60)
                // Closes the inner title row, so the caption that follows lands beneath it inside
                // the text column.
                impl.endGroup(true)
                DesignKit.text(model.caption, 11, secondaryColor, true, null, 0, null, 0, null, 0.0, 0, null, impl, 3120, 0, 4080)
                // This and the next endGroup(true) close the text column and then the clickable
                // row, so the divider is emitted into the outer column below the row.
                impl.endGroup(true)
                impl.endGroup(true)
                MaterialWidgets.divider(null, 0.0f, Palette.DIVIDER, impl, 0, 3)
                // Closes the outer full-size column that was opened first.
                impl.endGroup(true)
            } else {
                // Skipping leaves the nodes previously emitted for this group as they were.
                impl.skipToGroupEnd()
            }
            // A non-null scope means this group can be recomposed on its own; its updateBlock
            // captures the original arguments and changed bits so the row can be replayed without
            // its caller.
            val scope = impl.endRestartGroup()
            if (scope != null) {
                scope.updateBlock = RowRestartLambda(model, onSelected, onPreview, changed, 3)
            }
        }

        /**
         * Emits an empty top-start box while the state holds OverlayVisible and nothing while it
         * holds OverlayHidden; the state value is read during composition.
         */
        @JvmStatic
        fun overlayBox(state: MutableValueState, composer: Composer, changed: Int) {
            val impl = composer as ComposerImpl
            impl.startRestartGroup(2121373182)
            // No change bits are computed here; only bits 0 and 1 of the caller's changed are
            // checked, and 2 in those bits counts as unchanged.
            if (impl.shouldExecute(changed and 1, (changed and 3) != 2)) {
                // The cast throws ClassCastException if the state holds something that is not an
                // OverlayState.
                val value = state.value as OverlayState
                if (value == OverlayVisible.INSTANCE) {
                    impl.startReplaceGroup(1679806904)
                    val boxPolicy = BoxPolicies.boxMeasurePolicy(Alignments.TOP_START, false)
                    val hash = impl.compoundKeyHash.hashCode()
                    val localMap = impl.currentLocalMap()
                    val materialized = ModifierMaterializer.materialize(impl, EmptyModifier.INSTANCE)
                    val constructor = NodeSetters.CONSTRUCTOR
                    impl.startNode()
                    if (impl.inserting) {
                        impl.createNode(constructor)
                    } else {
                        impl.useNode()
                    }
                    NodeUpdater.set(impl, boxPolicy, NodeSetters.SET_MEASURE_POLICY)
                    NodeUpdater.set(impl, localMap, NodeSetters.SET_LOCAL_MAP)
                    NodeUpdater.setHash(impl, hash, NodeSetters.SET_HASH)
                    NodeUpdater.applyCallback(impl, NodeSetters.HASH_CALLBACK)
                    NodeUpdater.set(impl, materialized, NodeSetters.SET_MODIFIER)
                    // Closes the box node and then the visible-branch replace group.
                    impl.endGroup(true)
                    impl.endGroup(false)
                } else {
                    // Any OverlayState other than the two known instances throws the error built
                    // by ComposeErrors.noMatchingBranch.
                    if (value != OverlayHidden.INSTANCE) {
                        throw ComposeErrors.noMatchingBranch(impl, -1469835178, false)
                    }
                    impl.startReplaceGroup(1680081099)
                    impl.endGroup(false)
                }
            } else {
                impl.skipToGroupEnd()
            }
            val scope = impl.endRestartGroup()
            if (scope != null) {
                // The restart block captures the same state object, so a replay reads whatever
                // value it holds then.
                scope.updateBlock = OverlayRestartLambda(state, changed, 0)
            }
        }

        /**
         * Emits a grid tile that fills the width at aspect ratio 1.2, with a thumbnail that calls
         * onPreview, a select button at the top end and a bottom label bar on a translucent dark
         * background.
         */
        @JvmStatic
        fun mediaGridTile(index: Int, model: MediaItem, onLongPress: () -> Unit, onSelected: () -> Unit, onPreview: () -> Unit,
                          composer: Composer, changed: Int) {
            val impl = composer as ComposerImpl
            impl.startRestartGroup(1286858627)
            var dirty: Int
            // A slot is checked only when the caller left its bits at zero; bits already supplied
            // are used as given. For model, bit 0x40 picks changedInstance over changed.
            if ((changed and 0x30) == 0) {
                dirty = (if (if ((changed and 0x40) == 0) impl.changed(model) else impl.changedInstance(model)) 32 else 16) or changed
            } else {
                dirty = changed
            }
            if ((changed and 0x6000) == 0) {
                dirty = dirty or (if (impl.changedInstance(onSelected)) 16384 else 8192)
            }
            if ((0x30000 and changed) == 0) {
                dirty = dirty or (if (impl.changedInstance(onPreview)) 131072 else 65536)
            }
            // 73744 is 16 + 8192 + 65536, the unchanged bits of the model, onSelected and
            // onPreview slots; with bit 0 clear and those bits matching, the body is skipped.
            if (impl.shouldExecute(dirty and 1, (0x12011 and dirty) != 73744)) {
                val modifier = EmptyModifier.INSTANCE
                val tileModifier = Paddings.aspectRatio(Sizes.fillMaxWidth(modifier, 1.0f), 1.2f)
                val boxPolicy = BoxPolicies.boxMeasurePolicy(Alignments.TOP_START, false)
                val hash = impl.compoundKeyHash.hashCode()
                val localMap = impl.currentLocalMap()
                val materialized = ModifierMaterializer.materialize(impl, tileModifier)
                val constructor = NodeSetters.CONSTRUCTOR
                impl.startNode()
                if (impl.inserting) {
                    impl.createNode(constructor)
                } else {
                    impl.useNode()
                }
                val setMeasurePolicy = NodeSetters.SET_MEASURE_POLICY
                NodeUpdater.set(impl, boxPolicy, setMeasurePolicy)
                val setLocalMap = NodeSetters.SET_LOCAL_MAP
                NodeUpdater.set(impl, localMap, setLocalMap)
                val setHash = NodeSetters.SET_HASH
                NodeUpdater.setHash(impl, hash, setHash)
                val hashCallback = NodeSetters.HASH_CALLBACK
                NodeUpdater.applyCallback(impl, hashCallback)
                val setModifier = NodeSetters.SET_MODIFIER
                NodeUpdater.set(impl, materialized, setModifier)
                val fillSize = Sizes.FILL_SIZE
                val sourcePath = model.sourcePath
                // onPreview's slot counts as changed when its three bits equal 131072.
                val previewDirty = (dirty and 0x70000) == 131072
                var previewClick = impl.rememberedValue()
                val empty = ComposerDefaults.EMPTY
                if (previewDirty || previewClick === empty) {
                    previewClick = ActionLambda(24, onPreview)
                    impl.updateRememberedValue(previewClick)
                }
                @Suppress("UNCHECKED_CAST")
                Thumbnails.thumbnail(fillSize, sourcePath, 15, null, previewClick as () -> Unit, false, false, impl, 221574, 392)
                val selectDirty = (dirty and 0xe000) == 16384
                var selectClick = impl.rememberedValue()
                if (selectDirty || selectClick === empty) {
                    selectClick = ActionLambda(25, onSelected)
                    impl.updateRememberedValue(selectClick)
                }
                @Suppress("UNCHECKED_CAST")
                val selectAction = selectClick as () -> Unit
                val iconModifier = Sizes.size(modifier, Dimensions.scaled(24, 6, impl))
                val topEnd = Alignments.TOP_END
                val boxScope = BoxScope.INSTANCE
                MaterialWidgets.iconButton(selectAction, boxScope.align(iconModifier, topEnd), false, null, null,
                    ComposableLambdas.remember(921366823, ItemIconLambda(model, 0), impl), impl, 1572864, 60)
                val fullWidth = Sizes.fillMaxWidth(modifier, 1.0f)
                // Palette.DARK at 45 percent alpha fills the label row's background, with two of
                // its four corners rounded by the scaled 8 radius.
                val overlayColor = ColorUtils.withAlpha(Palette.DARK, 0.45f)
                val cornerRadius = Dimensions.scaled(8, 6, impl)
                val overlay = Images.background(fullWidth, overlayColor,
                    CornerShapes.roundedCorners(0.0f, 0.0f, Dimensions.scaled(8, 6, impl), cornerRadius, 3))
                val verticalPadding = Dimensions.scaled(6, 6, impl)
                val labelModifier = boxScope.align(Paddings.paddingSymmetric(overlay, Dimensions.scaled(4, 6, impl), verticalPadding),
                    Alignments.BOTTOM_CENTER)
                val rowPolicy = RowPolicies.rowMeasurePolicy(Arrangements.SPACE_BETWEEN, Alignments.CENTER_VERTICALLY, impl, 54)
                val rowHash = impl.compoundKeyHash.hashCode()
                val rowLocalMap = impl.currentLocalMap()
                val rowMaterialized = ModifierMaterializer.materialize(impl, labelModifier)
                impl.startNode()
                if (impl.inserting) {
                    impl.createNode(constructor)
                } else {
                    impl.useNode()
                }
                NodeUpdater.set(impl, rowPolicy, setMeasurePolicy)
                NodeUpdater.set(impl, rowLocalMap, setLocalMap)
                HashUpdates.update(rowHash, impl, setHash, impl, hashCallback)
                NodeUpdater.set(impl, rowMaterialized, setModifier)
                val label = StringResources.string(impl, 2131886828)
                val textColor = Palette.LIGHT
                DesignKit.text(label, 12, textColor, false, null, 0, null, 0, null, 0.0, 0, null, impl, 48, 0, 4088)
                // Locale.ROOT makes the uppercasing independent of the device language, so letters
                // such as i are not mapped by locale rules like Turkish.
                val subtitle = model.subtitle.uppercase(Locale.ROOT)
                DesignKit.text(subtitle, 12, textColor, false, null, 0, null, 0, null, 0.0, 0, null, impl, 48, 0, 4088)
                // The first endGroup closes the label row and the second the tile box.
                impl.endGroup(true)
                impl.endGroup(true)
            } else {
                impl.skipToGroupEnd()
            }
            val scope = impl.endRestartGroup()
            if (scope != null) {
                // index and onLongPress are carried in the restart block so a replay passes the
                // same arguments as the original call.
                scope.updateBlock = TileRestartLambda(index, model, onLongPress, onSelected, onPreview, changed)
            }
        }

        /**
         * Packs i into the high 32 bits and i2 into the low 32; masking i2 keeps a negative value
         * from sign-extending over i. packInts(1, -1) is 0x00000001_FFFFFFFF, whereas without the
         * mask it would be -1.
         */
        @JvmStatic
        fun packInts(i: Int, i2: Int): Long {
            return (i2.toLong() and 0xFFFFFFFFL) or (i.toLong() shl 32)
        }

        /**
         * Wraps a horizontal pager whose pages come from OnboardingPageContent over
         * onboardingModels; pagerState and the list instance feed the change bits.
         */
        @JvmStatic
        fun onboardingPager(modifier: Modifier?, pagerState: PagerPosition, onboardingModels: List<*>, composer: Composer, changed: Int) {
            val impl = composer as ComposerImpl
            impl.startRestartGroup(-191641751)
            val dirty = changed or (if (impl.changed(pagerState)) 32 else 16) or (if (impl.changedInstance(onboardingModels)) 256 else 128)
            if (impl.shouldExecute(dirty and 1, (dirty and 0x93) != 146)) {
                // (dirty shr 3) and 0xe moves pagerState's slot down into the first slot of the
                // pager call, and 0x30 is set in the next slot. A changed pagerState sets 32,
                // which becomes 4, giving 0x34.
                Pagers.horizontalPager(0.0f, ((dirty shr 3) and 0xe) or 0x30, 16380, null, null, null, impl, null, pagerState, null,
                    ComposableLambdas.remember(-150629752, OnboardingPageContent(onboardingModels, 1), impl), null, modifier, null, false)
            } else {
                impl.skipToGroupEnd()
            }
            val scope = impl.endRestartGroup()
            if (scope != null) {
                // The restart block captures modifier, pagerState, onboardingModels and changed so
                // the pager can be recomposed on its own.
                scope.updateBlock = SharedLambda(modifier, pagerState, onboardingModels, changed, 13)
            }
        }


        /**
         * Hosts a platform view through AndroidViews.androidView, created by a remembered factory
         * and refreshed by a remembered update block.
         */
        @JvmStatic
        fun playerView(state: PlayerState, onPrepared: (Any?) -> Unit, composer: Composer, changed: Int) {
            val impl = composer as ComposerImpl
            impl.startRestartGroup(-1348798602)
            val dirty = (if (impl.changedInstance(state)) 4 else 2) or changed or (if (impl.changedInstance(onPrepared)) 32 else 16)
            // 0x13 masks bit 0 and the unchanged bits of both slots; 18 = 2 + 16 means neither
            // state nor onPrepared changed.
            if (impl.shouldExecute(dirty and 1, (dirty and 0x13) != 18)) {
                val fillSize = Sizes.FILL_SIZE
                val preparedDirty = (dirty and 0x70) == 32
                // The factory is rebuilt when the state instance or onPrepared changes, while the
                // update block below depends on state alone, so swapping only onPrepared keeps the
                // old update block.
                val factoryChanged = impl.changedInstance(state) or preparedDirty
                var factory = impl.rememberedValue()
                val empty = ComposerDefaults.EMPTY
                if (factoryChanged || factory === empty) {
                    factory = PlayerViewFactory(21, state, onPrepared)
                    impl.updateRememberedValue(factory)
                }
                @Suppress("UNCHECKED_CAST")
                val factoryBlock = factory as (Any?) -> Any?
                val updateChanged = impl.changedInstance(state)
                var update = impl.rememberedValue()
                if (updateChanged || update === empty) {
                    update = PlayerViewUpdate(state, 17)
                    impl.updateRememberedValue(update)
                }
                @Suppress("UNCHECKED_CAST")
                AndroidViews.androidView(factoryBlock, fillSize, update as (Any?) -> Any?, impl, 48, 0)
            } else {
                impl.skipToGroupEnd()
            }
            val scope = impl.endRestartGroup()
            if (scope != null) {
                // The restart block captures state, onPrepared and changed for replaying this
                // call.
                scope.updateBlock = MaterialLambda(state, changed, 23, onPrepared)
            }
        }

        /**
         * Emits one row per app inside a vertically padded column: an optional rounded icon, a
         * weighted box with the app name, the usage text, and a divider indented at the start
         * beneath the row.
         */
        @JvmStatic
        fun appDataUsageRow(model: AppDataUsageModel, composer: Composer, changed: Int) {
            val impl = composer as ComposerImpl
            impl.startRestartGroup(-1886747302)
            // Only model is tracked: 4 when its instance changed, 2 when not; masking with 3 keeps
            // bit 0 and those two bits.
            val dirty = changed or (if (impl.changedInstance(model)) 4 else 2)
            if (impl.shouldExecute(dirty and 1, (dirty and 3) != 2)) {
                val modifier = EmptyModifier.INSTANCE
                val columnModifier = Paddings.paddingAxis(Sizes.fillMaxWidth(modifier, 1.0f), 0.0f, Dimensions.scaled(10, 6, impl), 1)
                val columnPolicy = ColumnPolicies.columnMeasurePolicy(Arrangements.TOP, Alignments.START, impl, 0)
                val hash = impl.compoundKeyHash.hashCode()
                val localMap = impl.currentLocalMap()
                val columnMaterialized = ModifierMaterializer.materialize(impl, columnModifier)
                val constructor = NodeSetters.CONSTRUCTOR
                impl.startNode()
                if (impl.inserting) {
                    impl.createNode(constructor)
                } else {
                    impl.useNode()
                }
                val setMeasurePolicy = NodeSetters.SET_MEASURE_POLICY
                NodeUpdater.set(impl, columnPolicy, setMeasurePolicy)
                val setLocalMap = NodeSetters.SET_LOCAL_MAP
                NodeUpdater.set(impl, localMap, setLocalMap)
                val setHash = NodeSetters.SET_HASH
                NodeUpdater.setHash(impl, hash, setHash)
                val hashCallback = NodeSetters.HASH_CALLBACK
                NodeUpdater.applyCallback(impl, hashCallback)
                val setModifier = NodeSetters.SET_MODIFIER
                NodeUpdater.set(impl, columnMaterialized, setModifier)
                val rowModifier = Paddings.paddingAxis(Sizes.fillMaxWidth(modifier, 1.0f), Dimensions.scaled(16, 6, impl), 0.0f, 2)
                val centerVertically = Alignments.CENTER_VERTICALLY
                val rowPolicy = RowPolicies.rowMeasurePolicy(Arrangements.START, centerVertically, impl, 48)
                val rowHash = impl.compoundKeyHash.hashCode()
                val rowLocalMap = impl.currentLocalMap()
                val rowMaterialized = ModifierMaterializer.materialize(impl, rowModifier)
                impl.startNode()
                if (impl.inserting) {
                    impl.createNode(constructor)
                } else {
                    impl.useNode()
                }
                NodeUpdater.set(impl, rowPolicy, setMeasurePolicy)
                NodeUpdater.set(impl, rowLocalMap, setLocalMap)
                HashUpdates.update(rowHash, impl, setHash, impl, hashCallback)
                NodeUpdater.set(impl, rowMaterialized, setModifier)
                val icon: Drawable? = model.icon
                // A null icon still opens and closes an empty replace group with its own key, so
                // the following siblings keep the same group positions whether or not an icon
                // exists.
                if (icon == null) {
                    impl.startReplaceGroup(-1062012193)
                    impl.endGroup(false)
                } else {
                    impl.startReplaceGroup(-1062012192)
                    // The drawable is converted to a bitmap on every run of this body, since the
                    // result is not remembered.
                    val bitmap: Bitmap = StateSupport.toBitmap(icon)
                    Images.bitmapImage(BitmapImage(bitmap), null,
                        Clip.clip(Sizes.size(modifier, Dimensions.scaled(35, 6, impl)), CornerShapes.rounded(Dimensions.scaled(6, 6, impl))),
                        impl, 24624, 232)
                    impl.endGroup(false)
                }
                DesignKit.horizontalSpacer(0, impl, 0, 1)
                val weightBase = Sizes.fillMaxWidth(modifier, 1.0f)
                if (!(1.0f > 0.0)) {
                    Preconditions.fail("invalid weight; must be greater than zero")
                }
                val weighted = q2_2.n(1.0f, true, weightBase)
                val boxPolicy = BoxPolicies.boxMeasurePolicy(Alignments.CENTER_START, false)
                val boxHash = impl.compoundKeyHash.hashCode()
                val boxLocalMap = impl.currentLocalMap()
                val boxMaterialized = ModifierMaterializer.materialize(impl, weighted)
                impl.startNode()
                if (impl.inserting) {
                    impl.createNode(constructor)
                } else {
                    impl.useNode()
                }
                NodeUpdater.set(impl, boxPolicy, setMeasurePolicy)
                NodeUpdater.set(impl, boxLocalMap, setLocalMap)
                HashUpdates.update(boxHash, impl, setHash, impl, hashCallback)
                NodeUpdater.set(impl, boxMaterialized, setModifier)
                val weight = FontWeight.EMPHASIZED
                val appName = model.appName
                // A missing app name shows as empty text instead of failing.
                val label = appName ?: ""
                DesignKit.text(label, 12, 0L, false, weight, 0,
                    SupportFunctions.fontFamily(FontResources.font(R.font.inter_medium, null, 14)), 0, null, 0.0, 0, null, impl,
                    27696, 0, 4004)
                // Closes the weighted name box, so the usage text sits to its right in the same
                // row.
                impl.endGroup(true)
                val usage = model.usage
                val fontFamily = SupportFunctions.fontFamily(FontResources.font(R.font.inter_medium, null, 14))
                DesignKit.text(usage, 11, Palette.MUTED_TEXT, false, null, 0, fontFamily, 0, null, 0.0, 0, null, impl, 3120, 0, 4016)
                // Closes the row, so the divider is placed below it in the column.
                impl.endGroup(true)
                val dividerColor = Palette.DIVIDER_LIGHT
                MaterialWidgets.divider(Paddings.paddingSides(modifier, 0.0f, Dimensions.scaled(12, 6, impl), 0.0f, 0.0f, 13), 0.0f,
                    dividerColor, impl, 0, 2)
                impl.endGroup(true)
            } else {
                impl.skipToGroupEnd()
            }
            val scope = impl.endRestartGroup()
            if (scope != null) {
                scope.updateBlock = RestartLambda(model, changed, 22)
            }
        }

        /**
         * Emits an audio row with the same nesting as mediaListRow, except that the leading image
         * is one of two drawables picked by isActive instead of a thumbnail.
         */
        @JvmStatic
        fun audioListRow(changed: Int, model: MediaItem, composer: Composer, onSelected: () -> Unit, onPreview: () -> Unit,
                         isActive: Boolean) {
            val impl = composer as ComposerImpl
            impl.startRestartGroup(477949156)
            // Slots: model 4 or 2, isActive 32 or 16 through changedBoolean, onSelected 256 or
            // 128, onPreview 2048 or 1024.
            val dirty = changed or (if (impl.changedInstance(model)) 4 else 2) or (if (impl.changedBoolean(isActive)) 32 else 16) or
                (if (impl.changedInstance(onSelected)) 256 else 128) or (if (impl.changedInstance(onPreview)) 2048 else 1024)
            // 0x493 masks bit 0 and each slot's unchanged bit; 1170 is 2 + 16 + 128 + 1024, every
            // parameter unchanged.
            if (impl.shouldExecute(dirty and 1, (dirty and 0x493) != 1170)) {
                val fillSize = Sizes.FILL_SIZE
                val top = Arrangements.TOP
                val startAlign = Alignments.START
                val columnPolicy = ColumnPolicies.columnMeasurePolicy(top, startAlign, impl, 0)
                val hash = impl.compoundKeyHash.hashCode()
                val localMap = impl.currentLocalMap()
                val columnModifier = ModifierMaterializer.materialize(impl, fillSize)
                val constructor = NodeSetters.CONSTRUCTOR
                impl.startNode()
                if (impl.inserting) {
                    impl.createNode(constructor)
                } else {
                    impl.useNode()
                }
                val setMeasurePolicy = NodeSetters.SET_MEASURE_POLICY
                NodeUpdater.set(impl, columnPolicy, setMeasurePolicy)
                val setLocalMap = NodeSetters.SET_LOCAL_MAP
                NodeUpdater.set(impl, localMap, setLocalMap)
                val setHash = NodeSetters.SET_HASH
                NodeUpdater.setHash(impl, hash, setHash)
                val hashCallback = NodeSetters.HASH_CALLBACK
                NodeUpdater.applyCallback(impl, hashCallback)
                val setModifier = NodeSetters.SET_MODIFIER
                NodeUpdater.set(impl, columnModifier, setModifier)
                val rowBackground = Images.background(fillSize, Palette.LIGHT, RectangleShapes.RECTANGLE)
                val borderWidth = 1f
                // onPreview's three-bit slot sits under 0x1c00 and counts as changed when it
                // equals 2048.
                val previewDirty = (dirty and 0x1c00) == 2048
                var previewClick = impl.rememberedValue()
                val empty = ComposerDefaults.EMPTY
                if (previewDirty || previewClick === empty) {
                    previewClick = ClickAction(5, onPreview)
                    impl.updateRememberedValue(previewClick)
                }
                @Suppress("UNCHECKED_CAST")
                val rowModifier = DesignKit.clickableBordered(rowBackground, 0, 0L, borderWidth, 0L, previewClick as () -> Unit, 11)
                val centerVertically = Alignments.CENTER_VERTICALLY
                val startArrangement = Arrangements.START
                val rowPolicy = RowPolicies.rowMeasurePolicy(startArrangement, centerVertically, impl, 48)
                val rowHash = impl.compoundKeyHash.hashCode()
                val rowLocalMap = impl.currentLocalMap()
                val rowMaterialized = ModifierMaterializer.materialize(impl, rowModifier)
                impl.startNode()
                if (impl.inserting) {
                    impl.createNode(constructor)
                } else {
                    impl.useNode()
                }
                NodeUpdater.set(impl, rowPolicy, setMeasurePolicy)
                NodeUpdater.set(impl, rowLocalMap, setLocalMap)
                HashUpdates.update(rowHash, impl, setHash, impl, hashCallback)
                NodeUpdater.set(impl, rowMaterialized, setModifier)
                // isActive only decides which of two fixed drawable ids is painted.
                val icon = PainterResources.painter(if (isActive) 2131231165 else 2131231157, 0, impl)
                val iconSize = Dimensions.scaled(80, 6, impl)
                val modifier = EmptyModifier.INSTANCE
                Images.image(icon, null, Paddings.padding(Sizes.size(modifier, iconSize), Dimensions.scaled(15, 6, impl)), null, null,
                    0.0f, null, impl, Painter.`$stable` or 0x30, 120)
                val fullWidth = Sizes.fillMaxWidth(modifier, 1.0f)
                val rowScope = HorizontalArrangement.ROW_SCOPE
                val weighted = HorizontalArrangement.weight(rowScope, fullWidth, 1.0f)
                val innerColumnPolicy = ColumnPolicies.columnMeasurePolicy(top, startAlign, impl, 0)
                val innerColumnHash = impl.compoundKeyHash.hashCode()
                val innerColumnLocalMap = impl.currentLocalMap()
                val innerColumnMaterialized = ModifierMaterializer.materialize(impl, weighted)
                impl.startNode()
                if (impl.inserting) {
                    impl.createNode(constructor)
                } else {
                    impl.useNode()
                }
                NodeUpdater.set(impl, innerColumnPolicy, setMeasurePolicy)
                NodeUpdater.set(impl, innerColumnLocalMap, setLocalMap)
                HashUpdates.update(innerColumnHash, impl, setHash, impl, hashCallback)
                NodeUpdater.set(impl, innerColumnMaterialized, setModifier)
                val innerRowModifier = Sizes.fillMaxWidth(modifier, 1.0f)
                val innerRowPolicy = RowPolicies.rowMeasurePolicy(startArrangement, centerVertically, impl, 48)
                val innerRowHash = impl.compoundKeyHash.hashCode()
                val innerRowLocalMap = impl.currentLocalMap()
                val innerRowMaterialized = ModifierMaterializer.materialize(impl, innerRowModifier)
                impl.startNode()
                if (impl.inserting) {
                    impl.createNode(constructor)
                } else {
                    impl.useNode()
                }
                NodeUpdater.set(impl, innerRowPolicy, setMeasurePolicy)
                NodeUpdater.set(impl, innerRowLocalMap, setLocalMap)
                HashUpdates.update(innerRowHash, impl, setHash, impl, hashCallback)
                NodeUpdater.set(impl, innerRowMaterialized, setModifier)
                val titleModifier = Paddings.paddingSides(
                    HorizontalArrangement.weight(rowScope, Sizes.fillMaxWidth(modifier, 1.0f), 1.0f),
                    0.0f, 0.0f, Dimensions.scaled(10, 6, impl), 0.0f, 11)
                DesignKit.text(model.title, 12, 0L, true, FontWeight.EMPHASIZED, 0, null, 0, null, 0.0, 0, titleModifier, impl, 27696, 0, 2020)
                val subtitle = model.subtitle
                val secondaryColor = Palette.SECONDARY_TEXT
                DesignKit.text(subtitle, 11, secondaryColor, true, null, 0, null, 0, null, 0.0, 0,
                    Paddings.paddingSides(modifier, 0.0f, 0.0f, Dimensions.scaled(5, 6, impl), 0.0f, 11), impl, 3120, 0, 2032)
                // onSelected's slot sits under 0x380 and counts as changed when it equals 256.
                val selectDirty = (dirty and 0x380) == 256
                var selectClick = impl.rememberedValue()
                if (selectDirty || selectClick === empty) {
                    selectClick = ClickAction(6, onSelected)
                    impl.updateRememberedValue(selectClick)
                }
                @Suppress("UNCHECKED_CAST")
                MaterialWidgets.iconButton(selectClick as () -> Unit, Sizes.size(modifier, Dimensions.scaled(24, 6, impl)), false, null, null,
                    ComposableLambdas.remember(-1149487278, ItemIconLambda(model, 6), impl), impl, 1572864, 60)
                // Closes the title row; the caption, then the text column and row closings and the
                // divider follow in the same order as in mediaListRow.
                impl.endGroup(true)
                DesignKit.text(model.caption, 11, secondaryColor, true, null, 0, null, 0, null, 0.0, 0, null, impl, 3120, 0, 4080)
                impl.endGroup(true)
                impl.endGroup(true)
                MaterialWidgets.divider(null, 0.0f, Palette.DIVIDER, impl, 0, 3)
                impl.endGroup(true)
            } else {
                impl.skipToGroupEnd()
            }
            val scope = impl.endRestartGroup()
            if (scope != null) {
                scope.updateBlock = AudioRowRestartLambda(model, isActive, onSelected, onPreview, changed)
            }
        }

        /**
         * Emits a fixed-height photo tile: a full-size centered thumbnail that calls onPreview and
         * a select button aligned to the bottom end of the outer box.
         */
        @JvmStatic
        fun photoGridTile(model: MediaItem, onSelected: () -> Unit, onPreview: () -> Unit, composer: Composer, changed: Int) {
            val impl = composer as ComposerImpl
            impl.startRestartGroup(-1738381918)
            val dirty = changed or (if (impl.changedInstance(model)) 4 else 2) or
                (if (impl.changedInstance(onSelected)) 32 else 16) or (if (impl.changedInstance(onPreview)) 256 else 128)
            if (impl.shouldExecute(dirty and 1, (dirty and 0x93) != 146)) {
                val modifier = EmptyModifier.INSTANCE
                // Height is fixed at the scaled 90 while the width fills the parent.
                val tileModifier = Sizes.height(Sizes.fillMaxWidth(modifier, 1.0f), Dimensions.scaled(90, 6, impl))
                val boxPolicy = BoxPolicies.boxMeasurePolicy(Alignments.TOP_START, false)
                val hash = impl.compoundKeyHash.hashCode()
                val localMap = impl.currentLocalMap()
                val materialized = ModifierMaterializer.materialize(impl, tileModifier)
                val constructor = NodeSetters.CONSTRUCTOR
                impl.startNode()
                if (impl.inserting) {
                    impl.createNode(constructor)
                } else {
                    impl.useNode()
                }
                val setMeasurePolicy = NodeSetters.SET_MEASURE_POLICY
                NodeUpdater.set(impl, boxPolicy, setMeasurePolicy)
                val setLocalMap = NodeSetters.SET_LOCAL_MAP
                NodeUpdater.set(impl, localMap, setLocalMap)
                val setHash = NodeSetters.SET_HASH
                NodeUpdater.setHash(impl, hash, setHash)
                val hashCallback = NodeSetters.HASH_CALLBACK
                NodeUpdater.applyCallback(impl, hashCallback)
                val setModifier = NodeSetters.SET_MODIFIER
                NodeUpdater.set(impl, materialized, setModifier)
                val fillSize = Sizes.FILL_SIZE
                val innerPolicy = BoxPolicies.boxMeasurePolicy(Alignments.CENTER, false)
                val innerHash = impl.compoundKeyHash.hashCode()
                val innerLocalMap = impl.currentLocalMap()
                val innerMaterialized = ModifierMaterializer.materialize(impl, fillSize)
                impl.startNode()
                if (impl.inserting) {
                    impl.createNode(constructor)
                } else {
                    impl.useNode()
                }
                NodeUpdater.set(impl, innerPolicy, setMeasurePolicy)
                NodeUpdater.set(impl, innerLocalMap, setLocalMap)
                HashUpdates.update(innerHash, impl, setHash, impl, hashCallback)
                NodeUpdater.set(impl, innerMaterialized, setModifier)
                val sourcePath = model.sourcePath
                val previewDirty = (dirty and 0x380) == 256
                var previewClick = impl.rememberedValue()
                val empty = ComposerDefaults.EMPTY
                if (previewDirty || previewClick === empty) {
                    previewClick = ClickAction(15, onPreview)
                    impl.updateRememberedValue(previewClick)
                }
                @Suppress("UNCHECKED_CAST")
                Thumbnails.thumbnail(fillSize, sourcePath, 0, null, previewClick as () -> Unit, false, true, impl, 100884486, 140)
                // Closes the inner centered box, so the select button is placed in the outer box
                // where the BOTTOM_END alignment applies.
                impl.endGroup(true)
                val selectDirty = (dirty and 0x70) == 32
                var selectClick = impl.rememberedValue()
                if (selectDirty || selectClick === empty) {
                    selectClick = ClickAction(16, onSelected)
                    impl.updateRememberedValue(selectClick)
                }
                @Suppress("UNCHECKED_CAST")
                val selectAction = selectClick as () -> Unit
                val bottomEnd = Alignments.BOTTOM_END
                MaterialWidgets.iconButton(selectAction,
                    Sizes.size(BoxScope.INSTANCE.align(modifier, bottomEnd), Dimensions.scaled(24, 6, impl)), false, null, null,
                    ComposableLambdas.remember(-183725954, ItemIconLambda(model, 8), impl), impl, 1572864, 60)
                // Closes the outer tile box.
                impl.endGroup(true)
            } else {
                impl.skipToGroupEnd()
            }
            val scope = impl.endRestartGroup()
            if (scope != null) {
                // The restart block carries model, both callbacks and changed for replaying this
                // tile.
                scope.updateBlock = RowRestartLambda(model, onSelected, onPreview, changed, 6)
            }
        }

        /**
         * Walks the views yielded by ViewTreeWalk starting at view and disposes the composition
         * owned by every listener registered on each of them.
         */
        @JvmStatic
        fun disposeAllCompositions(view: View) {
            val walk = ViewTreeWalk(view, null)
            val iterator = SequenceBuilders.iteratorOf(walk)
            while (iterator.hasNext()) {
                // getTagHolderFor attaches an empty holder to any visited view that had none, so
                // the walk also tags views without listeners; each entry is cast to
                // DisposeListener and another type throws ClassCastException.
                val listeners = getTagHolderFor(iterator.next() as View).listeners
                // Dispose in reverse registration order.
                for (lastIndex in listeners.lastIndex downTo 0) {
                    (listeners[lastIndex] as DisposeListener).owner.disposeComposition()
                }
            }
        }

        /**
         * Throws IllegalArgumentException carrying message when condition is false; the caller
         * builds the message even when the check passes.
         */
        @JvmStatic
        fun checkArgument(message: String, condition: Boolean) {
            if (!condition) {
                throw IllegalArgumentException(message)
            }
        }

        /**
         * Rejects negative values with an IllegalArgumentException that has no message; zero
         * passes.
         */
        @JvmStatic
        fun checkNonNegative(i: Int) {
            if (i < 0) {
                throw IllegalArgumentException()
            }
        }

        /**
         * Throws NullPointerException with c as its message when obj is null; any non-null value
         * passes.
         */
        @JvmStatic
        fun checkNotNull(obj: Any?, c: String) {
            if (obj == null) {
                throw NullPointerException(c)
            }
        }

        /**
         * Limits f to [f2, f3] with the lower bound tested first, so with f2 > f3 clampFloat(5,
         * 10, 0) is 10 and clampFloat(20, 10, 0) is 0. NaN fails both comparisons and is returned
         * unchanged.
         */
        @JvmStatic
        fun clampFloat(f: Float, f2: Float, f3: Float): Float {
            if (f < f2) return f2
            if (f > f3) return f3
            return f
        }

        /**
         * Integer counterpart of clampFloat with the same test order: clampInt(-3, 0, 9) is 0,
         * clampInt(12, 0, 9) is 9 and clampInt(4, 0, 9) is 4.
         */
        @JvmStatic
        fun clampInt(i: Int, i2: Int, i3: Int): Int {
            if (i < i2) return i2
            if (i > i3) return i3
            return i
        }

        /**
         * Returns a new array of length i holding the first min(i, fs.size) values, with any extra
         * slots left at 0: [1, 2, 3] resized to 5 gives [1, 2, 3, 0, 0] and to 2 gives [1, 2]. The
         * input array is not modified.
         */
        @JvmStatic
        fun resizeFloatArray(fs: FloatArray, i: Int): FloatArray {
            // A negative target length is rejected before anything is allocated.
            if (i < 0) {
                throw IllegalArgumentException()
            }
            val length = fs.size
            if (length < 0) {
                throw ArrayIndexOutOfBoundsException()
            }
            val minLength = Math.min(i, length)
            val result = FloatArray(i)
            System.arraycopy(fs, 0, result, 0, minLength)
            return result
        }

        /**
         * Exposes valueSize bytes of data starting at i as a buffer whose index 0 is data[i];
         * ByteBuffer.wrap shares the array, so later writes to data show through, and out-of-range
         * i or valueSize make wrap throw IndexOutOfBoundsException.
         */
        @JvmStatic
        fun wrapByteSlice(i: Int, valueSize: Int, data: ByteArray): ByteBufferReader {
            return ByteBufferReader(ByteBuffer.wrap(data, i, valueSize).slice(), 0)
        }

        /**
         * Splits SVG path data into command tokens and parses each token's numbers into a
         * PathDataNode. "M10-5.5.5z" yields M with [10, -5.5, 0.5] followed by z with no numbers.
         */
        @JvmStatic
        fun parseSvgPath(s: String): Array<PathDataNode> {
            val list = ArrayList<PathDataNode>()
            var start = 0
            // end starts at 1, so the first character always begins the first token, whatever it
            // is.
            var end = 1
            while (end < s.length) {
                // Advance to the next command letter; 'e'/'E' belong to exponents.
                while (end < s.length) {
                    val c = s[end]
                    // (c - 90) * (c - 65) is zero or negative exactly when c lies between 'A' and
                    // 'Z', and the second product does the same for 'a' to 'z', so any ASCII
                    // letter except e and E ends the scan.
                    if (((c.code - 90) * (c.code - 65) <= 0 || (c.code - 122) * (c.code - 97) <= 0) && c != 'e' && c != 'E') {
                        break
                    }
                    end++
                }
                // The token runs from the previous command letter up to, but not including, the
                // next one, with surrounding whitespace trimmed; a blank token is dropped.
                val token = s.substring(start, end).trim()
                if (token.isNotEmpty()) {
                    // z and Z carry no numbers, so they skip number parsing and get an empty
                    // array.
                    val result = if (token[0] != 'z' && token[0] != 'Z') {
                        try {
                            // A token cannot hold more numbers than characters, so its length
                            // bounds the count; resizeFloatArray trims the buffer afterwards.
                            val tempBuffer = FloatArray(token.length)
                            val length = token.length
                            var offset2 = 0
                            // Index 0 is the command letter, so number scanning starts at 1.
                            var begin = 1
                            while (begin < length) {
                                var afterExponent = false
                                var hasDecimal = false
                                var stopNumber = false
                                var startsNext = false
                                var scanStart = begin
                                while (scanStart < token.length) {
                                    val such = token[scanStart]
                                    if (such != ' ') {
                                        if (such != 'E' && such != 'e') {
                                            when (such) {
                                                ',' -> {
                                                    afterExponent = false
                                                    stopNumber = true
                                                }
                                                '-' -> {
                                                    // A minus sign starts a new number unless it is the
                                                    // first character of the current one or follows an
                                                    // exponent letter, so "10-5" gives 10 and -5 while
                                                    // "1e-3" stays one number.
                                                    if (scanStart != begin && !afterExponent) {
                                                        stopNumber = true
                                                        startsNext = true
                                                    }
                                                    afterExponent = false
                                                }
                                                '.' -> {
                                                    // A second decimal point also starts a new number:
                                                    // ".5.5" gives 0.5 and 0.5.
                                                    if (!hasDecimal) {
                                                        hasDecimal = true
                                                    } else {
                                                        stopNumber = true
                                                        startsNext = true
                                                    }
                                                    afterExponent = false
                                                }
                                                else -> afterExponent = false
                                            }
                                        } else {
                                            afterExponent = true
                                        }
                                    } else {
                                        afterExponent = false
                                        // A space ends the current number without belonging to the
                                        // next one; a comma does the same through its branch
                                        // above.
                                        stopNumber = true
                                    }
                                    if (stopNumber) break
                                    scanStart++
                                }
                                // An empty span, such as two separators in a row, adds no value.
                                if (begin < scanStart) {
                                    tempBuffer[offset2] = token.substring(begin, scanStart).toFloat()
                                    offset2++
                                }
                                // When a minus sign or second point began the next number,
                                // scanning resumes on that character; otherwise the separator is
                                // stepped over.
                                begin = if (startsNext) scanStart else scanStart + 1
                            }
                            resizeFloatArray(tempBuffer, offset2)
                        } catch (nfe: NumberFormatException) {
                            // Conversion failures are rethrown as RuntimeException with the
                            // offending token in the message.
                            throw RuntimeException("error in parsing \"$token\"", nfe)
                        }
                    } else {
                        FloatArray(0)
                    }
                    list.add(PathDataNode(token[0], result))
                }
                start = end
                end++
            }
            // The main loop leaves the final token unread only when the data ends in a single
            // command letter, such as a trailing z; that letter is added with no numbers. An empty
            // string yields an empty array.
            if (end - start == 1 && start < s.length) {
                val last = s[start]
                list.add(PathDataNode(last, FloatArray(0)))
            }
            return list.toTypedArray()
        }

        /**
         * Builds a new array in which each slot holds a PathDataNode constructed from the matching
         * input node, so the two arrays do not share node objects; the element type is nullable
         * only because arrayOfNulls starts with empty slots.
         */
        @JvmStatic
        fun copyPathNodes(nodes: Array<PathDataNode>): Array<PathDataNode?> {
            val copy = arrayOfNulls<PathDataNode>(nodes.size)
            for (i in nodes.indices) {
                copy[i] = PathDataNode(nodes[i])
            }
            return copy
        }

        @JvmStatic
        @Synchronized
        fun getAudioManager(context: Context): AudioManager {
            val ctx = context.applicationContext
            if (ctx != null) {
                cachedAudioManager = null
            }
            val manager = cachedAudioManager
            if (manager != null) return manager

            // Threads whose looper is not the main looper hand creation to a background executor;
            // the main thread and threads with no looper call getSystemService directly below.
            val looper = Looper.myLooper()
            if (looper != null && looper != Looper.getMainLooper()) {
                // Off the main thread the manager is created on a background executor and awaited.
                val latch = ConditionLatch()
                BackgroundExecutors.get().execute(PlaybackRunnable(22, ctx, latch))
                // block waits until the latch opens, with the companion's lock still held;
                // cachedAudioManager is then read with !!, which throws NullPointerException if it
                // is still null.
                latch.block()
                return cachedAudioManager!!
            }

            // The nullable cast accepts a missing service, and the value is stored before the
            // final !! turns a null into a NullPointerException.
            val newManager = ctx.getSystemService(Context.AUDIO_SERVICE) as AudioManager?
            cachedAudioManager = newManager
            return newManager!!
        }
    }
}
