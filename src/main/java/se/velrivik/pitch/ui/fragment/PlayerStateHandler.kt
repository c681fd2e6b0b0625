/*
 * Reacts to integer player states of a match video. It pauses or resumes playback, updates the
 * fragment's restore and touch flags, and refreshes the system bars. The fragment's
 * autoPlayEnabled carries the play-when-ready choice from the pausing state to a resuming one.
 * Every call ends by reporting isTouching to the touch listener.
 */
package se.velrivik.pitch.ui.fragment

import app.databinding.MatchVideoBinding

class PlayerStateHandler(
        private val binding: MatchVideoBinding,
        private val storyFragment: StoryFragment
) : Function1<Int?, Unit> {

    override fun invoke(playerState: Int?) {
        // States 4 and 5 take the resume path; a null state falls to the else branch.
        val isFinished = playerState == 5 || playerState == 4
        if (isFinished) {
            // Restores the play state saved before pausing
            binding.playerView.player?.playWhenReady = storyFragment.autoPlayEnabled
            storyFragment.wasRestored = false
            storyFragment.updateSystemBars()
            storyFragment.isTouching = false
        } else {
            when (playerState) {
                6 -> {
                    storyFragment.wasRestored = false
                    storyFragment.updateSystemBars()
                    storyFragment.isTouching = true
                }
                3 -> {
                    // This is saved before the pause below; swapping the two steps would store
                    // false, and the later resume would keep playback stopped. Example: while
                    // playing with playWhenReady true, state 3 stores true, and a later state 4
                    // sets it back to true. With no player, the old value is kept.
                    storyFragment.autoPlayEnabled = binding.playerView.player?.playWhenReady
                            ?: storyFragment.autoPlayEnabled
                    // Pauses playback, keeping the previous play state
                    binding.playerView.player?.playWhenReady = false
                    binding.playerControls.recyclerView.h0(0)
                    storyFragment.wasRestored = true
                    storyFragment.updateSystemBars()
                    storyFragment.isTouching = true
                }
                else -> storyFragment.isTouching = true
            }
        }
        // Runs for every state, so the listener sees false only after state 4 or 5.
        storyFragment.touchListener?.onTouchStateChanged(storyFragment.isTouching)
    }
}
