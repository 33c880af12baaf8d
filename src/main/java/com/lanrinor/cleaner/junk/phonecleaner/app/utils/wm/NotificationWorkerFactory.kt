package com.lanrinor.cleaner.junk.phonecleaner.app.utils.wm

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.ListenableWorker
import androidx.work.PeriodicWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters
import app.compat.NotificationHolder
import com.lanrinor.cleaner.junk.phonecleaner.app.R
import java.util.concurrent.TimeUnit

/**
 * Builds NotificationWorker with the NotificationHolder it needs; WorkManager's own factory only
 * knows the two-argument constructor. The Application's WorkManager configuration sets it.
 */
class NotificationWorkerFactory(private val notifyNotice: NotificationHolder) : WorkerFactory() {
    override fun createWorker(
        appContext: Context,
        workerClassName: String,
        workerParameters: WorkerParameters
    ): ListenableWorker? =
        if (workerClassName == NotificationWorker::class.java.name) NotificationWorker(appContext, workerParameters, notifyNotice)
        else null
}

/**
 * Creates the channel the quick-action notification posts to and runs NotificationWorker every
 * 15 minutes; an already scheduled run is kept.
 */
fun scheduleNotificationWorker(context: Context) {
    val channelId = context.getString(R.string.notification_channel_id)
    (context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).createNotificationChannel(
        NotificationChannel(channelId, channelId, NotificationManager.IMPORTANCE_DEFAULT)
    )
    WorkManager.getInstance(context).enqueueUniquePeriodicWork(
        "NotificationWorker",
        ExistingPeriodicWorkPolicy.KEEP,
        PeriodicWorkRequestBuilder<NotificationWorker>(15, TimeUnit.MINUTES).build()
    )
}
