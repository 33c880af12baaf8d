package app.ads.plan

import com.mobile.monetization.ui.breakpoints.TimerBreakPointModel

/** The break points of the ad plan by key. */
data class AppBreakPoints(val appBreakPoints: Map<String, TimerBreakPointModel>)
