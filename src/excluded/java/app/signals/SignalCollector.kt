package app.signals

import ads_mobile_sdk.BuildEnvironment
import ads_mobile_sdk.CancelledSignalException
import ads_mobile_sdk.Dispatch
import ads_mobile_sdk.ErrorCode
import ads_mobile_sdk.ErrorResult
import ads_mobile_sdk.ExceptionResult
import ads_mobile_sdk.FailedResult
import ads_mobile_sdk.FlagType
import ads_mobile_sdk.Flags
import ads_mobile_sdk.PassThroughException
import ads_mobile_sdk.ProducingSignalSource
import ads_mobile_sdk.Requirement
import ads_mobile_sdk.RequiredSignalException
import ads_mobile_sdk.RunMode
import ads_mobile_sdk.SignalId
import ads_mobile_sdk.SignalMode
import ads_mobile_sdk.SignalResults
import ads_mobile_sdk.SignalSnapshot
import ads_mobile_sdk.SignalSource
import ads_mobile_sdk.SignalTimeoutException
import ads_mobile_sdk.Success
import ads_mobile_sdk.Tracing
import ads_mobile_sdk.TimeoutResult
import ads_mobile_sdk.TraceName
import ads_mobile_sdk.WrappedException

import app.core.AbortException
import app.core.EventCallback
import app.core.FlagDefaults
import app.core.RequestEventEmitter
import app.core.SignalResult

import cd.AdRequest

import kotlinx.coroutines.TimeoutCancellationException

import java.util.concurrent.CancellationException

import kotlin.time.Duration

import zu.CoroutineBuilders
import zu.CoroutineScope
import zu.Timeouts

/**
 * Collects signal sources and orchestrates ad request signal fetching.
 *
 * @property signalSourceConfigs The configured signal sources.
 * @property uiScope Scope for [SignalMode.ASYNC] sources dispatched on
 *   [Dispatch.UI].
 * @property backgroundScope Scope for [SignalMode.ASYNC] sources dispatched
 *   on [Dispatch.BACKGROUND].
 * @property flags Flags controlling timeouts and skipped signals.
 * @property baseRequest The request emitted before signals are collected.
 * @property internalAdRequestEventEmitter Receives the base request and is
 *   flushed after ad request signals are fetched.
 */
