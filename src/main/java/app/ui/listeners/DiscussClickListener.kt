/*
 * Handles clicks for three kinds of target, chosen by listenerId: 0 toggles whether a holder's
 * password field is masked, 1 closes a cashless card action dialog and asks it to delete that
 * card, and any other id drives topic creation from the discuss screen. The target must be of the
 * type its id expects, or the cast throws ClassCastException.
 */
package app.ui.listeners

import android.text.method.PasswordTransformationMethod
import android.view.View
import app.cashless.cards.CashlessCardActionDialog
import app.nav.args.ActionDiscussToCreateTopic
import app.nav.args.ActionDiscussToManageArticle
import com.ajansnaber.goztepe.R
import androidx.navigation.fragment.NavHostFragment
import se.velrivik.pitch.model.CurrentUser
import se.velrivik.pitch.model.entities.Role
import se.velrivik.pitch.ui.fragment.discuss.DiscussFragment
import se.velrivik.pitch.utils.navigateWithDirections

/**
 * Click listener shared by several screens; [listenerId] selects how [target] is handled.
 */
class DiscussClickListener(
    val target: Any,
    val listenerId: Int
) : View.OnClickListener {

    override fun onClick(v: View) {
        when (listenerId) {
            0 -> {
                val holder = target as PasswordFieldHolder
                val passwordField = holder.passwordField ?: return
                // The cursor position is read before the transformation changes so it can be put
                // back after the swap.
                val cursor = passwordField.selectionEnd

                // A null transformation shows the text plainly, and the password transformation
                // masks it, so each click flips between the two.
                if (holder.passwordField?.transformationMethod is PasswordTransformationMethod) {
                    passwordField.transformationMethod = null
                } else {
                    passwordField.transformationMethod = PasswordTransformationMethod.getInstance()
                }
                // selectionEnd is -1 when the field has no selection, and in that case no cursor
                // is restored.
                if (cursor >= 0) {
                    passwordField.setSelection(cursor)
                }
                // The holder updates its toggle state only after the field has changed, so it sees
                // the new masking.
                holder.refreshToggleState()
            }
            1 -> {
                val dialog = target as CashlessCardActionDialog
                // The dialog is dismissed first, then given the id of its own card to delete.
                dialog.dismiss()
                dialog.onDeleteClick(dialog.card.id)
            }
            else -> {
                val fragment = target as DiscussFragment
                if (CurrentUser.isConfirmed()) {
                    val role: Role? = CurrentUser.getCurrentUser()?.role
                    // Only ADMIN users go to article management, with id -1L; every other role,
                    // including a null one, opens topic creation.
                    val direction = if (role == Role.ADMIN) {
                        ActionDiscussToManageArticle(-1L)
                    } else {
                        ActionDiscussToCreateTopic(null)
                    }

                    NavHostFragment.findNavController(fragment).navigateWithDirections(direction)
                } else {
                    // Users who are not confirmed get a chat bubble with the guest message instead
                    // of navigation; if mainActivity is null nothing is shown.
                    fragment.mainActivity?.showChatBubble(fragment.getString(R.string.guest_user_create_topic))
                }
            }
        }
    }
}
