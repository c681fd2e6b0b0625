package app.feed2

import se.velrivik.pitch.model.ForzaException

class ErrorOrCompleteEmitter(private val emitter: bw.p_2<in CommentRepository.CommentErrorEvent>, val kind: Int) : c30.i_2 {
    override fun a(message: c30.g_2) {
        when (kind) {
            // Kind 0 emits an error event carrying code -1, and other kinds call a().
            0 -> emitter.d(CommentRepository.CommentErrorEvent(ForzaException(message.toString(), -1)))
            else -> emitter.a()
        }
    }
}
