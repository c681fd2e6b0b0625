package se.velrivik.pitch.model.entities.chat.response

import se.velrivik.pitch.model.entities.response.onboarding.Answer
import se.velrivik.pitch.model.entities.response.onboarding.Reaction
import se.velrivik.pitch.model.entities.response.onboarding.Step

import com.google.gson.annotations.SerializedName

/**
 * A step of a chat: who speaks in it, whether it waits for the user's answer, which onboarding step
 * it is and the answers it offers, where it stands in the chat and the answer given to it.
 */
data class ChatStep(
    @SerializedName("id") val id: String = "",
    @SerializedName("text") val text: String? = null,
    @SerializedName("active") val active: Boolean = false,
    @SerializedName("need_card") val needCard: Boolean = false,
    @SerializedName("contact") val contact: Contact? = null,
    @SerializedName("step") val step: Step? = null,
    @SerializedName("answer_options") val answerOptions: List<Answer> = emptyList(),
    @SerializedName("current_step_number") val currentStepNumber: Int? = null,
    @SerializedName("total_steps") val totalSteps: Int? = null,
    @SerializedName("reactions") val reactions: List<Reaction> = emptyList(),
    @SerializedName("answer") var selectedAnswer: Answer? = null
) {
    /** Shows answer as given to this step (before the backend confirms it). */
    fun answer(answer: Answer) {
        selectedAnswer = answer
    }

    fun clearAnswer() {
        selectedAnswer = null
    }

    companion object {
        /** The local step that asks for the text of a text answer: its answer was picked already. */
        @JvmStatic
        fun attachTextStep(answer: Answer) = ChatStep(id = Step.TEXT_MESSAGE.stepId, active = true,
            step = Step.TEXT_MESSAGE, selectedAnswer = answer)
    }

    /** The actor who speaks in a step. */
    data class Contact(
        @SerializedName("name") val name: String? = null,
        @SerializedName("avatar_url") val avatarUrl: String? = null
    )
}
