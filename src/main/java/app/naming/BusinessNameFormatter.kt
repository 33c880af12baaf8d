/*
 * Strips the word "Business" from names through a string extension available inside this class's
 * scope.
 */
package app.naming

import android.content.Context
import app.animation.FileManager
import app.repository.WaMapRepo

class BusinessNameFormatter(
    val context: Context,
    val fileHelper: FileManager
) : WaMapRepo {
    /**
     * Case-sensitive: "My Business Shop" becomes "My Shop", "BusinessHub" becomes "Hub", and
     * "business" is left unchanged.
     */
    fun String.cleanBusinessName(): String {
        return if (this.contains("Business")) {
            this.replace("Business ", "")
                .replace(" Business", "")
                .replace("Business", "")
                .replace(Regex("\\s+"), " ")
                .trim()
        } else {
            this
        }
    }
}
