/*
 * Data-class event holding one app; equality follows app, toString is custom.
 */
package app.events

import app.model.AppModelChild

data class UninstalledItemEvent(val app: AppModelChild) : ManagerEvent {
    override fun toString(): String {
        return "OnUninstalledItem(app=$app)"
    }
}
