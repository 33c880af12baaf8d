/*
 * Draws the optimization check from OptimizeViewModel's state and turns the view model's effects
 * into actions. ItemEffect opens a system settings page, while DoneEffect and CloseEffect hand
 * over to onDone and onBack. Row clicks, Clean and system back all go to the view model as events
 * rather than acting directly, so leaving the screen passes through its effect channel. Each row
 * shows a spinner until its items hold a TextElement, then a good or bad status. Clean is enabled
 * only once every row is in that state.
 */
package app.optimize

import android.content.Intent
import android.provider.Settings
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.toBitmap
import app.optimized.TextElement
import app.textactions.CleanClicked
import app.textactions.CloseClicked
import app.textactions.CloseEffect
import app.textactions.DoneClicked
import app.textactions.DoneEffect
import app.textactions.ItemClicked
import app.textactions.ItemEffect
import app.textactions.StartEffect
import com.lanrinor.cleaner.junk.phonecleaner.app.R
import org.koin.androidx.compose.koinViewModel

/**
 * The optimization check (route "Optimization"): the five rows fill in one by one; a row opens the
 * system setting it checks, Clean deletes the junk the first row counted and goes on to [onDone].
 */
@Composable
fun OptimizeScreen(onDone: () -> Unit, onBack: () -> Unit) {
    val viewModel: OptimizeViewModel = koinViewModel()
    val state by viewModel.uiState.collectAsState()
    val context = LocalContext.current

    // Keyed on the view model, so one loop consumes the channel for as long as the screen is
    // shown, and each effect is received by this loop once.
    LaunchedEffect(viewModel) {
        for (effect in viewModel.effectChannel) {
            when (effect) {
                // The start effect needs nothing from the screen.
                StartEffect -> Unit
                is ItemEffect -> settingsFor(effect.item.pos)?.let { context.startActivity(Intent(it)) }
                DoneEffect -> onDone()
                CloseEffect -> onBack()
            }
        }
    }
    // Back becomes CloseClicked, and the screen leaves only when the view model answers with
    // CloseEffect.
    BackHandler { viewModel.onEvent(CloseClicked) }

    // Null data gives an empty list: no rows and a disabled Clean button.
    val rows = state.items.data.orEmpty()
    Column(Modifier.fillMaxSize().padding(16.dp)) {
        Text(stringResource(R.string.optimize_title), fontSize = 24.sp, fontWeight = FontWeight.Bold)
        Spacer(Modifier.height(12.dp))
        // Weighted so the list takes the space left and the button stays at the bottom.
        LazyColumn(Modifier.weight(1f)) {
            items(rows) { row ->
                Row(
                    Modifier
                        .fillMaxWidth()
                        .clickable { viewModel.onEvent(ItemClicked(row)) }
                        .semantics(mergeDescendants = true) {}
                        .padding(vertical = 10.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // The row icons are shapes, which painterResource does not draw.
                    val icon = remember(row.icon) { ContextCompat.getDrawable(context, row.icon)!!.toBitmap().asImageBitmap() }
                    Image(icon, contentDescription = null, modifier = Modifier.size(32.dp))
                    Column(Modifier.weight(1f).padding(horizontal = 12.dp)) {
                        Text(stringResource(row.title), fontWeight = FontWeight.Medium)
                        // The row's detail line appears only once its data is non-null.
                        row.items.data?.let { Text(it, fontSize = 12.sp) }
                    }
                    // A row still holding its placeholder has not been checked yet.
                    if (row.items is TextElement) {
                        Text(
                            stringResource(if (row.isGoodStatus) R.string.optimize_good else R.string.optimize_bad),
                            color = if (row.isGoodStatus) Color(0xFF1AA81D) else Color(0xFFD32F2F),
                        )
                    } else {
                        // Shown for every row whose items are not yet a TextElement.
                        CircularProgressIndicator(Modifier.size(20.dp))
                    }
                }
            }
        }
        // CleanClicked is sent before DoneClicked, so the cleaning is requested before the view
        // model is asked to finish.
        Button(
            onClick = {
                viewModel.onEvent(CleanClicked)
                viewModel.onEvent(DoneClicked)
            },
            enabled = rows.isNotEmpty() && rows.all { it.items is TextElement },
            modifier = Modifier.fillMaxWidth(),
        ) { Text(stringResource(R.string.optimize_clean)) }
    }
}

/** The system settings page where the row at [pos] can be changed; the junk row has none. */
private fun settingsFor(pos: Int): String? = when (pos) {
    // Positions 1 and 2 both open the developer options. Position 0, the junk row, falls to null,
    // so a click on it opens nothing.
    1, 2 -> Settings.ACTION_APPLICATION_DEVELOPMENT_SETTINGS
    // Example: a click on the row at position 3 opens the Bluetooth settings.
    3 -> Settings.ACTION_BLUETOOTH_SETTINGS
    4 -> Settings.ACTION_DISPLAY_SETTINGS
    else -> null
}
