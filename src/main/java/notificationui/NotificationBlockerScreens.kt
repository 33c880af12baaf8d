/*
 * Shows the notification blocker as two tabs over the same view model state. On entry it checks
 * whether this app is an enabled notification listener, passes the result to the view model and
 * asks it to fetch apps. Without that access, a prompt linking to the system listener settings
 * sits above the tabs. The all-apps tab toggles blocking for each app or for all. The blocked tab
 * lists apps with their blocked counts and passes a tapped package name to onAppClick.
 */
@file:JvmName("NotificationBlockerScreens")

package notificationui

import android.content.Intent
import android.provider.Settings
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Switch
import androidx.compose.material3.Tab
import androidx.compose.material3.TabRow
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.core.app.NotificationManagerCompat
import androidx.core.graphics.drawable.toBitmap
import android.graphics.drawable.Drawable
import app.notify.block.AppsScreenType
import app.optimized.FallbackPayload
import app.permission.PermissionState
import com.lanrinor.cleaner.junk.phonecleaner.app.R
import model.NotificationItem
import model.OfferResult
import notification.blocker.NotificationBlockerViewModel

/**
 * The notification blocker: the all-apps tab blocks apps one by one or all at once, the blocked
 * tab lists the apps whose notifications were blocked and opens one with [onAppClick].
 */
@Composable
fun NotificationBlockerScreen(viewModel: NotificationBlockerViewModel, onAppClick: (String) -> Unit) {
    val context = LocalContext.current
    val state by viewModel.state.collectAsState()
    LaunchedEffect(Unit) {
        // Access is read from the packages allowed to listen to notifications. The check runs once
        // per entry into composition, so returning from settings does not repeat it while this
        // screen stays composed.
        val granted = NotificationManagerCompat.getEnabledListenerPackages(context).contains(context.packageName)
        viewModel.setPermission(if (granted) PermissionState.GRANTED else PermissionState.DENIED)
        viewModel.fetchAppsUseCase(true)
    }
    Column(Modifier.fillMaxSize()) {
        if (state.isPermission != PermissionState.GRANTED) {
            Column(Modifier.padding(16.dp)) {
                Text(stringResource(R.string.blocker_access_note))
                Button(onClick = {
                    context.startActivity(Intent(Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
                }) { Text(stringResource(R.string.blocker_allow_access)) }
            }
        }
        // The tab index is the enum ordinal, so the order of the Tab calls below must match the
        // order in which AppsScreenType declares ALL_APPS and BLOCKED.
        TabRow(selectedTabIndex = state.selectedState.ordinal) {
            Tab(state.selectedState == AppsScreenType.ALL_APPS, { viewModel.selectState(AppsScreenType.ALL_APPS) },
                text = { Text(stringResource(R.string.blocker_all_apps)) })
            Tab(state.selectedState == AppsScreenType.BLOCKED, { viewModel.selectState(AppsScreenType.BLOCKED) },
                text = { Text(stringResource(R.string.blocker_blocked)) })
        }
        if (state.selectedState == AppsScreenType.ALL_APPS) {
            // The block-all row passes a null icon, so AppRow skips both the icon and its spacer
            // for it.
            AppRow(null, stringResource(R.string.blocker_block_all), state.isAllNotificationBlocked) { viewModel.blockAll(it) }
            // The payload is cast, so appsDataList.data must be an OfferResult or null; null and
            // an empty list both show the empty message.
            val apps = (state.appsDataList.data as OfferResult?)?.data
            when {
                // FallbackPayload is checked before the data, so a loading state never shows as
                // empty.
                state.appsDataList is FallbackPayload -> CircularProgressIndicator(Modifier.padding(16.dp))
                apps.isNullOrEmpty() -> Text(stringResource(R.string.blocker_empty), Modifier.padding(16.dp))
                else -> LazyColumn {
                    items(apps, key = { it.packageName }) { app ->
                        AppRow(app.icon, app.name, app.isBlocked) { viewModel.toggleAppNotificationBlocked(app.packageName, it) }
                    }
                }
            }
        } else {
            // The unchecked cast relies on the blocked list holding model.NotificationItem values;
            // a wrong element type fails only when an item is read.
            @Suppress("UNCHECKED_CAST")
            val blocked = state.notificationBlockedList.data as List<NotificationItem>?
            when {
                state.notificationBlockedList is FallbackPayload -> CircularProgressIndicator(Modifier.padding(16.dp))
                blocked.isNullOrEmpty() -> Text(stringResource(R.string.blocker_empty), Modifier.padding(16.dp))
                else -> LazyColumn {
                    // Package names key the rows, so each app may appear only once in the blocked
                    // list.
                    items(blocked, key = { it.pkgName }) { item ->
                        Row(
                            Modifier.fillMaxWidth().clickable { onAppClick(item.pkgName) }.padding(16.dp),
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            AppIcon(item.icon)
                            Text(item.name, Modifier.weight(1f))
                            Text(item.count.toString())
                        }
                    }
                }
            }
        }
    }
}

/**
 * Draws one label and switch row. The switch hands the new checked value to onBlockedChange, so
 * the caller decides what blocking means.
 */
@Composable
private fun AppRow(icon: Drawable?, name: String, blocked: Boolean, onBlockedChange: (Boolean) -> Unit) {
    Row(Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp), verticalAlignment = Alignment.CenterVertically) {
        if (icon != null) AppIcon(icon)
        Text(name, Modifier.weight(1f))
        Switch(checked = blocked, onCheckedChange = onBlockedChange)
    }
}

/**
 * Emits the icon and a 12 dp spacer straight into the caller's Row. The drawable is turned into a
 * 48 by 48 pixel bitmap on each composition and drawn at 40 dp.
 */
@Composable
private fun AppIcon(icon: Drawable) {
    Image(icon.toBitmap(48, 48).asImageBitmap(), contentDescription = null, modifier = Modifier.size(40.dp))
    Spacer(Modifier.width(12.dp))
}
