package se.velrivik.pitch.model.entities.social

/** What the quiz answer request sends: the completion time and each question's chosen option. */
class QuizAnswerBody(val completionTime: Int?, val answers: Map<String, Int?>) {
    companion object {
        /** Keyed by question id; a question left unanswered maps to null. */
        @JvmStatic
        fun bodyFromQuiz(quiz: Quiz) =
            QuizAnswerBody(quiz.score?.completionTime, quiz.steps.associate { it.id.toString() to it.userAnswer?.id })
    }
}
