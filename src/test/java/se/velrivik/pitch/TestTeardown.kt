package se.velrivik.pitch

import android.app.Activity
import android.content.Intent
import androidx.lifecycle.LiveData
import se.velrivik.pitch.model.CurrentUser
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
    deliverPendingUserPosts()
}

/**
 * Delivers what the test's background threads posted to CurrentUser's LiveData and its end left undelivered.
 * LiveData.postValue queues one dispatch to the main looper and, while that dispatch waits, only replaces the
 * pending value; Robolectric drops the main looper's queued messages when a test ends, and a dispatch dropped
 * there left the value pending for good: every later postValue was swallowed, so the next tests' users (a new
 * guest, registered on an I/O thread) never reached currentUserFlow, which kept the earlier test's user (the
 * registration chat, which loads the chat of currentUserFlow's user, then never loaded its steps).
 * Runs on the main thread, before the looper is reset.
 */
fun deliverPendingUserPosts() {
    val pending = LiveData::class.java.getDeclaredField("mPendingData").apply { isAccessible = true }
    val notSet = LiveData::class.java.getDeclaredField("NOT_SET").apply { isAccessible = true }.get(null)
    val dispatch = LiveData::class.java.getDeclaredField("mPostValueRunnable").apply { isAccessible = true }
    for (data in listOf(CurrentUser.currentUserFlow, CurrentUser.isLoggedIn, CurrentUser.shopStateFlow)) {
        if (pending.get(data) !== notSet) (dispatch.get(data) as Runnable).run()
    }
}
