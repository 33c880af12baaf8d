package app.events

/**
 * An event the app manager screen hands to its view model's onEvent.
 */
interface ManagerEvent
