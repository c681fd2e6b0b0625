package app.feed2

import com.google.gson.Gson
import se.velrivik.pitch.model.entities.response.Comment
import se.velrivik.pitch.utils.logger
import app.channel.ChannelRepository

class EmitterTask(private val kind: Int, private val target: Any?, private val extra: Any?) : org.phoenixframework.channels.IMessageCallback {
    override fun onMessage(event: org.phoenixframework.channels.Envelope) {
        // Kinds 0 and 1 need target to be a io.reactivex.ObservableEmitter. Any other kind needs a ChannelRepository target
        // and a String extra.
        when (kind) {
            0 -> {
                val emitter = target as io.reactivex.ObservableEmitter<Any?>
                val gson = Gson()
                val json = event.payload.toString()
                val type = SocketToggleLikeResponseType().type
                // Parsed with a new Gson, not the repository.gson used for kind 1.
                emitter.onNext(gson.fromJson<Any?>(json, type))
            }
            1 -> {
                val emitter = target as io.reactivex.ObservableEmitter<Any?>
                val repository = extra as CommentRepository
                val json = event.payload.toString()
                val type = CommentTypeToken().type
                val comment: Comment = repository.gson.fromJson(json, type)
                // The parsed comment is wrapped in a NewComment event before being passed on.
                emitter.onNext(CommentRepository.NewComment(comment))
            }
            else -> {
                val socketRepository = target as ChannelRepository
                val channel = extra as String
                // Only logs; no emitter is called for this kind.
                socketRepository.logger().debug.log("Error leaving channel $channel: $event")
            }
        }
    }
}
