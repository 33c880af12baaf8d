/*
 * Writes one BlockNotificationRecord into statement positions 1 to 6: id and timeInMillis through
 * c, and title, message, pkgName and appName through f.
 */
package app.storage2

import app.notify.BlockNotificationRecord
import app.util2.q_2
import v8.d_2

class AppEntityInsertAdapter : q_2<BlockNotificationRecord>() {
    /**
     * Positions are fixed, so reordering these calls changes which field lands in which slot.
     */
    override fun N(statement: d_2, blockNotificationRecord: BlockNotificationRecord) {
        statement.c(1, blockNotificationRecord.id)
        statement.f(2, blockNotificationRecord.title)
        statement.f(3, blockNotificationRecord.message)
        statement.f(4, blockNotificationRecord.pkgName)
        statement.f(5, blockNotificationRecord.appName)
        statement.c(6, blockNotificationRecord.timeInMillis)
    }
}
