/*
 * When a story item arrives, logs a view event for it: a live stream view for LIVESTREAM items and
 * a story view otherwise.
 */
package app.ui.handlers

import analytics2.ViewEvent
import app.analytics.AbstractUserPropertySource
import androidx.activity.u
import se.velrivik.pitch.model.entities.story.StoryItem
import se.velrivik.pitch.model.entities.story.StoryType
import se.velrivik.pitch.ui.fragment.StoryFragment
import se.velrivik.pitch.utils.Nullable2

class StoryOpenHandler(private val fragment: StoryFragment): (Nullable2<StoryItem>?) -> Unit {
    override fun invoke(item: Nullable2<StoryItem>?) {
        // A null wrapper, or a wrapper holding a null value, is ignored.
        item?.value?.let {
            fragment.liveAdShown = false
            // The collection id comes from the fragment argument, or -1 when there is none.
            val analytics: AbstractUserPropertySource =
                if (it.type == StoryType.LIVESTREAM) ViewEvent.LivestreamView(
                    it.id,
                    fragment.getCollectionArgument()?.id ?: -1L,
                    false
                ) else ViewEvent.StoryView(
                    it.id,
                    fragment.getCollectionArgument()?.id ?: -1L
                )
            // The screen name is set before the event is sent; the event name is used when the
            // class has no simple name.
            u.h.loggers.setScreenName(
                analytics.name,
                StoryFragment::class.simpleName ?: analytics.name
            )
            analytics.send(u.h)
        }
    }
}
