/*
 * Draws the battery saver screen from BatteryManagerViewModel's state. The showAnimation flag
 * chooses between the intro layout with its Optimize button and a full-screen Lottie animation
 * with rotating messages, and two more flags show the permission dialog and the confirmation
 * dialog. Optimize checks Settings.System.canWrite and raises one of the two dialogs. Confirming
 * starts the two screen-settings coroutines and switches to the animation. BATTERY_ANIMATION_MS
 * after the animation starts, the ViewModel is marked active, and once goDeleteScreen turns true
 * the screen calls onNavigateToDeleteScreen.
 */
package app.util3

import android.content.Intent
import android.net.Uri
import android.provider.Settings
import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import app.battery.BatteryManagerViewModel
import app.battery.BatteryScreenState
import app.battery.NavigationCallback
import app.battery.ScreenSettingsCoroutine
import app.battery.StateUpdater
import app.common2.NativeAdPlacement
import app.network.DimensionTokens
import app.ui2.AppText
import app.ui2.ColorPalette
import app.ui2.VerticalSpacer
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.rememberLottieComposition
import com.lanrinor.cleaner.junk.phonecleaner.app.R
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import locals.LocalAppLogger
import org.koin.androidx.compose.koinViewModel

/** How long the battery saver's animation runs before it goes on to the deleting screen. */
const val BATTERY_ANIMATION_MS = 6000L

/**
 * Battery saver (GoBatteryManager), moved from UiUtils: four rows tell what it does; Optimize asks
 * for WRITE_SETTINGS where it is missing, else for confirmation, then writes a 15 s screen-off
 * timeout and 30% brightness, plays the animation with its messages and goes on to the deleting
 * screen. Back shows Feature_Back first and does nothing while the animation plays.
 */
