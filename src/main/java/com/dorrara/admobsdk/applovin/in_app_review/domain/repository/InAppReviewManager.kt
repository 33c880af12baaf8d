/*
 * Wraps the Play in-app review API in two steps: a request fetches a ReviewInfo and passes it to a
 * callback, or null on failure, and a launch takes that ReviewInfo and reports through a Boolean
 * callback whether the launch task succeeded. Each step exists twice, once against the real Play
 * ReviewManager and once against the library's FakeReviewManager, both created lazily on first
 * use. The request must come first, since the launch needs its ReviewInfo.
 */
package com.dorrara.admobsdk.applovin.in_app_review.domain.repository

import android.app.Activity
import android.content.Context
import android.util.Log
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManager
import com.google.android.play.core.review.ReviewManagerFactory
import com.google.android.play.core.review.testing.FakeReviewManager

class InAppReviewManager(
    private val context: Context
) {

    /**
     * Passes the application context when one exists, falling back to the given context if it is
     * null.
     */
    private val reviewManager: ReviewManager by lazy { ReviewManagerFactory.create(context.applicationContext ?: context) }
    private val fakeReviewManager: FakeReviewManager by lazy { FakeReviewManager(context) }


    fun requestFakeReviewFlow(onReviewReady: (ReviewInfo?) -> Unit) {
        // On a failed task both listeners run, so the caller still gets a null callback and the
        // failure is also logged.
        fakeReviewManager.requestReviewFlow().addOnCompleteListener { task ->
            if (task.isSuccessful) {
                val reviewInfo = task.result
                Log.i("IAR", "requestReviewFlow: $reviewInfo")
                onReviewReady(reviewInfo)
            } else {
                Log.i("IAR", "requestReviewFlow: Failure}")
                onReviewReady(null)
            }
        }.addOnFailureListener {
            Log.i("IAR", "requestReviewFlow: $it")
        }
    }

    fun requestReviewFlow(onReviewReady: (ReviewInfo?) -> Unit) {
        reviewManager.requestReviewFlow().addOnCompleteListener { task ->
            if (task.isSuccessful) {
                val reviewInfo = task.result
                Log.i("IAR", "requestReviewFlow: isSuccessful -> ${task.result}")
                onReviewReady(reviewInfo)
            } else {
                Log.i("IAR", "requestReviewFlow: Failure}")
                onReviewReady(null)
            }
        }.addOnFailureListener {
            Log.i("IAR", "requestReviewFlow: $it")
        }
    }

    fun launchFakeReviewFlow(reviewInfo: ReviewInfo, onReviewFlowCompleted: (Boolean) -> Unit) {
        fakeReviewManager.launchReviewFlow(context as Activity,reviewInfo).addOnCompleteListener { task ->
            onReviewFlowCompleted(task.isSuccessful)
            Log.i("IAR", "launchReviewFlow: ${if (task.isSuccessful) task.result else task.exception}")
        }.addOnFailureListener {
            Log.i("IAR", "launchReviewFlow: $it")
        }
    }

    fun launchReviewFlow(reviewInfo: ReviewInfo, onReviewFlowCompleted: (Boolean) -> Unit) {
        // The cast throws ClassCastException unless the constructor context is an Activity.
        reviewManager.launchReviewFlow(context as Activity,reviewInfo).addOnCompleteListener { task ->
            onReviewFlowCompleted(task.isSuccessful)
            Log.i("IAR", "launchReviewFlow: ${if (task.isSuccessful) task.result else task.exception}")
        }.addOnFailureListener {
            Log.i("IAR", "launchReviewFlow: Exception $it")
        }
    }
}
