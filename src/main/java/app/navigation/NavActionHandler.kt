/*
 * Turns one untyped argument into a single navigation call, with kind choosing the rule once at
 * construction. Many kinds cast the argument to an enum, a cleaner type or a route string and
 * forward it to one NavHolder method. Kinds 23 to 27, and any kind outside 0 to 28, build a route
 * with Routes.withArgs and drive the NavController directly. Where a kind casts its argument, a
 * value of another type fails at the cast.
 */
package app.navigation

import androidx.compose.animation.AnimatedContentScope
import app.animation2.IntCallback
import app.devinfo.ui.AppUsageReportDestination
import app.devinfo.ui.JalneRelDestination
import app.devinfo.ui.Routes
import app.devinfo.ui.NavHolder
import app.devinfo.ui.NotificationBlockerDetailDestination
import app.devinfo.ui.PremiumDestination
import app.devinfo.ui.SmartScanningDestination
import app.devinfo.ui.VideoPlayerDestination
import app.settings.ui.CleanerKind
import app.tasks3.ActionId
import cleaner.ActionState
import cleaner.CleanerType

class NavActionHandler(
    private val actions: NavHolder,
    private val kind: Int
) : (Any?) -> Unit {

    constructor(scope: AnimatedContentScope, actions: NavHolder, kind: Int) : this(actions, kind)

    /**
     * The type of p1 depends on kind: ActionId for 0, CleanerKind for 2, CleanerType for 21,
     * ActionState for 22, nullable enums for 3, 4, 5, 9, 10, 11, 14 and 17, and strings for the
     * route kinds.
     */
    override fun invoke(p1: Any?) {
        when (kind) {
            // Kind 0 maps each menu ActionId to exactly one NavHolder callback. REMOVE_ADS opens
            // the premium route with an empty argument.
            0 -> when (p1 as ActionId) {
                ActionId.CLOSE_MENU -> actions.onBackPressed()
                ActionId.HELP -> Unit // onNavigateHelp: NavHolder holds no member for it in the tree.
                ActionId.REMOVE_ADS -> actions.navActionL("")
                ActionId.FEEDBACK -> actions.onSettingsClick()
                ActionId.LANGUAGE -> Unit // onNavigateLanguage: NavHolder holds no member for it in the tree.
                ActionId.AD_REMOVER -> actions.onAdClick()
                ActionId.PRIVACY -> actions.onPermissionClick()
                ActionId.ABOUT -> Unit // onNavigateAbout: NavHolder holds no member for it in the tree.
            }
            // Sends the enum constant's name, so a constant named X arrives as "X"; a null
            // argument fails the cast here, unlike kind 3.
            1 -> actions.navActionF((p1 as Enum<*>).name)
            2 -> when (p1 as CleanerKind) {
                // JUNK_CLEANER and AI_CLEANER pass an empty string rather than a name.
                CleanerKind.JUNK_CLEANER -> actions.navActionU("")
                CleanerKind.BATTERY_MANAGER -> actions.onGroupClick()
                CleanerKind.SECURITY -> actions.navigationX()
                CleanerKind.AI_CLEANER -> actions.navActionF("")
                CleanerKind.WHATSAPP_CLEANER -> actions.intR()
                CleanerKind.APP_MANAGER -> actions.intO()
            }
            // A null enum is sent as the empty string instead of failing the cast; kind 10 does
            // the same, and kinds 4, 9 and 11 follow the same rule.
            3 -> actions.onNavigateResult((p1 as Enum<*>?)?.name ?: "")
            4 -> actions.onNavigateCongrats((p1 as Enum<*>?)?.name ?: "")
            5 -> {
                // Only nullness matters: any constant calls navigationD and null calls
                // navigationE. Kinds 14 and 17 behave identically.
                if (p1 as Enum<*>? != null) actions.navigationD()
                else actions.navigationE()
            }
            6 -> actions.navActionT(p1 as String)
            7 -> actions.intQ()
            // The string goes through Routes.maskSlashes before it is used as the argument; kinds
            // 12, 15, 18 and 20 do exactly this, and kinds 13, 16 and 19 do the same for
            // navActionY.
            8 -> actions.onNavigateHome(Routes.maskSlashes(p1 as String))
            9 -> actions.onNavigateDelete((p1 as Enum<*>?)?.name ?: "")
            10 -> actions.onNavigateResult((p1 as Enum<*>?)?.name ?: "")
            11 -> actions.onNavigateCongrats((p1 as Enum<*>?)?.name ?: "")
            12 -> actions.onNavigateHome(Routes.maskSlashes(p1 as String))
            13 -> actions.navActionY(Routes.maskSlashes(p1 as String))
            14 -> {
                if (p1 as Enum<*>? != null) actions.navigationD()
                else actions.navigationE()
            }
            15 -> actions.onNavigateHome(Routes.maskSlashes(p1 as String))
            16 -> actions.navActionY(Routes.maskSlashes(p1 as String))
            17 -> {
                if (p1 as Enum<*>? != null) actions.navigationD()
                else actions.navigationE()
            }
            18 -> actions.onNavigateHome(Routes.maskSlashes(p1 as String))
            19 -> actions.navActionY(Routes.maskSlashes(p1 as String))
            20 -> actions.onNavigateHome(Routes.maskSlashes(p1 as String))
            // This mirrors kind 2 for CleanerType, which has no app-manager case.
            21 -> when (p1 as CleanerType) {
                CleanerType.JUNK_CLEANER -> actions.navActionU("")
                CleanerType.BATTERY_MANAGER -> actions.onGroupClick()
                CleanerType.SECURITY -> actions.navigationX()
                CleanerType.AI_CLEANER -> actions.navActionF("")
                CleanerType.WHATSAPP_CLEANER -> actions.intR()
            }
            // Quick scan reaches intO, the same target as APP_MANAGER in kind 2, and deep scan
            // reaches intR, the same target as WHATSAPP_CLEANER.
            22 -> when (p1 as ActionState) {
                ActionState.QUICK_SCAN -> actions.intO()
                ActionState.DEEP_SCAN -> actions.intR()
            }
            // These kinds skip NavHolder's helpers and build the route from a destination constant
            // plus the single string argument.
            23 -> actions.navController.navigate(Routes.withArgs(NotificationBlockerDetailDestination.DESTINATION, *arrayOf<String>(p1 as String)))
            24 -> actions.navController.navigate(Routes.withArgs(SmartScanningDestination.DESTINATION, *arrayOf<String>(p1 as String)))
            25 -> actions.navController.navigate(Routes.withArgs(VideoPlayerDestination.DESTINATION, *arrayOf<String>(p1 as String)))
            // Among the withArgs kinds, only this one accepts a null string, sending the empty
            // string in its place.
            26 -> actions.navController.navigate(Routes.withArgs(AppUsageReportDestination.DESTINATION, *arrayOf<String>((p1 as String?) ?: "")))
            27 -> actions.navController.navigate(Routes.withArgs(PremiumDestination.DESTINATION, *arrayOf<String>(p1 as String)))
            // Goes to the fixed route GoOnboarding with IntCallback(18) as the second argument,
            // and p1 is not read.
            28 -> actions.navController.navigate("GoOnboarding", IntCallback(18))
            else -> actions.navController.navigate(Routes.withArgs(JalneRelDestination.DESTINATION, *arrayOf<String>(
                p1 as String
            )))
        }
    }
}
