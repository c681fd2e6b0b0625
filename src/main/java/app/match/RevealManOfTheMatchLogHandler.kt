/*
 * Logs the received questions at info level, then posts them as the match detail view model's
 * questions.
 */
package app.match

import se.velrivik.pitch.model.entities.social.Question
import se.velrivik.pitch.utils.wrapClassName

internal class RevealManOfTheMatchLogHandler(private val viewModel: MatchDetailViewModel2) : Function1<List<Question>, Unit> {
    override fun invoke(p1: List<Question>) {
        viewModel.wrapClassName().info.log("revealing man of the match $p1")
        viewModel.questions.postValue(p1)
    }

}
