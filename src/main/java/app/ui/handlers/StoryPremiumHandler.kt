/*
 * Calls setSecureFlag on the host activity with the story's premium flag, passing false for a null
 * story; nothing happens when no activity is attached.
 */
package app.ui.handlers

import se.velrivik.pitch.model.entities.story.StoryCollection
import se.velrivik.pitch.ui.fragment.StoryFragment
import se.velrivik.pitch.utils.setSecureFlag

class StoryPremiumHandler(private val fragment: StoryFragment) : (StoryCollection?) -> Unit {

    override fun invoke(story: StoryCollection?) {
        fragment.activity?.setSecureFlag(story?.isPremium ?: false)
    }
}
