/*
 * Shows the onboarding pages from ConfigViewModel's ui state one at a time: a tinted panel, the
 * current page's title and description, a row of position dots and one button. The page index
 * lives only in this composable and starts at 0. Every part of the layout reads it, so advancing
 * it redraws the title, description, dots and button label together. On the GoOnboarding route,
 * the top and bottom bars that the caller shares through the two MutableStates are switched off.
 */
package onboarding

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.config3.ConfigViewModel
import com.lanrinor.cleaner.junk.phonecleaner.app.R
import org.koin.androidx.compose.koinViewModel

/**
 * The onboarding pages of [ConfigViewModel]'s state, one at a time; Start on the last page runs
 * [onFinish].
 */
@Composable
fun OnboardingScreen(
    currentRoute: String?,
    topBar: MutableState<Boolean>,
    bottomBar: MutableState<Boolean>,
    onFinish: () -> Unit,
) {
    val viewModel: ConfigViewModel = koinViewModel()
    val state by viewModel.uiState.collectAsState()
    // Every lookup below indexes this list with page, so it needs at least one entry.
    val pages = state.onboardingModels.pages
    // remember keeps the index only while this composable stays in composition, so leaving and
    // coming back starts again at page 0.
    var page by remember { mutableIntStateOf(0) }

    // Runs again whenever currentRoute changes. For any other route it leaves the bars as they
    // are, and nothing here turns them back on.
    LaunchedEffect(currentRoute) {
        if (currentRoute == "GoOnboarding") {
            topBar.value = false
            bottomBar.value = false
        }
    }
    Column(
        modifier = Modifier.fillMaxSize().padding(24.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // weight(1f) gives this panel all the height that the text, dots and button leave free,
        // which pushes them to the bottom.
        Box(
            modifier = Modifier
                .weight(1f)
                .fillMaxWidth()
                .padding(vertical = 24.dp)
                .background(MaterialTheme.colorScheme.primary.copy(alpha = 0.15f), MaterialTheme.shapes.large),
        )
        Text(stringResource(pages[page].titleRes), fontSize = 26.sp, fontWeight = FontWeight.Bold, textAlign = TextAlign.Center)
        Spacer(Modifier.height(12.dp))
        Text(stringResource(pages[page].descriptionRes), fontSize = 16.sp, textAlign = TextAlign.Center)
        Spacer(Modifier.height(24.dp))
        Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            // One dot per page; only the dot whose index equals page uses the primary color.
            pages.indices.forEach { index ->
                Box(
                    Modifier
                        .size(10.dp)
                        .background(if (index == page) MaterialTheme.colorScheme.primary else Color.LightGray, CircleShape)
                )
            }
        }
        Spacer(Modifier.height(24.dp))
        // With three pages, lastIndex is 2: taps on pages 0 and 1 advance, and a tap on page 2
        // calls onFinish while page stays at 2.
        Button(
            onClick = { if (page < pages.lastIndex) page++ else onFinish() },
            modifier = Modifier.fillMaxWidth(),
        ) {
            // Uses the same test as onClick, so the label is onboarding_start exactly when the
            // next tap finishes.
            Text(stringResource(if (page < pages.lastIndex) R.string.onboarding_next else R.string.onboarding_start))
        }
    }
}
