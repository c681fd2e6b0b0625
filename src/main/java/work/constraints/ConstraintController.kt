package work.constraints

import androidx.work.Logger
import androidx.work.impl.model.WorkSpec
import androidx.work.impl.constraints.ConstraintListener as ConstraintTrackerListener
import androidx.work.impl.constraints.trackers.ConstraintTracker

/**
 * Tracks the WorkSpecs that need one constraint and reports them as met or not met as tracker
 * values arrive. It stays registered with the tracker only while at least one WorkSpec matches.
 */
internal abstract class ConstraintController<T : Any>(
    val tracker: ConstraintTracker<T>
) : ConstraintTrackerListener<T> {
    /**
     * Cache of the most recent value.
     */
    private var value: T? = null

    /**
     * [ConstraintListener] for registered constraints.
     */
    var listener: ConstraintListener? = null

    /**
     * List of this controller's [WorkSpec]s that match this controller's constraints.
     * If this list is empty, this controller is not registered with the [tracker].
     */
    private val matchingWorkSpecs = ArrayList<WorkSpec>()

    /**
     * List of the ids of the matching [WorkSpec]s.
     */
    private val matchingWorkSpecIds = ArrayList<String>()

    /**
     * Whether or not the [tracker] has a constraint on the [WorkSpec].
     */
    abstract fun hasConstraint(workSpec: WorkSpec): Boolean

    /**
     * Whether or not the [value]'s value meets the [WorkSpec]'s constraints.
     */
    abstract fun isConstrained(value: T): Boolean

    /**
     * Replaces the current [WorkSpec]s being tracked with these [WorkSpec]s
     */
    fun replace(workSpecs: Iterable<WorkSpec>) {
        // Both lists are rebuilt from scratch, so a WorkSpec left out of workSpecs is no longer
        // reported.
        matchingWorkSpecs.clear()
        matchingWorkSpecIds.clear()

        for (workSpec in workSpecs) {
            if (hasConstraint(workSpec)) matchingWorkSpecs += workSpec
        }

        for (workSpec in matchingWorkSpecs) {
            // Ids are kept in the same order as matchingWorkSpecs.
            matchingWorkSpecIds += workSpec.id
        }

        if (matchingWorkSpecs.isEmpty()) {
            // With nothing left to report, stop receiving tracker updates.
            tracker.removeListener(this)
        } else {
            // Registers with the tracker; the first listener reads the state and starts tracking,
            // and each new listener is handed the current state (add does nothing when already registered).
            tracker.addListener(this)
        }

        notifyListener(this.listener, this.value)
    }

    override fun onConstraintChanged(value: T) {
        // Cached so replace can report the latest value without waiting for the next change.
        this.value = value

        notifyListener(listener, value)
    }

    /**
     * Notifies the [ConstraintListener] of changes to the specified [WorkSpec]s
     * based on the current [value].
     */
    fun notifyListener(listener: ConstraintListener?, value: T?) =
        if (matchingWorkSpecs.isEmpty() || listener == null) {
            // No-op when nothing matches or no listener is set.
            Unit
        } else if (value != null && !isConstrained(value)) {
            // A false isConstrained means the constraint holds.
            listener.onConstraintMet(matchingWorkSpecs)
        } else {
            // A null value, meaning nothing has been received yet, counts as not met.
            listener.onConstraintNotMet(matchingWorkSpecs)
        }

    interface ConstraintListener {
        fun onConstraintMet(workSpecs: ArrayList<WorkSpec>)
        fun onConstraintNotMet(workSpecs: ArrayList<WorkSpec>)
    }
}
