package app.feed

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import se.velrivik.pitch.ui.fragment.FeedFragment
import se.velrivik.pitch.utils.wrapClassName

/**
 * Completion of the in-app review flow started by the feed fragment (target).
 */
class ReviewCallbackAdapter(val target: Any) : OnCompleteListener<Void> {

    override fun onComplete(task: Task<Void>) {
        val feedFragment = target as FeedFragment
        // Runs for success and failure alike; it only logs.
        feedFragment.wrapClassName().debug.log("Review addOnCompleteListener has finished")
    }
}
