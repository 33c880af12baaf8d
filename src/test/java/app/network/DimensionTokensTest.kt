/*
 * Checks DimensionTokens.scale against a 360 width base: 16 units give 16 at 360, 24 at 540 and 8
 * at 180.
 */
package app.network

import org.junit.Assert.assertEquals
import org.junit.Test

class DimensionTokensTest {
    @Test
    fun designUnitsGrowWithScreenWidth() {
        assertEquals(16f, DimensionTokens.scale(16, 360), 0.001f)
        assertEquals(24f, DimensionTokens.scale(16, 540), 0.001f)
        assertEquals(8f, DimensionTokens.scale(16, 180), 0.001f)
    }
}
