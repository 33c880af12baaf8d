/*
 * Builds a DAO when invoked. daoKind 0 gives an AppDao over the given database, and any other
 * value gives a new UpdatableDao; for example, DatabaseFactory(db, 1)() returns an UpdatableDao.
 */
package app.database

import app.adapters.EntityUpdateAdapter

import app.storage2.AppDao

import app.storage2.AppEntityInsertAdapter

import app.storage2.UpdatableDao

import com.lanrinor.cleaner.junk.phonecleaner.app.persistant.data.AppDataBase_Impl

class DatabaseFactory(
    private val database: AppDataBase_Impl,
    private val daoKind: Int
) : () -> Any {

    override fun invoke(): Any {

        return when (daoKind) {
            0 -> AppDao(database)
            else -> {
                val dao = UpdatableDao()
                val insertAdapter = AppEntityInsertAdapter()
                val updateAdapter = EntityUpdateAdapter()
                dao
            }
        }

    }
}
