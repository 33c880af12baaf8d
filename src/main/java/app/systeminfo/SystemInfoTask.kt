package app.systeminfo

import android.content.Intent
import app.wiring.ControllerContext
import model.AppItem
import model.OfferResult
import speedtest.SpeedTestRunner
import speedtest.SpeedTestViewModel

/**
 * Kind 0 (the notification blocker, built over its ControllerContext) lists the apps; kind 8 starts
 * the speed test on the server the ViewModel has chosen.
 */
class SystemInfoTask(private val captured: Any?, private val kind: Int) {

    constructor(repo: ControllerContext) : this(repo, 0)

    /**
     * Lists the apps that have a launcher entry, other than this one, each marked with whether the
     * block list holds it.
     */
    operator fun invoke(): OfferResult {
        val repo = captured as ControllerContext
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

    suspend fun run() {
        when (kind) {
            8 -> SpeedTestRunner(captured as SpeedTestViewModel, 1).run()
        }
    }
}
