/*
 * Models one quiz question read by Gson, with its answer options and the option the player picked.
 * The picked option is a transient field, so Java serialization skips it. questionAnswered stores
 * the choice by option id, and checkCorrect then reports whether that choice was right.
 */
package se.velrivik.pitch.model.entities.social

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class QuizQuestion(
    @SerializedName("id") val id: Int,
    @SerializedName("image") val image: String,
    @SerializedName("options") val options: List<QuizOption>,
    @SerializedName("order") val order: Int,
    @SerializedName("text")val text: String,
    @SerializedName("timer") val timer: Int,
    @SerializedName("type") val type: String,
    @Transient var userAnswer: QuizOption? = null
) : Serializable {
    fun checkCorrect(): Boolean {
        return userAnswer?.isCorrect() ?: false
    }

    fun getCorrectAnswer(): QuizOption? {
        return options.find { it.isCorrect() }
    }

    fun questionAnswered(id: Int) {
        // An id that matches no option sets userAnswer to null, so checkCorrect returns false.
        userAnswer = options.find { it.id == id }
    }

    fun getQuestionType(): QuizQuestionType {
        // Any unknown type string falls back to TEXT_ONLY.
        return when (type) {
            "with_photo" -> QuizQuestionType.WITH_PHOTO
            "text_only" -> QuizQuestionType.TEXT_ONLY
            "bool" -> QuizQuestionType.BOOL
            "with_gifs" -> QuizQuestionType.WITH_GIFS
            else -> QuizQuestionType.TEXT_ONLY
        }
    }
}
