/*
 * When run, posts AccountButtonRevealRunnable to the fragment's main handler with a further 4000
 * ms delay.
 */
package app.ui.handlers

import se.velrivik.pitch.ui.fragment.StoryFragment

class FragmentDelayedRunnable(private val fragment: StoryFragment, private val offset: Float) : Runnable {
    override fun run() {
        fragment.mainHandler.value.postDelayed(AccountButtonRevealRunnable(fragment, offset), 4000L)
    }
}
