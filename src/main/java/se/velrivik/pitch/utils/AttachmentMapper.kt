/*
 * Function object for a flatMap step: it pairs one fixed FileAttachment with each SmaAttachment it
 * gets and returns the pair in an already-completed RxJava Single.
 */
package se.velrivik.pitch.utils

import app.feed.model.SmaAttachment
import se.velrivik.pitch.model.entities.chat.FileAttachment

class AttachmentMapper(
    private val attachment: FileAttachment
) : (SmaAttachment) -> io.reactivex.Single<Pair<FileAttachment, SmaAttachment>> {

    override operator fun invoke(smaAttachment: SmaAttachment) =
        io.reactivex.Single.just(Pair(attachment, smaAttachment))
}
