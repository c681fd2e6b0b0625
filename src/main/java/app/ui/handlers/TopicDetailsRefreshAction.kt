/*
 * Opens the soft keyboard on the topic details root view through showSoftInputDelayed, only when
 * the fragment's navArgs.showKeyboard is true.
 */
package app.ui.handlers

import app.databinding.TopicDetailsBinding
import se.velrivik.pitch.ui.fragment.TopicDetailsFragment
import se.velrivik.pitch.utils.showSoftInputDelayed

class TopicDetailsRefreshAction(
    private val binding: TopicDetailsBinding,
    private val fragment: TopicDetailsFragment
) : () -> Unit {
    override fun invoke() {
        if (fragment.navArgs.showKeyboard) {
            binding.root.showSoftInputDelayed()
        }
    }
}
