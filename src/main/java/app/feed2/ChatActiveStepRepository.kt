/*
 * Steps an actor's chat back one step through the API and unwraps the resulting active step from
 * the response envelope.
 */
package app.feed2

import api.PitchApi

import se.velrivik.pitch.model.entities.chat.response.ChatActiveStep
import se.velrivik.pitch.model.entities.response.SingleDataResponse

/**
 * Chat repository for handling the active chat step
 */

class ChatActiveStepRepository(private val mainApi: PitchApi) {

    fun goBack(actorId: Long) : io.reactivex.Single<ChatActiveStep> {
        return mainApi.stepChatBack(actorId).map(ChatActiveStepExtractor)
    }

    /**
     * Stateless mapper that returns the envelope's data field.
     */
    private object ChatActiveStepExtractor : (SingleDataResponse<ChatActiveStep>) -> ChatActiveStep {
        override fun invoke(it: SingleDataResponse<ChatActiveStep>): ChatActiveStep = it.data
    }
}
