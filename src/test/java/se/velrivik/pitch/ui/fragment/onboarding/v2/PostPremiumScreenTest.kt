package se.velrivik.pitch.ui.fragment.onboarding.v2

import app.databinding.PostPremiumBinding
import com.ajansnaber.goztepe.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import se.velrivik.pitch.ContentProvidersTestRunner
import se.velrivik.pitch.idleUntil
import se.velrivik.pitch.ui.activity.MainActivity
import se.velrivik.pitch.shownScreen
import se.velrivik.pitch.startOnTheFeed

/**
 * The post-premium screen (where a premium purchase goes on, `action_premium_to_postPremiumFragment`; billing answers
 * unpaid here, so the test opens it itself) binds its layout through the app's binding mapper.
 */
@RunWith(ContentProvidersTestRunner::class)
class PostPremiumScreenTest {

    @Test
    fun thePostPremiumScreenOpensOnItsBinding() {
        val activity = startOnTheFeed()
        activity.navController.navigate(R.id.postPremiumFragment)

        var screen: PostPremiumFragment? = null
        idleUntil { screen = activity.shownScreen() as? PostPremiumFragment; screen?.hasBinding == true }
        assertEquals(R.id.postPremiumFragment, activity.navController.currentDestination?.id)
        assertTrue(screen!!.binding is PostPremiumBinding)
    }
}
