package app.image

import androidx.compose.foundation.clickable
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.layout.ContentScale
import app.network.sdp
import coil.compose.AsyncImage
import java.io.File

/**
 * The image file at [path], cropped into a card with [cornerRadius] corners; [onError] runs when
 * it cannot be loaded and [onClick] on a tap.
 */
@Composable
fun AppImage(
    modifier: Modifier,
    path: String,
    cornerRadius: Int,
    onError: () -> Unit,
    onClick: () -> Unit
) {
    AsyncImage(
        model = File(path),
        contentDescription = File(path).name,
        contentScale = ContentScale.Crop,
        onError = { onError() },
        modifier = modifier.clip(RoundedCornerShape(cornerRadius.sdp)).clickable { onClick() }
    )
}
