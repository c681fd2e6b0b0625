/*
 * Fades out and moves the fragment's create-account button, then runs HideLoadingRunnable for that
 * fragment when the animation finishes.
 */
package app.ui.handlers

import app.databinding.MatchVideoBinding
import se.velrivik.pitch.ui.fragment.StoryFragment
import se.velrivik.pitch.utils.fadeOutAndMove

class AccountButtonRevealRunnable(
    private val fragment: StoryFragment,
    private val distance: Float
) :
    Runnable {
    override fun run() {
        // The cast requires the fragment's binding to be a MatchVideoBinding, otherwise run throws
        // ClassCastException before any animation starts.
        with(
            (fragment.binding as MatchVideoBinding).story.createAccountButton
        ) { fadeOutAndMove(distance).withEndAction(HideLoadingRunnable(fragment)).start() }
    }
}
