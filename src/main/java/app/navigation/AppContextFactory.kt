/*
 * Acts as a two-argument function whose behaviour kind fixes: 0 starts MainActivity carrying two
 * Boolean extras, 1 returns the context cast to Application, and any other kind returns the
 * context unchanged.
 */
package app.navigation

import android.app.Application
import android.content.Context
import android.content.Intent
import com.lanrinor.cleaner.junk.phonecleaner.app.MainActivity

class AppContextFactory(
    private val context: Context,
    private val kind: Int
) : (Any?, Any?) -> Any? {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (kind) {
            0 -> {
                val applySplash = p1 as Boolean
                val isGreetingVisible = p2 as Boolean
                val intent = Intent(context, MainActivity::class.java)
                intent.putExtra("isGreetingScreen11", isGreetingVisible)
                intent.putExtra("apply_language_splash", applySplash)
                // The two language extras are always opposites, so applySplash true gives
                // apply_language_splash true and apply_language_settings false.
                intent.putExtra("apply_language_settings", !applySplash).setFlags(67141632)
                context.startActivity(intent)
                return Unit
            }
            1 -> return context as Application
            else -> return context
        }
    }
}
