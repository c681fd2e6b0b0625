/*
 * Returns the data payload of a single-data response; as a function object it can be passed as a
 * mapper.
 */
package app.feed2

import se.velrivik.pitch.model.entities.chat.response.ChatActiveStep
import se.velrivik.pitch.model.entities.response.SingleDataResponse

object ChatActiveStepExtractor : (SingleDataResponse<ChatActiveStep>) -> ChatActiveStep {
    override fun invoke(it: SingleDataResponse<ChatActiveStep>): ChatActiveStep {
        return it.data
    }
}
