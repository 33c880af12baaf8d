/*
 * Wraps a captured render call as a composable lambda that a composer can invoke again later.
 */
package app.ui.lambdas

import app.block.ComposeBlock
import app.compose.Composer
import app.compose.ComposeUtils

/**
 * Calls ComposeBlockRenderer.render again with the captured block, content and flags.
 */
class ContentRenderer(
    @JvmField val state: ComposeBlock,
    @JvmField val content: (Composer, Int) -> Unit,
    @JvmField val changedFlags: Int,
    @JvmField val flags: Int,
) : (Composer, Int) -> Unit {

    override fun invoke(composer: Composer, changed: Int) {
        // Bit 0 is forced on in the captured flags before updateChangedFlags, so a captured 4 is
        // passed in as 5.
        val changedFlags = ComposeUtils.updateChangedFlags(changedFlags or 1)
        ComposeBlockRenderer.render(
            block = state,
            content = content,
            composer = composer,
            changedFlags = changedFlags,
            flags = flags,
        )
    }
}
