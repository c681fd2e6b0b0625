/*
 * Shows the main activity's bottom navigation while the observed lifecycle is resumed and hides it
 * once that lifecycle stops. The remaining callbacks do nothing, and the owner argument is
 * ignored.
 */
package se.velrivik.pitch.ui.activity

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

class OnboardingLifecycleObserver(private val activity: MainActivity) : DefaultLifecycleObserver {
    override fun onCreate(owner: LifecycleOwner) {}

    override fun onDestroy(owner: LifecycleOwner) {}

    override fun onPause(owner: LifecycleOwner) {}

    override fun onResume(owner: LifecycleOwner) {
        activity.updateBottomNavVisibility(true)
    }

    override fun onStart(owner: LifecycleOwner) {}

    override fun onStop(owner: LifecycleOwner) {
        activity.updateBottomNavVisibility(false)
    }

}
