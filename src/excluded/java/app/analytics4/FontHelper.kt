package app.analytics4

import android.graphics.Typeface
import android.text.Editable
import android.text.Selection
import app.common3.AppUtils
import com.google.firebase.analytics.connector.internal.AnalyticsConnectorRegistrar
import components.InstanceFactory
import extractor.TimeMapper
import fonts.FontFamilyName
import fonts.FontWeightTokens
import fonts.TypefaceFactory
import inputconn.BatchEditConnection
import pathio.FilePath
import pathio.TextBuffer
import pathsupport.PathParser
import textspans.GlyphSpan
import java.io.File

object FontHelper : TypefaceFactory, InstanceFactory, TimeMapper {

	/**
	 * The extension check ignores case, so ".CLASS" also counts as a class file.
	 */
	fun isNotClassFile(entry: FilePath): Boolean {
		return !entry.name().endsWith(".class", ignoreCase = true)
	}

	/**
	 * Creates a Typeface for the given family name, weight and style.
	 * A null or empty family name falls back to the default family.
	 *
	 * @param familyName The family name.
	 * @param weight Font weight.
	 * @param style Typeface style flags.
	 * @return Typeface instance
	 */
	fun createTypeface(
		familyName: String?,
		weight: FontWeightTokens,
		style: Int
	): Typeface {
		// When nothing beyond the defaults is requested, the shared DEFAULT instance is returned
		// without building a new one.
		if (style == Typeface.NORMAL && weight == FontWeightTokens.Normal &&
			(familyName.isNullOrEmpty())
		) {
			return Typeface.DEFAULT
		}
		val styleFlags = AppUtils.computeFlags(weight, style)
		// A null or empty family goes through defaultFromStyle instead of create.
		return if (familyName.isNullOrEmpty()) {
			Typeface.defaultFromStyle(styleFlags)
		} else {
			Typeface.create(familyName, styleFlags)
		}
	}

	/**
	 * Parses [path] into a [FilePath].
	 * @param path - the path text.
	 * @param keepOpen - flag passed on to the parser.
	 */
	fun fromPath(path: String, keepOpen: Boolean): FilePath {
		val buffer = TextBuffer()
		buffer.writeText(path)
		return PathParser.parse(buffer, keepOpen)
	}

	/**
	 * Converts [file] into a [FilePath].
	 * @param file - the [File] whose path is parsed
	 */
	fun fromFile(file: File): FilePath {
		return fromPath(file.toString(), false)
	}

