package app.onboarding

import app.feed.model.SmaAttachment
import app.feed2.FunctionDispatcher
import se.velrivik.pitch.model.entities.chat.Attachment
import se.velrivik.pitch.model.entities.chat.FileAttachment
import se.velrivik.pitch.model.entities.chat.response.FileNewResponse
import se.velrivik.pitch.model.entities.response.onboarding.Answer
import java.io.File

class FileAttachmentCreator(private val attachmentPair: Pair<FileAttachment, SmaAttachment>, private val answerType: Answer.Type, private val viewModel: ChatOnboardingViewModel2) : Function1<FileNewResponse, bw.u<FileNewResponse>> {
    override fun invoke(item: FileNewResponse): bw.u<FileNewResponse> {
        // size is widened to Long. fileUrl comes from the server response, not from the local
        // pair.
        val attachment = Attachment(text = attachmentPair.first.text, thumbnail = attachmentPair.first.thumbnail, size = attachmentPair.first.size.toLong(), type = answerType, fileUrl = item.fileUrl)
        val attachmentUploadCallbacks = AttachmentUploadCallbacks(attachment)
        // Posted before the upload starts, so the attachment already exists while progress updates
        // arrive.
        viewModel.reactionEvents.postValue(attachment)
        viewModel.getUtils()
        // The file is read from the SmaAttachment's local path. The FileAttachment only supplies
        // display data.
        val fileSingle = bw.u.h(File(attachmentPair.second.filePath))
        return pw.l_2(fileSingle, FunctionDispatcher(
            FileUploadFunction(attachmentPair, viewModel, item, attachmentUploadCallbacks), 10)).e(bw.u.h(item))
    }
}
