package app.events

/**
 * The user confirmed the uninstall dialog: the selected apps are uninstalled one by one.
 */
object UninstalledConfirmationClick : ManagerEvent
