// Stand-in for review-ktx: requestReview and launchReview complete at once (no dialog).
package com.google.android.play.core.review.ktx

import android.app.Activity
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManager

suspend fun ReviewManager.requestReview(): ReviewInfo {
    ReviewManager.requests++
    return ReviewInfo()
}

suspend fun ReviewManager.launchReview(activity: Activity, reviewInfo: ReviewInfo) {
    ReviewManager.launches++
}
