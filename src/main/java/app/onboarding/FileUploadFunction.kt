/*
 * Uploads one local file to the URL from a create-file response and reports progress through the
 * attachment's callbacks.
 */
package app.onboarding

import app.feed.model.SmaAttachment
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import se.velrivik.pitch.model.entities.chat.FileAttachment
import se.velrivik.pitch.model.entities.chat.response.FileNewResponse
import se.velrivik.pitch.model.entities.request.ProgressRequestBody
import java.io.File

class FileUploadFunction(private val attachmentPair: Pair<FileAttachment, SmaAttachment>,
    private val viewModel: ChatOnboardingViewModel2, private val response: FileNewResponse, private val uploadCallbacks: AttachmentUploadCallbacks) : Function1<File, io.reactivex.Completable> {
    override fun invoke(file: File): io.reactivex.Completable {
        // toMediaTypeOrNull returns null for a string that is not in type/subtype form, such as
        // "png" rather than "image/png"; that case falls through to the error below.
        val mediaType: okhttp3.MediaType? = attachmentPair.second.mimeType.toMediaTypeOrNull()
        if (mediaType != null) {
            // Requires fileUrl to be set; !! throws when it is null.
            return viewModel.imageUploads.uploadImage(response.fileUrl!!, ProgressRequestBody(file, uploadCallbacks, mediaType))
        }
        // The error is delivered to the subscriber rather than thrown from invoke.
        return io.reactivex.Completable.error(Throwable("Wrong media type"))
    }
}
