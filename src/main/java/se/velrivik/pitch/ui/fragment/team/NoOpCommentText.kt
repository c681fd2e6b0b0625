/*
 * Accepts a match id and comment text and does nothing with them.
 */
package se.velrivik.pitch.ui.fragment.team

internal object NoOpCommentText : Function2<Long, CharSequence?, Unit> {

    override fun invoke(id: Long, text: CharSequence?) {
        // no-op
    }
}
