/*
 * Function object whose kind picks the action and whose arg supplies the value. Kinds 0 to 3 write
 * arg and fixed values onto a semantics Receiver. Kind 4 tests a String for equality with arg.
 * Kind 5 queries an SqlConnection and returns the matching notification records. Any other kind
 * falls through to the same writes as kind 1.
 */
package app.ui

import app.common2.AppUtils
import app.notify.BlockNotificationRecord
import semantics.Keys
import semantics.Keys2
import semantics.MarkerValue
import semantics.Receiver
import sqlite.SqlConnection

class ActionHandler(
    val arg: String,
    val kind: Int
) : Function1<Any?, Any?> {
    override fun invoke(p0: Any?): Any? {
        // Each branch casts p0 to the type its kind expects, so an argument of another type throws
        // ClassCastException.
        when (kind) {
            0 -> {
                val receiver = p0 as Receiver
                Keys2.setDescription(receiver, arg)
                return Unit
            }
            1 -> {
                val receiver = p0 as Receiver
                Keys2.setDescription(receiver, arg)
                Keys2.setRole(receiver, 5)
                return Unit
            }
            2 -> {
                val receiver = p0 as Receiver
                receiver.set(Keys.label, arg)
                receiver.set(Keys.index, 0.0f)
                return Unit
            }
            3 -> {
                val receiver = p0 as Receiver
                receiver.set(Keys.marker, MarkerValue())
                receiver.set(Keys.label, arg)
                return Unit
            }
            4 -> {
                // A null p0 yields false, since arg is non-null.
                val receiver = p0 as String?
                return (receiver == arg)
            }
            5 -> {
                val connection = p0 as SqlConnection
                val stmt = connection.prepare(
                    "SELECT * from block_notification_table where pkgName=? order by id desc"
                )
                try {
                    // Placeholder indexes start at 1, so this binds arg as the pkgName filter, and
                    // rows come back with the newest id first.
                    stmt.bindText(1, arg)
                    // Column indexes are resolved once before stepping, then reused for every row.
                    val idIdx = AppUtils.getColumnIndexOrThrow(stmt, "id")
                    val titleIdx = AppUtils.getColumnIndexOrThrow(stmt, "title")
                    val messageIdx = AppUtils.getColumnIndexOrThrow(stmt, "message")
                    val pkgNameIdx = AppUtils.getColumnIndexOrThrow(stmt, "pkgName")
                    val appNameIdx = AppUtils.getColumnIndexOrThrow(stmt, "appName")
                    val timeIdx = AppUtils.getColumnIndexOrThrow(stmt, "timeInMillis")

                    val list = ArrayList<BlockNotificationRecord>()
                    while (stmt.step()) {
                        // The stored id is narrowed with toInt, which keeps only the low 32 bits
                        // of the Long.
                        val id = stmt.getLong(idIdx).toInt()
                        val title = stmt.getText(titleIdx)
                        val message = stmt.getText(messageIdx)
                        val pkgName = stmt.getText(pkgNameIdx)
                        val appName = stmt.getText(appNameIdx)
                        val timeInMillis = stmt.getLong(timeIdx)
                        list.add(
                            BlockNotificationRecord(
                                id, title, message,
                                pkgName, appName,
                                timeInMillis
                            )
                        )
                    }
                    return list
                } finally {
                    // Closing in finally releases the statement whether the loop returns or a read
                    // throws.
                    stmt.close()
                }
            }
        }
        // Reached for any kind outside 0 to 5.
        val receiver = p0 as Receiver
        Keys2.setDescription(receiver, arg)
        Keys2.setRole(receiver, 5)
        return Unit
    }
}
