package app.ads.state

/** The full-screen ad state while no ad is being prepared or shown. */
object AdStateReady
