/*
 * Wraps an AppDao in a single holder object.
 */
package app.wiring

import app.storage2.AppDao

class DaoHolder(val dao: AppDao)
