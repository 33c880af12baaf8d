/*
 * Builds the app manager screen in Compose: it collects the view model's UI state, sets up the
 * host bars for each title, registers activity-result launchers that report back to the view
 * model, and shows the exit, message and uninstall dialogs while their state flags are set. A
 * two-page pager shows one AppManagerPage per page. The tabs above it drive the pager and show a
 * select-all box worked out from the current page's apps. HelpItems and AppList draw help rows and
 * a clickable app list. obtainTextCache reuses a TextCache when all layout inputs match, and
 * otherwise builds and stores a new one.
 */
package app.manager.ui

import app.network.DimensionTokens

import android.content.Context
import androidx.activity.compose.BackHandler
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.staggeredgrid.LazyVerticalStaggeredGrid
import androidx.compose.foundation.lazy.staggeredgrid.StaggeredGridCells
import androidx.compose.foundation.lazy.staggeredgrid.items
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.resolveDefaults
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import com.lanrinor.cleaner.junk.phonecleaner.app.R
import app.ads.BannerAd
import app.appmanager.AppManagerState
import app.appmanager.AppManagerViewModel
import app.appmanager.components.AppManagerPage
import app.appmanager.components.AppManagerTabs
import app.appmanager.components.ExitConfirmDialog
import app.appmanager.components.HelpListItem
import app.appmanager.components.MessageDialog
import app.appmanager.components.UninstallConfirmDialog
import app.host.LocalScreenHost
import app.listholder.ItemList
import app.model.AppModel
import app.model.AppModelChild
import app.overlay.OverlayHost
import app.overlay.OverlayRequest
import app.text.TextCache
import app.ui2.AppText
import app.ui.ScreenEffects
import app.ui.appClickable
import app.ui.lazyrow.LazyRowData
import app.ui2.AppColors
import app.util3.UiUtils
import kotlinx.coroutines.launch
import org.koin.androidx.compose.koinViewModel

/**
 * Emits the app manager screen, wiring the view model's state into the top bar,
 * dialogs and the list of apps.
 */
