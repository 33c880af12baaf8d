package tools

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.material3.Card
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.toBitmap
import app.devinfo.ui.NavHolder
import com.lanrinor.cleaner.junk.phonecleaner.app.R
import locals.LocalAppLogger

/** The cards of the tools tab, in the order they are shown. */
enum class ToolItem(val titleRes: Int, val iconRes: Int, val event: String) {
    BATTERY_SAVER(R.string.tool_battery_saver, R.drawable.ic_tool_battery_manager, "battery_saver_clck"),
    BATTERY_INFO(R.string.tool_battery_info, R.drawable.ic_tool_battery_info, "battery_info_clck"),
    DEVICE_INFO(R.string.tool_device_info, R.drawable.ic_tool_device_info, "device_info_clck"),
    SPEED_TEST(R.string.tool_speed_test, R.drawable.ic_tool_speed_test, "speed_test_clck"),
    SIGNAL_TEST(R.string.tool_signal_test, R.drawable.ic_tool_signal_test, "signal_test_clck"),
    APP_MANAGER(R.string.tool_app_manager, R.drawable.ic_tool_app_manager, "app_manager_clck"),
    USAGE_REPORT(R.string.tool_usage_report, R.drawable.ic_tool_usage_report, "usage_report_clck"),
    DATA_USAGE(R.string.tool_data_usage, R.drawable.ic_tool_data_usage, "data_usage_clck"),
    NOTIFICATION_BLOCKER(R.string.tool_notification_blocker, R.drawable.ic_tool_notification_blocker, "notification_blocker_clck");

    /** Opens the tool's screen through the app's navigation holder. */
    fun open(router: NavHolder) = when (this) {
        BATTERY_SAVER -> router.onGroupClick()
        BATTERY_INFO -> router.navigationJ()
        DEVICE_INFO -> router.onBackPressed()
        SPEED_TEST -> router.navigationZ()
        SIGNAL_TEST -> router.navigationW()
        APP_MANAGER -> router.intO()
        USAGE_REPORT -> router.navActionA(null)
        DATA_USAGE -> router.intQ()
        NOTIFICATION_BLOCKER -> router.intP()
    }
}

/**
 * The tools tab of the home screen (the plain form of UiUtils.ToolsScreen): one card per
 * [ToolItem]; a card logs its click and hands the tool to [onNavigateToToolsActionScreen].
 * Each tool's screen asks for the permission it needs itself.
 */
@Composable
fun ToolsScreen(onNavigateToToolsActionScreen: (ToolItem) -> Unit) {
    val context = LocalContext.current
    val logger = LocalAppLogger.current
    Column(Modifier.fillMaxSize().padding(16.dp)) {
        Text(stringResource(R.string.tools_title), fontSize = 24.sp, fontWeight = FontWeight.Bold)
        Spacer(Modifier.height(12.dp))
        LazyVerticalGrid(
            columns = GridCells.Fixed(3),
            horizontalArrangement = Arrangement.spacedBy(10.dp),
            verticalArrangement = Arrangement.spacedBy(10.dp),
        ) {
            items(ToolItem.entries) { tool ->
                Card(
                    Modifier.fillMaxWidth().clickable {
                        logger.logEvent(tool.event)
                        onNavigateToToolsActionScreen(tool)
                    }
                ) {
                    Column(Modifier.fillMaxWidth().padding(12.dp), horizontalAlignment = Alignment.CenterHorizontally) {
                        // The tool icons are shapes, which painterResource does not draw.
                        val icon = remember(tool) { ContextCompat.getDrawable(context, tool.iconRes)!!.toBitmap().asImageBitmap() }
                        Image(icon, contentDescription = null, modifier = Modifier.size(36.dp))
                        Spacer(Modifier.height(6.dp))
                        Text(stringResource(tool.titleRes), textAlign = TextAlign.Center, fontSize = 13.sp)
                    }
                }
            }
        }
    }
}
