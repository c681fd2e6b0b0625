/*
 * Channel callback that parses each published-poll message into a PollPublished event with the
 * repository's Gson and forwards it to the emitter. Every message is first logged at debug level.
 * When matchId is null, every event is forwarded; otherwise only events whose matchId equals it
 * are forwarded.
 */
package app.feed2

import com.google.gson.reflect.TypeToken
import io.reactivex.ObservableEmitter
import org.phoenixframework.channels.Channel
import org.phoenixframework.channels.Envelope
import org.phoenixframework.channels.IMessageCallback
import se.velrivik.pitch.utils.logger
import java.lang.reflect.Type

class PollPublishedListener(
    private val channel: Channel,
    private val quizRepository: QuizRepository,
    private val matchId: Long?,
    private val emitter: ObservableEmitter<in QuizRepository.QuizEvent.PollPublished>
) : IMessageCallback {
    override fun onMessage(it: Envelope) {
        channel.logger().debug.log("on poll published: $it")
        val json: String = it.payload.toString()
        // The anonymous TypeToken subclass keeps the generic type available to Gson at runtime.
        val type: Type = (object : TypeToken<QuizRepository.QuizEvent.PollPublished>() {}).type
        val event = quizRepository.gson.fromJson<QuizRepository.QuizEvent.PollPublished>(
            json,
            type
        )

        if (null == matchId || event.matchId == matchId) {
            emitter.onNext(
                event
            )
        }
    }


}
