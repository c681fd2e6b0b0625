/*
 * Clears the comment's loading flag whatever the outcome. It ignores both the user and the error
 * argument, which makes it fit doOnEvent.
 */
package app.comments.ui

import se.velrivik.pitch.model.entities.response.Comment
import se.velrivik.pitch.model.entities.response.User

class LoadingResetCallback(
    private val comment: Comment
) : (User?, Throwable?) -> Unit {
    override fun invoke(user: User?, e: Throwable?) {
        comment.isLoading().postValue(false)
    }
}
