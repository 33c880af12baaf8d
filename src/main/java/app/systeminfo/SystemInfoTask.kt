package app.systeminfo

import android.content.Intent
import app.wiring.ControllerContext
import model.AppItem
import model.OfferResult

/**
 * Lists the apps that have a launcher entry, other than this one, each marked with whether the
 * block list holds it.
 */
class SystemInfoTask(private val repo: ControllerContext) {
    operator fun invoke(): OfferResult {
        val packageManager = repo.context.packageManager
        val launcher = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
        val apps = packageManager.queryIntentActivities(launcher, 0)
            .map { it.activityInfo.applicationInfo }
            .distinctBy { it.packageName }
            .filter { it.packageName != repo.context.packageName }
            .map {
                AppItem(
                    packageName = it.packageName,
                    name = it.loadLabel(packageManager).toString(),
                    icon = it.loadIcon(packageManager),
                    isBlocked = repo.blockController.isAppBlocked(it.packageName)
                )
            }
        return OfferResult(data = apps)
    }
}
