/*
 * RxJava Action: variant 0 leaves the ChannelRepository's channel, any other pushes false to
 * MatchDetailViewModel2's refreshSubject; a mismatched target throws ClassCastException.
 */
package app.channel

import app.match.MatchDetailViewModel2
import io.reactivex.functions.Action

internal class DeferredAction(private val target: Any, private val variant: Int) : Action {

    override fun run() {
        when (variant) {

            0 -> {
            (target as ChannelRepository).leaveChannel()
        }
            else -> {
            (target as MatchDetailViewModel2).refreshSubject.onNext(false)
        }
        }
    }
}
