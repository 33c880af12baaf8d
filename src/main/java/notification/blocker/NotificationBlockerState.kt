/*
 * Holds one immutable snapshot of the notification blocker screen: the selected package and apps
 * screen type, permission state, dialog flags, payloads for blocked notifications and apps, and
 * the all-blocked flag, which starts false with permission DENIED.
 */
package notification.blocker

import app.notify.block.AppsScreenType
import app.optimized.BasePayload
import app.optimized.DefaultPayload
import app.permission.PermissionState

data class NotificationBlockerState(
    val selectedPackage: String = "",
    val selectedState: AppsScreenType = AppsScreenType.ALL_APPS,
    val isPermission: PermissionState = PermissionState.DENIED,
    val showPermissionDialogSettings: Boolean = false,
    val notificationBlockedList: BasePayload = DefaultPayload(),
    val notificationBlockedDetailList: DefaultPayload = DefaultPayload(),
    val appsDataList: BasePayload = DefaultPayload(),
    val showExitScreenDialog: Boolean = false,
    val isAllNotificationBlocked: Boolean = false
)
