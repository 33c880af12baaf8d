package app.tasks3

/** The side-menu items; NavActionHandler kind 0 routes each one. */
enum class ActionId { CLOSE_MENU, HELP, REMOVE_ADS, FEEDBACK, LANGUAGE, AD_REMOVER, PRIVACY, ABOUT }
