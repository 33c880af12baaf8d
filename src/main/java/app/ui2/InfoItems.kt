/*
 * Holds infoItem, the call that ScreenFunction mode 0 hands its count, color, text and flag to.
 */
package app.ui2

object InfoItems {
    fun infoItem(count: Int, changed: Int, color: Long, composer: androidx.compose.runtime.Composer, text: String, flag: Boolean) {
    }
}
