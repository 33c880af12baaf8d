package app.navigation2

/** What SplashViewModel tells the splash screen. */
sealed interface Event {
    sealed interface SplashInterAdStatus : Event {
        /** The ad plan is ready: the splash ad may load and show. */
        data object AdLoading : SplashInterAdStatus
    }
}
