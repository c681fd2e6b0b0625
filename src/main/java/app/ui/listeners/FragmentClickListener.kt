/*
 * Handles clicks for four kinds of target, chosen by listenerId: 0 passes the tap to a TapHandler,
 * 1 pops the back stack from the live stream end screen, 2 asks the user to confirm changing their
 * favourite player, and any other id swaps the restart dialog for a confirmation dialog. The
 * target must be of the type its id expects, or the cast throws ClassCastException.
 */
package app.ui.listeners

import android.view.View
import app.deeplink.ConfirmDialogClickListener
import androidx.appcompat.app.AlertDialog
import androidx.navigation.fragment.findNavController
import app.onboarding5.RestartConfirmDialog
import app.onboarding5.RestartDialogFragment
import com.ajansnaber.goztepe.R
import se.velrivik.pitch.ui.fragment.LiveStreamEndFragment
import se.velrivik.pitch.ui.fragment.PlayerProfileFragment
import se.velrivik.pitch.utils.DismissDialogListener

/**
 * Click listener shared by several screens; [listenerId] selects how [target] is handled.
 */
class FragmentClickListener(
    val target: Any,
    val listenerId: Int
) : View.OnClickListener {

    override fun onClick(v: View) {
        when (listenerId) {
            0 -> {
                (target as TapHandler).onTap()
            }
            1 -> {
                (target as LiveStreamEndFragment).run { findNavController().popBackStack() }
            }
            2 -> {
                (target as PlayerProfileFragment).run {
                    // No dialog opens unless both the favourite and the selected player have a
                    // name and the fragment still has a context.
                    val currentPlayer = viewModel.favoritePlayer.value?.fullName ?: return
                    val selectedPlayer = viewModel.selectedPlayer.value?.fullName ?: return
                    val context = context ?: return
                    val title = getString(R.string.dialog_title_change_fav_player)
                    // The message is formatted with the current favourite's name first and the
                    // selected player's name second.
                    val message = resources.getString(R.string.dialog_message_change_fav_player, currentPlayer, selectedPlayer)
                    AlertDialog.Builder(context)
                        .setTitle(title)
                        .setMessage(message)
                        .setPositiveButton(context.getString(R.string.close), DismissDialogListener)
                        .setPositiveButton(R.string.ok, ConfirmDialogClickListener(this, 1))
                        .setNegativeButton(R.string.cancel, null)
                        .show()
                }
            }
            else -> {
                (target as RestartDialogFragment).run {
                    // The current dialog is hidden, not dismissed, and both actions given to the
                    // confirmation dialog are built on this same fragment.
                    dialog?.hide()
                    val confirmDialog = RestartConfirmDialog(
                        RestartDialogFragment.ClearUserAction(this),
                        RestartDialogFragment.ShowDialogAction(this)
                    )
                    // The confirmation dialog is attached to this fragment's child fragment
                    // manager under a fixed tag.
                    confirmDialog.show(childFragmentManager, "RestartOnboardingConfirmDialogFragment")
                }
            }
        }
    }
}
