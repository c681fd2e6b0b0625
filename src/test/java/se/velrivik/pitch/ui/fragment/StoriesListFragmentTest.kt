package se.velrivik.pitch.ui.fragment

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.databinding.MatchVideoBinding
import app.databinding.StoryCollectionBinding
import com.ajansnaber.goztepe.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import se.velrivik.pitch.ContentProvidersTestRunner
import se.velrivik.pitch.idleUntil
import se.velrivik.pitch.shownText
import se.velrivik.pitch.tap
import se.velrivik.pitch.signInAsEmailUser
import se.velrivik.pitch.ui.ForzaApplication
import se.velrivik.pitch.ui.activity.MainActivity

/**
 * A tap on the feed's story card (stubs/data.json story 1 "Matchday", items "Arrival", "Warm-up", "Interview" and
 * "Full time"; no other test views the first or third, SingleStoryFragmentTest views the second and last,
 * StoryViewModel2Test the last) opens the stories list at
 * that collection, whose page plays its first unwatched item; a tap on the story goes on to the next item; each item
 * shown is recorded as watched, so the card opened again starts at the first item not yet watched. The player of the
 * page shown plays its current item (StoryItemPoster, StoryVisibilityPoster), and nothing once the page is left.
 * A user without premium (alex) sees the club's video ad before the next item: the stand-in ad server's VAST answer
 * (AppSettings.playerSettings' ad tag) is read by the ads loader and its ad plays first.
 */
@RunWith(ContentProvidersTestRunner::class)
class StoriesListFragmentTest {

    @Test
    fun tappingTheStoryCardOpensTheStoryAtItsFirstUnwatchedItem() {
        signInAsEmailUser(RuntimeEnvironment.getApplication() as ForzaApplication)
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        fun page() = fragments(activity.supportFragmentManager).filterIsInstance<StoryFragment>()
            .firstOrNull { it.isResumed && it.storyViewModel.currentItem.value != null }
        fun openCard() {
            idleUntil { shownText(activity.window.decorView, "Matchday") != null }
            val card = cardOf(shownText(activity.window.decorView, "Matchday")!!)
            assertEquals("4", (DataBindingUtil.getBinding<StoryCollectionBinding>(card)!!).countButton.text.toString())
            tap(shownText(activity.window.decorView, "Matchday")!!)
            idleUntil { page() != null }
            assertEquals(R.id.storiesList, activity.navController.currentDestination?.id)
            // The stories list is immersive: it hides the system bars while it shows.
            assertTrue(activity.window.decorView.systemUiVisibility and View.SYSTEM_UI_FLAG_FULLSCREEN != 0)
        }

        openCard()
        val arrival = page()!!.storyViewModel.currentItem.value!!
        assertEquals("Arrival", arrival.title.value)
        idleUntil { arrival.viewed.value == true }
        // The shown page's player plays its current item.
        idleUntil { page()!!.playingStory.value?.value?.title?.value == "Arrival" }
        assertEquals("Arrival", page()!!.playingStory.value?.value?.title?.value)

        tap((page()!!.binding as MatchVideoBinding).playerView)
        idleUntil { page()!!.storyViewModel.currentItem.value?.title?.value == "Warm-up" }
        val warmUp = page()!!.storyViewModel.currentItem.value!!
        idleUntil { warmUp.viewed.value == true }
        idleUntil { page()!!.playingStory.value?.value?.title?.value == "Warm-up" }
        assertEquals("Warm-up", page()!!.playingStory.value?.value?.title?.value)
        // Between the items the club's video ad plays: the next item's player starts with it.
        val player = (page()!!.binding as MatchVideoBinding).playerView
        idleUntil { player.player?.isPlayingAd == true }
        // The VAST answer's one linear ad, before the item's start.
        val period = player.player!!.currentTimeline.getPeriod(0, com.google.android.exoplayer2.Timeline.Period())
        assertEquals(1, period.adGroupCount)
        assertEquals(listOf(1, 0), listOf(period.getAdCountInAdGroup(0), player.player!!.currentAdGroupIndex))
        assertEquals(0L, period.getAdGroupTimeUs(0))

        // Leaving the stories list (the user's back press) pauses the page: its player is given nothing to play.
        val shown = page()!!
        activity.onBackPressedDispatcher.onBackPressed()
        idleUntil { !shown.isResumed && shown.playingStory.value?.hasValue == false }
        assertEquals(false, shown.playingStory.value?.hasValue)
        openCard()
        assertEquals("Interview", page()!!.storyViewModel.currentItem.value!!.title.value)
    }

    /** The story card holding the view: the view bound by a StoryCollectionBinding. */
    private fun cardOf(view: View): View =
        if (DataBindingUtil.getBinding<androidx.databinding.ViewDataBinding>(view) is StoryCollectionBinding) view
        else cardOf(view.parent as View)

    private fun fragments(fm: FragmentManager): List<Fragment> =
        fm.fragments.flatMap { listOf(it) + fragments(it.childFragmentManager) }
}
