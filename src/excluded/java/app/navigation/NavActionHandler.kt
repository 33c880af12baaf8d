package app.navigation

import app.animation2.IntCallback
import app.devinfo.ui.AppUsageReportDestination
import app.devinfo.ui.JalneRelDestination
import app.devinfo.ui.DeviceInfoScreen
import app.devinfo.ui.NavHolder
import app.devinfo.ui.NotificationBlockerDetailDestination
import app.devinfo.ui.PremiumDestination
import app.devinfo.ui.SmartScanningDestination
import app.devinfo.ui.VideoPlayerDestination
import app.settings.ui.CleanerKind
import app.tasks3.ActionFactory
import app.tasks3.ActionId
import b8.x_2
import cleaner.ActionState
import cleaner.CleanerType
import v.k_2

/**
 * The kind value picks one fixed routing branch per instance. A p1 of the wrong type for that
 * branch throws ClassCastException.
 */
class NavActionHandler(
    private val actions: NavHolder,
    private val kind: Int
) : (Any?) -> Unit {

    /**
     * The scope argument is not stored. Only actions and kind are kept.
     */
    constructor(scope: k_2, actions: NavHolder, kind: Int) : this(actions, kind)

    override fun invoke(p1: Any?) {
        when (kind) {
            // Kind 0 maps each menu ActionId to exactly one NavHolder callback. REMOVE_ADS opens
            // the upgrade route with a null argument.
            0 -> when (p1 as ActionId) {
                ActionId.CLOSE_MENU -> actions.onBackPressed()
                ActionId.HELP -> actions.onNavigateHelp()
                ActionId.REMOVE_ADS -> actions.onNavigateUpgrade(null)
                ActionId.FEEDBACK -> actions.onNavigateFeedback()
                ActionId.LANGUAGE -> actions.onNavigateLanguage()
                ActionId.AD_REMOVER -> actions.onAdClick()
                ActionId.PRIVACY -> actions.onNavigatePrivacy()
                ActionId.ABOUT -> actions.onNavigateAbout()
            }
            1 -> actions.onNavigateCategory((p1 as ActionFactory).name)
            2 -> when (p1 as CleanerKind) {
                // APP_CACHE and DEEP_CLEANER pass an empty string rather than a name.
                CleanerKind.APP_CACHE -> actions.onNavigateAppList("")
                CleanerKind.APP_UNINSTALLER -> actions.onGroupClick()
                CleanerKind.POWER_BOOST -> actions.onNavigateCleaner()
                CleanerKind.DEEP_CLEANER -> actions.onNavigateCategory("")
                CleanerKind.FILE_CLEANER -> actions.onNavigateTrash()
                CleanerKind.NOTIFICATION_BLOCKER -> actions.onNavigateSmartScan()
            }
            // A null ActionFactory sends "" instead of failing. Kinds 10, 4 and 11 behave the same
            // way.
            3 -> actions.onNavigateResult((p1 as ActionFactory?)?.name ?: "")
            4 -> actions.onNavigateCongrats((p1 as ActionFactory?)?.name ?: "")
            5 -> {
                // Any non-null factory opens the detail route; null opens the default route. Kinds
                // 14 and 17 repeat this rule.
                if (p1 as ActionFactory? != null) actions.onNavigateCleanerDetail()
                else actions.onNavigateCleanerDefault()
            }
            6 -> actions.onNavigatePackage(p1 as String)
            7 -> actions.onNavigateAppUsage()
            // p1 must be a non-null String because maskSlashes is applied before routing. Kinds
            // 12, 15, 18 and 20 take the same route.
            8 -> actions.onNavigateHome(DeviceInfoScreen.maskSlashes(p1 as String))
            9 -> actions.onNavigateDelete((p1 as ActionFactory?)?.name ?: "")
            10 -> actions.onNavigateResult((p1 as ActionFactory?)?.name ?: "")
            11 -> actions.onNavigateCongrats((p1 as ActionFactory?)?.name ?: "")
            12 -> actions.onNavigateHome(DeviceInfoScreen.maskSlashes(p1 as String))
            13 -> actions.onNavigateSubRoute(DeviceInfoScreen.maskSlashes(p1 as String))
            14 -> {
                if (p1 as ActionFactory? != null) actions.onNavigateCleanerDetail()
                else actions.onNavigateCleanerDefault()
            }
            15 -> actions.onNavigateHome(DeviceInfoScreen.maskSlashes(p1 as String))
            16 -> actions.onNavigateSubRoute(DeviceInfoScreen.maskSlashes(p1 as String))
            17 -> {
                if (p1 as ActionFactory? != null) actions.onNavigateCleanerDetail()
                else actions.onNavigateCleanerDefault()
            }
            18 -> actions.onNavigateHome(DeviceInfoScreen.maskSlashes(p1 as String))
            19 -> actions.onNavigateSubRoute(DeviceInfoScreen.maskSlashes(p1 as String))
            20 -> actions.onNavigateHome(DeviceInfoScreen.maskSlashes(p1 as String))
            // This mirrors kind 2 for CleanerType, which has no notification-blocker case.
            21 -> when (p1 as CleanerType) {
                CleanerType.APP_CACHE -> actions.onNavigateAppList("")
                CleanerType.APP_UNINSTALL -> actions.onGroupClick()
                CleanerType.POWER_BOOST -> actions.onNavigateCleaner()
                CleanerType.DEEP_CLEANER -> actions.onNavigateCategory("")
                CleanerType.FILE_CLEANER -> actions.onNavigateTrash()
            }
            22 -> when (p1 as ActionState) {
                ActionState.QUICK_SCAN -> actions.onNavigateSmartScan()
                ActionState.DEEP_SCAN -> actions.onNavigateTrash()
            }
            23 -> x_2.c(actions.navController, DeviceInfoScreen.appendPath(NotificationBlockerDetailDestination.DESTINATION, *arrayOf<String>(p1 as String)))
            24 -> x_2.c(actions.navController, DeviceInfoScreen.appendPath(SmartScanningDestination.DESTINATION, *arrayOf<String>(p1 as String)))
            25 -> x_2.c(actions.navController, DeviceInfoScreen.appendPath(VideoPlayerDestination.DESTINATION, *arrayOf<String>(p1 as String)))
            // Only this destination accepts a null argument; it becomes "" before being appended.
            26 -> x_2.c(actions.navController, DeviceInfoScreen.appendPath(AppUsageReportDestination.DESTINATION, *arrayOf<String>((p1 as String?) ?: "")))
            27 -> x_2.c(actions.navController, DeviceInfoScreen.appendPath(PremiumDestination.DESTINATION, *arrayOf<String>(p1 as String)))
            // p1 is ignored here.
            28 -> actions.navController.b("GoOnboarding", IntCallback(18));
            else -> x_2.c(actions.navController, DeviceInfoScreen.appendPath(JalneRelDestination.DESTINATION, *arrayOf<String>(
                p1 as String
            )))
        }
    }
}
