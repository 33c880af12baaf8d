package app.notify;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * One notification the blocker cancelled, as a row of block_notification_table. The id is left 0
 * on insert so that Room numbers the rows.
 */
@Entity(tableName = "block_notification_table")
public class BlockNotificationRecord {
    @PrimaryKey(autoGenerate = true)
    public final int id;
    @NonNull
    public final String title;
    @NonNull
    public final String message;
    @NonNull
    public final String pkgName;
    @NonNull
    public final String appName;
    public final long timeInMillis;

    public BlockNotificationRecord(int id, @NonNull String title, @NonNull String message, @NonNull String pkgName,
                                   @NonNull String appName, long timeInMillis) {
        this.id = id;
        this.title = title;
        this.message = message;
        this.pkgName = pkgName;
        this.appName = appName;
        this.timeInMillis = timeInMillis;
    }
}
