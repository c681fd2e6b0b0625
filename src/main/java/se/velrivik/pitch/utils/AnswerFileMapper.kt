/*
 * Builds an SmaAttachment from a File, carrying the fixed answer id, the file's path and the
 * content type looked up from the answer type.
 */
package se.velrivik.pitch.utils

import app.feed.model.SmaAttachment
import se.velrivik.pitch.model.entities.response.onboarding.Answer
import java.io.File

class AnswerFileMapper(private val answerId: Long, private val answerType: Answer.Type) : Function1<File, SmaAttachment> {
    override operator fun invoke(file: File) = SmaAttachment(
        answerId = answerId,
        filePath = file.path,
        mimeType = Answer.Type.getContentType(answerType)
    )

}
