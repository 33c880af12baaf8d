package app.premium.events

/** Events the paywall sends to PremiumViewModel.onEvent. */
interface AppManagerEvent
