package se.velrivik.pitch.ui.fragment.cashless

import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import com.ajansnaber.goztepe.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import se.velrivik.pitch.ContentProvidersTestRunner
import se.velrivik.pitch.idleUntil
import se.velrivik.pitch.signInAsEmailUser
import se.velrivik.pitch.ui.ForzaApplication
import se.velrivik.pitch.ui.activity.MainActivity
import se.velrivik.pitch.ui.fragment.TicketDetailsFragment
import se.velrivik.pitch.ui.fragment.profile.CashlessCardClickListener
import se.velrivik.pitch.ui.fragment.profile.ProfileFragment
import se.velrivik.pitch.ui.fragment.profile.TicketDetailClickHandler

/** The stand-in's e-mail user (user 1) holds a cashless card and a match ticket; the profile opens each. */
@RunWith(ContentProvidersTestRunner::class)
class ProfileTicketsAndCashlessCardsTest {
    private fun openProfile(): MainActivity {
        signInAsEmailUser(RuntimeEnvironment.getApplication() as ForzaApplication)
        val intent = Intent(RuntimeEnvironment.getApplication(), MainActivity::class.java).setData(Uri.parse("clubapp://PROFILE"))
        val activity = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
        idleUntil { activity.shown is ProfileFragment && !(activity.shown as ProfileFragment).sections.value.isNullOrEmpty() }
        return activity
    }

    private val MainActivity.root: View get() = window.decorView
    private val MainActivity.shown: Fragment?
        get() = (supportFragmentManager.findFragmentByTag("main") as? NavHostFragment)?.childFragmentManager?.primaryNavigationFragment

    private fun View.findText(text: String): TextView? = when {
        this is TextView && this.text.toString().contains(text) && isShown -> this
        this is ViewGroup -> (0 until childCount).firstNotNullOfOrNull { getChildAt(it).findText(text) }
        else -> null
    }

    private fun dump(view: View, indent: String = ""): String {
        val text = (view as? TextView)?.text?.let { " \"$it\"" } ?: ""
        return "$indent${view.javaClass.simpleName}$text\n" +
            ((view as? ViewGroup)?.let { g -> (0 until g.childCount).joinToString("") { dump(g.getChildAt(it), "$indent  ") } } ?: "")
    }

    @Test
    fun theProfilesCashlessCardOpensTheCardsScreen() {
        val activity = openProfile()
        val profile = activity.shown as ProfileFragment
        val cards = profile.getCashlessViewModel()
        idleUntil { cards.cards.value?.any { it.name == "My card" } == true }
        // The card's tap in the profile's cashless section (CashlessCardClickListener).
        CashlessCardClickListener(profile).onItemClick(cards.cards.value!!.first { it.name == "My card" })
        idleUntil { activity.shown is CashlessCardsFragment }
        assertEquals(R.id.my_cashless_cards, activity.navController.currentDestination?.id)
        idleUntil { activity.root.findText("My card") != null }
        assertNotNull(dump(activity.root), activity.root.findText("My card"))
    }

    @Test
    fun theProfilesTicketOpensTheTicketDetails() {
        val activity = openProfile()
        val profile = activity.shown as ProfileFragment
        val tickets = profile.profileViewModel.giftedPurchases!!
        idleUntil { !tickets.value.isNullOrEmpty() }
        val ticket = tickets.value!!.first()!!
        // The ticket's tap in the profile's tickets section (TicketDetailClickHandler); it has no display URL.
        TicketDetailClickHandler(profile)(View(activity), ticket)
        idleUntil { activity.shown is TicketDetailsFragment }
        assertEquals(R.id.ticket_details, activity.navController.currentDestination?.id)
        idleUntil { activity.root.findText("12") != null }
        assertEquals(Triple("B", "4", "12"), Triple(ticket.section, ticket.row, ticket.seat))
        assertNotNull(dump(activity.root), activity.root.findText("12"))
    }
}
