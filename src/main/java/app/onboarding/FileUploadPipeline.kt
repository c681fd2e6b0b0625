/*
 * First step of an attachment upload: it requests a file entry through
 * viewModel.advertising.createFile and passes the response to FileAttachmentCreator, which uploads
 * the data.
 */
package app.onboarding

import app.feed.model.SmaAttachment
import app.paging.EntityMapper
import se.velrivik.pitch.model.entities.chat.FileAttachment
import se.velrivik.pitch.model.entities.chat.FileNewBody
import se.velrivik.pitch.model.entities.chat.response.FileNewResponse
import se.velrivik.pitch.model.entities.response.onboarding.Answer

class FileUploadPipeline(private val viewModel: ChatOnboardingViewModel2, private val answerType: Answer.Type) : Function1<Pair<FileAttachment, SmaAttachment>, io.reactivex.Single<FileNewResponse>> {
    override fun invoke(pair: Pair<FileAttachment, SmaAttachment>): io.reactivex.Single<FileNewResponse> {
        // split on the literal dot keeps the text before the first dot, so "scan.final.pdf"
        // becomes "scan", and a name without a dot stays whole.
        return io.reactivex.internal.operators.single.SingleFlatMap(viewModel.advertising.createFile(FileNewBody(pair.first.text.split(".").first())),
            EntityMapper(11, FileAttachmentCreator(pair, answerType, viewModel)))
    }
}
