/*
 * Channel callback chosen by kind: kind 0 emits a CommentErrorEvent built from the message text,
 * and any other kind completes the emitter.
 */
package app.feed2

import se.velrivik.pitch.model.ForzaException

class ErrorOrCompleteEmitter(private val emitter: io.reactivex.ObservableEmitter<in CommentRepository.CommentErrorEvent>, val kind: Int) : org.phoenixframework.channels.IMessageCallback {
    override fun onMessage(message: org.phoenixframework.channels.Envelope) {
        when (kind) {
            0 -> emitter.onNext(CommentRepository.CommentErrorEvent(ForzaException(message.toString(), -1)))
            else -> emitter.onComplete()
        }
    }
}
