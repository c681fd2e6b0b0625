package app.onboarding

import app.feed.model.SmaAttachment
import se.velrivik.pitch.model.entities.chat.FileAttachment
import se.velrivik.pitch.model.entities.chat.response.FileNewResponse
import se.velrivik.pitch.model.entities.request.ProgressRequestBody
import java.io.File

/**
 * Uploads the local file to the fileUrl from the response. ProgressRequestBody reports its
 * progress to uploadCallbacks.
 */
class FileUploadFunction(private val attachmentPair: Pair<FileAttachment, SmaAttachment>,
    private val viewModel: ChatOnboardingViewModel2, private val response: FileNewResponse, private val uploadCallbacks: AttachmentUploadCallbacks) : Function1<File, bw.b_2> {
    override fun invoke(file: File): bw.b_2 {
        val mediaType: d20.w_2? = d20.w_2.a_2.b(attachmentPair.second.type)
        // When no media type is derived from the attachment type, no request is made and an error
        // is returned.
        if (mediaType != null) {
            // fileUrl must be non-null here, or !! throws.
            return viewModel.repository().dynamicUrlApi.upload(response.fileUrl!!, ProgressRequestBody(file, uploadCallbacks, mediaType))
        }
        return bw.b_2.h(Throwable("Wrong media type"))
    }
}
