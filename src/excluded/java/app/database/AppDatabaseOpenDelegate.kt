/*
 * Describes schema version 1 of a Room database with two tables, block_notification_table and
 * memes_table. a creates both tables plus room_master_table and stores the identity hash there; b
 * drops only the two entity tables. d and f hand the connection to other code, and c and e do
 * nothing. g rebuilds the expected shape of each table and compares it with what the connection
 * reports. It returns a failed result with both descriptions at the first mismatch, or success
 * when both tables match.
 */
package app.database

import com.lanrinor.cleaner.junk.phonecleaner.app.persistant.data.AppDataBase_Impl

import i5.g_2

import java.util.LinkedHashMap

import l8.w_2

import app.media2.f_2

import app.media2.i_2

import v8.a_2

import v8.b_2

/**
 * The first hash string passed to g_2 is the same value that a writes into room_master_table, so
 * the two must change together.
 */
class AppDatabaseOpenDelegate(
    private val database: AppDataBase_Impl
) : g_2(
    1,
    "30a31859463702ae0faff675a4b92446",
    "6657beb0a4fc4af4d109633da2e433f5"
) {

    /**
     * Every CREATE uses IF NOT EXISTS, so running this on a database that already has the tables
     * leaves them and their rows untouched.
     */
    override fun a(
        connection: b_2
    ) {

        // BlockNotificationTable
        a_2.e(
            connection,
            "CREATE TABLE IF NOT EXISTS `block_notification_table` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `title` TEXT NOT NULL, `message` TEXT NOT NULL, `pkgName` TEXT NOT NULL, `appName` TEXT NOT NULL, `timeInMillis` INTEGER NOT NULL)"
        )

        // MemesTable
        a_2.e(
            connection,
            "CREATE TABLE IF NOT EXISTS `memes_table` (`itemPath` TEXT NOT NULL, `isMemes` INTEGER NOT NULL, PRIMARY KEY(`itemPath`))"
        )

        // Room metadata
        a_2.e(
            connection,
            "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)"
        )

        // INSERT OR REPLACE on the fixed id 42 keeps a single metadata row: repeated runs
        // overwrite it instead of adding rows.
        a_2.e(
            connection,
            "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '30a31859463702ae0faff675a4b92446')"
        )
    }

    /**
     * room_master_table is not dropped here, so its stored hash survives until a runs again and
     * replaces it.
     */
    override fun b(
        connection: b_2
    ) {

        a_2.e(
            connection,
            "DROP TABLE IF EXISTS `block_notification_table`"
        )

        a_2.e(
            connection,
            "DROP TABLE IF EXISTS `memes_table`"
        )
    }

    override fun c(connection: b_2) = Unit

    /**
     * d passes the connection to database.r, and f passes it to a.a_2.t; nothing else happens in
     * either.
     */
    override fun d(connection: b_2) {

        database.r(connection)

    }

    override fun e(connection: b_2) = Unit

    override fun f(connection: b_2) {

        a.a_2.t(
            connection
        )

    }

    /**
     * Columns go into a LinkedHashMap, so they are kept in declaration order; the expected sets of
     * foreign keys and indices stay empty, matching the CREATE statements, which declare neither.
     */
    override fun g(
        connection: b_2
    ) : w_2 {

        // ================================
        // BlockNotificationTable Validation
        // ================================

        val blockTableColumns : MutableMap<String, f_2> =
            LinkedHashMap()

        // The third argument is 1 only for id, the AUTOINCREMENT primary key, and 0 for every
        // other column.
        blockTableColumns[
            "id"
        ] = f_2(
            "id",
            true,
            1,
            "INTEGER",
            1,
            null,
        )

        blockTableColumns[
            "title"
        ] = f_2(
            "title",
            true,
            0,
            "TEXT",
            1,
            null,
        )

        blockTableColumns[
            "message"
        ] = f_2(
            "message",
            true,
            0,
            "TEXT",
            1,
            null,
        )

        blockTableColumns[
            "pkgName"
        ] = f_2(
            "pkgName",
            true,
            0,
            "TEXT",
            1,
            null,
        )

        blockTableColumns[
            "appName"
        ] = f_2(
            "appName",
            true,
            0,
            "TEXT",
            1,
            null,
        )

        blockTableColumns[
            "timeInMillis"
        ] = f_2(
            "timeInMillis",
            true,
            0,
            "INTEGER",
            1,
            null,
        )

        val blockTableForeignKeys =
            mutableSetOf<Any>()

        val blockTableIndices =
            mutableSetOf<Any>()

        val expectedBlockTable =
            i_2(
                "block_notification_table",
                blockTableColumns,
                blockTableForeignKeys,
                blockTableIndices,
            )

        // The found description comes from l9.q_2.D for the same table name and is compared with
        // the expected i_2 by equality.
        val actualBlockTable =
            l9.q_2.D(
                connection,
                "block_notification_table"
            )

        if (
            expectedBlockTable !=
            actualBlockTable
        ) {

            // On a mismatch the method returns here, so memes_table is never checked when
            // block_notification_table differs.
            return w_2(
                false,
                "block_notification_table(com.lanrinor.cleaner.junk.phonecleaner.app.persistant.entities.BlockNotificationTable).\n Expected:\n" +
                    "$expectedBlockTable\n Found:\n$actualBlockTable"
            )
        }

        // ================================
        // MemesTable Validation
        // ================================

        val memesColumns : MutableMap<String, f_2> =
            LinkedHashMap()

        // itemPath gets 1 as its third argument, matching PRIMARY KEY(`itemPath`) in the CREATE
        // statement; isMemes gets 0.
        memesColumns[
            "itemPath"
        ] = f_2(
            "itemPath",
            true,
            1,
            "TEXT",
            1,
            null,
        )

        memesColumns[
            "isMemes"
        ] = f_2(
            "isMemes",
            true,
            0,
            "INTEGER",
            1,
            null,
        )

        val memesForeignKeys =
            mutableSetOf<Any>()

        val memesIndices =
            mutableSetOf<Any>()

        val expectedMemesTable =
            i_2(
                "memes_table",
                memesColumns,
                memesForeignKeys,
                memesIndices,
            )

        val actualMemesTable =
            l9.q_2.D(
                connection,
                "memes_table"
            )

        if (
            expectedMemesTable !=
            actualMemesTable
        ) {

            return w_2(
                false,
                "memes_table(com.lanrinor.cleaner.junk.phonecleaner.app.persistant.entities.MemesTable).\n Expected:\n" +
                    "$expectedMemesTable\n Found:\n$actualMemesTable"
            )
        }

        // Reached only when both tables matched; the message is null.
        return w_2(
            true,
            null,
        )
    }
}
