package app.ui.handlers

import androidx.fragment.app.Fragment
import com.ajansnaber.goztepe.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper
import se.velrivik.pitch.ContentProvidersTestRunner
import se.velrivik.pitch.idleUntil
import se.velrivik.pitch.model.CurrentUser
import se.velrivik.pitch.signInAsEmailUser
import se.velrivik.pitch.ui.ForzaApplication
import se.velrivik.pitch.ui.activity.MainActivity
import se.velrivik.pitch.ui.fragment.BrivoLixVideoDetailsFragment
import se.velrivik.pitch.ui.fragment.MainPremiumFragment
import se.velrivik.pitch.utils.navigateWithDirections
import se.velrivik.pitch.shownScreen
import se.velrivik.pitch.startOnTheFeed

/**
 * The stream video screen keeps its own access check: opened on the stand-in's premium video (stubs/data.json
 * feed item 4) by a signed-in user without premium, it leaves for the premium offer once the video has loaded.
 */
@RunWith(ContentProvidersTestRunner::class)
class StreamVideoPaywallActionTest {

    @Test
    fun theStreamScreenOffersPremiumForAPremiumVideoToAUserWithout() {
        signInAsEmailUser(RuntimeEnvironment.getApplication() as ForzaApplication)
        val activity = startOnTheFeed { CurrentUser.isConfirmed() }

        activity.navController.navigateWithDirections(FeedToBrivoLixDetailsDirections(4L, false, false, false))

        idleUntil { (activity.shownScreen() as? MainPremiumFragment)?.view != null }
        assertEquals(R.id.premium, activity.navController.currentDestination?.id)
    }

    /** A free video (feed item 2) stays on the stream screen once it has loaded. */
    @Test
    fun theStreamScreenKeepsAFreeVideo() {
        signInAsEmailUser(RuntimeEnvironment.getApplication() as ForzaApplication)
        val activity = startOnTheFeed { CurrentUser.isConfirmed() }

        activity.navController.navigateWithDirections(FeedToBrivoLixDetailsDirections(2L, false, false, false))

        idleUntil { (activity.shownScreen() as? BrivoLixVideoDetailsFragment)?.let { it.view != null && it.viewModel.videoLiveData.value?.id == 2L } == true }
        ShadowLooper.idleMainLooper()
        assertEquals(R.id.stream_amg_details, activity.navController.currentDestination?.id)
    }
}
