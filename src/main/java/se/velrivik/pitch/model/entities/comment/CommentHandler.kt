package se.velrivik.pitch.model.entities.comment

import androidx.lifecycle.LiveData

/** A screen with a comment input: it sends what is written and says while a comment is being sent. */
interface CommentHandler {
    val isCurrentlySending: LiveData<Boolean>

    fun onWriteComment(comment: String)

    /** Opens onboarding for a guest who tries to comment; null when there is no activity. */
    fun onOpenOnboarding(): Unit?
}
