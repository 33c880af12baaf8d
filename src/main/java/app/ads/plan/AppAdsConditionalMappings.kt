package app.ads.plan

import com.mobile.monetization.ui.models.ConditionalModel

/** The conditional ad mappings of the plan by key: each rewrites a matching ad into another. */
data class AppAdsConditionalMappings(val appAdsConditionalMappings: Map<String, List<ConditionalModel>>)
