/*
 * Picks the player controls for a story item: stories use the controls in the player layout,
 * livestreams use those in the error layout, and a null item or any other type gives null.
 */
package app.ui.handlers

import app.databinding.MatchVideoBinding
import se.velrivik.pitch.model.entities.story.StoryItem
import se.velrivik.pitch.model.entities.story.StoryType
import se.velrivik.pitch.ui.custom.PlayerControlView
import se.velrivik.pitch.ui.fragment.StoryFragment

class StoryViewLookup(
    private val fragment: StoryFragment,
) : (Any?) -> PlayerControlView? {
    /**
     * Throws if the argument is not a StoryItem or the binding is not a MatchVideoBinding.
     */
    override fun invoke(p1: Any?): PlayerControlView? =
        when ((p1 as StoryItem?)?.type) {
            StoryType.STORY -> (fragment.binding as MatchVideoBinding).playerControls.playerControls
            StoryType.LIVESTREAM -> (fragment.binding as MatchVideoBinding).errorLayout.playerControls
            else -> null
        }
}
