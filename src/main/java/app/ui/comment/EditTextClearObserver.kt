/*
 * Clears the comment input of the given SendCommentView each time false is emitted.
 */
package app.ui.comment

import androidx.lifecycle.Observer
import se.velrivik.pitch.ui.custom.comment.SendCommentView

class EditTextClearObserver(val commentView: SendCommentView) : Observer<Boolean> {
	override fun onChanged(it: Boolean) {
		if (!it) {
			commentView.binding.commentInput.getText()?.clear()
		}
	}
}
