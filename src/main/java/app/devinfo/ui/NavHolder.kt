/*
 * Holds the activity and NavHostController and builds the callback objects once per instance. Each
 * object keeps a reference back to this holder plus an integer id. For NavCallback the id picks
 * the route through its when block; the other classes read their ids internally.
 */
package app.devinfo.ui

import android.app.Activity
import app.dispatch5.DeferredAction
import app.navigation.NavActionHandler
import app.navigation.NavigationAction
import androidx.navigation.NavHostController
import cleaner.ActionKind
import cleaner.ActionSource

class NavHolder(
    val activity: Activity?,
    val navController: NavHostController,
    category: ActionSource?,
    groupId: ActionKind?,
) {
    val onGroupClick: NavigationAction = NavigationAction(this, 20)
    val onAdClick: NavigateAction = NavigateAction(this, 12)
    val onShareClick: NavigationAction = NavigationAction(this, 26)
    val onCleanClick: NavigateAction = NavigateAction(this, 1)
    /**
     * With id 3 this falls into NavCallback's else branch and opens PreviewImageDestination with
     * the given string.
     */
    val onNavigateHome: NavCallback = NavCallback(this, 3)
    val onNavigateBack: NavigateAction = NavigateAction(this, 3)
    // onDialogDismiss (DialogDismissAction 9) is not in the tree.
    val onSettingsClick: NavigateAction = NavigateAction(this, 4)
    val onPermissionClick: NavigateAction = NavigateAction(this, 5)
    val navActionL: NavActionHandler = NavActionHandler(this, 27)
    val intM: NavigateAction = NavigateAction(this, 2)
    val intN: NavigateAction = NavigateAction(this, 6)
    val intO: NavigateAction = NavigateAction(this, 7)
    val intP: NavigateAction = NavigateAction(this, 8)
    val intQ: NavigateAction = NavigateAction(this, 9)
    val intR: NavigateAction = NavigateAction(this, 10)
    val intS: NavigateAction = NavigateAction(this, 11)
    val navActionT: NavActionHandler = NavActionHandler(this, 23)
    val navActionU: NavActionHandler = NavActionHandler(this, 24)
    val navigationV: NavigationAction = NavigationAction(this, 21)
    val navigationW: NavigationAction = NavigationAction(this, 22)
    val navigationX: NavigationAction = NavigationAction(this, 23)
    val navActionY: NavActionHandler = NavActionHandler(this, 25)
    val navigationZ: NavigationAction = NavigationAction(this, 24)
    val navActionA: NavActionHandler = NavActionHandler(this, 26)
    val navigationB: NavigationAction = NavigationAction(this, 25)
    val navActionC: NavActionHandler = NavActionHandler(this, 28)
    val navigationD: NavigationAction = NavigationAction(this, 27)
    val navigationE: NavigationAction = NavigationAction(this, 28)
    val navActionF: NavActionHandler = NavActionHandler(this, 29)
    /**
     * Ids 0, 1 and 2 navigate to JalneRelScreenshotsDestination, JalneRelDetailDestination and
     * DcDuplicateDestination.
     */
    val onNavigateDelete: NavCallback = NavCallback(this, 0)
    val onNavigateResult: NavCallback = NavCallback(this, 1)
    val onNavigateCongrats: NavCallback = NavCallback(this, 2)
    val navigationJ: NavigationAction = NavigationAction(this, 29)
    val onBackPressed: NavigateAction = NavigateAction(this, 0)
    /**
     * category and groupId are not kept as properties; this DeferredAction is the only place they
     * go.
     */
    val deferredAction: DeferredAction = DeferredAction(this, category, groupId, 6)
}
