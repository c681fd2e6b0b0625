/*
 * Posts the given text as a comment; the id is ignored, and a null text becomes the string "null".
 */
package app.ui.handlers

import se.velrivik.pitch.ui.fragment.TopicDetailsFragmentNew

class TopicTextChangeHandler(
    private val fragment: TopicDetailsFragmentNew
) : (Long, CharSequence?) -> Unit {

    override fun invoke(id: Long, text: CharSequence?) {
        fragment.commentViewModel.postComment(text.toString())
    }
}
