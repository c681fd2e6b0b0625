package app.background

import androidx.work.Logger

/**
 * Log tag of the constraint tracking worker.
 */
object ConstraintWorkerTags {
    /**
     * This tag is shared with the missing-delegate error logged by DispatchRunnable.
     */
    val TAG: String = Logger.tagWithPrefix("ConstraintTrkngWrkr")
}
