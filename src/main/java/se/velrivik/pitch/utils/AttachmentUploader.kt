package se.velrivik.pitch.utils

import android.net.Uri
import app.feed.model.SmaAttachment
import se.velrivik.pitch.model.entities.chat.FileAttachment
import se.velrivik.pitch.model.entities.response.onboarding.Answer
import upload.SaveAnswerFileTask

class AttachmentUploader(
    private val context: ContextHolder,
    private val uri: Uri,
    private val time: Long,
    private val answerType: Answer.Type
) : (FileAttachment) -> bw.u<out Pair<FileAttachment, SmaAttachment>> {
    /**
     * SaveAnswerFileTask gets uri, time and the attachment's text. AnswerFileMapper maps its
     * result using the same time and answer type, then AttachmentMapper pairs that result with
     * fileAttachment.
     */
    override operator fun invoke(fileAttachment: FileAttachment) =
        pw.k_2(
            pw.p_2(
                pw.b_2(
                    SaveAnswerFileTask(
                        uri,
                        this@AttachmentUploader.context,
                        time,
                        fileAttachment.text
                    )
                ),
                AnswerFileMapper(time, answerType)
            ),
            AttachmentMapper(fileAttachment)
        )
}
