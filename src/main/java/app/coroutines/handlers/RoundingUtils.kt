package app.coroutines.handlers

import java.math.BigDecimal
import java.math.RoundingMode

class RoundingUtils {

    @JvmField
    var longValue: Long = 0L

    @JvmField
    var doubleValue: Double = 0.0

    @JvmField
    var secondDoubleValue: Double = 0.0

    @JvmField
    var intValue: Int = 0

    @JvmField
    var stringValue: String? = null

    @JvmField
    var secondIntValue: Int = 0

    @JvmField
    var objectValue: Any? = null

    companion object {

        @JvmField
        var staticIntValue: Int = 0

        @JvmField
        var firstFlag: Boolean = false

        @JvmField
        var secondFlag: Boolean = false

        @JvmField
        var secondStaticIntValue: Int = 0

        @JvmField
        var thirdFlag: Boolean = false

        @JvmStatic
        fun roundToCents(value: Double): Double {
            // BigDecimal(Double) throws NumberFormatException for NaN or infinity, so those inputs
            // come back as 0.0.
            val bigDecimal = try {
                BigDecimal(value)
            } catch (e: Exception) {
                return 0.0 // Return 0.0 for invalid input
            }
            // Rounding uses the exact binary value of the double: 1.005 is stored as
            // 1.00499999..., so it rounds to 1.0, not 1.01.
            val roundedValue = bigDecimal.setScale(2, RoundingMode.HALF_UP)
            return roundedValue.toDouble()
        }

        @JvmStatic
        fun roundHalfUpToCents(d: Double): Double {
            // NaN and infinities fail here and map to 0.0, as in roundToCents.
            val bigDecimal = try {
                BigDecimal(d)
            } catch (e: Exception) {
                return 0.0
            }
            return bigDecimal.setScale(2, RoundingMode.HALF_UP).toDouble()
        }
    }
}
