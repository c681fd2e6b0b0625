package se.velrivik.pitch.ui.activity

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

/**
 * Shows the bottom navigation in one lifecycle callback and hides it in another; the other
 * callbacks do nothing.
 */
class OnboardingLifecycleObserver(private val activity: MainActivity) : DefaultLifecycleObserver {
    override fun b(owner: LifecycleOwner) {}

    override fun k(owner: LifecycleOwner) {}

    override fun n(owner: LifecycleOwner) {}

    override fun q(owner: LifecycleOwner) {
        activity.updateBottomNavVisibility(true)
    }

    override fun t(owner: LifecycleOwner) {}

    override fun x(owner: LifecycleOwner) {
        activity.updateBottomNavVisibility(false)
    }

}
