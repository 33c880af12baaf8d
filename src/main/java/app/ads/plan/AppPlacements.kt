package app.ads.plan

import com.mobile.monetization.ui.placement.models.FullScreenPlacementModel
import com.mobile.monetization.ui.placement.models.NativePlacementModel

/** The placements of the ad plan by key: full-screen ones and inline (native) ones. */
data class AppPlacements(
    val appFullScreens: Map<String, FullScreenPlacementModel>,
    val appInlines: Map<String, NativePlacementModel>,
)