	/**
	 * Deletes the text covered by [GlyphSpan]s around a collapsed selection. Returns true if the
	 * Editable has been mutated, false otherwise.
	 * @param inputConnection connection to use for batch edit.
	 * @param editable the text to edit.
	 * @param beforeLength the length of characters to be handled before selection.
	 * @param afterLength the length of characters to be handled after selection.
	 * @param inCodePoints whether lengths were calculated in code points (true) or chars (false).
	 * @return true if the Editable was mutated.
	 */
	fun removeSpansInSelection(
		inputConnection: BatchEditConnection,
		editable: Editable?,
		beforeLength: Int,
		afterLength: Int,
		inCodePoints: Boolean
	): Boolean {
		if (editable == null || beforeLength < 0 || afterLength < 0) {
			return false
		}
		val selectionStart: Int = Selection.getSelectionStart(editable)
		val selectionEnd: Int = Selection.getSelectionEnd(editable)
		// Only a caret with no selected text is handled. A missing selection or a ranged selection
		// leaves the text untouched.
		if (selectionStart == -1 || selectionEnd == -1 || selectionStart != selectionEnd) {
			return false
		}
		var contentStart: Int
		var contentEnd: Int
		if (inCodePoints) {
			val contentLength = editable.length

			// Walk back over whole code points; an unpaired surrogate invalidates the range
			contentStart = selectionStart
			var remainingCodePoints = Math.max(beforeLength, 0)
			if (contentStart < 0 || contentLength < contentStart || remainingCodePoints < 0) {
				contentStart = -1
			} else {
				var pendingSurrogate = false
				// Going backwards, a low surrogate must be preceded by a high surrogate before it
				// counts as one code point. A lone high surrogate makes the whole range invalid.
				while (remainingCodePoints != 0) {
					contentStart--
					if (contentStart < 0) {
						// Reaching the start of the text clamps the range to 0, unless half a
						// surrogate pair is still pending.
						contentStart = if (pendingSurrogate) -1 else 0
						break
					}
					val charAt = editable[contentStart]
					if (pendingSurrogate) {
						if (!Character.isHighSurrogate(charAt)) {
							contentStart = -1
							break
						}
						remainingCodePoints--
						pendingSurrogate = false
						continue
					}
					if (!Character.isSurrogate(charAt)) {
						remainingCodePoints--
						continue
					}
					if (Character.isHighSurrogate(charAt)) {
						contentStart = -1
						break
					}
					pendingSurrogate = true
				}
			}

			// Walk forward over whole code points the same way
			contentEnd = selectionEnd
			remainingCodePoints = Math.max(afterLength, 0)
			if (contentEnd < 0 || contentLength < contentEnd || remainingCodePoints < 0) {
				contentEnd = -1
			} else {
				var pendingSurrogate = false
				while (remainingCodePoints != 0) {
					// Running past the end stops at the text length, unless a high surrogate is
					// still waiting for its low half.
					if (contentEnd >= contentLength) {
						if (pendingSurrogate) {
							contentEnd = -1
						}
						break
					}
					val charAt = editable[contentEnd]
					if (pendingSurrogate) {
						if (!Character.isLowSurrogate(charAt)) {
							contentEnd = -1
							break
						}
						remainingCodePoints--
						contentEnd++
						pendingSurrogate = false
						continue
					}
					if (!Character.isSurrogate(charAt)) {
						remainingCodePoints--
						contentEnd++
						continue
					}
					if (Character.isLowSurrogate(charAt)) {
						contentEnd = -1
						break
					}
					contentEnd++
					pendingSurrogate = true
				}
			}
			if (contentStart == -1 || contentEnd == -1) {
				return false
			}
		} else {
			// Char mode does no surrogate checks and just clamps the range to the text bounds.
			contentStart = Math.max(selectionStart - beforeLength, 0)
			contentEnd = Math.min(selectionEnd + afterLength, editable.length)
		}
		val spans = editable.getSpans(contentStart, contentEnd, GlyphSpan::class.java)
		if (spans == null || spans.isEmpty()) {
			return false
		}
		// The range is widened to cover every span it touches, so a span that only partly overlaps
		// the range is deleted whole.
		for (span in spans) {
			val spanStart = editable.getSpanStart(span)
			val spanEnd = editable.getSpanEnd(span)
			contentStart = Math.min(spanStart, contentStart)
			contentEnd = Math.max(spanEnd, contentEnd)
		}
		contentStart = Math.max(contentStart, 0)
		contentEnd = Math.min(contentEnd, editable.length)
		// The delete is wrapped in a batch edit so the connection reports it as one change.
		inputConnection.beginBatchEdit()
		editable.delete(contentStart, contentEnd)
		inputConnection.endBatchEdit()
		return true
	}

	override fun createDefault(weight: FontWeightTokens, style: Int): Typeface {
		return createTypeface(null, weight, style);
	}

	/**
	 * Identity mapping: the time is returned unchanged.
	 */
	override fun mapTime(timMicros: Long): Long {
		return timMicros
	}

	override fun create(
		container: androidx.appcompat.widget.a0_2
	): Any? {
		return AnalyticsConnectorRegistrar.zza(container)
	}

	override fun createNamed(
		family: FontFamilyName,
		weight: FontWeightTokens,
		style: Int
	): Typeface? {
		// The hundreds digit of the weight picks the variant of the family. For example, 500 gives
		// 5, which is "serif-medium" for serif, and 950 gives 9, which is "serif-black".
		val familyName = when (weight.value / 100) {
			in 0..1 -> "${family.name}-thin"
			in 2..3 -> "${family.name}-light"
			4 -> family.name
			5 -> "${family.name}-medium"
			in 6..7 -> family.name
			in 8..10 -> "${family.name}-black"
			else -> family.name
		}

		val result = if (familyName.isNotEmpty()) {

			val r1 = createTypeface(familyName, weight, style)

			val r2 = Typeface.create(
				Typeface.DEFAULT,
				AppUtils.computeFlags(weight, style)
			)

			val r3 = createTypeface(null, weight, style)

			// The named typeface is kept only if it differs from both default-family typefaces
			// built for the same weight and style. Otherwise the result falls back to the plain
			// family.
			if (r1 != r2 && r1 != r3) r1
			else null

		} else null


// Fallback if nothing worked
		return result ?: createTypeface(family.name, weight, style)
	}
}
