/*
 * Shows a centred title, message and full-width button on a screen that hides the shared top and
 * bottom bars while its route is "GoGreeting"; the button hands control straight to onContinue.
 */
package app.settings.language

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.lanrinor.cleaner.junk.phonecleaner.app.R

/**
 * Shown first after the activity restarted for a new language; [onContinue] goes on to the next
 * step.
 */
@Composable
fun GreetingScreen(
    currentRoute: String?,
    topBar: MutableState<Boolean>,
    bottomBar: MutableState<Boolean>,
    onContinue: () -> Unit,
) {
    // Keyed on currentRoute, so it runs again on each route change. It clears the bars only when
    // the route is exactly "GoGreeting" and never sets them back to true.
    LaunchedEffect(currentRoute) {
        if (currentRoute == "GoGreeting") {
            topBar.value = false
            bottomBar.value = false
        }
    }
    // fillMaxSize with Arrangement.Center places the title, message and button in the middle of
    // the screen, with 24dp of padding on every side.
    Column(
        modifier = Modifier.fillMaxSize().padding(24.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Center,
    ) {
        Text(stringResource(R.string.greeting_title), fontSize = 30.sp, fontWeight = FontWeight.Bold)
        Spacer(Modifier.height(12.dp))
        Text(stringResource(R.string.greeting_message), fontSize = 16.sp, textAlign = TextAlign.Center)
        Spacer(Modifier.height(40.dp))
        // fillMaxWidth stretches the button across the padded width. The screen keeps no state of
        // its own, so a click only calls onContinue.
        Button(onClick = onContinue, modifier = Modifier.fillMaxWidth()) {
            Text(stringResource(R.string.greeting_continue))
        }
    }
}
