package com.lanrinor.cleaner.junk.phonecleaner.app.notificationblocker.service

import app.notify.BlockNotificationRecord
import app.wiring.DaoHolder

/**
 * Where the listener service keeps the notifications it blocked: each one becomes a row of
 * block_notification_table. Called off the main thread.
 */
class NotificationCleanerSetting(private val repo: DaoHolder) {
    fun save(record: BlockNotificationRecord) {
        repo.dao.insert(record)
    }
}
