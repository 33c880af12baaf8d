package app.events

/**
 * The uninstall button of the app manager: it flips the uninstall confirmation dialog.
 */
object PremiumClick : ManagerEvent
