/*
 * Shows the soft keyboard with a delay on the root view, and only when the navigation arguments
 * set showKeyboard.
 */
package app.ui.handlers

import app.databinding.TopicDetailsBinding2
import se.velrivik.pitch.ui.fragment.TopicDetailsFragmentNew
import se.velrivik.pitch.utils.showSoftInputDelayed

class TopicSectionScrollLambda(
    val binding: TopicDetailsBinding2,
    val fragment: TopicDetailsFragmentNew,
) : () -> Unit {
    override fun invoke() {
        if (fragment.navArgs.showKeyboard) binding.root.showSoftInputDelayed()
    }
}
