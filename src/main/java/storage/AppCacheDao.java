package storage;

import androidx.room.Dao;

/**
 * The DAO of memes_table. Nothing in the app reads or writes that table yet.
 */
@Dao
public interface AppCacheDao {
}
