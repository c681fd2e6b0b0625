/*
 * Click adapter that forwards the clicked view and its stored item to a callback; the cast throws
 * unless the item is a StoryCollection.
 */
package app.ui.handlers

import android.view.View
import se.velrivik.pitch.model.entities.story.StoryCollection

class StoryCollectionClickListener(
    private val listener: (View, StoryCollection) -> Unit,
    private val item: Any?
) : View.OnClickListener {
    override fun onClick(v: View) {
        listener.invoke(v, item as StoryCollection)
    }

}
