package se.velrivik.pitch.ui.fragment.zaltalio

import android.content.Intent
import android.net.Uri
import androidx.fragment.app.Fragment
import com.ajansnaber.goztepe.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import se.velrivik.pitch.ContentProvidersTestRunner
import se.velrivik.pitch.idleUntil
import se.velrivik.pitch.shownScreen
import se.velrivik.pitch.shownText
import se.velrivik.pitch.signInAsEmailUser
import se.velrivik.pitch.ui.ForzaApplication
import se.velrivik.pitch.ui.activity.MainActivity
import se.velrivik.pitch.ui.fragment.profile.ProfileFragment

/**
 * The profile of a user without premium (the stand-in's e-mail user) shows the subscription-shelf row: its buy button
 * opens the subscription shelf; its gift button, shown while the user's gifted purchases count above zero (the
 * profile view model's isPremium, one entry at the stand-in), opens the purchased gifts.
 */
@RunWith(ContentProvidersTestRunner::class)
class ProfileSubscriptionShelfTest {
    private lateinit var activity: MainActivity
    private val shown: Fragment?
        get() = activity.shownScreen()

    /** The profile from its deep link: a tap on the shelf row's button [text] once it shows. */
    private fun tapOnTheProfile(textId: Int) {
        val text = RuntimeEnvironment.getApplication().getString(textId)
        signInAsEmailUser(RuntimeEnvironment.getApplication() as ForzaApplication)
        val intent = Intent(RuntimeEnvironment.getApplication(), MainActivity::class.java).setData(Uri.parse("clubapp://PROFILE"))
        activity = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
        idleUntil { shown is ProfileFragment && shownText(activity.window.decorView, text) != null }
        val profile = activity.navController.currentDestination?.id
        shownText(activity.window.decorView, text)!!.performClick()
        idleUntil { activity.navController.currentDestination?.id != profile }
    }

    @Test
    fun theShelfRowsBuyButtonOpensTheSubscriptionShelf() {
        tapOnTheProfile(R.string.gift_shelf_buy)
        assertEquals(R.id.subscriptionShelfBottomSheet, activity.navController.currentDestination?.id)
    }

    @Test
    fun theShelfRowsGiftButtonOpensThePurchasedGifts() {
        tapOnTheProfile(R.string.gift_shelf_purchased)
        assertEquals(R.id.purchasedGiftsList, activity.navController.currentDestination?.id)
    }
}
