package se.velrivik.pitch.utils

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import app.databinding.FragmentTicketDetailsBinding
import app.databinding.FragmentTopicDetailsBinding
import app.databinding.VideoDetailsBindingImpl
import com.ajansnaber.goztepe.R
import app.state.ErrorState
import app.state.LoadingState
import app.state.showViewState
import com.kennyc.view.MultiStateView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import se.velrivik.pitch.ContentProvidersTestRunner
import se.velrivik.pitch.drawFrames
import se.velrivik.pitch.idleUntil
import se.velrivik.pitch.signInAsEmailUser
import se.velrivik.pitch.signInAsStandInUser
import se.velrivik.pitch.startOnTheProfile
import se.velrivik.pitch.ui.ForzaApplication
import se.velrivik.pitch.ui.activity.MainActivity
import se.velrivik.pitch.ui.fragment.TicketDetailsFragment
import se.velrivik.pitch.ui.fragment.TopicDetailsFragment
import se.velrivik.pitch.ui.fragment.profile.ProfileFragment
import se.velrivik.pitch.ui.fragment.profile.TicketDetailClickHandler
import se.velrivik.pitch.ui.fragment.VideoDetailsFragment
import se.velrivik.pitch.texts
import se.velrivik.pitch.shownScreen

/** Needs the backend stand-in at the configured base URL (.ci/run starts it). */
@RunWith(ContentProvidersTestRunner::class)
class ScreenStatesTest {

    // A screen on the base binding machinery binds its layout, observes its view model and shows the
    // view model's state: a topic the backend doesn't have (404) ends in the error state over the screen.
    @Test
    fun aTopicTheBackendLacksShowsTheErrorStateWithItsRetry() {
        val app = RuntimeEnvironment.getApplication() as ForzaApplication
        signInAsStandInUser(app, "screen-states-test")
        val intent = Intent(app, MainActivity::class.java).setData(Uri.parse("clubapp://TOPIC/987654"))
        val activity = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
        fun screen() = activity.shownScreen() as? TopicDetailsFragment
        fun container() = (screen()?.takeIf { it.hasBinding }?.binding as? FragmentTopicDetailsBinding)?.viewStateContainer

        idleUntil { container()?.viewState == MultiStateView.ViewState.ERROR }

        assertEquals(MultiStateView.ViewState.ERROR, container()?.viewState)
        val state = screen()!!.commentViewModel.topicDetail.value
        assertTrue("$state", state is ErrorState && state.retryAction != null)
        assertTrue(container()!!.getView(MultiStateView.ViewState.ERROR)!!.isShown)
    }

    // A list with nothing in it shows the empty state in its place: the stand-in's video 2 has no comments.
    @Test
    fun aVideoWithoutCommentsShowsTheEmptyStateForItsComments() {
        val app = RuntimeEnvironment.getApplication() as ForzaApplication
        signInAsStandInUser(app, "screen-states-test")
        val intent = Intent(app, MainActivity::class.java).setData(Uri.parse("clubapp://VIDEO/2"))
        val activity = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
        fun comments() = ((activity.shownScreen() as? VideoDetailsFragment)?.takeIf { it.hasBinding }?.binding
            as? VideoDetailsBindingImpl)?.commentsStateView

        idleUntil { comments()?.viewState == MultiStateView.ViewState.EMPTY }

        assertEquals(MultiStateView.ViewState.EMPTY, comments()?.viewState)
        val empty = comments()!!.getView(MultiStateView.ViewState.EMPTY)!!
        assertTrue(texts(empty).toString(), app.getString(R.string.no_comments_yet) in texts(empty))
    }

    // A screen shows its loading state until its view model's first answer: the ticket details' state starts
    // as loading, and the binding shows it when the screen starts, before any answer can reach the main thread.
    @Test
    fun aTicketsDetailsShowTheLoadingStateBeforeTheirContent() {
        signInAsEmailUser(RuntimeEnvironment.getApplication() as ForzaApplication)
        val activity = startOnTheProfile()
        fun profile() = activity.shownScreen() as? ProfileFragment
        idleUntil { !profile()?.profileViewModel?.giftedPurchases?.value.isNullOrEmpty() }
        TicketDetailClickHandler(profile()!!)(View(activity), profile()!!.profileViewModel.giftedPurchases!!.value!!.first()!!)
        fun states() = ((activity.shownScreen() as? TicketDetailsFragment)?.takeIf { it.hasBinding }?.binding
            as? FragmentTicketDetailsBinding)?.stateView

        idleUntil { states()?.viewState == MultiStateView.ViewState.CONTENT && states()?.getView(MultiStateView.ViewState.LOADING) != null }

        // the state view makes its loading view only when it shows the loading state (showViewState)
        assertTrue(states()?.getView(MultiStateView.ViewState.LOADING) != null)
        assertEquals(MultiStateView.ViewState.CONTENT, states()?.viewState)
    }

    // A state view that shows loading and then its content within one frame shows the content alone: the loading
    // view's binding is done as it is shown, so no pass left for the next frame shows it again over the content (the
    // stories list, whose stories the feed loads again, kept its loading view over an open story and took its taps).
    @Test
    fun loadingThenContentWithinAFrameLeavesTheContentAlone() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val states = MultiStateView(activity).apply { addView(View(activity)) }
        activity.setContentView(states)
        states.showViewState(LoadingState())
        states.showViewState(null)
        activity.drawFrames()

        assertFalse(states.getView(MultiStateView.ViewState.LOADING)!!.isShown)
        assertTrue(states.getView(MultiStateView.ViewState.CONTENT)!!.isShown)
    }
}
