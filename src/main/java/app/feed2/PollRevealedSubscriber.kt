package app.feed2

import se.velrivik.pitch.utils.wrapClassName

class PollRevealedSubscriber(private val channel: c30.b_2, private val quizRepository: QuizRepository, private val matchId: Long?, private val emitter: bw.p_2<in QuizRepository.QuizEvent.PollRevealed>) : c30.i_2 {
    override fun a(message: c30.g_2) {
        channel.wrapClassName().silentSink.log("on poll revealed: $message")
        // The payload text is parsed with the type from ClubStatsListToken.
        message.c.toString().let {
            quizRepository.gson.fromJson<QuizRepository.QuizEvent.PollRevealed>(it, ClubStatsListToken().type)
        }.let {
            // A null matchId lets every poll through; otherwise only polls for that match are
            // emitted.
            if (matchId == null || it.matchId == matchId) emitter.d(it)
        }
    }
}
