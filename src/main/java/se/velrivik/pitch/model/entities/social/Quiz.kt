package se.velrivik.pitch.model.entities.social

import com.google.gson.annotations.SerializedName

/** A quiz: its questions (steps) and, once played, the user's score. */
data class Quiz(
    @SerializedName("id") val id: Long = 0L,
    @SerializedName(value = "title", alternate = ["question"]) val title: String? = null,
    @SerializedName("background_image") val backgroundImage: String? = null,
    @SerializedName("premium") val premium: Boolean = false,
    @SerializedName("participants") val participants: Int = 0,
    @SerializedName("answered") val answered: Boolean = false,
    @SerializedName("steps") val steps: List<QuizQuestion> = emptyList(),
    @SerializedName("score") var score: QuizScore? = null,
    @SerializedName("type") var type: QuestionType = QuestionType.QUIZ
) : java.io.Serializable {

    /** Answered when the backend says so or a score is known. */
    val isAnswered: Boolean
        get() = answered || score != null

    /** Records the answer to one question; a correct answer counts in the score kept here. */
    fun answerOnQuestion(questionId: Int, answerId: Int) {
        val question = steps.find { it.id == questionId } ?: return
        question.questionAnswered(answerId)
        if (question.checkCorrect()) localScore().answeredCorrect()
    }

    /** Keeps how long the quiz took, in milliseconds, for the answer request. */
    fun endQuiz(completionTime: Int) = localScore().endQuiz(completionTime)

    private fun localScore(): QuizScore = score ?: QuizScore(totalAnswers = steps.size).also { score = it }

    companion object {
        /** The placeholder a list sends when no quiz is chosen. */
        @JvmField
        val DUMMY_QUIZ = Quiz()
    }
}
