package se.velrivik.pitch.utils

import se.velrivik.pitch.model.CurrentUser
import se.velrivik.pitch.model.entities.comment.CommentHandler

/**
 * A guest (no confirmed user) may not write: onboarding opens instead and the write is dropped
 * (true). A confirmed user writes (false).
 */
fun CommentHandler.shouldKillAnonymousWrite(): Boolean {
    if (CurrentUser.isConfirmed()) return false
    onOpenOnboarding()
    return true
}
