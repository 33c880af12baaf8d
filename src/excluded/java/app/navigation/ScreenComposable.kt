package app.navigation

import actions.ContextLambda
import android.content.Context
import b8.e_2
import backup.BackupItem
import detail.DetailRowLayout
import e1.b1_2
import e1.n_2
import e1.o_2
import e1.s_2
import e1.x2_2
import feedback.Base64Line
import giftcard.DeepCleaningScanGroup
import giftcard.GiftCardDetailContent
import launcher.RegisterIntentLauncherInner
import media.ResultImage
import app.callback.c_2
import query.WrapQueryColumn
import app.devinfo.ui.AppUsageReportDestination
import app.devinfo.ui.JalneRelDestination
import routes.ScreenRouter
import app.devinfo.ui.SmartScanningDestination
import routes.buildRoutePattern
import scanning.AnimatedScanText
import spline.SplineMathPath
import app.tasks3.ActionFactory
import v.k_2

/**
 * Content of one navigation destination; [screen] selects which destination this instance draws.
 */
class ScreenComposable(
    val barcodeScanner: x2_2,
    val navController: b1_2,
    val screenState: b1_2,
    val router: ScreenRouter,
    val context: Context,
    val screen: Int,
) : c_2<k_2, e_2, o_2?, Int, Unit> {

    /**
     * This constructor leaves out the screen and fixes it at 7, which draws SplineMathPath.
     */
    constructor(
        barcodeScanner: x2_2,
        router: ScreenRouter,
        context: Context,
        navController: b1_2,
        screenState: b1_2,
    ) : this(barcodeScanner, navController, screenState, router, context, 7)

    /**
     * This has the same arguments as the primary constructor in a different order and passes
     * screen through unchanged.
     */
    constructor(
        barcodeScanner: x2_2,
        router: ScreenRouter,
        navController: b1_2,
        screenState: b1_2,
        context: Context,
        screen: Int,
    ) : this(barcodeScanner, navController, screenState, router, context, screen)

    override fun invoke(
        scope: k_2,
        backStackEntry: e_2,
        composer: o_2?,
        index: Int,
    ) {

        // Any screen value outside 0 to 8 falls through to the else branch and draws Base64Line,
        // so a wrong index still renders a screen instead of failing.
        when (screen) {
            0 -> {
                // The route is null when barcodeScanner.value is null or its b is null. A non-null
                // value of another type makes the cast throw.
                val route = (barcodeScanner.value as e_2?)?.b?.let { it.b.e as String? }
                // Every branch requires a non-null s_2 composer, and the cast throws otherwise.
                val composerImpl = composer as s_2
                // Each callback is cached under router or context, so it keeps the same identity
                // across recompositions until that key changes.
                val onBackClicked = rememberedFor(composerImpl, router) { RouterLambda(router, 0) }
                val onScanCardVisible = rememberedFor(composerImpl, context) { ContextLambda(context, 1) }
                RegisterIntentLauncherInner(
                    route = route,
                    appColors = navController,
                    appShapes = screenState,
                    onBackClicked = onBackClicked,
                    onScanCardVisible = onScanCardVisible,
                    currentRoute = router.sharedState,
                    coroutineScope = null,
                    onClearFocus = null,
                    composer = composerImpl,
                    changed = 0
                )
            }

            1 -> {
                val route = (barcodeScanner.value as e_2?)?.b?.let { it.b.e as String? }
                val composerImpl = composer as s_2
                val onLanguageSelected = rememberedFor(composerImpl, router) { RouterLambda(router, 7) }
                val onGiftCardVisible = rememberedFor(composerImpl, context) { ContextLambda(context, 5) }
                BackupItem(
                    route = route,
                    appColors = navController,
                    appShapes = screenState,
                    currentRoute = router.sharedState,
                    onLanguageSelected = onLanguageSelected,
                    onGiftCardVisible = onGiftCardVisible,
                    coroutineScope = null,
                    composer = composerImpl,
                    changed = 0
                )
            }

            2 -> {
                val route = (barcodeScanner.value as e_2?)?.b?.let { it.b.e as String? }
                val composerImpl = composer as s_2
                val onCountrySelected = rememberedFor(composerImpl, router) { RouterCallback(router, 6) }
                val onQrScanned = rememberedFor(composerImpl, context) { ContextLambda(context, 3) }
                GiftCardDetailContent(
                    route = route,
                    appColors = navController,
                    appShapes = screenState,
                    onCountrySelected = onCountrySelected,
                    onBarcodeScanned = router.sharedState,
                    onQrScanned = onQrScanned,
                    coroutineScope = null,
                    composer = composerImpl,
                    changed = 0
                )
            }

            3 -> {
                val route = (barcodeScanner.value as e_2?)?.b?.let { it.b.e as String? }
                val composerImpl = composer as s_2
                val onCountryPicked = rememberedFor(composerImpl, router) { RouterCallback(router, 20) }
                val onAmountEntered = rememberedFor(composerImpl, context) { ContextLambda(context, 8) }
                ResultImage(
                    route = route,
                    appColors = navController,
                    appShapes = screenState,
                    config = router.screenConfig,
                    onCountryPicked = onCountryPicked,
                    onAmountEntered = onAmountEntered,
                    onActivityResult = router.sharedState,
                    onClearFocus = null,
                    composer = composerImpl,
                    changed = 0
                )
            }

            4 -> {
                // The arguments bundle may be null, and a missing key reads as an empty string.
                val storageBundle = backStackEntry.h.i()
                val storageValue = storageBundle?.getString("isFromStorage") ?: ""
                val noteBundle = AppUsageReportDestination.DESTINATION

                val emailNote = buildRoutePattern(
                    routePattern = noteBundle
                )

                val route = (barcodeScanner.value as e_2?)?.b?.let { it.b.e as String? }
                val composerImpl = composer as s_2
                val onCountryPicked = rememberedFor(composerImpl, context) { ContextLambda(context, 9) }
                // isFromStorage is true only when the argument equals the literal "isFromStorage",
                // so an absent or different value gives false.
                WrapQueryColumn(
                    emailNote = emailNote,
                    currentRoute = route,
                    isFromStorage = storageValue == "isFromStorage",
                    onBackClicked = navController,
                    appShapes = screenState,
                    onCountryPicked = onCountryPicked,
                    onVisibilityToggled = null,
                    currentRoute2 = router.sharedState,
                    composer = composerImpl,
                    changed = 0
                )
            }

            5 -> {
                val route = (barcodeScanner.value as e_2?)?.b?.let { it.b.e as String? }
                val composerImpl = composer as s_2
                val visibleCardIds = rememberedFor(composerImpl, router) { RouterLambda(router, 2) }
                val selectedCardIds = rememberedFor(composerImpl, router) { RouterLambda(router, 3) }
                val onActivityResult = rememberedFor(composerImpl, router) { RouterCallback(router, 0) }
                val onStartScan = rememberedFor(composerImpl, router) { RouterCallback(router, 1) }
                val onPickImage = rememberedFor(composerImpl, router) { RouterCallback(router, 2) }
                val onLanguageSelected = rememberedFor(composerImpl, router) { RouterLambda(router, 4) }
                // This is the only callback in this branch cached under context, so a new context
                // rebuilds it while the router-keyed callbacks stay cached.
                val onBackClicked = rememberedFor(composerImpl, context) { ContextLambda(context, 2) }

                DetailRowLayout(
                    route = route,
                    mapState = navController,
                    userCodeInput = screenState,
                    visibleCardIds = visibleCardIds,
                    selectedCardIds = selectedCardIds,
                    onActivityResult = onActivityResult,
                    onStartScan = onStartScan,
                    onPickImage = onPickImage,
                    onLanguageSelected = onLanguageSelected,
                    onBackClicked = onBackClicked,
                    coroutineScope = null,
                    onClearFocus = null,
                    onQrScanned = null,
                    composer = composerImpl,
                    changed = 0
                )
            }

            6 -> {
                val storageBundle = backStackEntry.h.i()
                val storageValue = storageBundle?.getString("from_hi") ?: ""
                // isFromHamburger is true only when the argument equals the literal "from_hi", so
                // an absent or different value gives false.
                val isFromHamburger = storageValue == "from_hi"
                val noteBundle = JalneRelDestination.DESTINATION

                val emailNote = buildRoutePattern(routePattern = noteBundle)

                val route = (barcodeScanner.value as e_2?)?.b?.let { it.b.e as String? }
                val composerImpl = composer as s_2
                val onLanguageSelected = rememberedFor(composerImpl, router) { RouterLambda(router, 5) }
                val onCountryPicked = rememberedFor(composerImpl, context) { ContextLambda(context, 4) }
                // Two callbacks in this branch share the router key but use separate cache slots,
                // because each rememberedFor call reads its own position.
                val onCountryPicked2 = rememberedFor(composerImpl, router) { RouterLambda(router, 6) }
                AnimatedScanText(
                    isFromHamburger = isFromHamburger,
                    emailNote = emailNote,
                    currentRoute = route,
                    onBackClicked = navController,
                    appShapes = screenState,
                    onLanguageSelected = onLanguageSelected,
                    onCountryPicked = onCountryPicked,
                    onVisibilityToggled = null,
                    onCountryPicked2 = onCountryPicked2,
                    composer = composerImpl,
                    changed = 0
                )
            }

            7 -> {
                val route = (barcodeScanner.value as e_2?)?.b?.let { it.b.e as String? }
                val composerImpl = composer as s_2
                val onLanguagePicked = rememberedFor(composerImpl, context) { ContextLambda(context, 7) }
                SplineMathPath(
                    route = route,
                    currentRoute = router.sharedState,
                    onLanguagePicked = onLanguagePicked,
                    appColors = navController,
                    appShapes = screenState,
                    coroutineScope = null,
                    composer = composerImpl,
                    changed = 0
                )
            }

            8 -> {
                val storageBundle = backStackEntry.h.i()
                val dummyPrayer = storageBundle?.getString("isFromTools") ?: ""
                // selmeVio is true when the "isFromTools" argument is empty or absent.
                val selmeVio = dummyPrayer == ""

                // Only a non-empty argument reaches valueOf, so the scan type is null exactly when
                // selmeVio is true.
                val scanType = if (!selmeVio) {
                    ActionFactory.valueOf(dummyPrayer)
                } else null

                val userNoteBundle = SmartScanningDestination.DESTINATION
                val currentRoute = buildRoutePattern(routePattern = userNoteBundle)

                val route = (barcodeScanner.value as e_2?)?.b?.let { it.b.e as String? }
                val composerImpl = composer as s_2
                val onNavigateToResult = rememberedFor(composerImpl, router) { RouterCallback(router, 9) }
                val onClearScannedTask = rememberedFor(composerImpl, router) { RouterCallback(router, 10) }
                val onOpenEditor = rememberedFor(composerImpl, router) { RouterCallback(router, 11) }
                val onSnackbarRequested = rememberedFor(composerImpl, context) { ContextLambda(context, 6) }
                DeepCleaningScanGroup(
                    scanRoute = currentRoute,
                    currentRoute = route,
                    appColors = navController,
                    appShapes = screenState,
                    currentRoute2 = scanType,
                    onNavigateToResult = onNavigateToResult,
                    onClearScannedTask = onClearScannedTask,
                    onOpenEditor = onOpenEditor,
                    onSnackbarRequested = onSnackbarRequested,
                    sharedState = router.sharedState,
                    activity = null,
                    coroutineScope = null,
                    composer = composerImpl,
                    changed = 0
                )
            }

            else -> {
                val route = (barcodeScanner.value as e_2?)?.b?.let { it.b.e as String? }
                val composerImpl = composer as s_2
                val onNavigateToResult = rememberedFor(composerImpl, router) { RouterLambda(router, 17) }
                val onOpenEditor = rememberedFor(composerImpl, router) { RouterLambda(router, 18) }
                val onSnackbarRequested = rememberedFor(composerImpl, context) { ContextLambda(context, 10) }
                Base64Line(
                    route = route,
                    appColors = navController,
                    appShapes = screenState,
                    onNavigateToResult = onNavigateToResult,
                    onOpenEditor = onOpenEditor,
                    onSnackbarRequested = onSnackbarRequested,
                    coroutineScope = null,
                    composer = composerImpl,
                    changed = 0
                )
            }
        }
    }

    /**
     * Returns the value cached in [composer], creating and storing a new one when [key]
     * changed or nothing has been cached yet.
     */
    private inline fun <T> rememberedFor(composer: s_2, key: Any?, create: () -> T): T {
        // The key is checked before the cached value is read, so a changed key replaces the stored
        // value even when one already exists.
        val changed = composer.h(key)
        // P() takes no key, so it reads whatever the composer holds at its current position; each
        // branch must keep its rememberedFor calls in a fixed order.
        var value = composer.P()
        // n_2.a marks a slot with nothing stored yet and is compared by identity. On first
        // composition the factory always runs; afterwards it runs again only when the key changes.
        if (changed || value === n_2.a) {
            value = create()
            // The new value is written back, so the next recomposition gets the same instance back
            // while the key stays unchanged.
            composer.l0(value)
        }
        // The slot holds an untyped value, so the cast to T cannot be checked here.
        @Suppress("UNCHECKED_CAST")
        return value as T
    }
}
