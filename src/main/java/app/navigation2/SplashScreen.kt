package app.navigation2

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.tween
import kotlinx.coroutines.launch
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import android.app.Activity
import androidx.lifecycle.compose.LocalLifecycleOwner
import android.util.Log
import app.consent.ConsentLambda
import app.monetization.handler.ActivityHolder
import app.remoteconfig.RemoteConfigInitializer
import app.sdk.AdsSdk
import app.ui2.NetworkChecker
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withTimeoutOrNull
import org.koin.androidx.compose.koinViewModel
import org.koin.compose.koinInject
import com.lanrinor.cleaner.junk.phonecleaner.app.R
import locals.LocalAppLogger
import kotlinx.coroutines.delay

/** How long the splash stays when no splash ad is shown. */
const val SPLASH_WAIT_MS = 2_000L

/**
 * The first screen: the app's name while remote config starts and consent is checked (UMP); once
 * consent is settled and there is network, [SplashViewModel] updates the ad plan and sends
 * AdLoading, and after [SPLASH_WAIT_MS] the splash ad ("Splash_Welcome_Ad") shows; [onSplashDone]
 * picks the next step once it is closed, or at once when no ad can show (premium, no network).
 */
@Composable
fun SplashScreen(
    currentRoute: String?,
    topBar: MutableState<Boolean>,
    bottomBar: MutableState<Boolean>,
    onPrivacyClick: () -> Unit,
    onSplashDone: () -> Unit,
) {
    val progress = remember { Animatable(0f) }
    val context = LocalContext.current
    val logger = LocalAppLogger.current
    val lifecycleOwner = LocalLifecycleOwner.current
    val viewModel: SplashViewModel = koinViewModel()
    val activityHolder = koinInject<ActivityHolder>()
    val networkChecker = koinInject<NetworkChecker>()
    LaunchedEffect(currentRoute) {
        if (currentRoute == "GoSplash") {
            topBar.value = false
            bottomBar.value = false
            // Remote config (the app's defaults here) decides which first-run steps follow.
            RemoteConfigInitializer.initialize(context, 43_200L) { logger.logEvent(it) }
            launch { progress.animateTo(1f, tween(SPLASH_WAIT_MS.toInt(), easing = LinearEasing)) }
            val activity = context as? Activity ?: return@LaunchedEffect onSplashDone()
            val adLoading = async { viewModel.eventFlow.first() }
            viewModel.isNetworkAvailableState.value = networkChecker.isNetworkAvailable()
            if (!viewModel.isAppInitialized) {
                viewModel.isAppInitialized = true
                launch {
                    ConsentLambda().checkConsent(true, activityHolder, activity, this, splash = {
                        viewModel.isSetupDoneState.value = true
                    }, dispatcher = { Log.d("SplashScreenTAG", "consent settled, ads may be requested: $it") })
                }
            }
            delay(SPLASH_WAIT_MS)
            // No network, or no answer from the start-up within another wait: go on without the ad.
            val event = if (viewModel.isNetworkAvailableState.value) withTimeoutOrNull(SPLASH_WAIT_MS) { adLoading.await() } else null
            adLoading.cancel()
            if (event != Event.SplashInterAdStatus.AdLoading) return@LaunchedEffect onSplashDone()
            AdsSdk.showAd(lifecycleOwner.lifecycle, activity, "Splash_Welcome_Ad", onShown = {}, onDismissed = onSplashDone)
        }
    }
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(MaterialTheme.colorScheme.primary)
            .padding(32.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Center,
    ) {
        Text(stringResource(R.string.app_name), color = Color.White, fontSize = 34.sp, fontWeight = FontWeight.Bold)
        Spacer(Modifier.height(8.dp))
        Text(stringResource(R.string.splash_tagline), color = Color.White, fontSize = 16.sp)
        Spacer(Modifier.height(48.dp))
        LinearProgressIndicator(progress = { progress.value }, modifier = Modifier.fillMaxWidth(0.6f), color = Color.White)
        Spacer(Modifier.height(8.dp))
        Text(stringResource(R.string.splash_loading), color = Color.White, fontSize = 14.sp)
        Spacer(Modifier.height(48.dp))
        TextButton(onClick = onPrivacyClick) {
            Text(stringResource(R.string.splash_privacy_policy), color = Color.White)
        }
    }
}
