package app.compat

import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import androidx.core.app.NotificationManagerCompat
import cleaner.ActionKind
import com.lanrinor.cleaner.junk.phonecleaner.app.MainActivity

/**
 * The notification beans the quick-action notification posts through.
 */
class NotificationHolder(
    val context: Context,
    val notificationManager: NotificationManager,
    val notificationManagerCompat: NotificationManagerCompat
) {
    companion object {
        /**
         * Opens MainActivity, which reads the job from the "notifyNotice" extra.
         */
        fun intentFor(context: Context, kind: ActionKind): Intent =
            Intent(context, MainActivity::class.java).putExtra("notifyNotice", kind.name)
    }
}
