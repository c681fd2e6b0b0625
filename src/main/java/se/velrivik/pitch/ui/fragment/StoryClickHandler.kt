/*
 * Handles a tap on a story inside a story collection. A locked item goes to the premium screen,
 * tagged LIVESTREAM or STORY by story type. An open item goes to the stories list at the
 * collection's index. Navigation needs access or a confirmed user, otherwise a registration bubble
 * shows; a null item is logged and reported as StoryCollectionEmptyException.
 */
package se.velrivik.pitch.ui.fragment

import com.ajansnaber.goztepe.R
import androidx.navigation.fragment.NavHostFragment
import app.converters.StoryCollectionEmptyException
import app.crash.CrashReporter
import app.nav.args.ActionGlobalGoPremium
import app.nav.args.StoriesListAction
import se.velrivik.pitch.analytics.taxonomy.subscription.SubscriptionSourceView
import se.velrivik.pitch.model.CurrentUser
import se.velrivik.pitch.model.entities.story.StoryCollection
import se.velrivik.pitch.model.entities.story.StoryItem
import se.velrivik.pitch.model.entities.story.StoryType
import se.velrivik.pitch.ui.activity.MainActivity
import se.velrivik.pitch.utils.navigateWithDirections
import se.velrivik.pitch.utils.wrapClassName

class StoryClickHandler(private val fragment: FeedFragment) : Function2<StoryCollection?, StoryItem?, Unit> {
    override fun invoke(storyCollection: StoryCollection?, storyItem: StoryItem?) {
        storyItem?.let {
            val action = if (storyItem.canAccess == false) {
                if (storyItem.type == StoryType.LIVESTREAM) {
                    ActionGlobalGoPremium(SubscriptionSourceView.LIVESTREAM)
                } else {
                    ActionGlobalGoPremium(SubscriptionSourceView.STORY)
                }
            } else {
                // indexOfFirst gives -1 when no id matches, and the elvis gives -1 when statsPair
                // holds no value; with a null collection, the first null entry matches. Example:
                // entries with ids 7 and 9 and a collection id of 9 give index 1.
                val storyCollectionPosition = fragment.viewModel.statsPair.value
                        ?.indexOfFirst { it?.id == storyCollection?.id } ?: -1
                // A null collection is passed as id 0L.
                StoriesListAction(storyCollectionPosition, storyCollection?.id ?: 0L, storyItem.id)
            }

            if (storyItem.canAccess || CurrentUser.isConfirmed()) {
                NavHostFragment.findNavController(fragment).navigateWithDirections(action)
            } else {
                (fragment.mainActivity as? MainActivity)?.showChatBubble(fragment.getString(R.string.guest_user_finish_registration))
            }
            // Makes the let block yield a non-null value; without it, a null from the safe
            // showChatBubble call would also run the logging branch below for a non-null item.
            Unit
        } ?: run {
            fragment.wrapClassName().logger.log("No story item provided. Ignoring")

            CrashReporter.getInstance().recordException(StoryCollectionEmptyException())
        }
    }
}
