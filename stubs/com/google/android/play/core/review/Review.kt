// Stand-in for Play In-App Review (com.google.android.play:review and review-ktx): the flow
// completes without a dialog, as Play does when it shows none (isNoOp=true). Requests and
// launches are counted.
package com.google.android.play.core.review

import android.content.Context

class ReviewInfo internal constructor() {
    override fun toString(): String = "ReviewInfo{isNoOp=true}"
}

class ReviewManager internal constructor(context: Context) {
    companion object {
        @JvmField var requests = 0
        @JvmField var launches = 0
    }
}

object ReviewManagerFactory {
    @JvmStatic fun create(context: Context): ReviewManager = ReviewManager(context)
}