class SignalCollector(
  private val signalSourceConfigs: Set<SignalSource>,
  private val uiScope: CoroutineScope,
  private val backgroundScope: CoroutineScope,
  private val flags: Flags,
  private val baseRequest: AdRequest,
  private val internalAdRequestEventEmitter: RequestEventEmitter,
) {

  /**
   * Collects all enabled, non-skipped signal sources into a new [ScreenRouter].
   *
   * The same router is handed to [collectSource] on all paths, including
   * the async jobs, so every signal source writes into one store.
   */
  suspend fun collectSignals(): SignalResult {
    internalAdRequestEventEmitter.emit(baseRequest)
    val handle = CoroutineBuilders.createHandle()
    val router = ScreenRouter()
    FlagDefaults.putDefault(flags, "gad:signal_ids_to_skip", "")
    // An empty flag yields one empty entry, and any entry that is not a bare integer (including
    // one with spaces such as " 2") fails toInt and is dropped, so only well-formed IDs are
    // skipped.
    val skipIds = flags.get("gad:signal_ids_to_skip", "", FlagType.STRING)
        .split(",").mapNotNull { id ->
          try {
            SignalId.fromValue(id.toInt())
          } catch (e: Exception) {
            null
          }
        }.toSet()
    // 1. Filter by enabled and signal IDs to skip, then partition into pushes and pulls.
    val filtered = signalSourceConfigs
        .filter { it.enabled?.invoke() ?: true } // default is enabled = true if not specified
        .filter { it.key.value !in skipIds }
    val pushSignalSources = ArrayList<ProducingSignalSource>()
    val pullSignalSources = ArrayList<SignalSource>()
    for (source in filtered) {
      if (source is ProducingSignalSource) pushSignalSources.add(source) else pullSignalSources.add(source)
    }

    // 2. Collect push signals sequentially, falling back to pulls on null.
    for (source in pushSignalSources) {
      try {
        val callback = source.producer.produce()
        if (callback == null) {
          // A producer that returns null is retried as a pull source, so it still goes through the
          // mode, dispatch and budget handling below.
          pullSignalSources.add(source)
          continue
        }
        traced(TraceName.CUI_NAME_SIGNAL_UPDATE_SIGNALS) {
          Tracing.current().state().lastSnapshot = SignalSnapshot(source.producer.id())
          callback.onEvent(router)
        }
      } catch (e: Exception) {
        // The first failing push source ends the whole collection, so later push sources and all
        // pull sources never run.
        handle.finish(null)
        return ExceptionResult(e)
      }
    }

    // 3. Dispatch pull signals: ASYNC sources run as jobs in the scope picked by
    //    their dispatch; SYNC sources are collected in order, then all jobs are awaited.
    val asyncSources = ArrayList<SignalSource>()
    val syncSources = ArrayList<SignalSource>()
    for (source in pullSignalSources) {
      if (source.mode == SignalMode.ASYNC) asyncSources.add(source) else syncSources.add(source)
    }
    val jobs = asyncSources.map { source ->
      val scope = when (source.dispatch) {
        Dispatch.UI -> uiScope
        Dispatch.BACKGROUND -> backgroundScope
      }
      // Async jobs are started before the sync sources run, so the two overlap; they are only
      // awaited once every sync source is done.
      CoroutineBuilders.async(scope, handle) { collectSource(source, router) }
    }
    try {
      for (source in syncSources) collectSource(source, router)
      CoroutineBuilders.awaitAll(jobs)
    } catch (e: RequiredSignalException) {
      handle.finish(null)
      return ErrorResult(e.message, ErrorCode.INTERNAL_ERROR)
    } catch (e: Exception) {
      handle.finish(null)
      return ExceptionResult(e)
    }

    return Success(router)
  }

  /**
   * Collects the signals for an ad request inside an `adrequest.signals` span.
   *
   * Collection is bounded by `flags.timeoutMillis()`, and [internalAdRequestEventEmitter]
   * is flushed before returning. A timeout maps to [TimeoutResult]; a
   * [FailedResult] is released before it is returned.
   */
  suspend fun fetchAdRequestSignals(): SignalResult =
    traced(TraceName.CUI_NAME_ADREQUEST_SIGNALS) {
      val result: SignalResult = try {
        val value = Timeouts.withTimeout(flags.timeoutMillis()) { collectSignals() }
        // Only reached when no timeout occurred; a failed but non-timed-out result is still
        // flushed.
        internalAdRequestEventEmitter.flush()
        value
      } catch (e: TimeoutCancellationException) {
        TimeoutResult(e)
      }
      // Failed results, including timeouts, are released here so callers receive a result that has
      // already been released.
      if (result is FailedResult) {
        SignalResults.release(result, false)
      }
      result
    }

  /**
   * Runs a single signal source within its declared budget and dispatches
   * any successful result to the supplied [store].
   *
   * Throws [RequiredSignalException] when a required source fails.
   */
  suspend fun collectSource(source: SignalSource, store: ScreenRouter) {
    // Timeout enforcement:
    //   - Always use source.budgetMillis() as the timeout.
    //   - In integration test mode with a positive flags.integrationTimeoutMillis(),
    //     use max(source.budgetMillis(), flags.integrationTimeoutMillis()).
    val result: SignalResult = try {
      val timeoutMs: Duration = if (BuildEnvironment.current() == RunMode.INTEGRATION_TEST) {
        val envTimeout = flags.integrationTimeoutMillis()
        if (envTimeout > Duration.ZERO) {
          // For example, a 500 ms budget with a 2 s integration timeout runs for 2 s, while a 3 s
          // budget keeps 3 s.
          maxOf(source.budgetMillis(), flags.integrationTimeoutMillis())
        } else {
          source.budgetMillis()
        }
      } else {
        source.budgetMillis()
      }
      Timeouts.withTimeout(timeoutMs) { source.collect() }
    } catch (e: Exception) {
      ExceptionResult(e)
    }
    if (result is Success) {
      traced(TraceName.CUI_NAME_SIGNAL_UPDATE_SIGNALS) {
        Tracing.current().state().lastSnapshot = SignalSnapshot(source.key.value)
        (result.value as EventCallback).onEvent(store)
      }
    } else if (result is FailedResult && source.requirement == Requirement.REQUIRED) {
      throw RequiredSignalException("Required signal with id ${source.key.value.name} failed: $result")
    }
  }

  /**
   * Runs [block] inside a span named [name]. Failures are recorded on the
   * span and rethrown, mapped to the signal exception types.
   */
  private inline fun <T> traced(name: TraceName, block: () -> T): T =
    Tracing.startSpan(name, emptyList(), true).use { span ->
      try {
        block()
      } catch (e: Throwable) {
        span.recordError(e)
        // Aborts are recorded on the span but pass through unmarked and unwrapped.
        if (e is AbortException) throw e
        span.markFailed(e)
        // The timeout case must come first because TimeoutCancellationException is itself a
        // CancellationException.
        when (e) {
          is TimeoutCancellationException -> throw SignalTimeoutException(e)
          is CancellationException -> throw CancelledSignalException(e)
          is PassThroughException -> throw e
          else -> throw WrappedException(e)
        }
      }
    }
}
