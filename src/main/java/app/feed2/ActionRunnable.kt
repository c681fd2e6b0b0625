/*
 * Runs one of three side effects chosen by kind, as an RxJava Action: clearing stored ads, leaving
 * the secondary channel, or sending a poll event.
 */
package app.feed2

import app.analytics.EventCategory
import app.analytics.events.LocalEvent
import app.channel.ChannelRepository
import app.storage.Ads
import se.velrivik.pitch.model.entities.social.Poll

/**
 * Kind 0 expects a UserSessionRepository and kind 1 a ChannelRepository. Any other kind treats target as
 * a Poll.PollAnswer.
 */
class ActionRunnable(val target: Any, val kind: Int) : io.reactivex.functions.Action {
    override fun run() {
        if (kind == 0) {
            (target as UserSessionRepository).apply {
                Ads.getInstance(context).clear()
            }
            // Each branch returns early, so a target of another kind never reaches the later
            // casts.
            return
        }
        if (kind == 1) {
            (target as ChannelRepository).leaveSecondaryChannel()
            return
        }
        val it = target as Poll.PollAnswer
        LocalEvent(EventCategory.POLL, it.parentPollId.toString()).send(androidx.activity.u.h)
    }
}
