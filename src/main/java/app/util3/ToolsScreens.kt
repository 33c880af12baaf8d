/*
 * Builds the tools tab: a full-height white column whose scrollable part holds a card with every
 * ToolItem entry, three per row, followed by the Tools_In_Between native slot. A click on a tool
 * logs the tool's event. It then calls ScreenUtils.setPlacementAction with the shared adState and
 * the Tools_Top_Click placement, passing the navigation to the tool as the action. adState is
 * created once in ToolsScreen and passed down, so every card in the grid uses the same holder.
 */
package app.util3

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Card
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.toBitmap
import app.common2.NativeAdPlacement
import app.network.DimensionTokens
import app.screens.ScreenUtils
import app.ui2.ColorPalette
import app.ui2.VerticalSpacer
import locals.LocalAppLogger
import tools.ToolItem

/**
 * The tools tab of the home screen, moved from UiUtils: the card of tools, then the
 * Tools_In_Between native slot. A tool's click is logged and shows Tools_Top_Click before
 * [onNavigateToToolsActionScreen] opens it; each tool's screen asks for the permission it needs
 * itself. The first commit's "other tools" card below the slot is left out: its tools
 * (app/permission3, ActionFactory) have no screens.
 */
@Composable
fun ToolsScreen(
    onNavigateToToolsActionScreen: (ToolItem) -> Unit,
) {
        // Remembered, so one holder lasts across recompositions of the tab and is shared by all
        // tool cards.
        val adState = remember { mutableStateOf<Any?>(null) }
        val fillMax = Modifier.fillMaxSize()
        val background = fillMax.background(ColorPalette.White)
        Column(background, horizontalAlignment = Alignment.CenterHorizontally) {
        VerticalSpacer()
        val modifier = Modifier
        // weight(1f) limits the scroll area to the height the outer column has left, which lets
        // verticalScroll measure a bounded height.
        val scrollModifier = modifier.weight(1f).verticalScroll(rememberScrollState())
        Column(scrollModifier, horizontalAlignment = Alignment.CenterHorizontally) {
        val gridWidth = modifier.fillMaxWidth(1.0f)
        val gridStart = DimensionTokens.scaledDp(10)
        val gridEnd = DimensionTokens.scaledDp(10)
        // Padding is start 10, top 1, end 10 and bottom 6, all passed through scaledDp.
        Card(gridWidth.padding(gridStart, DimensionTokens.scaledDp(1), gridEnd, DimensionTokens.scaledDp(6)).fillMaxWidth(1.0f)) {
            toolsGrid(adState, onNavigateToToolsActionScreen)
        }
        VerticalSpacer(4)
        NativeAdPlacement("Tools_In_Between")
        VerticalSpacer(4)
        }
        }
}

/** The tool cards, three to a row. */
@Composable
private fun toolsGrid(adState: androidx.compose.runtime.MutableState<Any?>, onNavigateToToolsActionScreen: (ToolItem) -> Unit) {
    val context = LocalContext.current
    val logger = LocalAppLogger.current
    Column(Modifier.fillMaxWidth().padding(DimensionTokens.scaledDp(6)), verticalArrangement = Arrangement.spacedBy(DimensionTokens.scaledDp(6))) {
        // chunked(3) splits the entries in order. With seven tools, for example, the rows hold 3,
        // 3 and 1.
        for (row in ToolItem.entries.chunked(3)) {
            Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(DimensionTokens.scaledDp(6))) {
                for (tool in row) {
                    Column(
                        Modifier.weight(1f).clickable {
                            logger.logEvent(tool.event)
                            // The navigation is wrapped in a lambda, so it runs only when
                            // setPlacementAction invokes it, not at click time.
                            ScreenUtils.setPlacementAction(adState, "Tools_Top_Click") { onNavigateToToolsActionScreen(tool) }
                        }.padding(DimensionTokens.scaledDp(8)),
                        horizontalAlignment = Alignment.CenterHorizontally,
                    ) {
                        // The tool icons are shapes, which painterResource does not draw.
                        val icon = remember(tool) { ContextCompat.getDrawable(context, tool.iconRes)!!.toBitmap().asImageBitmap() }
                        Image(icon, contentDescription = null, modifier = Modifier.size(DimensionTokens.scaledDp(36)))
                        Spacer(Modifier.height(DimensionTokens.scaledDp(6)))
                        Text(stringResource(tool.titleRes), textAlign = TextAlign.Center, fontSize = 13.sp)
                    }
                }
                // Pads a short last row with weighted spacers. For a row of one tool, two spacers
                // keep its card at one third of the width, like the full rows above.
                repeat(3 - row.size) { Spacer(Modifier.weight(1f)) }
            }
        }
    }
}
