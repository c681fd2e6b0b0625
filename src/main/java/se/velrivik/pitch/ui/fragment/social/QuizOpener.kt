/*
 * Hands a tapped quiz to ShareHelper.shareItem, using the pager fragment's activity, which must be
 * attached.
 */
package se.velrivik.pitch.ui.fragment.social

import share.ShareHelper

import se.velrivik.pitch.model.entities.social.Quiz

class QuizOpener(private val pagerFragment: SocialPagerFragment) : (Quiz) -> Unit {
    override fun invoke(quiz: Quiz) {
        ShareHelper.shareItem(pagerFragment.requireActivity(), quiz)
    }
}
