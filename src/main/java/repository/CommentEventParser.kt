package repository

import app.feed2.CommentTypeToken
import app.feed2.StoryCommentRepository
import io.reactivex.ObservableEmitter
import org.phoenixframework.channels.Channel
import org.phoenixframework.channels.IMessageCallback
import se.velrivik.pitch.model.entities.response.Comment

/** Sets up a story item's comment channel: each comment pushed to it arrives as a StoryCommentRepository.NewComment. */
class CommentEventParser(private val repository: StoryCommentRepository) : (Channel, ObservableEmitter<Any>) -> Unit {
    override fun invoke(channel: Channel, emitter: ObservableEmitter<Any>) {
        channel.on("new_comment", IMessageCallback { envelope ->
            val comment: Comment = repository.gson.fromJson(envelope.payload.toString(), CommentTypeToken().type)
            emitter.onNext(StoryCommentRepository.NewComment(comment))
        })
    }
}
