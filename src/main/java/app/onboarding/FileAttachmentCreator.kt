/*
 * Runs after a create-file response arrives. It builds an Attachment from the picked file's name,
 * thumbnail and size plus the returned URL, posts it to the view model and uploads the local file.
 * The returned Single emits the same response once the upload Completable finishes.
 */
package app.onboarding

import app.feed.model.SmaAttachment
import app.paging.EntityMapper
import se.velrivik.pitch.model.entities.chat.Attachment
import se.velrivik.pitch.model.entities.chat.FileAttachment
import se.velrivik.pitch.model.entities.chat.response.FileNewResponse
import se.velrivik.pitch.model.entities.response.onboarding.Answer
import java.io.File

class FileAttachmentCreator(private val attachmentPair: Pair<FileAttachment, SmaAttachment>, private val answerType: Answer.Type, private val viewModel: ChatOnboardingViewModel2) : Function1<FileNewResponse, io.reactivex.Single<FileNewResponse>> {
    override fun invoke(item: FileNewResponse): io.reactivex.Single<FileNewResponse> {
        val attachment = Attachment(text = attachmentPair.first.text, thumbnail = attachmentPair.first.thumbnail, size = attachmentPair.first.size.toLong(), type = answerType, fileUrl = item.fileUrl)
        val attachmentUploadCallbacks = AttachmentUploadCallbacks(attachment)
        // Posted before the upload starts; this same object then receives progress and finish
        // updates through the callbacks.
        viewModel.reactionEvents.postValue(attachment)
        viewModel.utils
        // The local path comes from the second element of the pair; the first only supplies the
        // attachment's display fields.
        val fileSingle = io.reactivex.Single.just(File(attachmentPair.second.filePath))
        // The flat-map feeds the File into FileUploadFunction; an upload error ends the Single
        // with that error instead of emitting item.
        return io.reactivex.internal.operators.single.SingleFlatMapCompletable(fileSingle, EntityMapper(10, 
            FileUploadFunction(attachmentPair, viewModel, item, attachmentUploadCallbacks))).andThen(io.reactivex.Single.just(item))
    }
}
