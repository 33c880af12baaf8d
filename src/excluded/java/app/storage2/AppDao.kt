/*
 * Holds the db value and one AppEntityInsertAdapter created per AppDao.
 */
package app.storage2

import l8.v_2

class AppDao(val db: v_2) {
    val insertAdapter = AppEntityInsertAdapter()
}
