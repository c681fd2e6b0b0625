/*
 * Runnable that triggers the hosting activity's back handling and does nothing once the fragment
 * has no activity.
 */
package app.onboarding5

import se.velrivik.pitch.ui.fragment.onboarding.v2.PostPremiumFragment

class PostPremiumBackRunnable(private val fragment: PostPremiumFragment): Runnable {
    override fun run() {
        fragment.activity?.onBackPressed()
    }
}
