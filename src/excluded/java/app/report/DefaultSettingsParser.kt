/*
 * Builds an AppSettings value from a settings JSON object, filling in defaults for every optional
 * key and requiring only the "features" object. Expiry comes from an absolute "expires_at" when
 * present, otherwise from the current clock plus the cache duration. The same class serves
 * typefaces: both TypefaceLoader methods route into the shared createTypeface helper, which
 * returns Typeface.DEFAULT for the plain case. The companion also holds a level-filtered logging
 * path ending in a log method that writes nothing, plus hex and UTF-8 conversions that return
 * ByteData.
 */
package app.report

import android.graphics.Typeface
import app.session2.SessionProvider
import aw.ByteData
import bh.AppSettings
import bh.FeatureFlags
import bh.SessionSettings
import bh.SettingsParser
import bw.HexDigits
import g3.FontFamily
import g3.FontWeightTokens
import g3.TypefaceLoader
import org.json.JSONException
import org.json.JSONObject
import tw.LogLevel2

class DefaultSettingsParser : SettingsParser, TypefaceLoader {

  /**
   * A JSONException escapes when "features" is absent or not an object, or when "session" exists
   * but is not an object. A null json throws NullPointerException at the first read instead.
   */
  @Throws(JSONException::class)
  override fun parseSettings(provider: SessionProvider?, json: JSONObject?): AppSettings {
    json!!.optInt("settings_version", 0)
    // Global cache duration (optional).
    val cacheDurationSeconds: Int = json.optInt("cache_duration", 3600)
    // Max rate at which the client will allow on-demand uploads (optional).
    val onDemandUploadRatePerMinute: Double = json.optDouble("on_demand_upload_rate_per_minute", 10.0)
    // Base for exponential backoff when rate-limiting uploads (optional).
    val onDemandBackoffBase: Double = json.optDouble("on_demand_backoff_base", 1.2)
    // Step duration for backoff algorithm (optional).
    val onDemandBackoffStepDurationSeconds: Int = json.optInt("on_demand_backoff_step_duration_seconds", 60)
    // Nested session settings object (optional).
    val sessionJson = json.let {
      // A "session" key holding anything other than an object makes getJSONObject throw rather
      // than fall back.
      if (it.has("session")) it.getJSONObject("session") else null
    }
    // The value falls back to 8 both when "session" is absent and when it lacks the key.
    val maxCustomExceptionEvents: Int = sessionJson?.optInt("max_custom_exception_events", 8) ?: 8
    val sessionSettings = SessionSettings(
      maxCustomExceptionEvents = maxCustomExceptionEvents
    )
    // Feature flags (required).
    val featuresJson = json.getJSONObject("features")
    val collectReports: Boolean = featuresJson.optBoolean("collect_reports", true)
    val collectAnrs: Boolean = featuresJson.optBoolean("collect_anrs", false)
    val collectBuildIds: Boolean = featuresJson.optBoolean("collect_build_ids",false)
    val featureFlags = FeatureFlags(
      collectReports = collectReports,
      collectAnrs = collectAnrs,
      collectBuildIds = collectBuildIds
    )
    // expiresAt: absolute time is preferred; else compute from cache_duration.
    val expiresAt = when {
      // An explicit expires_at wins over cache_duration. Otherwise, with the default 3600 seconds,
      // expiry is now plus 3,600,000 ms. The 1000L factor makes the product a Long, so large
      // durations cannot overflow Int.
      json.has("expires_at") -> json.optLong("expires_at")
      else -> System.currentTimeMillis() + cacheDurationSeconds * 1000L
    }
    return AppSettings(
      expiresAt = expiresAt,
      sessionSettings = sessionSettings,
      featureFlags = featureFlags,
      onDemandUploadRatePerMinute = onDemandUploadRatePerMinute,
      onDemandBackoffBase = onDemandBackoffBase,
      onDemandBackoffStepDurationSeconds = onDemandBackoffStepDurationSeconds
    )
  }

  override fun typefaceFor(
    fontFamily: FontFamily,
    weight: FontWeightTokens,
    style: Int
  ): Typeface {
    // Every fontFamily resolves to the sans-serif system family, so only weight and style change
    // the result.
    val family = "sans-serif"
    return createTypeface(family, weight, style)
  }

  override fun defaultTypeface(weight: FontWeightTokens, style: Int): Typeface {
    // A null family makes createTypeface start from Typeface.DEFAULT.
    return createTypeface(null, weight, style)
  }

  fun debug(msg: String) {
    logIfEnabled(LogLevel2.DEBUG, msg)
  }

  fun logIfEnabled(lvl: LogLevel2, msg: String) {
    // Only levels at or above NONE are passed on.
    if (LogLevel2.NONE.compareTo(lvl) <= 0) {
      log(lvl, msg)
    }
  }

  companion object {
    /**
     * Volatile so a reference written on one thread is seen by readers on other threads.
     */
    @Volatile
    @JvmField
    var instance: DefaultSettingsParser? = null

    @JvmStatic
    fun createTypeface(
      family: String?,
      weight: FontWeightTokens,
      style: Int
    ): Typeface {
      // If no family and normal style and regular weight, use default
      if (style == Typeface.NORMAL && weight == FontWeightTokens.Normal && family.isNullOrEmpty()) {
        return Typeface.DEFAULT
      }

      val base = if (family == null) {
        Typeface.DEFAULT
      } else {
        Typeface.create(family, Typeface.NORMAL)
      }

      return Typeface.create(base, weight.weight, style == Typeface.BOLD)
    }

    @JvmStatic
    fun log(level: LogLevel2, msg: String) {
      // Messages are not written anywhere.
    }

    @JvmStatic
    fun hexToBytes(hex: String): ByteData {
      // An odd-length string throws IllegalArgumentException, since every byte needs exactly two
      // characters.
      require(hex.length % 2 == 0) { "Unexpected hex string: $hex" }

      val result = ByteArray(hex.length / 2)

      for (i in result.indices) {
        val high = hex[i * 2]
        val low = hex[i * 2 + 1]
        // Each character pair makes one byte, with the first character as the high four bits. For
        // digit values h and l the byte is h*16+l, so results above 127 wrap to negative Byte
        // values through toByte.
        result[i] = ((HexDigits.digitValue(high) shl 4) + HexDigits.digitValue(low)).toByte()
      }

      return ByteData(result)
    }

    /** Encodes the characters in the string [this@encodeUtf8] as UTF-8 and returns the result. */
    @JvmStatic
    fun String.encodeUtf8(): ByteData {
      val b = toByteArray(Charsets.UTF_8)
      // The returned ByteData also keeps the source string in text alongside the encoded bytes.
      return ByteData(b).apply { this.text = this@encodeUtf8 }
    }
  }
}
