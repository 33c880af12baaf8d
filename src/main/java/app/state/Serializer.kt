package app.state

import android.content.Context
import android.widget.Toast
import com.lanrinor.cleaner.junk.phonecleaner.app.R

/**
 * The callback a file-open hands the view model: runs when no installed app opens the file and
 * tells the user so. kind is the slot the click handler passes; every kind shows the same notice.
 */
class Serializer(private val context: Context, private val kind: Int) : () -> Unit {
    override fun invoke() {
        Toast.makeText(context, R.string.no_app_to_open_file, Toast.LENGTH_SHORT).show()
    }
}
