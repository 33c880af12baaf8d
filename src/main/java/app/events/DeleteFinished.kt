package app.events

/**
 * Sent on the app manager's event channel once no selected app is left to uninstall.
 */
object DeleteFinished
