package work.constraints

import workmodel.WorkSpec
import worktrackers.ConstraintTracker

internal class ChargingController(
    tracker: ConstraintTracker<Boolean>
) : ConstraintController<Boolean>(tracker) {

    override fun hasConstraint(workSpec: WorkSpec): Boolean {
        return workSpec.constraints.requiresCharging
    }

    /**
     * A false reading holds the work back; true meets it.
     */
    override fun isConstrained(value: Boolean): Boolean {
        return !value
    }
}
