/*
 * Posts a request to open topic details, asking for the keyboard only when the tapped view is the
 * comment view.
 */
package app.discuss

import android.view.View
import app.nav.args.TopicDetailsAction
import com.ajansnaber.goztepe.R

class CommentViewClickHandler(private val fragment: DiscussPageFragment) :
    (View, Long) -> Unit {
    override fun invoke(view: View, topicId: Long) {
        fragment.model.clickSubject.postValue(
            TopicDetailsAction(
                topicId, null, showKeyboard = view.id == R.id.comment
            )
        )
    }
}
