package se.velrivik.pitch

import android.app.Activity
import android.content.Intent
import org.robolectric.android.controller.ActivityController
import se.velrivik.pitch.utils.ActivityLifecycleTracker

/**
 * Ends the activities a test left started, as Android does when the app's process goes: their screens'
 * observers and timers stop and their view models are cleared. Robolectric runs every test class in one
 * class loader and starts a new application per test, but leaves the last test's activities running; their
 * view models (the feed's 30-second pinned-match poll, for one) kept calling the backend with that test's
 * session and handed its user to the shared CurrentUser while the next test ran.
 * ContentProvidersTestRunner calls it after each test.
 */
fun closeStartedActivities() {
    // ActivityController's own constructor, without attaching the activity a second time
    val controller = ActivityController::class.java.getDeclaredConstructor(Activity::class.java, Intent::class.java)
        .apply { isAccessible = true }
    for (activity in ActivityLifecycleTracker.activityStack.toList().asReversed()) {
        try {
            (controller.newInstance(activity, activity.intent) as ActivityController<*>).pause().stop().destroy()
        } catch (e: Exception) {
            System.err.println("closeStartedActivities: ${activity.javaClass.name}: $e")
        }
    }
    ActivityLifecycleTracker.activityStack.clear()
}
