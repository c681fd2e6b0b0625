/*
 * Inflates the invite-friends layout, reports InviteFriendsView as its analytics screen and
 * attaches an invite click listener to the binding when the binding is created.
 */
package se.velrivik.pitch.ui

import app.chat.listeners.ClickAdapter
import analytics2.ViewEvent
import analytics2.ViewEvent.InviteFriendsView
import android.os.Bundle
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.activityViewModels
import app.databinding.InviteFriendsBinding
import com.ajansnaber.goztepe.R
import listeners.InviteListener
import se.velrivik.pitch.utils.BaseBindingFragment
import profile.ProfileViewModel

class InviteFriendsFragment : BaseBindingFragment<ViewDataBinding>(R.layout.fragment_invite_friends) {

    private val viewModel by activityViewModels<ProfileViewModel>()

    override val analyticsScreen: ViewEvent
        get() = InviteFriendsView

    override fun onBindingCreated(
        binding: ViewDataBinding,
        savedInstanceState: Bundle?,
    ) {
        // The cast throws ClassCastException unless the layout produces an InviteFriendsBinding.
        with(binding as InviteFriendsBinding) {
            setOnInviteListener(ClickAdapter(InviteListener(this@InviteFriendsFragment)))
        }
    }
}
