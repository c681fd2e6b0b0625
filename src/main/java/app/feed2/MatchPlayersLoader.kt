/*
 * Requests page 1 of the match's social questions, passing Integer.MAX_VALUE and false, then maps
 * the result through MapperByKind with kind 3 and that match's QuestionCountMapper.
 */
package app.feed2

import se.velrivik.pitch.model.entities.team.Match

class MatchPlayersLoader(private val repository: CommentRepository) : (Match) -> io.reactivex.Single<*> {
    override fun invoke(match: Match): io.reactivex.Single<*> {
        return io.reactivex.internal.operators.single.SingleMap(repository.api.getSocialQuestionsPage(1, Integer.MAX_VALUE, false, match.id), MapperByKind(3, QuestionCountMapper(match)))
    }
}
