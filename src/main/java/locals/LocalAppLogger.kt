package locals

import androidx.compose.runtime.staticCompositionLocalOf
import app.ui2.AppLogger

/** The activity's AppLogger, provided by MainContentLambda to every screen. */
val LocalAppLogger = staticCompositionLocalOf<AppLogger> { error("No AppLogger provided") }
