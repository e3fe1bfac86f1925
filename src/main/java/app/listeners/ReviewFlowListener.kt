package app.listeners

import android.app.Activity
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import reviewapi.ReviewClient

/** Kind 7: once the review request succeeds, shows the in-app review flow on [activity]. */
class ReviewFlowListener(private val kind: Int, private val reviewClient: ReviewClient, private val activity: Activity) :
    OnCompleteListener<Any?> {
    override fun onComplete(task: Task<Any?>) {
        if (task.isSuccessful) {
            reviewClient.launchReviewFlow(activity, task.result)
        }
    }
}
