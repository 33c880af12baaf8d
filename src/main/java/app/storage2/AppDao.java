package app.storage2;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;

import com.lanrinor.cleaner.junk.phonecleaner.app.persistant.dao.AppNotificationCount;

import java.util.List;

import app.notify.BlockNotificationRecord;
import kotlinx.coroutines.flow.Flow;

/**
 * Blocked notifications: the service inserts them, the blocker lists the count per app and the
 * detail screen lists and clears one app's rows. The flows emit again on every table change.
 * Room writes the given "pkgName=?" as the named argument ":pkgName"; the generated statement is the same.
 */
@Dao
public interface AppDao {
    @Insert
    void insert(BlockNotificationRecord record);

    @Query("SELECT pkgName, COUNT(*) as notificationCount FROM block_notification_table GROUP BY pkgName")
    Flow<List<AppNotificationCount>> getNotificationCounts();

    @Query("SELECT * from block_notification_table where pkgName=:pkgName order by id desc")
    Flow<List<BlockNotificationRecord>> getNotifications(String pkgName);

    @Query("DELETE FROM block_notification_table WHERE id = :id")
    void delete(int id);
}
