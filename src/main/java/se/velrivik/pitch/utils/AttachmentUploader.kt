/*
 * Uploads a picked file and yields the upload result paired with its local attachment. Nothing
 * runs until the returned Single is subscribed.
 */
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
) : (FileAttachment) -> io.reactivex.Single<out Pair<FileAttachment, SmaAttachment>> {
    /**
     * SaveAnswerFileTask produces the value on subscribe, using the attachment's text.
     * AnswerFileMapper(time, answerType) turns that value into an SmaAttachment. AttachmentMapper
     * then pairs it with the given fileAttachment.
     */
    override operator fun invoke(fileAttachment: FileAttachment) =
        io.reactivex.internal.operators.single.SingleFlatMap(
            io.reactivex.internal.operators.single.SingleMap(
                io.reactivex.internal.operators.single.SingleCreate(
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
