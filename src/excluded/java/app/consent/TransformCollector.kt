/*
 * Wraps a downstream collector and converts or filters each value by mode. Depending on mode, it
 * unwraps read results, passes only p9.b_2 values, or turns packed sizes and constraints into
 * ja.g_2 sizes. A value that yields no size is dropped instead of emitted.
 */
package app.consent

import kotlin.NoWhenBranchMatchedException

internal class TransformCollector(val downstream: cv.j<Any?>, private val mode: Int) : cv.j<Any?> {
  override suspend fun emit(value: Any?) {
    when (mode) {
      // Mode 0 emits only a DataResult's value. A ReadFailure rethrows its stored exception, and
      // FinalState or StepAction is rejected as a state that must not reach this collector.
      0 -> when (val collectResult = value as ReadResult) {
          is ReadFailure -> {
              throw collectResult.readException
          }
          is DataResult -> downstream.emit(collectResult.value)
          is FinalState, is StepAction -> {
              throw IllegalStateException(
                  "This is a bug in DataStore. Please file a bug at: " +
                      "https://issuetracker.google.com/issues/new?component=907884&template=1466542"
              )
          }
          else -> throw NoWhenBranchMatchedException()
      }
      // Mode 1 drops any value that is not a p9.b_2.
      1 -> if (value is p9.b_2) downstream.emit(value)
      2 -> {
          val packedSize = (value as y1.e_2).a
          // both dimensions packed as NaN
          val size = if (packedSize == 9205357640488583168L) {
              ja.g_2.c
          } else if (y1.e_2.d(packedSize) >= 0.5 && y1.e_2.b(packedSize) >= 0.5) {
              val widthValue = y1.e_2.d(packedSize)
              // Finite dimensions go through ru.c_2.b into ja.a_2, while infinite or NaN ones fall
              // back to ja.b_2.p.
              val width = if (!widthValue.isInfinite() && !widthValue.isNaN()) {
                  ja.a_2(ru.c_2.b(widthValue))
              } else {
                  ja.b_2.p
              }
              val heightValue = y1.e_2.b(packedSize)
              val height = if (!heightValue.isInfinite() && !heightValue.isNaN()) {
                  ja.a_2(ru.c_2.b(heightValue))
              } else {
                  ja.b_2.p
              }
              ja.g_2(width, height)
          } else {
              null
          }
          if (size != null) {
              downstream.emit(size)
          }
      }
      else -> {
          val constraints = (value as o3.a_2).a
          // The low two bits select the shift: 0 gives 0, 1 gives 2, 2 gives 3 and 3 gives 5.
          val layoutBits = (3L and constraints).toInt()
          // The shift moves the split between the two fields. For shift 0, one field is the 13
          // bits from bit 33 and the other the 18 bits from bit 46. hasZeroMax is true when either
          // field stores exactly 1.
          val shift = ((layoutBits and 2) shr 1) * 3 + ((layoutBits and 1) shl 1)
          // either maximum dimension is zero
          val hasZeroMax =
              ((((constraints shr 33).toInt() and ((1 shl (shift + 13)) - 1)) - 1 == 0) or
                  ((((1 shl (18 - shift)) - 1) and (constraints shr (shift + 46)).toInt()) - 1 == 0))

          // When neither field marks a zero maximum, each dimension uses its o3.a_2 value if the
          // matching check passes, else ja.b_2.p.
          val size =
              if (hasZeroMax) {
                  null
              } else {
                  val width =
                      if (o3.a_2.d(constraints)) {
                          ja.a_2(o3.a_2.h(constraints))
                      } else {
                          ja.b_2.p
                      }
                  val height =
                      if (o3.a_2.c(constraints)) {
                          ja.a_2(o3.a_2.g(constraints))
                      } else {
                          ja.b_2.p
                      }
                  ja.g_2(width, height)
              }
          if (size != null) {
              downstream.emit(size)
          }
      }
    }
  }
}
