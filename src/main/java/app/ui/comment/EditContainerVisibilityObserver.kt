/*
 * Hides the comment layout of the given SendCommentView while the observed flag is true, and shows
 * it when the flag is false.
 */
package app.ui.comment

import android.view.View
import androidx.lifecycle.Observer
import se.velrivik.pitch.ui.custom.comment.SendCommentView

class EditContainerVisibilityObserver(val commentView: SendCommentView) : Observer<Boolean> {
	override fun onChanged(it: Boolean) {
		commentView.binding.commentLayout.setVisibility(if (it) View.GONE else View.VISIBLE)
	}
}
