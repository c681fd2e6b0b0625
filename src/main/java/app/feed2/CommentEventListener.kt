package app.feed2

import io.reactivex.ObservableEmitter
import org.phoenixframework.channels.Envelope
import org.phoenixframework.channels.IMessageCallback
import se.velrivik.pitch.model.entities.response.Comment

/**
 * An updated comment pushed on a match's comment channel, parsed with the repository's gson and
 * emitted as [SportsDataRepository.OnUpdatedComment]. [ChannelBinder] binds it to "updated_comment";
 * [kind] is the number the binder gives that event (1).
 */
class CommentEventListener(
    private val kind: Int,
    private val emitter: ObservableEmitter<in SportsDataRepository.CommentEvent>,
    private val repository: SportsDataRepository
) : IMessageCallback {
    override fun onMessage(envelope: Envelope) {
        val comment: Comment = repository.gson.fromJson(envelope.payload.toString(), CommentTypeToken().type)
        emitter.onNext(SportsDataRepository.OnUpdatedComment(comment))
    }
}
