package app.match

import se.velrivik.pitch.utils.Nullable2

/**
 * Forwards each state unchanged to the owner's selectedItemSubject.
 */
class StateForwarder(private val owner: StoryViewModel2) : Function1<Nullable2, Unit> {

    override fun invoke(state: Nullable2) {
        owner.selectedItemSubject.onNext(state)
    }
}
