/*
 * Declares the Room database over blocked-notification records and memes_table and hands out its
 * two DAOs; Room generates the implementation.
 */
package com.lanrinor.cleaner.junk.phonecleaner.app.persistant.data;

import androidx.room.Database;
import androidx.room.RoomDatabase;

import com.lanrinor.cleaner.junk.phonecleaner.app.persistant.entities.MemesTable;

import app.notify.BlockNotificationRecord;
import app.storage2.AppDao;
import storage.AppCacheDao;

/**
 * The app's Room database, version 1 with no migrations.
 */
@Database(entities = {BlockNotificationRecord.class, MemesTable.class}, version = 1, exportSchema = false)
public abstract class AppDataBase extends RoomDatabase {
    // Room implements each abstract DAO getter for this database instance.
    public abstract AppDao appDao();

    public abstract AppCacheDao appCacheDao();
}
