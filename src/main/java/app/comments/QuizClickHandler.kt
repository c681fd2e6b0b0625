/*
 * Shares the clicked quiz through ShareHelper using the fragment's host activity; requireActivity
 * throws IllegalStateException if the fragment is not attached.
 */
package app.comments

import se.velrivik.pitch.model.entities.social.Quiz
import share.ShareHelper

class QuizClickHandler(private val fragment: ClubCommentsFragment) :
    Function1<Quiz, Unit> {
    override fun invoke(item: Quiz) {
        ShareHelper.shareItem(fragment.requireActivity(), item)
    }
}
