/*
 * Turns integer playback states of a match video into UI changes. State 3 hides the container,
 * shows the app bar, and pauses while saving the play choice; it may also open the story's promo
 * link inside the app. State 4 resumes with the saved choice, and state 6 only refreshes the
 * system bars. Every state updates isTouching and reports it to the touch listener at the end.
 */
package se.velrivik.pitch.ui.fragment

import android.content.Intent
import android.net.Uri
import android.view.View
import com.google.android.exoplayer2.ui.PlayerView
import app.databinding.MatchVideoBinding
import share.ShareHelper
import se.velrivik.pitch.ui.activity.MainActivity

class PlayerVisibilityHandler(
        private val binding: MatchVideoBinding,
        private val storyFragment: StoryFragment
) : Function1<Int?, Unit> {
    override fun invoke(playbackState: Int?) {
        // Only state 4 clears isTouching; a null state counts as touching.
        storyFragment.isTouching = playbackState != 4
        // Container and app bar always take opposite visibility: state 3 gives container GONE and
        // app bar VISIBLE, and every other value gives the reverse.
        binding.container.visibility = if (playbackState == 3) View.GONE else View.VISIBLE
        binding.appBar.visibility = if (playbackState == 3) View.VISIBLE else View.GONE

        val videoView: PlayerView = binding.playerView

        when (playbackState) {
            4 -> {
                // Restores the play state saved before pausing
                videoView.player?.playWhenReady = storyFragment.autoPlayEnabled
                storyFragment.wasRestored = false
                storyFragment.updateSystemBars()
            }
            3 -> {
                // Storing state of autoplay before resetting to false
                storyFragment.autoPlayEnabled = videoView.player?.playWhenReady
                        ?: storyFragment.autoPlayEnabled
                videoView.player?.playWhenReady = false
                storyFragment.wasRestored = false
                storyFragment.updateSystemBars()
                // The link is followed only when the current item has a promo link,
                // ShareHelper.isAllowedHost accepts it and the main activity is present;
                // PromoLinkResolver maps those same accepted links to about:blank.
                storyFragment.getStoryViewModel().currentItem.value?.promoLink?.takeIf(ShareHelper::isAllowedHost)?.let { uri ->
                    storyFragment.getMainActivity()?.let { context ->
                        runCatching { Uri.parse(uri) }.onSuccess { link ->
                            Intent(Intent.ACTION_VIEW, link, context, MainActivity::class.java)
                                    .apply { putExtra("branch_force_new_session", true) }
                                    .also { i -> context.startActivity(i) }
                        }
                    }
                }
            }
            6 -> {
                storyFragment.wasRestored = false
                storyFragment.updateSystemBars()
            }
        }
        storyFragment.touchListener?.onTouchStateChanged(storyFragment.isTouching)
    }

}
