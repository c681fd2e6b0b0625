package se.velrivik.pitch.model.entities.social

import com.google.gson.annotations.SerializedName as b_2

import java.io.Serializable

data class QuizQuestion(
    @b_2("id") val id: Int,
    @b_2("image") val image: String,
    @b_2("options") val options: List<QuizOption>,
    @b_2("order") val order: Int,
    @b_2("text")val text: String,
    @b_2("timer") val timer: Int,
    @b_2("type") val type: String,
    @Transient var userAnswer: QuizOption? = null
) : Serializable {
    fun checkCorrect(): Boolean {
        return userAnswer?.isCorrect() ?: false
    }

    fun getCorrectAnswer(): QuizOption? {
        return options.find { it.isCorrect() }
    }

    /**
     * An id that matches no option clears any previous answer to null.
     */
    fun questionAnswered(id: Int) {
        userAnswer = options.find { it.id == id }
    }

    /**
     * Unknown or new type strings fall back to TEXT_ONLY instead of failing.
     */
    fun getQuestionType(): QuizQuestionType {
        return when (type) {
            "with_photo" -> QuizQuestionType.WITH_PHOTO
            "text_only" -> QuizQuestionType.TEXT_ONLY
            "bool" -> QuizQuestionType.BOOL
            "with_gifs" -> QuizQuestionType.WITH_GIFS
            else -> QuizQuestionType.TEXT_ONLY
        }
    }
}
