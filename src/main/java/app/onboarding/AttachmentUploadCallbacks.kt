/*
 * Relays ProgressRequestBody upload progress and completion to the one Attachment passed in, which
 * records its own upload state.
 */
package app.onboarding

import se.velrivik.pitch.model.entities.chat.Attachment
import se.velrivik.pitch.model.entities.request.ProgressRequestBody

class AttachmentUploadCallbacks(private val attachment: Attachment) : ProgressRequestBody.UploadCallbacks {
    override fun onFinish() {
        attachment.uploadFinished()
    }

    override fun onProgressUpdate(percentage: Int) {
        attachment.updateUploadProgress(percentage)
    }
}
