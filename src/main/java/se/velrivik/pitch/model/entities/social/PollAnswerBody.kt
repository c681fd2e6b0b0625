package se.velrivik.pitch.model.entities.social

import com.google.gson.annotations.SerializedName

/** The answer the user picks in a poll. */
data class PollAnswerBody(@SerializedName("answer_id") val answerId: Long)
