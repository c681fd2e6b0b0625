package app.feed2

import io.reactivex.ObservableEmitter
import org.phoenixframework.channels.Channel

/**
 * Sets up the club's polls channel for one match: each revealed poll of that match arrives as a PollRevealed, each
 * poll published for it as a PollPublished (the match centre then fetches its match again).
 */
class PollChannelObserver(private val repository: QuizRepository, private val matchId: Long) : (Channel, ObservableEmitter<Any>) -> Unit {
    override fun invoke(channel: Channel, emitter: ObservableEmitter<Any>) {
        channel.on("poll_revealed", PollRevealedSubscriber(channel, repository, matchId, emitter))
        channel.on("poll_published", PollPublishedListener(channel, repository, matchId, emitter))
    }
}
