/*
 * Share callback for topic rows: it ignores the tapped view and shares the feed item from the
 * fragment's activity, tagged with the topic-shared event name.
 */
package app.ui.handlers

import android.view.View
import se.velrivik.pitch.model.entities.firebase.FirebaseEvents
import se.velrivik.pitch.model.entities.response.Feed
import se.velrivik.pitch.ui.fragment.TopicDetailsFragmentNew
import share.ShareHelper

class TopicShareAction(private val fragment: TopicDetailsFragmentNew) : (View, Feed) -> Unit {

    override fun invoke(view: View, feed: Feed){
        // requireActivity throws IllegalStateException if the fragment is not attached.
        ShareHelper.shareFeed(
            fragment.requireActivity(),
            feed,
            FirebaseEvents.SharedEventNames.TOPIC_SHARED
        )
    }
}