@Composable
fun BatteryManagerScreen(
    source: String?,
    onBackPress: () -> Unit,
    topBarState: MutableState<Boolean>,
    bottomBarState: MutableState<Boolean>,
    onNavigateToDeleteScreen: () -> Unit,
    viewModel: BatteryManagerViewModel = koinViewModel(),
) {
        val vm = viewModel
        // collectAsState recomposes the screen on each emission, and every flag below is read from
        // this one snapshot.
        val uiState = vm.uiState.collectAsState()
        val context = LocalContext.current
        val scrollState = rememberScrollState()
        val scope = rememberCoroutineScope()
        val logger = LocalAppLogger.current
        // Remembered, so the same holder survives recomposition and is shared with the back
        // callback built next.
        val adState = remember { mutableStateOf<Any?>(null) }
        // Rebuilt with a new onBackPress: shows Feature_Back, then goes back.
        val backAction = remember(onBackPress) { NavigationCallback(adState, onBackPress, 0) }
        val titleKey = (uiState.value as BatteryScreenState).showAnimation
        // Keyed on source and showAnimation, so the top and bottom bars are hidden again on entry
        // and whenever either value changes, including the switch into and out of the animation.
        LaunchedEffect(source, titleKey) {
            topBarState.value = false
            bottomBarState.value = false
        }
        val navigateKey = (uiState.value as BatteryScreenState).goDeleteScreen
        // On the first composition with goDeleteScreen false this does nothing. It runs again only
        // when the flag changes, and navigates only when the new value is true. If the flag is
        // already true when the screen enters, it navigates at once.
        LaunchedEffect(navigateKey) {
            if (navigateKey) onNavigateToDeleteScreen()
        }
        val animationKey = (uiState.value as BatteryScreenState).showAnimation
        // If showAnimation turns false or the screen leaves composition before 6000 ms, the delay
        // is cancelled and setBatteryManagerActive is not called.
        LaunchedEffect(animationKey) {
            if (animationKey) {
                delay(BATTERY_ANIMATION_MS)
                vm.setBatteryManagerActive(true)
            }
        }
        // Back does nothing while the animation shows.
        val backHandler = remember(backAction, uiState) { NavigationCallback(backAction, uiState, 1) }
        // Intercepts the system back gesture for as long as this screen is in composition, and
        // routes it through the remembered callback instead of plain navigation.
        BackHandler { backHandler.invoke() }
        if ((uiState.value as BatteryScreenState).isPermissionDialogShow) {
            // The Yes button sends the user to the system Write Settings page for this app's
            // package. The intent carries FLAG_ACTIVITY_NEW_TASK because it is started from a
            // plain context.
            AlertDialog(
                onDismissRequest = { StateUpdater(vm, 0).invoke() },
                text = { Text(stringResource(R.string.battery_saver_permission)) },
                confirmButton = {
                    TextButton(onClick = {
                        StateUpdater(vm, 0).invoke()
                        context.startActivity(
                            Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS, Uri.parse("package:" + context.packageName))
                                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        )
                    }) { Text(stringResource(R.string.yes)) }
                },
                dismissButton = { TextButton(onClick = { StateUpdater(vm, 0).invoke() }) { Text(stringResource(R.string.cancel)) } }
            )
        }
        if ((uiState.value as BatteryScreenState).showConfirmationDialog) {
            AlertDialog(
                onDismissRequest = { StateUpdater(vm, 1).invoke() },
                text = { Text(stringResource(R.string.battery_saver_confirm)) },
                confirmButton = {
                    TextButton(onClick = {
                        // Mask 13 keeps the permission flag and goDeleteScreen, clears the
                        // confirmation and, with 0x10 clear, turns the animation on.
                        vm.uiState.update { BatteryScreenState.copy(it, false, false, false, 13) }
                        scope.launch {
                            // Both calls run in sequence in the composition's coroutine scope.
                            // Leaving the screen cancels whichever one is still running.
                            ScreenSettingsCoroutine(vm.screenTimeOutHelper, context, 0).invoke()
                            ScreenSettingsCoroutine(vm.screenTimeOutHelper, context, 1).invoke()
                        }
                    }) { Text(stringResource(R.string.yes)) }
                },
                dismissButton = { TextButton(onClick = { StateUpdater(vm, 1).invoke() }) { Text(stringResource(R.string.cancel)) } }
            )
        }
        val isAnimating = (uiState.value as BatteryScreenState).showAnimation
        val modifier = Modifier
        if (isAnimating) {
            // The four messages are read on every composition of this branch. indexHolder
            // starts at 0 and visibleHolder at true, and both are created only once.
            val messages = listOf(
                stringResource(2131887010),
                stringResource(2131886113),
                stringResource(2131887012),
                stringResource(2131887011)
            )
            val messageIndex = remember { mutableIntStateOf(0) }
            val visible = remember { mutableStateOf(true) }
            // Each message fades in, stays, fades out, and the next one follows.
            LaunchedEffect(Unit) {
                // One cycle takes 1500 ms: 1000 ms shown, then 500 ms hidden. Message 0 shows at 0
                // s, message 1 at 1.5 s, message 2 at 3 s and message 3 at 4.5 s, and the index
                // wraps back to 0 at 6 s, when BATTERY_ANIMATION_MS runs out. The loop ends only
                // when this branch leaves composition.
                while (true) {
                    visible.value = true
                    delay(1000L)
                    visible.value = false
                    delay(500L)
                    // The modulo keeps the index between 0 and 3 with four messages, so 3 + 1
                    // becomes 0.
                    messageIndex.intValue = (messageIndex.intValue + 1) % messages.size
                }
            }
            val fillMax = Modifier.fillMaxSize()
            Box(fillMax) {
                // The composition is null while the raw resource loads. The progress lambda is
                // read at draw time, so frame updates do not recompose the Box. IterateForever
                // loops the animation until the branch is left.
                val composition = rememberLottieComposition(LottieCompositionSpec.RawRes(R.raw.lottie_battery_saver))
                val progress = animateLottieCompositionAsState(composition.value, iterations = LottieConstants.IterateForever)
                LottieAnimation(composition.value, { progress.progress }, fillMax)
                val bottomPadded = modifier.fillMaxWidth(1.0f).padding(bottom = DimensionTokens.scaledDp(50))
                // The 500 ms fade-out fits exactly in the 500 ms hidden window, so the text has
                // faded out before the index changes and the next message fades in.
                AnimatedVisibility(
                    visible.value, bottomPadded.align(Alignment.BottomCenter),
                    fadeIn(tween(500)), fadeOut(tween(500)),
                ) {
                    AppText(messages[messageIndex.intValue], 16, ColorPalette.Black, true, FontWeight.SemiBold,
                        androidx.compose.ui.text.style.TextAlign.Center, modifier = Modifier.fillMaxWidth())
                }
            }
        } else {
            // Header, scrollable rows, then the button and the ad slot. Only the middle column
            // scrolls.
            Column(Modifier.fillMaxSize(), horizontalAlignment = Alignment.CenterHorizontally) {
            val headerImage = painterResource(2131230855)
            val headerModifier = modifier.fillMaxWidth(1.0f).padding(top = DimensionTokens.scaledDp(15))
                .height(DimensionTokens.scaledDp(165)).padding(horizontal = DimensionTokens.scaledDp(16))
            Image(headerImage, null, headerModifier)
            // weight(1f) gives the scrolling column only the height left after the header, button
            // and ad slot, so the button stays on screen however long the rows are.
            val scrollModifier = Modifier.weight(1f).verticalScroll(scrollState).fillMaxWidth()
            Column(scrollModifier, horizontalAlignment = Alignment.CenterHorizontally) {
            batterySaverRow(painterResource(2131231106), stringResource(2131886809), stringResource(2131886810))
            batterySaverRow(painterResource(2131231123), stringResource(2131886835), stringResource(2131886836))
            batterySaverRow(painterResource(2131231014), stringResource(2131886183), stringResource(2131886184))
            batterySaverRow(painterResource(2131231154), stringResource(2131887026), stringResource(2131887027))
            // Leaves room below the last row before the Optimize button.
            VerticalSpacer(55)
            }
            val buttonModifier = modifier.fillMaxWidth(1.0f).padding(horizontal = DimensionTokens.scaledDp(16))
                .padding(bottom = DimensionTokens.scaledDp(15)).height(DimensionTokens.scaledDp(43))
            val buttonColor = ColorPalette.Blue
            val buttonWeight = FontWeight.Medium
            // The number the first commit gives this label is taken by another string here.
            val buttonText = stringResource(R.string.battery_saver_optimize)
            Button(
                onClick = {
                    logger.logEvent("batry_cont_btn_clck")
                    // Mask 30 sets only isPermissionDialogShow, mask 29 only showConfirmationDialog.
                    vm.uiState.update {
                        // canWrite is checked on every click. After the permission is granted in
                        // system settings, the next click goes straight to the confirmation
                        // dialog.
                        if (!Settings.System.canWrite(context)) BatteryScreenState.copy(it, true, false, false, 30)
                        else BatteryScreenState.copy(it, false, true, false, 29)
                    }
                },
                modifier = buttonModifier,
                colors = ButtonDefaults.buttonColors(containerColor = buttonColor),
            ) { Text(buttonText, fontWeight = buttonWeight) }
            // Sits below the button, outside the scroll area, so it is always visible in the intro
            // layout.
            NativeAdPlacement("Battery_Manager_Bottom")
            }
        }
}

// One row of the battery saver: its icon, title and the line under it.
@Composable
private fun batterySaverRow(icon: Painter, title: String, subtitle: String) {
    // The text column takes the width left after the icon, so long titles wrap instead of pushing
    // the icon out.
    Row(
        Modifier.fillMaxWidth().padding(horizontal = DimensionTokens.scaledDp(16), vertical = DimensionTokens.scaledDp(8)),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // padding comes after size, so the 8 dp end gap is taken from inside the 36 dp box, and
        // the drawn icon is narrower than 36 dp.
        Image(icon, null, Modifier.size(DimensionTokens.scaledDp(36)).padding(end = DimensionTokens.scaledDp(8)))
        Column(Modifier.weight(1f)) {
            AppText(title, 13, ColorPalette.Black, true, FontWeight.SemiBold, fontFamily = FontFamily(Font(R.font.inter_semibold)))
            AppText(subtitle, 11, ColorPalette.Gray70)
        }
    }
}
