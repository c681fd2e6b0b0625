/*
 * Sets the comment's loading flag to the given value through postValue.
 */
package app.comments.ui

import se.velrivik.pitch.model.entities.response.Comment

class LoadingSetter(
    private val comment: Comment
) : (Boolean) -> Unit {
    override fun invoke(isLoading: Boolean) {
        comment.isLoading().postValue(isLoading)
    }
}
