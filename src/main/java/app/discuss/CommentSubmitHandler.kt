/*
 * Sends the typed comment for the given topic through the fragment's model.
 */
package app.discuss

class CommentSubmitHandler(private val fragment: DiscussPageFragment) :
    (Long, CharSequence?) -> Unit {
    override fun invoke(topicId: Long, comment: CharSequence?) {
        fragment.model.sendComment(topicId, comment.toString())
    }
}
