package app.match

import se.velrivik.pitch.model.entities.social.Question

/**
 * Turns each Question into a kw.h_2 wrapping an AddPollRunnable bound to owner.
 */
class QuestionPollMapper(val owner: MatchDetailViewModel2) : (Question) -> kw.h_2 {

    override fun invoke(poll: Question): kw.h_2 {
        val addPoll = AddPollRunnable(owner, poll)
        return kw.h_2(addPoll)
    }
}
