/*
 * Runs the real review flow and exposes its outcome as a StateFlow of ReviewStatus starting at
 * Idle. A request fetches ReviewInfo and then launches the flow; a null ReviewInfo or failed
 * launch becomes Error, a successful launch becomes Success.
 */
package com.dorrara.admobsdk.applovin.in_app_review.presentation.viewmodel

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.android.play.core.review.ReviewInfo
import com.dorrara.admobsdk.applovin.in_app_review.domain.repository.InAppReviewManager
import com.dorrara.admobsdk.applovin.in_app_review.domain.usecase.ReviewStatus
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class ReviewViewModel(context: Context) : ViewModel() {

    private val reviewManager: InAppReviewManager by lazy { InAppReviewManager(context) }
    private val _reviewStatus = MutableStateFlow<ReviewStatus>(ReviewStatus.Idle)
    val reviewStatus: StateFlow<ReviewStatus> get() = _reviewStatus.asStateFlow()

    fun requestReviewFlow() {
        // The manager call only registers callbacks, so this coroutine ends at once and the state
        // changes later, when the Play task completes.
        viewModelScope.launch {
            reviewManager.requestReviewFlow { reviewInfo ->
                reviewInfo?.let { launchReviewFlow(it) } ?: run {
                    _reviewStatus.value = ReviewStatus.Error("Review info is null")
                }
            }
        }
    }

    private fun launchReviewFlow(reviewInfo: ReviewInfo) {
        reviewManager.launchReviewFlow(reviewInfo) { isSuccessful ->
            if (isSuccessful) {
                // Nothing here resets the status to Idle, so later requests only switch between
                // Success and Error.
                _reviewStatus.value = ReviewStatus.Success
            } else {
                _reviewStatus.value = ReviewStatus.Error("Failed to launch review flow")
            }
        }
    }
}
