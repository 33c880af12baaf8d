package app.session2

import aw.TimeoutNode
import aw.WatchdogThread
import bh.AppSettings
import bh.FeatureFlags
import bh.SessionSettings
import bh.SettingsParser
import com.google.firebase.perf.session.SessionManager
import g3.SessionSource
import java.util.concurrent.TimeUnit
import javax.inject.Provider
import org.json.JSONObject
import wd.Checks

class SessionProvider : SettingsParser, SessionSource, Provider<Any> {

  override fun parseSettings(provider: SessionProvider?, json: JSONObject?): AppSettings {
    return defaultSettings(provider)
  }

  override fun get(): Any {
    val sessionManager = SessionManager.getInstance()
    Checks.checkNotNull(sessionManager)
    return sessionManager
  }

  companion object {
    @JvmField
    var instance: SessionProvider? = null

    @JvmStatic
    fun schedule(node: TimeoutNode, timeoutNanos: Long, hasDeadline: Boolean) {
      val lock = TimeoutNode.lock

      if (TimeoutNode.head == null) {
        TimeoutNode.head = TimeoutNode()

        // Start the watchdog thread and create the head node when the first timeout is scheduled.
        val watchdogThread = WatchdogThread("Okio Watchdog")
        // Daemon, so the watchdog never keeps the process alive.
        watchdogThread.isDaemon = true
        watchdogThread.start()
      }

      val nanoTime = System.nanoTime()

      if (timeoutNanos != 0L && hasDeadline) {
        // Takes whichever comes first, the timeout or the deadline. For example, a timeout of 5s
        // with a deadline 2s away gives now + 2s.
        node.timeoutAt = nanoTime + Math.min(timeoutNanos, node.deadlineNanos() - nanoTime)
      } else if (timeoutNanos != 0L) {
        node.timeoutAt = nanoTime + timeoutNanos
      } else if (hasDeadline) {
        node.timeoutAt = node.deadlineNanos()
      } else {
        // A caller must supply a nonzero timeout, a deadline, or both. With neither there is
        // nothing to schedule.
        throw AssertionError()
      }

      // Times are compared as offsets from nanoTime rather than as absolute values, so nanoTime
      // wraparound does not break the ordering.
      val remainingNanos = node.timeoutAt - nanoTime

      var prev = TimeoutNode.head!!
      while (true) {
        val next = prev.next

        // The queue stays sorted by remaining time. The strict comparison puts a node after
        // existing nodes with an equal timeout.
        if ((next == null) || (remainingNanos < next.timeoutAt - nanoTime)) {
          break
        }

        prev = prev.next!!
      }

      node.next = prev.next
      prev.next = node

      // The watchdog only needs waking when the earliest timeout changed, which means the node was
      // inserted right after head.
      if (prev === TimeoutNode.head) {
        TimeoutNode.condition.signal()
      }
    }

    @JvmStatic
    @Throws(InterruptedException::class)
    fun awaitTimeout(): TimeoutNode? {
      // Get the next eligible node.
      val node = TimeoutNode.head!!.next

      // The queue is empty. Wait until either something is enqueued or the idle timeout elapses.
      if (node == null) {
        val startNanos = System.nanoTime()
        TimeoutNode.condition.await(TimeoutNode.timeoutMillis, TimeUnit.MILLISECONDS)
        val head = TimeoutNode.head!!
        // The watchdog thread timed out and should shut down.
        return if (head.next == null && System.nanoTime() - startNanos >= TimeoutNode.idleTimeoutNanos) {
          TimeoutNode.head
        } else null
      }

      // The head of the queue hasn't timed out yet. Await that.
      val waitNanos = node.timeoutAt - System.nanoTime()
      if (waitNanos > 0) {
        // Returns null so the caller re-checks, since an earlier node may have been inserted while
        // waiting.
        TimeoutNode.condition.await(waitNanos, TimeUnit.NANOSECONDS)
        return null
      }

      // The head of the queue has timed out. Remove it.
      TimeoutNode.head!!.next = node.next
      node.next = null
      node.state = 2
      return node
    }

    @JvmStatic
    fun defaultSettings(provider: SessionProvider?): AppSettings {
      // Expires one hour from now (3600 * 1000 ms). The other values match the parser's defaults.
      return AppSettings(
        System.currentTimeMillis() + (3600 * 1000),
        SessionSettings(8),
        FeatureFlags(
          collectReports = true,
          collectAnrs = false,
          collectBuildIds = false,
        ),
        10.0,
        1.2,
        60
      )
    }
  }
}
