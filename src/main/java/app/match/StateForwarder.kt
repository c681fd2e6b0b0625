/*
 * Callback that forwards each selected-item value, empty or not, into the owner's selected item
 * subject.
 */
package app.match

import se.velrivik.pitch.utils.Nullable2
import se.velrivik.pitch.model.entities.story.StoryItem

class StateForwarder(private val owner: StoryViewModel2) : Function1<Nullable2<StoryItem>, Unit> {

    override fun invoke(state: Nullable2<StoryItem>) {
        owner.selectedItemSubject.onNext(state)
    }
}
