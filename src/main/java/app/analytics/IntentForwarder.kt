package app.analytics

import android.content.Intent
import androidx.activity.result.ActivityResultLauncher

class IntentForwarder(
    val launcher: ActivityResultLauncher<Intent?>,
    val kind: Int,
) : (Any?) -> Any? {

    /**
     * For kinds outside the listed set, a null value fails the non-null Intent cast and throws.
     */
    override fun invoke(value: Any?): Any? {
        when (kind) {
            // these kinds hand the value on without a null check
            2, 4, 6, 9, 12, 14, 15, 17 -> launcher.launch(value as Intent?)
            else -> launcher.launch(value as Intent)
        }
        return Unit
    }
}
