package app.quiz.ui

import io.reactivex.functions.Action
import se.velrivik.pitch.utils.wrapClassName

/** Runs once a man-of-the-match vote is accepted; nothing else follows the vote, so it is only logged. */
class QuizCompletionAction : Action {
    override fun run() {
        wrapClassName().debug.log("answer sent")
    }
}
