package app.match

import se.velrivik.pitch.model.entities.social.Question
import io.reactivex.Completable

/**
 * Turns each Question into a Completable.fromAction wrapping an AddPollRunnable bound to owner.
 */
class QuestionPollMapper(val owner: MatchDetailViewModel2) : (Question) -> Completable {

    override fun invoke(poll: Question): Completable {
        val addPoll = AddPollRunnable(owner, poll)
        return Completable.fromAction(addPoll)
    }
}
