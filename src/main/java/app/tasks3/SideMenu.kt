package app.tasks3

import androidx.compose.material3.DrawerValue
import androidx.compose.material3.ModalDrawerSheet
import androidx.compose.material3.ModalNavigationDrawer
import androidx.compose.material3.NavigationDrawerItem
import androidx.compose.material3.Text
import androidx.compose.material3.rememberDrawerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.res.stringResource
import com.lanrinor.cleaner.junk.phonecleaner.app.R
import kotlinx.coroutines.launch

/**
 * The items NavActionHandler kind 0 routes somewhere (HELP, LANGUAGE and ABOUT route nowhere). Each
 * label says where its route goes: CLOSE_MENU's route, NavHolder.onBackPressed, opens device info.
 */
private val menuItems = listOf(
    ActionId.CLOSE_MENU to R.string.tool_device_info,
    ActionId.REMOVE_ADS to R.string.menu_remove_ads,
    ActionId.FEEDBACK to R.string.feedback,
    ActionId.AD_REMOVER to R.string.photo_compressor_title,
    ActionId.PRIVACY to R.string.privacy_policy,
)

/**
 * The side menu over [content], which gets the action that opens it. A tap closes the menu and hands
 * the item's ActionId to [onAction] (NavActionHandler kind 0).
 */
@Composable
fun SideMenu(onAction: (Any?) -> Unit, content: @Composable (openMenu: () -> Unit) -> Unit) {
    val drawerState = rememberDrawerState(DrawerValue.Closed)
    val scope = rememberCoroutineScope()
    ModalNavigationDrawer(
        drawerState = drawerState,
        drawerContent = {
            // The closed menu is kept out of home's semantics (its labels would stand twice there).
            ModalDrawerSheet(if (drawerState.isClosed) Modifier.clearAndSetSemantics {} else Modifier) {
                menuItems.forEach { (id, label) ->
                    NavigationDrawerItem(label = { Text(stringResource(label)) }, selected = false, onClick = {
                        scope.launch { drawerState.close() }
                        onAction(id)
                    })
                }
            }
        },
    ) {
        content { scope.launch { drawerState.open() } }
    }
}
