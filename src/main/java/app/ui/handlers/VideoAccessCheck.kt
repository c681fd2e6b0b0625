/*
 * When invoked, raises the soft keyboard if the fragment's arguments request it, then acts only if
 * the loaded video can't be accessed. Confirmed users leave the details screen and go to the
 * premium offer, tagged with the video source; other users get a chat bubble asking them to finish
 * registering.
 */
package app.ui.handlers

import app.databinding.VideoDetailsBinding3
import app.nav.args.ActionGlobalGoPremium
import com.ajansnaber.goztepe.R
import androidx.navigation.fragment.NavHostFragment
import se.velrivik.pitch.analytics.taxonomy.subscription.SubscriptionSourceView
import se.velrivik.pitch.model.CurrentUser
import se.velrivik.pitch.ui.activity.MainActivity
import se.velrivik.pitch.ui.fragment.VideoDetailsFragment
import se.velrivik.pitch.utils.navigateWithDirections
import se.velrivik.pitch.utils.showSoftInputDelayed

class VideoAccessCheck(private val binding: VideoDetailsBinding3, private val fragment: VideoDetailsFragment) : () -> Unit {
    override fun invoke() {
        if (fragment.args.showKeyboard) {
            binding.root.showSoftInputDelayed()
        }
        // No value in the LiveData, or a video that can be accessed, ends the call after the
        // keyboard step.
        fragment.viewModel.videoLiveData.value?.takeIf { !it.canAccess() }?.let {
            if (CurrentUser.isConfirmed()) {
                // navigateUp runs first, so the premium screen opens in place of the locked
                // details screen rather than on top of it.
                NavHostFragment.findNavController(fragment).navigateUp()
                NavHostFragment.findNavController(fragment).navigateWithDirections(
                    ActionGlobalGoPremium(SubscriptionSourceView.VIDEO)
                )
            } else {
                fragment.mainActivity?.showChatBubble(fragment.getString(R.string.guest_user_finish_registration))
            }
        }

    }
}
