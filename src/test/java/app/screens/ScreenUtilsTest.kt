/*
 * Checks that ScreenUtils reports the APP_REPORT permission from the usage-stats app op alone. It
 * flips that op for this app's uid and reads the state after each change.
 */
package app.screens

import android.app.AppOpsManager
import android.content.Context
import android.os.Process
import androidx.test.core.app.ApplicationProvider
import app.permission.PermissionState
import app.permission.PermissionType
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ScreenUtilsTest {
    @Test
    fun usageReportIsGrantedOnlyByTheUsageAccessAppOp() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        val appOps = shadowOf(context.getSystemService(AppOpsManager::class.java))
        fun usageAccess(mode: Int) =
            appOps.setMode(AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), context.packageName, mode)
        // MODE_IGNORED reads as DENIED.
        usageAccess(AppOpsManager.MODE_IGNORED)
        assertEquals(PermissionState.DENIED, ScreenUtils.checkPermission(context, PermissionType.APP_REPORT))
        // Only the mode changes between the two calls, so the switch to GRANTED comes from it.
        usageAccess(AppOpsManager.MODE_ALLOWED)
        assertEquals(PermissionState.GRANTED, ScreenUtils.checkPermission(context, PermissionType.APP_REPORT))
    }
}
