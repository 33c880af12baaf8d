package com.dorrara.admobsdk.applovin.in_app_review.domain.usecase

// Define ReviewStatus here as a sealed class
sealed class ReviewStatus {
    /**
     * Initial state, held until a request or launch attempt ends.
     */
    object Idle : ReviewStatus()
    object Success : ReviewStatus()
    data class Error(val message: String) : ReviewStatus()
}
