package se.velrivik.pitch.ui.fragment

import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.robolectric.RuntimeEnvironment
import com.ajansnaber.goztepe.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import se.velrivik.pitch.ContentProvidersTestRunner
import se.velrivik.pitch.idleUntil
import se.velrivik.pitch.shownText
import se.velrivik.pitch.model.CurrentUser
import se.velrivik.pitch.signInAsEmailUser
import se.velrivik.pitch.ui.ForzaApplication
import se.velrivik.pitch.ui.activity.MainActivity
import se.velrivik.pitch.ui.custom.ElementsListView
import se.velrivik.pitch.shownScreen
import se.velrivik.pitch.startOnTheFeed

/**
 * A signed-in user without premium (the stand-in's e-mail user; nothing there gives a subscription) who taps the
 * feed's premium video (stubs/data.json feed item 4) gets the premium offer instead of the video.
 */
@RunWith(ContentProvidersTestRunner::class)
class PremiumVideoOfferTest {

    @Test
    fun aPremiumVideoOffersPremiumToASignedInUserWithout() {
        signInAsEmailUser(RuntimeEnvironment.getApplication() as ForzaApplication)
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val title = "Cup final: the whole match"
        idleUntil { shownText(activity.window.decorView, title) != null && CurrentUser.isConfirmed() }
        assertEquals(false, CurrentUser.getCurrentUser()?.canAccessPremiumContent)
        cardOf(shownText(activity.window.decorView, title)!!).performClick()

        idleUntil { (activity.shownScreen() as? MainPremiumFragment)?.view != null }
        assertEquals(R.id.premium, activity.navController.currentDestination?.id)
        assertTrue(activity.shownScreen() is MainPremiumFragment)
    }

    /** The same video opened from its link (clubapp://VIDEO/4) goes to the offer too, once the user's premium state is known. */
    @Test
    fun aPremiumVideoLinkOffersPremiumToASignedInUserWithout() {
        signInAsEmailUser(RuntimeEnvironment.getApplication() as ForzaApplication)
        val activity = startOnTheFeed { CurrentUser.isConfirmed() }
        activity.navController.navigate(Uri.parse("clubapp://VIDEO/4"))

        idleUntil { (activity.shownScreen() as? MainPremiumFragment)?.view != null }
        assertEquals("at ${activity.navController.currentDestination?.displayName}, shown ${activity.shownScreen()}",
            R.id.premium, activity.navController.currentDestination?.id)
    }

    /**
     * The offer shows each plan's price, which the store (the stand-in Play Store) gives, and Subscribe ends in the
     * app's answer to a purchase the store refuses as unpaid, with premium still off.
     */
    @Test
    @org.robolectric.annotation.Config(qualifiers = "h2000dp")
    fun theOfferShowsThePlansPricesAndSubscribeIsLeftUnpaid() {
        signInAsEmailUser(RuntimeEnvironment.getApplication() as ForzaApplication)
        val activity = startOnTheFeed { CurrentUser.isConfirmed() }
        val decor = activity.window.decorView
        val title = "Cup final: the whole match"
        idleUntil { shownText(decor, title) != null }
        se.velrivik.pitch.tap(shownText(decor, title)!!)
        idleUntil { (activity.shownScreen() as? MainPremiumFragment)?.view != null && listOf("49 kr", "249 kr", "449 kr").all { price -> se.velrivik.pitch.texts(decor).any { price in it } } }
        val texts = se.velrivik.pitch.texts(decor)
        assertTrue(texts.toString(), listOf("49 kr", "249 kr", "449 kr").all { price -> texts.any { price in it } })

        // the monthly plan, then Subscribe
        se.velrivik.pitch.tap(shownText(decor, "Monthly")!!)
        val offer = se.velrivik.pitch.bindings(decor).filterIsInstance<app.databinding.SubscriptionOfferBinding>().single()
        se.velrivik.pitch.tap(offer.materialButton)
        val unpaid = RuntimeEnvironment.getApplication().getString(R.string.billing_error)
        // the offer's answer to the refused purchase: its billing error, shown as a toast
        idleUntil { org.robolectric.shadows.ShadowToast.getTextOfLatestToast() == unpaid }
        assertEquals(unpaid, org.robolectric.shadows.ShadowToast.getTextOfLatestToast())
        assertTrue(activity.shownScreen() is MainPremiumFragment)
        assertEquals(false, CurrentUser.getCurrentUser()?.canAccessPremiumContent)
    }

    /** The feed row holding the view: the child of the feed list. */
    private fun cardOf(view: View): View = if (view.parent is ElementsListView) view else cardOf(view.parent as View)
}
