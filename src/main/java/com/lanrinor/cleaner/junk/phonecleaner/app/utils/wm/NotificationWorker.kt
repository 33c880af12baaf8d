/*
 * Background work that posts one ongoing custom notification with three tap targets, each opening
 * a different cleaner action. doWork first builds three activity PendingIntents, wires the same
 * three into both the collapsed and expanded RemoteViews layouts, then builds the notification on
 * the channel named by a string resource. The notification manager comes from the injected
 * NotificationHolder, and posting happens only when POST_NOTIFICATIONS is granted.
 */
package com.lanrinor.cleaner.junk.phonecleaner.app.utils.wm

import android.Manifest
import android.app.PendingIntent
import android.content.Context
import android.content.pm.PackageManager
import android.widget.RemoteViews
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import androidx.work.Worker
import androidx.work.WorkerParameters
import cleaner.ActionKind
import com.lanrinor.cleaner.junk.phonecleaner.app.R
import app.compat.NotificationHolder

class NotificationWorker(
    private val context: Context,
    workerParams: WorkerParameters,
    private val notifyNotice: NotificationHolder
) : Worker(context, workerParams) {

    override fun doWork(): Result {

        // Request codes 1, 2 and 3 keep the three PendingIntents apart; with one shared code,
        // intents that differ only in extras would match and FLAG_UPDATE_CURRENT would overwrite
        // one with another.
        val smartScanningIntent = PendingIntent.getActivity(
            context, 1, NotificationHolder.intentFor(context, ActionKind.SMART_SCANNING),
            PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
        )
        val storageCleanerIntent = PendingIntent.getActivity(
            context, 2, NotificationHolder.intentFor(context, ActionKind.STORAGE_CLEANER),
            PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
        )

        val aiCleaningIntent = PendingIntent.getActivity(
            context, 3, NotificationHolder.intentFor(context, ActionKind.AI_CLEANER),
            PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
        )

        val collapsedView =
            RemoteViews(context.packageName, R.layout.layout_collapsed_notification_view).apply {
                setOnClickPendingIntent(
                    R.id.headerLogoView, smartScanningIntent
                )
                setOnClickPendingIntent(
                    R.id.viewCleaningNote, storageCleanerIntent
                )
                setOnClickPendingIntent(
                    R.id.aiCleaningNote, aiCleaningIntent
                )
            }

        // The expanded layout repeats the same three click bindings, so taps act the same
        // whichever size is shown.
        val expandedView =
            RemoteViews(context.packageName, R.layout.layout_expanded_notification_view).apply {
                setOnClickPendingIntent(
                    R.id.headerLogoView, smartScanningIntent
                )
                setOnClickPendingIntent(
                    R.id.viewCleaningNote, storageCleanerIntent
                )
                setOnClickPendingIntent(
                    R.id.aiCleaningNote, aiCleaningIntent
                )
            }

        NotificationCompat.Builder(
            context, context.getString(R.string.notification_channel_id)
        ).apply {
            setStyle(NotificationCompat.BigTextStyle())
            setCustomContentView(collapsedView)
            setCustomBigContentView(expandedView)


            // Marked ongoing and not auto-cancelled, so a tap on the notification does not remove
            // it.
            setAutoCancel(false)
            setOngoing(true)

            setSmallIcon(R.mipmap.ic_notification_logo)
            setContentText(context.getString(R.string.app_name))
            setPriority(4)

            setContentTitle(context.getString(R.string.notification_channel_id))
            setTicker(context.getString(R.string.app_name))
            setWhen(System.currentTimeMillis())


            val notificationManager = notifyNotice.notificationManager
            if (ContextCompat.checkSelfPermission(context, Manifest.permission.POST_NOTIFICATIONS) == PackageManager.PERMISSION_GRANTED) {
                // Fixed id 1 with no tag, so each run replaces the earlier notification instead of
                // adding another; build() here is the builder's own, called inside apply.
                notificationManager.notify(null, 1, build())
            }

        }
        // Reports success even when the permission was missing and nothing was posted.
        return Result.success()

    }

}
