/*
 * Posts the received text as a comment and ignores the id; null text is posted as the string
 * "null".
 */
package app.ui.handlers

import se.velrivik.pitch.ui.fragment.TopicDetailsFragment

class TopicTextChangedListener(val  fragment: TopicDetailsFragment):(Long, CharSequence?) -> Unit{
    override fun invoke(id: Long, text: CharSequence?) {
        fragment.commentViewModel.postComment(text.toString())
    }
}
