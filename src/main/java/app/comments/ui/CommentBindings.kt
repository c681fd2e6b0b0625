/*
 * Creates the comment item binding for a fragment and ties it to the fragment's lifecycle. It puts
 * in as extras a click binder built on CurrentUserLoader, plus the padding and background resource
 * ids. Callers can swap the layout and supply their own deletion and dismissal callbacks.
 */
package app.comments.ui

import app.chat.listeners.ViewClickBinder
import app.match.ContextViewModel
import com.ajansnaber.goztepe.R
import se.velrivik.pitch.model.entities.response.Comment
import se.velrivik.pitch.utils.BaseBindingFragment

fun newCommentBinding(
    lifecycleOwner: BaseBindingFragment<*>,
    viewModel: ContextViewModel,
    bottomPaddingRes: Int = R.dimen.item_comment_padding_bottom_default,
    isDefaultLayout: Boolean = true,
    backgroundRes: Int = android.R.color.transparent,
    onCommentDeleted: (Result<Comment>) -> Unit = NoOpCommentCallback,
    onDismiss: () -> Unit = NoOpAction
    ): CommentBindingBuilder {
    // Passing false for isDefaultLayout selects item_comment_new. With the default arguments,
    // deletion results and menu dismissal are ignored.
    return CommentBindingBuilder(if (isDefaultLayout) R.layout.item_comment else R.layout.item_comment_new).apply {
        // Numbers are data-binding variable ids
        setItemVariableId(87)
        setLifecycleOwner(lifecycleOwner)
        putExtra(156, ViewClickBinder(CurrentUserLoader(viewModel, onCommentDeleted, onDismiss)))
        putExtra(182, bottomPaddingRes)
        putExtra(16, backgroundRes)
    }
}
