package app.preview2

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import coil.compose.AsyncImage
import net.engawapg.lib.zoomable.rememberZoomState
import net.engawapg.lib.zoomable.zoomable
import org.koin.androidx.compose.koinViewModel
import java.io.File

/** One image that pinches and double-taps to zoom. */
@Composable
fun ZoomableImage(path: String) {
    AsyncImage(
        model = File(path),
        contentDescription = File(path).name,
        contentScale = ContentScale.Fit,
        modifier = Modifier.fillMaxSize().zoomable(rememberZoomState())
    )
}

/**
 * Route GoPreviewImage/{image_path}: pages through the list the caller put in StorageStateHolder,
 * opened at [imagePath]; an [imagePath] that list lacks shows alone.
 */
@Composable
fun PreviewImageScreen(imagePath: String, viewModel: PreviewImageViewModel = koinViewModel()) {
    val preview by viewModel.previewState.collectAsState()
    val items = preview.previewList.data.orEmpty()
    val pagerState = rememberPagerState(
        initialPage = items.indexOfFirst { it.itemPath == imagePath }.coerceAtLeast(0),
        pageCount = { StateUpdateFunction(viewModel, 0).invoke() as Int }
    )
    // A path outside the caller's list (the deep cleaner lists photos the duplicate list lacks) shows alone.
    val inList = items.any { it.itemPath == imagePath }
    LaunchedEffect(pagerState.currentPage, items.size) {
        if (inList) viewModel.selectItem(pagerState.currentPage)
    }
    if (!inList) {
        ZoomableImage(imagePath)
    } else {
        HorizontalPager(state = pagerState) { page -> ZoomableImage(items[page].itemPath) }
    }
}

/** Route GoPreviewGeneralImage/{image_path}: one image, name below. */
@Composable
fun PreviewGeneralImageScreen(imagePath: String) {
    Box(modifier = Modifier.fillMaxSize()) {
        ZoomableImage(imagePath)
        Text(File(imagePath).name, modifier = Modifier.align(Alignment.BottomCenter))
    }
}
