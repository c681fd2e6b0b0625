/*
 * Builds and shows the popup menu for one comment once the current user is known. Comments by
 * other people get report and block entries. The author, or any admin, gets a delete entry.
 * Dismissal goes to the given callback, and item clicks go to a CommentMenuListener.
 */
package app.comments.ui

import android.view.Gravity
import android.view.View
import androidx.appcompat.widget.PopupMenu
import app.match.ContextViewModel
import com.ajansnaber.goztepe.R
import se.velrivik.pitch.model.CurrentUser
import se.velrivik.pitch.model.entities.response.Comment
import se.velrivik.pitch.model.entities.response.User

class CommentMenuPresenter(
    private val view: View,
    private val comment: Comment,
    private val viewModel: ContextViewModel,
    private val onCommentDeleted: (Result<Comment>) -> Unit,
    private val onDismiss: () -> Unit
) : (User) -> Unit {

    override fun invoke(currentUser: User) {
        val currentUserId = currentUser.id
        val popup = PopupMenu(view.context, view, Gravity.START)
        val isOwnComment = currentUserId == comment.getUser().value?.id
        // Admin status comes from CurrentUser, not from the user passed in. If there is no current
        // user, it counts as not admin.
        val isAdmin = CurrentUser.getCurrentUser()?.isAdmin ?: false
        val menu = popup.menu

        // Example: an admin viewing someone else's comment sees report, block and delete. The
        // author sees only delete. A non-admin viewing another person's comment sees report and
        // block.
        if (!isOwnComment) {
            menu.add(0, R.id.report_a_comment, 0, R.string.report_a_comment)
            menu.add(0, R.id.block_user, 0, R.string.block_user)
        }

        if (isOwnComment || isAdmin) {
            menu.add(0, R.id.delete_comment, 0, R.string.delete_comment)
        }

        popup.setOnDismissListener { onDismiss() }
        popup.setOnMenuItemClickListener(CommentMenuListener(comment, viewModel, onCommentDeleted, view))
        popup.show()
    }
}
