package se.velrivik.pitch.model.entities.social

import android.content.Context
import com.ajansnaber.goztepe.R
import com.google.gson.annotations.SerializedName
import io.branch.indexing.BranchUniversalObject
import share.ExtraKey
import share.ShareableContent
import share.ShareableContent.ShareDefaults.defaultExtras
import share.replacePlaceholders

/** A quiz of the social feed: its questions (steps) and, once played, the user's score. */
class Quiz(
    id: Long = 0L,
    title: String = "",
    backgroundImage: String? = null,
    premium: Boolean = false,
    @SerializedName("participants") val participants: Int = 0,
    answered: Boolean = false,
    @SerializedName("steps") val steps: List<QuizQuestion> = emptyList(),
    @SerializedName("score") var score: QuizScore? = null,
    type: QuestionType = QuestionType.QUIZ
) : Question(type, title, id, answered, backgroundImage = backgroundImage, premium = premium), ShareableContent {

    /** Answered when the backend says so or a score is known. */
    override val isAnswered: Boolean
        get() = answered || score != null

    /** Records the answer to one question; a correct answer counts in the score kept here. */
    fun answerOnQuestion(questionId: Int, answerId: Int) {
        val question = steps.find { it.id == questionId } ?: return
        question.questionAnswered(answerId)
        if (question.checkCorrect()) localScore().answeredCorrect()
    }

    /** The results screen's headline (the one result message the app has). */
    val resultText: Int get() = R.string.not_bad_result

    /** Keeps how long the quiz took, in milliseconds, for the answer request. */
    fun endQuiz(completionTime: Int) = localScore().endQuiz(completionTime)

    // Shared like a poll: a link to the quiz with its title.
    override val objectId: String get() = id.toString()
    override val contentType: String get() = type.name
    override val isBranchObjectPremium: Boolean get() = premium
    override val deeplinkPath: String get() = "${type.name}/$id"

    private fun getExtras(context: Context): Map<ExtraKey, String?> =
        defaultExtras(context).apply { put(ExtraKey.TITLE, title) }

    override fun getLinkTextPrefix(context: Context) =
        context.getString(R.string.share_quiz_text).replacePlaceholders(getExtras(context))

    override fun getBranchUniversalObject(
        context: Context,
        contentIndexMode: BranchUniversalObject.CONTENT_INDEX_MODE,
        localIndexMode: BranchUniversalObject.CONTENT_INDEX_MODE
    ): BranchUniversalObject = BranchUniversalObject().apply {
        setCanonicalIdentifier(deeplinkPath)
        setCanonicalUrl("exampleapp://" + deeplinkPath)
        title?.let { setTitle(it) }
        backgroundImage?.let { setContentImageUrl(it) }
        setContentDescription(context.getString(R.string.share_quiz_description).replacePlaceholders(getExtras(context)))
        setContentIndexingMode(contentIndexMode)
        setLocalIndexMode(localIndexMode)
    }

    private fun localScore(): QuizScore = score ?: QuizScore(totalAnswers = steps.size).also { score = it }

    companion object {
        /** The placeholder a list sends when no quiz is chosen. */
        @JvmField
        val DUMMY_QUIZ = Quiz()
    }
}
