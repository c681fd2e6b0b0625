/*
 * Shows the controls layout only for a collection whose canAccess is false; a null collection or
 * canAccess true hides it.
 */
package app.ui.handlers

import android.view.View
import app.databinding.MatchVideoBinding
import se.velrivik.pitch.model.entities.story.StoryCollection

class StoryVisibilityAction(val storyBinding: MatchVideoBinding) : (StoryCollection?) -> Unit {
    override fun invoke(it: StoryCollection?) {
        storyBinding.controlsLayout.root.visibility =
                if (it?.canAccess == false) View.VISIBLE else View.GONE
    }
}
