/*
 * Implements one flow type whose collect behavior is chosen by kind. The untyped source is cast
 * per branch to an upstream flow, a single value, a builder block or an array of flows.
 */
package app.consent

import cv.i_2
import dv.b_2
import dv.t_2
import kotlin.coroutines.coroutineContext

internal class CollectorFlow<T>(private val source: Any, private val kind: Int) : i_2<T> {

  constructor(block: suspend cv.j<T>.() -> Unit) : this(block, 2)

  @Suppress("UNCHECKED_CAST")
  override suspend fun collect(collector: cv.j<T>) {
    when (kind) {
      // Kind 0 forwards the upstream through TransformCollector mode 0, and any kind outside 0 to
      // 3 uses mode 1.
      0 -> {
          (source as cv.r_2<Any?>).collect(TransformCollector(collector as cv.j<Any?>, 0))
      }
      1 -> collector.emit(source as T)
      2 -> {
          // Kind 2, the secondary constructor's default, runs the block against a collector
          // wrapped with the current coroutine context. The finally releases that wrapper even
          // when the block throws.
          val safeCollector = t_2(collector, coroutineContext)
          try {
              (source as suspend cv.j<T>.() -> Unit).invoke(safeCollector)
          } finally {
              safeCollector.releaseIntercepted()
          }
      }
      3 -> (source as Array<i_2<T>>).also {
          b_2.a(collector, a3.c_2(it, 14), c1.m_2(3, null), it)
      }
      else -> {
          (source as cv.r_2<Any?>).collect(TransformCollector(collector as cv.j<Any?>, 1))
      }
    }
  }
}
