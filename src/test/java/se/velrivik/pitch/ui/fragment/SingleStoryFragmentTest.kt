package se.velrivik.pitch.ui.fragment

import android.content.Intent
import android.net.Uri
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.databinding.MatchVideoBinding
import app.databinding.SingleStoryBinding
import app.notification.NavigationNotificationHandler
import com.ajansnaber.goztepe.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.firebase.messaging.RemoteMessage
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowLooper
import se.velrivik.pitch.ContentProvidersTestRunner
import se.velrivik.pitch.idleUntil
import se.velrivik.pitch.model.entities.story.StoryItem
import se.velrivik.pitch.model.entities.story.StoryType
import se.velrivik.pitch.signInAsEmailUser
import se.velrivik.pitch.ui.ForzaApplication
import se.velrivik.pitch.ui.activity.MainActivity
import java.util.concurrent.TimeUnit

/**
 * A story's link opens its collection alone (SingleStoryFragment, stubs/data.json story 1 "Matchday") at the item the
 * link names, not at the first item not yet watched: a story notification's (NavigationNotificationHandler) and a shared
 * story item's (StoryItem.deeplinkPath). A tap on the collection's last item leaves the story. Items 2 ("Warm-up") and
 * 4 ("Full time") only: StoriesListFragmentTest starts at item 1 and expects item 3 not yet watched.
 *
 * The single story expands its sheet in onBindingCreated, which a posted value delivers, and a slide below 0.3 from
 * another state leaves it (SingleStorySlideHandler). On a device the first frame comes a vsync after that value;
 * Robolectric runs a scheduled frame at once, laying the sheet out collapsed, and the expansion then slides it up from
 * there. As in FeedItemsOpenTest, the choreographer is paused from the story's opening until the sheet is expanded,
 * so the activity is started here (StandInUser's startFromNotification and startOnLink run the whole start at once).
 */
@RunWith(ContentProvidersTestRunner::class)
class SingleStoryFragmentTest {

    @Test
    fun storyNotificationOpensTheStoryAtItsItem() {
        val app = signInAsEmailUser(RuntimeEnvironment.getApplication() as ForzaApplication)
        val handler = NavigationNotificationHandler(app)
        val activity = openExpanded(handler.createIntent(handler.createParams(RemoteMessage.Builder("club@fcm.googleapis.com").setData(mapOf(
            "event_type" to "new_story", "resource_type" to "cards", "resource_id" to "1", "story_item_id" to "2"
        )).build()))!!)

        idleUntil { page(activity)?.playingStory?.value?.value?.title?.value == "Warm-up" }
        assertEquals(R.id.singleStory, activity.navController.currentDestination?.id)
        assertEquals("Warm-up", page(activity)!!.storyViewModel.currentItem.value?.title?.value)
        assertEquals("Warm-up", page(activity)!!.playingStory.value?.value?.title?.value)
    }

    @Test
    fun tapOnTheSharedLastItemLeavesTheStory() {
        val app = signInAsEmailUser(RuntimeEnvironment.getApplication() as ForzaApplication)
        val link = "clubapp://" + StoryItem(id = 4L, type = StoryType.STORY, storyCollectionId = 1L).deeplinkPath
        val activity = openExpanded(Intent(app, MainActivity::class.java).setData(Uri.parse(link)))
        idleUntil { page(activity)?.storyViewModel?.currentItem?.value?.title?.value == "Full time" }
        assertEquals(R.id.singleStory, activity.navController.currentDestination?.id)
        assertEquals("Full time", page(activity)!!.storyViewModel.currentItem.value?.title?.value)

        (page(activity)!!.binding as MatchVideoBinding).playerView.performClick()
        idleUntil { activity.navController.currentDestination?.id == R.id.feed }
        assertEquals(R.id.feed, activity.navController.currentDestination?.id)
    }

    /** Starts MainActivity on the intent; the choreographer is paused from the single story's opening until its sheet is expanded. */
    private fun openExpanded(intent: Intent): MainActivity {
        val controller = Robolectric.buildActivity(MainActivity::class.java, intent).create()
        controller.get().navController.addOnDestinationChangedListener { _, destination, _ ->
            if (destination.id == R.id.singleStory) ShadowChoreographer.setPaused(true)
        }
        try {
            controller.start().postCreate(null).resume().visible()
            fun sheet() = fragments(controller.get().supportFragmentManager).filterIsInstance<SingleStoryFragment>().firstOrNull()
                ?.takeIf { it.hasBinding }?.let { BottomSheetBehavior.from((it.binding as SingleStoryBinding).multiStateView) }
            idleUntil { sheet()?.state == BottomSheetBehavior.STATE_EXPANDED }
        } finally {
            ShadowChoreographer.setPaused(false)
        }
        // The frame held back comes once the clock passes its vsync.
        ShadowLooper.idleMainLooper(ShadowChoreographer.getFrameDelay().toMillis(), TimeUnit.MILLISECONDS)
        return controller.get()
    }

    /** The story page the single story shows, once resumed. */
    private fun page(activity: MainActivity): StoryFragment? =
        fragments(activity.supportFragmentManager).filterIsInstance<StoryFragment>().firstOrNull { it.isResumed }

    private fun fragments(fm: FragmentManager): List<Fragment> =
        fm.fragments.flatMap { listOf(it) + fragments(it.childFragmentManager) }
}
