/*
 * Reveals the current man-of-the-match question with the captured id; the list passed in is
 * unused, and a missing question, or one that is not a ManOfTheMatch, is skipped.
 */
package app.match

import se.velrivik.pitch.model.entities.social.ManOfTheMatch
import se.velrivik.pitch.model.entities.social.Question
import se.velrivik.pitch.model.entities.social.QuestionType

internal class RevealManOfTheMatchAction(private val viewModel: MatchDetailViewModel2, val questionId: Long) : Function1<List<Question>, Unit> {
    override fun invoke(p1: List<Question>) {
        viewModel.questions.value
                ?.firstOrNull { it.id == questionId && it.type == QuestionType.MAN_OF_THE_MATCH }
                ?.let {
                    (it as? ManOfTheMatch)?.reveal()
                }
    }

}
