package app.onboarding

import android.app.Application
import api.ImageUploadService
import app.livedata.single.SingleLiveEvent
import app.sma.missingFieldException
import se.velrivik.pitch.model.entities.chat.response.ChatStep
import se.velrivik.pitch.model.entities.response.onboarding.Answer
import se.velrivik.pitch.model.entities.response.onboarding.Reaction
import se.velrivik.pitch.model.entities.response.onboarding.Step
import se.velrivik.pitch.model.entities.sma.SMAStepAnswerPayload
import se.velrivik.pitch.utils.ComponentDelegatingApplication
import se.velrivik.pitch.ui.ForzaApplication

class ChatOnboardingViewModel2(app: Application) :
    ComponentDelegatingApplication(app) {

    //Selected answer
    var selectedAnswer: Answer? = null

    //Emitted step events
    val stepEvents = SingleLiveEvent<ChatStep>()

    //Emitted reaction events
    val reactionEvents = SingleLiveEvent<Reaction>()

    //Submit the input field
    val submitEvent = SingleLiveEvent<Boolean>()

    //Emitted answer types
    val answerTypeEvent = SingleLiveEvent<Answer.Type>()

    //Emitted when an answer should be posted
    val postNextEvent = SingleLiveEvent<PostNextEvent>()

    //Emitted steps
    val stepEvent = SingleLiveEvent<Step>()

    //Close event if any
    val closeEvent = SingleLiveEvent<Unit>()

    /** Uploads a chat attachment's file to the address its file record gives. */
    val imageUploads: ImageUploadService
        get() = getApplication<ForzaApplication>().component.imageUploadServiceProvider.get()

    //Posts the payload of the given [answer]
    fun postAnswer(answer: Answer, attachMessage: Boolean) {
        //Retrieve info from the requested step
        val step = Step.getStepById(answer.stepId) ?: return
        // Voice and video steps send answer.value as a file. Fan name sends the title and text
        // messages send the text. A missing field throws. Any other known step throws
        // IllegalStateException, while an unknown step id has already returned without posting.
        val payload = when (Step.getStepById(answer.stepId)) {
            //Send file
            Step.VOICE_MESSAGE -> SMAStepAnswerPayload.File(
                answer.value ?: throw missingFieldException(answer), answer.id
            )
            Step.VIDEO_MESSAGE -> SMAStepAnswerPayload.File(
                answer.value ?: throw missingFieldException(answer), answer.id
            )
            //Send text
            Step.ENTER_FAN_NAME -> SMAStepAnswerPayload.Text(
                answer.title ?: throw missingFieldException(answer), answer.id
            )
            // Reads answer.text, unlike ENTER_FAN_NAME, which reads answer.title.
            Step.TEXT_MESSAGE -> SMAStepAnswerPayload.Text(
                answer.text ?: throw missingFieldException(answer), answer.id
            )
            else -> throw IllegalStateException("Step not recognized")
        }
        //Notify to perform the step answer based on the provided parameters
        postNextEvent.postValue(PostNextEvent(payload, answer, step, attachMessage))
    }

    /**
     * Event to post the [payload] of an [answer] for a [step]; [attachMessage] is passed on to the receiver.
     */
    data class PostNextEvent(
        val payload: SMAStepAnswerPayload,
        val answer: Answer?,
        val step: Step,
        val attachMessage: Boolean
    ) {
        /**
         * Labelled OnPostNext rather than with the class name.
         */
        override fun toString(): String =
            "OnPostNext(payload=$payload, answer=$answer, step=$step, attachMessage=$attachMessage)"
    }
}
