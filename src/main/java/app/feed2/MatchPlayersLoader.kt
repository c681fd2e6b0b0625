package app.feed2

import se.velrivik.pitch.model.entities.team.Match

class MatchPlayersLoader(private val repository: CommentRepository) : (Match) -> bw.u<*> {
    override fun invoke(match: Match): bw.u<*> {
        // Page 1 with size Integer.MAX_VALUE asks for every question at once.
        return pw.p(repository.api.getSocialQuestionsPage(1, Integer.MAX_VALUE, false, match.id), MapperByKind(3, QuestionCountMapper(match)))
    }
}
