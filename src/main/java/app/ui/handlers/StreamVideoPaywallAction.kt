/*
 * Runs on the video details screen. It first raises the keyboard if requested. Then, for a loaded
 * video the user cannot access, it either asks an unconfirmed user to finish registration or sends
 * a confirmed user to the premium screen.
 */
package app.ui.handlers

import app.databinding.BrivoLixVideoDetailsFragmentBinding
import app.nav.args.ActionGlobalGoPremium
import com.ajansnaber.goztepe.R
import androidx.navigation.fragment.NavHostFragment
import se.velrivik.pitch.analytics.taxonomy.subscription.SubscriptionSourceView
import se.velrivik.pitch.model.CurrentUser
import se.velrivik.pitch.ui.fragment.BrivoLixVideoDetailsFragment
import se.velrivik.pitch.utils.navigateWithDirections
import se.velrivik.pitch.utils.showSoftInputDelayed

class StreamVideoPaywallAction(val binding : BrivoLixVideoDetailsFragmentBinding, val fragment : BrivoLixVideoDetailsFragment):() -> Unit{
    override fun invoke() {
        // The keyboard request runs before the access check and does not depend on it.
        if (fragment.videoArgs.showKeyboard) {
            binding.root.showSoftInputDelayed()
        }

        val video = fragment.viewModel.videoLiveData.value

        // If videoLiveData holds no value, the whole paywall branch is skipped.
        if (video != null && !video.canAccess()) {
            if (!CurrentUser.isConfirmed()) {
                // An unconfirmed user stays on this screen; if mainActivity is null, no message is
                // shown.
                fragment.mainActivity?.showChatBubble(fragment.getString(R.string.guest_user_finish_registration))
            } else {
                // Pops this screen first and then opens the premium screen with the VIDEO source.
                NavHostFragment.findNavController(fragment).navigateUp()
                NavHostFragment.findNavController(fragment).navigateWithDirections(
                    ActionGlobalGoPremium(SubscriptionSourceView.VIDEO)
                )
            }
        }
    }
}
