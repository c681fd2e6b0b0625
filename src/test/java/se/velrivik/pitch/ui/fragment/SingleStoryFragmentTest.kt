package se.velrivik.pitch.ui.fragment

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.databinding.MatchVideoBinding
import app.databinding.SingleStoryBinding
import com.ajansnaber.goztepe.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import se.velrivik.pitch.ContentProvidersTestRunner
import se.velrivik.pitch.idleUntil
import se.velrivik.pitch.model.entities.story.StoryItem
import se.velrivik.pitch.model.entities.story.StoryType
import se.velrivik.pitch.signInAsEmailUser
import se.velrivik.pitch.startFromNotification
import se.velrivik.pitch.startOnLink
import se.velrivik.pitch.tap
import se.velrivik.pitch.ui.ForzaApplication
import se.velrivik.pitch.ui.activity.MainActivity

/**
 * A story's link opens its collection alone (SingleStoryFragment, stubs/data.json story 1 "Matchday") at the item the
 * link names, not at the first item not yet watched: a story notification's (NavigationNotificationHandler) and a shared
 * story item's (StoryItem.deeplinkPath). A tap on the collection's last item leaves the story. Items 2 ("Warm-up") and
 * 4 ("Full time") only: StoriesListFragmentTest starts at item 1 and expects item 3 not yet watched.
 * The single story expands its sheet once laid out; only the user's drag of it below 0.3 leaves it
 * (SingleStorySlideHandler), not that expansion.
 */
@RunWith(ContentProvidersTestRunner::class)
class SingleStoryFragmentTest {

    @Test
    fun storyNotificationOpensTheStoryAtItsItem() {
        signInAsEmailUser(RuntimeEnvironment.getApplication() as ForzaApplication)
        val activity = startFromNotification(mapOf("event_type" to "new_story", "resource_type" to "cards", "resource_id" to "1", "story_item_id" to "2"))

        idleUntil { page(activity)?.playingStory?.value?.value?.title?.value == "Warm-up" && expanded(activity) }
        assertEquals(R.id.singleStory, activity.navController.currentDestination?.id)
        assertEquals("Warm-up", page(activity)!!.storyViewModel.currentItem.value?.title?.value)
        assertEquals("Warm-up", page(activity)!!.playingStory.value?.value?.title?.value)
    }

    @Test
    fun tapOnTheSharedLastItemLeavesTheStory() {
        signInAsEmailUser(RuntimeEnvironment.getApplication() as ForzaApplication)
        val activity = startOnLink("clubapp://" + StoryItem(id = 4L, type = StoryType.STORY, storyCollectionId = 1L).deeplinkPath)
        idleUntil { page(activity)?.storyViewModel?.currentItem?.value?.title?.value == "Full time" && expanded(activity) }
        assertEquals(R.id.singleStory, activity.navController.currentDestination?.id)
        assertEquals("Full time", page(activity)!!.storyViewModel.currentItem.value?.title?.value)

        tap((page(activity)!!.binding as MatchVideoBinding).playerView)
        idleUntil { activity.navController.currentDestination?.id == R.id.feed }
        assertEquals(R.id.feed, activity.navController.currentDestination?.id)
    }

    /** Whether the single story's sheet is expanded. */
    private fun expanded(activity: MainActivity): Boolean =
        fragments(activity.supportFragmentManager).filterIsInstance<SingleStoryFragment>().firstOrNull()?.takeIf { it.hasBinding }
            ?.let { BottomSheetBehavior.from((it.binding as SingleStoryBinding).multiStateView).state } == BottomSheetBehavior.STATE_EXPANDED

    /** The story page the single story shows, once resumed. */
    private fun page(activity: MainActivity): StoryFragment? =
        fragments(activity.supportFragmentManager).filterIsInstance<StoryFragment>().firstOrNull { it.isResumed }

    private fun fragments(fm: FragmentManager): List<Fragment> =
        fm.fragments.flatMap { listOf(it) + fragments(it.childFragmentManager) }
}
