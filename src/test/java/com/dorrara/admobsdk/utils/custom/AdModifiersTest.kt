/*
 * Counts Modifier elements with foldIn to check two things. Each ad frame extension, when enabled,
 * adds exactly one element to a one-element chain. When disabled, the spacing and
 * collapsible-border extensions return a chain equal to the input.
 */
package com.dorrara.admobsdk.utils.custom

import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import org.junit.Assert.assertEquals
import org.junit.Test

/** The ad frames' border, spacing and shadow extensions keep the caller's chain once. */
class AdModifiersTest {
    /**
     * A single padding element, so an extension that adds one element gives a count of 2.
     */
    private val chain = Modifier.padding(8.dp)
    /**
     * foldIn visits each element once, so adding one per element counts them.
     */
    private fun Modifier.count() = foldIn(0) { n, _ -> n + 1 }

    @Test fun eachExtensionAddsOneElementOrReturnsTheChain() {
        assertEquals(2, chain.showBorder(true, Color.Red).count())
        assertEquals(2, chain.showCollapsibleBorder(true).count())
        assertEquals(2, chain.addSpaceAround(true).count())
        assertEquals(2, chain.addElevation(true).count())
        // Equality with the input shows no element was added.
        assertEquals(chain, chain.addSpaceAround(false))
        assertEquals(chain, chain.showCollapsibleBorder(false))
    }
}
