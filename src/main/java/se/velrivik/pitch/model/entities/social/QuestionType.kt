package se.velrivik.pitch.model.entities.social

import com.google.gson.annotations.SerializedName

/** The kind of a social question (`type`); toString is the name the backend filters on. */
enum class QuestionType(private val value: String) {
    @SerializedName("poll") POLL("poll"),
    @SerializedName("quiz") QUIZ("quiz"),
    @SerializedName("man_of_the_match") MAN_OF_THE_MATCH("man_of_the_match");

    override fun toString() = value
}
