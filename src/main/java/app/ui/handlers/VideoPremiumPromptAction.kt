/*
 * Shows the soft keyboard after a delay when the navigation arguments ask for it, then checks
 * access to the current video. When the video is loaded but not accessible, an unconfirmed user
 * gets a chat bubble asking them to finish registration. A confirmed user is instead taken back up
 * and sent to the premium screen with VIDEO as the source.
 */
package app.ui.handlers

import androidx.navigation.fragment.findNavController
import app.databinding.YoutubeVideoDetailsBinding
import app.nav.args.ActionGlobalGoPremium
import com.ajansnaber.goztepe.R
import se.velrivik.pitch.analytics.taxonomy.subscription.SubscriptionSourceView
import se.velrivik.pitch.model.CurrentUser
import se.velrivik.pitch.ui.activity.MainActivity
import se.velrivik.pitch.ui.fragment.YoutubeVideoDetailsFragment
import se.velrivik.pitch.utils.navigateWithDirections
import se.velrivik.pitch.utils.showSoftInputDelayed

class VideoPremiumPromptAction(private val binding: YoutubeVideoDetailsBinding, private val fragment: YoutubeVideoDetailsFragment) : Function0<Unit> {
    override fun invoke() {
        if (fragment.navArgs.showKeyboard) {
            binding.root.showSoftInputDelayed()
        }
        val currentVideo = fragment.viewModel.videoLiveData.value
        // Nothing further happens while the video value is still null or when the user can access
        // it.
        if (currentVideo != null && !currentVideo.canAccess()) {
            if(!CurrentUser.isConfirmed()) {
                fragment.mainActivity?.apply {
                    showChatBubble(fragment.getString(R.string.guest_user_finish_registration))
                }
            } else {
                with(fragment) {
                    // Navigating up first means the premium destination opens from the previous
                    // screen rather than on top of this video.
                    findNavController().navigateUp()
                    findNavController().navigateWithDirections(ActionGlobalGoPremium(SubscriptionSourceView.VIDEO))
                }
            }
        }
    }
}
