/*
 * Records fragment creation, start and resume as Crashlytics log lines, so crash reports show the
 * fragments reached before a crash. Pause, stop and destroy are not logged.
 */
package se.velrivik.pitch.utils

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import com.google.firebase.crashlytics.FirebaseCrashlytics

class FragmentLifecycleLogger : FragmentManager.FragmentLifecycleCallbacks() {

    private val logger = FirebaseCrashlytics.getInstance()

    override fun onFragmentCreated(fm: FragmentManager, f: Fragment, savedInstanceState: Bundle?) {
        super.onFragmentCreated(fm, f, savedInstanceState)
        logFragmentState(f, Lifecycle.State.CREATED)
    }

    override fun onFragmentResumed(fm: FragmentManager, f: Fragment) {
        super.onFragmentResumed(fm, f)
        logFragmentState(f, Lifecycle.State.RESUMED)
    }

    override fun onFragmentStarted(fm: FragmentManager, f: Fragment) {
        super.onFragmentStarted(fm, f)
        logFragmentState(f, Lifecycle.State.STARTED)
    }

    private fun logFragmentState(f: Fragment, state: Lifecycle.State) {
        // Each line is the class's simple name and the state, for example "SomeFragment, STARTED".
        // Anonymous classes have a null simpleName and print "null".
        logger.log("${f::class.simpleName}, ${state.name}")
    }
}