@Composable
fun AppManagerScreen(
    title: String,
    topBarState: MutableState<TopBarState>,
    bottomBarState: MutableState<BottomBarState>,
    onBackPress: () -> Unit,
    onNavigateToCongratulation: () -> Unit,
    onNavigateTransparentActivity: () -> Unit,
    viewModel: AppManagerViewModel = koinViewModel()
) {
    // The composition's context is read once here and handed to the view model callbacks, the bar
    // setup and each page.
    val context: Context = LocalContext.current
    val uiState = viewModel.uiState.collectAsState()
    // The page count lambda returns 2, so currentPage is only 0 or 1, and appsForPage is queried
    // with those values.
    val pagerState = rememberPagerState(pageCount = { 2 })
    val scope = rememberCoroutineScope()
    val screenHost = LocalScreenHost.current
    // The request is remembered so it survives recomposition. OverlayHost reads it on every
    // recomposition, so assigning a new OverlayRequest is how the overlay is shown.
    val overlayRequest = remember { mutableStateOf<OverlayRequest?>(null) }
    OverlayHost(request = overlayRequest.value)

    // exitScreen does not call onBackPress directly. It posts an overlay request whose onFinished
    // is onBackPress, so leaving always passes through the overlay. Keying on onBackPress rebuilds
    // the lambda when the caller passes a new callback.
    val exitScreen: () -> Unit = remember(onBackPress) {
        { overlayRequest.value = OverlayRequest(onFinished = onBackPress) }
    }
    // An empty remembered lambda is passed, so no screen effect is acted on here, and the same
    // instance is kept across recompositions.
    ScreenEffects(onEffect = remember { {} })

    // Keyed on title, so the bars are set up again only when the title changes, not on every
    // recomposition.
    LaunchedEffect(title) {
        screenHost.setupAppManagerBars(title, topBarState, bottomBarState, viewModel, context)
    }

    // The uninstall and settings launchers are passed down to the pages, and the uninstall
    // launcher also goes to the uninstall dialog. Their results go back to the view model together
    // with the context.
    val uninstallLauncher = rememberLauncherForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result -> viewModel.onUninstallResult(context, result) }
    val settingsLauncher = rememberLauncherForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result -> viewModel.onSettingsResult(context, result) }
    // RequestPermission delivers a single boolean for whether the permission was granted.
    val permissionLauncher = rememberLauncherForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) { granted -> viewModel.onPermissionResult(granted, context) }
    val requestLauncher = rememberLauncherForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result -> viewModel.onRequestResult(result) }

    // Forwards activity launch requests from the view model to the launcher
    LaunchedEffect(Unit) {
        // Keyed on Unit, so the collection starts once and lasts as long as the screen is
        // composed. Each intent the view model emits is launched, and its result comes back
        // through onRequestResult.
        viewModel.launchRequests.collect { intent -> requestLauncher.launch(intent) }
    }

    // System back is not handled here. It goes to screenHost.handleBack, which gets exitScreen so
    // it can leave through the overlay.
    BackHandler(onBack = { screenHost.handleBack(exitScreen) })

    // Each dialog is composed only while its flag in uiState is true. The callbacks go to the view
    // model, which owns the flag.
    if (uiState.value.showExitDialog) {
        ExitConfirmDialog(
            onDismiss = { viewModel.hideExitDialog() },
            onConfirm = { viewModel.confirmExit(exitScreen) },
            onStay = { viewModel.stayOnScreen() }
        )
    }

    if (uiState.value.showMessageDialog) {
        // onDismiss is an empty remembered lambda and outside taps are turned off, so state
        // changes only come from the confirm and action handlers. The action gets overlayRequest
        // so the view model can raise the overlay.
        MessageDialog(
            title = stringResource(2131886153),
            message = stringResource(2131886713),
            confirmText = context.getString(2131887013),
            dismissText = stringResource(2131886197),
            dismissOnClickOutside = false,
            onConfirm = { viewModel.onMessageDialogConfirm() },
            onDismiss = remember { {} },
            onAction = { viewModel.onMessageDialogAction(overlayRequest) }
        )
    }

    Column(modifier = Modifier.fillMaxSize()) {
        // Both values read the current page's apps. Because all on an empty list is true, an empty
        // page reports allSelected as true, while hasApps is false.
        val hasApps = uiState.value.appsForPage(pagerState.currentPage).isNotEmpty()
        val selectAllText = stringResource(2131886141)
        val allSelected = uiState.value.appsForPage(pagerState.currentPage).all { it.isSelected }
        val currentPage = pagerState.currentPage

        // A tab click only animates the pager. The page change then reaches the view model through
        // the snapshotFlow effect below, so tab clicks and swipes share one path.
        AppManagerTabs(
            firstTabTitle = 2131886423,
            secondTabTitle = 2131886777,
            selectAllText = selectAllText,
            allSelected = allSelected,
            onBackClick = { screenHost.navigateBack(viewModel, exitScreen) },
            selectedTab = currentPage,
            hasApps = hasApps,
            showSelectAll = true,
            onTabSelected = { page -> scope.launch { pagerState.animateScrollToPage(page) } },
            onSelectAllChange = { checked -> viewModel.selectAll(checked) }
        )

        // snapshotFlow emits the starting page and then each later change of currentPage. Keying
        // on pagerState keeps a single collector for the pager's lifetime.
        LaunchedEffect(pagerState) {
            snapshotFlow { pagerState.currentPage }.collect { page ->
                viewModel.onPageSelected(page, screenHost)
            }
        }

        Column(modifier = Modifier.navigationBarsPadding().fillMaxSize()) {
            // Every page gets the same view model, state and launchers, and tells pages apart only
            // by the page index.
            HorizontalPager(
                state = pagerState,
                modifier = Modifier.fillMaxSize().navigationBarsPadding()
            ) { page ->
                AppManagerPage(
                    page,
                    viewModel,
                    screenHost,
                    uiState,
                    context,
                    uninstallLauncher,
                    permissionLauncher,
                    settingsLauncher,
                    onNavigateTransparentActivity
                )
            }
            // The banner sits in the inner column below the pager.
            BannerAd(placement = "App_Manager_Bottom")
        }
    }

    // Confirming passes uninstallLauncher to the view model, so the uninstall activities it starts
    // report back through onUninstallResult.
    if (uiState.value.showUninstallDialog) {
        UninstallConfirmDialog(
            onConfirm = { viewModel.uninstallSelected(context, uninstallLauncher) },
            onDismiss = { viewModel.hideUninstallDialog() }
        )
    }
}

/**
 * Builds four help rows from string resources and lays them out in a single fixed column with
 * scaled spacing.
 */
@Composable
fun HelpItems() {
    val list = listOf(
        LazyRowData(stringResource(R.string.app_manager_help_list_item_1)),
        LazyRowData(stringResource(R.string.app_manager_help_list_item_2)),
        LazyRowData(stringResource(R.string.app_manager_help_list_item_3)),
        LazyRowData(stringResource(R.string.app_manage_help_list_item_4))
    )
    LazyVerticalStaggeredGrid(
        columns = StaggeredGridCells.Fixed(1),
        modifier = Modifier.fillMaxWidth().padding(horizontal = DimensionTokens.scaledDp(12)),
        verticalItemSpacing = DimensionTokens.scaledDp(20)
    ) {
        items(list) { item -> HelpListItem(item) }
    }
}

