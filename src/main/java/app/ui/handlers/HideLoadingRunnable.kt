/*
 * Runnable that hides the story fragment's nested player controls with GONE; it throws
 * ClassCastException if the binding isn't a MatchVideoBinding.
 */
package app.ui.handlers

import android.view.View
import app.databinding.MatchVideoBinding
import se.velrivik.pitch.ui.fragment.StoryFragment

class HideLoadingRunnable(private val fragment: StoryFragment) : Runnable {
    override fun run() {
        val binding = fragment.binding as MatchVideoBinding
        binding.playerControls.playerControls.visibility = View.GONE
    }
}
