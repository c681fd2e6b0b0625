package app.binder

import se.velrivik.pitch.model.entities.comment.CommentHandler
import se.velrivik.pitch.ui.custom.comment.SendCommentView

/** Binds a comment screen to its input bar: the bar sends what is written to the screen. */
object FragmentBinder {
    @JvmStatic
    fun bindFragment(view: SendCommentView, handler: CommentHandler?) {
        view.binding.setCommentHandler(handler)
    }
}
