/*
 * Builds the Compose pieces of a settings screen: a weighted tile for one cleaner kind, a section
 * header row with navigation icons, a feedback row with a switch, a scrollbar thumb drawn from a
 * ScrollState, and a one-shot storage access request. The visual composables only lay out
 * resources and forward taps to caller lambdas, so all navigation and state changes live with the
 * caller. The storage request composable owns its own state: it shows once after it enters
 * composition, then either opens the system folder picker for the Android/media tree (API 30 and
 * up) or requests the runtime storage permission.
 */
package app.settings.ui

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Parcelable
import android.os.storage.StorageManager
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.Image
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Switch
import androidx.compose.material3.SwitchDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.permission.PermissionType
import app.anim.rememberPulseScale
import app.network.sdp
import app.ui2.AppText
import app.ui2.ColorPalette
import app.ui2.HorizontalSpacer
import app.ui2.MediaFolderUris
import app.ui2.VerticalSpacer
import app.ui2.rippleClickable
import com.lanrinor.cleaner.junk.phonecleaner.app.R

object SettingsComposables {

    /**
     * A RowScope extension so that weight(1f) can split the parent row evenly between sibling
     * tiles. Padding comes before background, so the jade card is inset by 4.sdp on every side,
     * and the ripple uses the same 14 corner radius so the press effect matches the card's shape.
     */
    @Composable
    fun RowScope.SettingItem(model: CleanerKind, pause: Boolean, onClick: () -> Unit) {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f)
                .padding(horizontal = 4.sdp, vertical = 4.sdp)
                .background(ColorPalette.Jade, RoundedCornerShape(14.sdp))
                .rippleClickable(cornerRadius = 14, onClick = { onClick() })
        ) {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(vertical = 8.sdp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Image(
                    painter = painterResource(model.iconRes),
                    contentDescription = null,
                    modifier = Modifier
                        .size(40.sdp)
                        .padding(bottom = 5.sdp)
                )
                VerticalSpacer(3)
                AppText(
                    text = stringResource(model.titleRes),
                    fontSize = 11,
                    singleLine = true,
                    fontWeight = FontWeight.Medium,
                    textAlign = TextAlign.Center,
                    fontFamily = FontFamily(Font(R.font.inter_regular))
                )
                VerticalSpacer(5)
            }
            // Pulsing dot at the icon's top corner while not paused
            if (!pause) {
                // The scale animates only while the dot is composed; graphicsLayer scales the
                // drawing without changing layout size, so the pulse never shifts the tile's text.
                val scale = rememberPulseScale()
                // The dot's box is 47.sdp wide (40 start padding plus 7 size) and is centered, so
                // the dot spans roughly 16.5 to 23.5.sdp right of center, sitting on the right
                // edge of the 40.sdp icon, which spans 20.sdp either side of center.
                Box(
                    modifier = Modifier
                        .padding(top = 10.sdp, start = 40.sdp)
                        .graphicsLayer(scaleX = scale, scaleY = scale)
                        .size(7.sdp)
                        .align(Alignment.TopCenter)
                        .background(ColorPalette.Indicator, CircleShape)
                )
            }
        }
    }

    /**
     * A single header row: the title takes whatever width the fixed 24.sdp icon buttons leave, and
     * each button only invokes its callback. The premium button and its spacer are composed only
     * when isPremium is true, so the chevron shifts right when they are absent.
     */
    @Composable
    fun SettingsSection(
        title: String,
        isPremium: Boolean,
        onNavigateToPremium: () -> Unit,
        onNavigateToSettingsScreen: () -> Unit
    ) {
        // Main row, vertically centered
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(45.sdp)
                .padding(horizontal = 12.sdp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Title
            AppText(
                text = title,
                fontSize = 14,
                color = Color.White,
                singleLine = true,
                fontWeight = FontWeight.Medium,
                fontFamily = FontFamily(Font(R.font.inter_semibold)),
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(1f)
            )

            if (isPremium) {
                IconButton(
                    onClick = { onNavigateToPremium.invoke() },
                    modifier = Modifier.size(24.sdp)
                ) {
                    Icon(
                        painter = painterResource(R.drawable.ic_time_setting_premium),
                        contentDescription = null,
                        tint = Color.White,
                        modifier = Modifier.size(18.dp)
                    )

                }
                HorizontalSpacer()
            }
            IconButton(
                onClick = { onNavigateToSettingsScreen.invoke() },
                modifier = Modifier.size(24.sdp)
            ) {

                Icon(
                    painter = painterResource(R.drawable.ic_next),
                    contentDescription = null,
                    tint = Color.White,
                    modifier = Modifier.size(18.dp)
                )
            }
        }
    }

    /**
     * Requests storage access once each time it enters composition. LocalContext is cast to
     * Activity, so it must be hosted directly in an activity's content; the application context is
     * reached through that activity.
     */
    @Composable
    fun StoragePermissionRequest() {
        val context = LocalContext.current as Activity
        val showDialog = remember { mutableStateOf(false) }
        // On API 30 and up this receives the folder picker result. When a tree URI comes back,
        // read and write access is persisted, so it shows up in persistedUriPermissions and the
        // check below can find it on the next run.
        val launcher = rememberLauncherForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            result.data?.data?.let { treeUri ->
                context.contentResolver.takePersistableUriPermission(
                    treeUri,
                    Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION
                )
            }
        }
        // Requests the runtime storage permission on older releases. The result callback is empty,
        // so this composable does not react to whether it was granted.
        val launcher2 = rememberLauncherForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { }
        // showDialog starts false and is set true only after the first composition, so the request
        // runs on the following recomposition rather than during initial composition.
        LaunchedEffect(Unit) { showDialog.value = true }
        if (showDialog.value) {
            if (Build.VERSION.SDK_INT >= 30) {
                val launcher3: (Intent) -> Unit = { intent -> launcher.launch(intent) }
                // Ask for the Android/media tree only when read and write access is not persisted yet
                val persistedUriPermissions =
                    context.contentResolver.persistedUriPermissions
                // Any persisted grant matching the media folder URI with both read and write flags
                // sets this. A read-only grant alone does not count, so the picker is shown again
                // in that case.
                var existing = false
                for (uriPermission2 in persistedUriPermissions) {
                    if (uriPermission2.getUri() == MediaFolderUris.mediaFolderUri && uriPermission2.isWritePermission() && uriPermission2.isReadPermission()) {
                        existing = true
                    }
                }
                if (!existing) {
                    val storageManager =
                        (context.application.getSystemService(Context.STORAGE_SERVICE) as StorageManager)
                    val intent =
                        storageManager.primaryStorageVolume.createOpenDocumentTreeIntent()
                    // The system's default initial URI for the primary volume is turned from a
                    // root URI into a document URI, and the percent-encoded ":Android/media" path
                    // is appended. The picker therefore opens at that folder.
                    val parse =
                        (intent.getParcelableExtra<Parcelable?>("android.provider.extra.INITIAL_URI") as Uri).toString()
                    val replace = parse.replace("/root/", "/document/")
                    val uri2 =
                        Uri.parse("${replace}%3AAndroid%2Fmedia")
                    val intent1 = Intent("android.intent.action.OPEN_DOCUMENT_TREE")

                    intent1.putExtra("android.provider.extra.INITIAL_URI", uri2)
                    try {
                        val intent3 = intent1
                        // Launching goes through the wrapper inside try/catch, so a launch failure
                        // is only printed and the composable still clears showDialog below.
                        launcher3.invoke(intent3)
                    } catch (e2: Exception) {
                        e2.printStackTrace()
                    }
                }
                // Resetting the flag on both branches makes the request a single shot; it is not
                // repeated on later recompositions unless the composable leaves and re-enters
                // composition.
                showDialog.value = false
            } else {
                launcher2.launch(arrayOf(PermissionType.STORAGE.permissionName))
                showDialog.value = false
            }
        }
    }

    /**
     * A full-width feedback row drawn over a cropped background image; tapping anywhere in the box
     * or toggling the switch both call onClick. The ripple is applied before clip, so the press
     * effect is not clipped to the rounded corners.
     */
    @Composable
    fun ActionButton(onClick: () -> Unit) {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(55.sdp)
                .padding(horizontal = 15.sdp)
                .rippleClickable(onClick = { onClick() })
                .clip(RoundedCornerShape(7.sdp)),
            contentAlignment = Alignment.Center
        ) {
            Image(
                painter = painterResource(2131231185),
                contentDescription = null,
                modifier = Modifier.fillMaxSize(),
                contentScale = ContentScale.Crop
            )
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(end = 5.sdp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Image(
                    painter = painterResource(R.drawable.ic_feed_back),
                    contentDescription = null,
                    modifier = Modifier.size(50.sdp)
                )
                AppText(
                    text = stringResource(R.string.feedback),
                    fontSize = 11,
                    color = ColorPalette.Jade,
                    fontFamily = FontFamily(Font(R.font.inter_medium)),
                    modifier = Modifier
                        .fillMaxWidth()
                        .weight(1f)
                )
                // checked is always passed as false, so the switch always renders in its unchecked
                // colors whatever onClick does.
                Switch(
                    checked = false,
                    onCheckedChange = { onClick() },
                    colors = SwitchDefaults.colors(
                        checkedThumbColor = Color.White,
                        checkedTrackColor = ColorPalette.SwitchTrackOn,
                        checkedBorderColor = Color.Transparent,
                        uncheckedThumbColor = Color.White,
                        uncheckedTrackColor = ColorPalette.SwitchTrackOff,
                        uncheckedBorderColor = Color.Transparent
                    )
                )
            }
        }
    }

    /**
     * Draws only a 3.dp scrollbar thumb along the right edge of the given area, driven entirely by
     * scrollState. Nothing is drawn when the content fits, because maxValue is then 0.
     */
    @Composable
    fun ScrollableColumn(
        scrollState: ScrollState,
        modifier: Modifier
    ) {
        BoxWithConstraints(
            modifier = modifier
                .fillMaxHeight()
                .padding(end = 4.dp)
        ) {
            // Scrollbar thumb sized and placed from the scroll position
            if (scrollState.maxValue > 0) {
                // Content height is inferred as viewport plus maxValue. For example, a 1000 px
                // viewport with maxValue 500 gives content 1500, so the thumb is two thirds of the
                // height. At value 250 its top sits one sixth down, and at value 500 it sits one
                // third down, ending exactly at the bottom.
                val viewport = constraints.maxHeight.toFloat()
                val content = viewport + scrollState.maxValue
                // maxHeight is in dp while viewport and content are pixels; only their unitless
                // ratios are multiplied with maxHeight, so the thumb scales correctly to the box.
                Box(
                    modifier = Modifier
                        .align(Alignment.TopEnd)
                        .padding(top = maxHeight * (scrollState.value / content))
                        .width(3.dp)
                        .height(maxHeight * (viewport / content))
                        .background(Color.Gray, CircleShape)
                )
            }
        }
    }

}
