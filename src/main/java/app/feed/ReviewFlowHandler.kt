package app.feed

import android.app.Activity
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManager
import se.velrivik.pitch.ui.activity.MainActivity
import se.velrivik.pitch.ui.fragment.FeedFragment
import se.velrivik.pitch.utils.wrapClassName

/**
 * Completion of the in-app review request: owner is the review manager, activity the main activity
 * and fragment the feed fragment that asked.
 */
class ReviewFlowHandler(
    val owner: Any,
    val activity: Any,
    val fragment: Any
) : OnCompleteListener<ReviewInfo> {

    override fun onComplete(task: Task<ReviewInfo>) {
        val manager = owner as ReviewManager
        val mainActivity: Activity = activity as MainActivity
        val feedFragment = fragment as FeedFragment
        if (task.isSuccessful) {
            val reviewInfo = task.result
            // Launches the in-app review dialog; the adapter only logs on completion.
            val reviewFlow: Task<Void> = manager.launchReviewFlow(mainActivity, reviewInfo)
            reviewFlow.addOnCompleteListener(ReviewCallbackAdapter(feedFragment))
        } else {
            // On failure no review dialog is shown; the exception is only logged.
            val logger = feedFragment.wrapClassName()
            logger.error.log("Request a ReviewInfo exception ${task.exception}")
        }
    }
}