/**
 * Draws rows only when state.content is an ItemList; any other content, or null items, draws
 * nothing. onClick gets the app and its position in the list.
 */
@Composable
fun AppList(state: AppManagerState, onClick: (AppModel, Int) -> Unit) {
    val content = state.content
    if (content is ItemList<*>) {
        @Suppress("UNCHECKED_CAST")
        val apps = content.items as List<AppModel>?
        apps?.forEachIndexed { index, app ->
            Box(modifier = Modifier.fillMaxWidth().appClickable(onClick = { onClick(app, index) })) {
                // The bordered row has a top padding of 10 scaled dp. This leaves room for the
                // badge row, which is aligned to TopCenter of the same Box and overlaps the
                // border.
                Row(
                    modifier = Modifier
                        .padding(top = DimensionTokens.scaledDp(10))
                        .fillMaxWidth()
                        .border(
                            width = 1.dp,
                            color = AppColors.Neutral,
                            shape = RoundedCornerShape(DimensionTokens.scaledDp(12))
                        )
                        .padding(vertical = DimensionTokens.scaledDp(14), horizontal = DimensionTokens.scaledDp(8)),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Image(
                        painter = painterResource(2131231027),
                        contentDescription = null,
                        modifier = Modifier.size(DimensionTokens.scaledDp(24))
                    )
                    AppText(
                        text = stringResource(2131886714),
                        color = AppColors.Neutral,
                        fontFamily = FontFamily(Font(R.font.inter_regular)),
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = DimensionTokens.scaledDp(8))
                            .weight(1f)
                    )
                    // Only an AppModelChild shows its size text. Any other AppModel shows an empty
                    // string.
                    AppText(
                        text = if (app is AppModelChild) app.details.sizeText else "",
                        fontSize = 12,
                        color = AppColors.Neutral,
                        fontWeight = FontWeight.SemiBold,
                        fontFamily = FontFamily(Font(R.font.inter_regular))
                    )
                }
                // The badge row is declared after the bordered row inside the Box, so it is drawn
                // on top of it.
                Row(
                    modifier = Modifier
                        .align(Alignment.TopCenter)
                        .background(
                            brush = Brush.linearGradient(listOf(Color(0xFFFFBF1C), Color(0xFFFF6900))),
                            shape = RoundedCornerShape(DimensionTokens.scaledDp(12))
                        )
                        .padding(horizontal = DimensionTokens.scaledDp(8)),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Image(
                        painter = painterResource(2131231034),
                        contentDescription = null,
                        modifier = Modifier.size(DimensionTokens.scaledDp(20)).padding(DimensionTokens.scaledDp(4))
                    )
                    AppText(
                        text = stringResource(2131886447),
                        fontSize = 10,
                        color = AppColors.Neutral,
                        fontWeight = FontWeight.Medium
                    )
                }
            }
        }
    }
}

/**
 * Returns a TextCache for the given direction, style, density and font resolver. It reuses the
 * caller's cache or the shared TextCache.current when everything matches, and otherwise creates
 * one.
 */
fun obtainTextCache(
    current: TextCache?,
    layoutDirection: LayoutDirection,
    textStyle: TextStyle,
    density: Density,
    fontFamily: FontFamily.Resolver
): TextCache {
    // The caller's cache is checked first. The style is compared after resolveDefaults, since the
    // cache stores the resolved style. The resolver is compared by identity, so an equal but
    // different resolver instance misses.
    if (
        current != null &&
        layoutDirection == current.layoutDirection &&
        resolveDefaults(textStyle, layoutDirection) == current.textStyle &&
        density.density == current.density.density &&
        density.fontScale == current.density.fontScale &&
        fontFamily === current.fontFamily
    ) {
        return current
    }

    // The second check uses the shared last-built cache. For example, a caller that passes null
    // but the same inputs as the previous call gets TextCache.current back.
    val last = TextCache.current
    if (
        last != null &&
        layoutDirection == last.layoutDirection &&
        resolveDefaults(textStyle, layoutDirection) == last.textStyle &&
        density.density == last.density.density &&
        density.fontScale == last.density.fontScale &&
        fontFamily === last.fontFamily
    ) {
        return last
    }

    // A new Density is built from the density and font scale values, so the cache keeps its own
    // Density rather than the caller's object.
    val newTextStyle = resolveDefaults(textStyle, layoutDirection)
    val newDensity = Density(density.density, density.fontScale)

    // Storing the new cache as TextCache.current lets the next call with the same inputs hit the
    // second check, even if its caller kept no cache.
    return TextCache(layoutDirection, newTextStyle, newDensity, fontFamily).also {
        TextCache.current = it
    }
}
