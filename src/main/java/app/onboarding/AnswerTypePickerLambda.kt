/*
 * Reacts to a picked answer type. Audio, video or image each fire a ShareAnythingEvent with the
 * matching share option, then open the fragment's file chooser with that type's content type, a
 * prompt and 1, 2 or 3 as the last argument. Any other type, including null, is only logged.
 */
package app.onboarding

import app.chat.ShareAnythingEvent
import app.chat.ShareOption
import se.velrivik.pitch.model.entities.response.onboarding.Answer
import se.velrivik.pitch.ui.fragment.chat.SMAChatFragment
import se.velrivik.pitch.utils.AppLogs

class AnswerTypePickerLambda(
        private val fragment: SMAChatFragment
) : (Answer.Type?) -> Unit {
    override fun invoke(type: Answer.Type?) {
        when (type) {
            Answer.Type.AUDIO -> {
                ShareAnythingEvent(ShareOption.AUDIO).initialize(androidx.activity.u.h)
                fragment.openFileChooser(Answer.Type.getContentType(type), "Select audio", 1)
            }
            Answer.Type.VIDEO -> {
                ShareAnythingEvent(ShareOption.VIDEO).initialize(androidx.activity.u.h)
                fragment.openFileChooser(Answer.Type.getContentType(type), "Select video", 2)
            }
            Answer.Type.IMAGE -> {
                ShareAnythingEvent(ShareOption.PHOTO).initialize(androidx.activity.u.h)
                fragment.openFileChooser(Answer.Type.getContentType(type), "Select photo", 3)
            }
            else -> {
                // toString on a null type yields the text "null", so a null type still logs.
                AppLogs.debugLog.log(type.toString())
            }
        }
    }
}
