/*
 * Unwraps a SingleDataResponse carrying a ChatActiveStep by returning its data field, as a
 * singleton Function1 usable where a mapper is expected.
 */
package app.feed2

import kotlin.jvm.internal.Lambda
import se.velrivik.pitch.model.entities.chat.response.ChatActiveStep
import se.velrivik.pitch.model.entities.response.SingleDataResponse

object ChatActiveStepExtractor2 : Lambda<ChatActiveStep>(1), Function1<SingleDataResponse<ChatActiveStep>, ChatActiveStep> {
  override fun invoke(res: SingleDataResponse<ChatActiveStep>): ChatActiveStep {
    return res.data
  }
}
