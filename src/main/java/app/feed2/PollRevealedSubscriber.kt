/*
 * Handles poll-revealed channel messages: logs the envelope, parses its payload into a
 * PollRevealed event with the repository's Gson, then decides whether to emit it.
 */
package app.feed2

import se.velrivik.pitch.utils.wrapClassName

class PollRevealedSubscriber(private val channel: org.phoenixframework.channels.Channel, private val quizRepository: QuizRepository, private val matchId: Long?, private val emitter: io.reactivex.ObservableEmitter<in QuizRepository.QuizEvent.PollRevealed>) : org.phoenixframework.channels.IMessageCallback {
    override fun onMessage(message: org.phoenixframework.channels.Envelope) {
        channel.wrapClassName().silentSink.log("on poll revealed: $message")
        message.payload.toString().let {
            quizRepository.gson.fromJson<QuizRepository.QuizEvent.PollRevealed>(it, ClubStatsListToken().type)
        }.let {
            // A null matchId lets every event through; otherwise only events for that match are
            // emitted and others are dropped.
            if (matchId == null || it.matchId == matchId) emitter.onNext(it)
        }
    }
}
