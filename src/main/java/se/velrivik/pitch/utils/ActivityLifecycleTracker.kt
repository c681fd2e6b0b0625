/*
 * Tracks which activities are started, as a stack with the most recently started on top, and tells
 * listeners when the app goes from no started activities to one and back to none. Only
 * onActivityStarted and onActivityStopped have bodies; the other lifecycle callbacks are empty.
 */
package se.velrivik.pitch.utils

import android.app.Activity
import android.app.Application
import android.os.Bundle
import java.util.Stack
import java.util.concurrent.CopyOnWriteArrayList

object ActivityLifecycleTracker : Application.ActivityLifecycleCallbacks {
    interface ActivityStackListener {
        fun onFirstActivityStarted()

        fun onAllActivitiesStopped()
    }

    /**
     * Null entries are allowed and skipped by the safe calls; copy-on-write iteration works on a
     * snapshot, so listeners may be added or removed during dispatch.
     */
    val listeners = CopyOnWriteArrayList<ActivityStackListener?>()

    val activityStack = Stack<Activity>()

    override fun onActivityPaused(activity: Activity) {

    }

    override fun onActivityResumed(activity: Activity) {
    }

    override fun onActivityStarted(activity: Activity) {
        // The check runs before the push, so listeners fire only on a start that follows an empty
        // stack.
        if (activityStack.isEmpty()) {
            listeners.forEach { it?.onFirstActivityStarted() }
        }

        // Removing first keeps each activity on the stack at most once and moves a restarted one
        // to the top.
        activityStack.remove(activity)
        activityStack.push(activity)
    }

    override fun onActivityDestroyed(activity: Activity) {
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
    }

    override fun onActivityStopped(activity: Activity) {
        activityStack.remove(activity)
        if (activityStack.isEmpty()) {
            listeners.forEach { it?.onAllActivitiesStopped() }
        }
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
    }
}
