package se.velrivik.pitch.ui.fragment.cashless

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Rect
import android.os.Looper
import android.os.SystemClock
import android.view.View
import android.view.ViewGroup
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView
import app.databinding.CashlessBalanceBinding
import app.databinding.CashlessTransactionBinding
import app.databinding.CashlessTransactionsBinding
import app.dialog.bottomsheet.applyItems
import app.state.LoadingState
import app.state.NullState
import app.state.showViewState
import androidx.fragment.app.Fragment
import com.ajansnaber.goztepe.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import se.velrivik.pitch.ContentProvidersTestRunner
import se.velrivik.pitch.bindings
import se.velrivik.pitch.model.entities.cashless.CashlessTransactionUiModel
import se.velrivik.pitch.leaveAndComeBackTo
import se.velrivik.pitch.startOnTheProfile
import se.velrivik.pitch.idleUntil
import se.velrivik.pitch.shownText
import se.velrivik.pitch.signInAsEmailUser
import se.velrivik.pitch.tap
import se.velrivik.pitch.texts
import se.velrivik.pitch.ui.ForzaApplication
import se.velrivik.pitch.ui.activity.MainActivity
import se.velrivik.pitch.ui.fragment.TicketDetailsFragment
import se.velrivik.pitch.ui.fragment.profile.ProfileFragment
import se.velrivik.pitch.ui.fragment.profile.TicketDetailClickHandler
import se.velrivik.pitch.shownScreen

/**
 * The stand-in's e-mail user (user 1) holds a cashless card and a match ticket; the profile loads and opens each: the
 * ticket's match date and time read, the card's latest transaction shows its texts apart.
 */
@RunWith(ContentProvidersTestRunner::class)
class ProfileTicketsAndCashlessCardsTest {
    private lateinit var activity: MainActivity
    private val shown: Fragment?
        get() = activity.shownScreen()

    private fun openProfile(): ProfileFragment {
        signInAsEmailUser(RuntimeEnvironment.getApplication() as ForzaApplication)
        activity = startOnTheProfile()
        idleUntil { (shown as? ProfileFragment)?.sections?.value.isNullOrEmpty() == false }
        return shown as ProfileFragment
    }

    private fun shownTexts() = texts(activity.window.decorView)

    /** The profile's row of the stand-in's card, once it is bound. */
    private fun myCard() = bindings(activity.window.decorView).filterIsInstance<CashlessBalanceBinding>().firstOrNull { it.mCard?.name == "My card" }

    private fun recyclers(view: View): List<RecyclerView> = when (view) {
        is RecyclerView -> listOf(view)
        is ViewGroup -> (0 until view.childCount).flatMap { recyclers(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun theProfilesCashlessCardOpensTheCardsScreen() {
        val profile = openProfile()
        // The cashless section is below the fold: the profile's list is scrolled to it, and its card row's button tapped.
        val sections = profile.sections.value!!
        recyclers(profile.requireView()).filter { it.adapter?.itemCount == sections.size }
            .forEach { it.scrollToPosition(sections.indexOfFirst { section -> section.key() == "CASHLESS_STANDARD" }) }
        idleUntil { myCard() != null }
        myCard()!!.detailsButton.performClick()
        idleUntil { shown is CashlessCardsFragment && shownTexts().contains("My card") }
        assertEquals(R.id.my_cashless_cards, activity.navController.currentDestination?.id)
        assertTrue(shownTexts().toString(), shownTexts().contains("My card"))
        // the latest transaction: its date above its row, its name above its quantity, its amount apart, nothing over them
        fun row() = bindings(activity.window.decorView).filterIsInstance<CashlessTransactionBinding>().firstOrNull { it.root.isShown }
        idleUntil { row() != null }
        val (date, icon, name, quantity, amount) = row()!!.let { listOf(it.dateLabel, it.viewTwo, it.viewThree, it.viewFour, it.viewFive) }
            .map { view -> Rect().also { (view as View).getGlobalVisibleRect(it) } }
        assertTrue("$date $icon $name $quantity $amount", date.bottom <= minOf(icon.top, name.top) && icon.right <= name.left &&
            name.bottom <= quantity.top && maxOf(name.right, quantity.right) < amount.left)
    }

    /**
     * The cards screen's transactions load again, as each time the card is selected, frame by frame: a fresh page
     * replaces the row, the state view shows its loading view, then the list with two rows, and a fresh page replaces
     * them while the first row still fades in. The state view's animation held off the list's layout while the list was
     * measured (its rows taken off for the pass), so the row's fade ended on a row still off: RecyclerView threw.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun theCashlessCardsTransactionsLoadAgainWithoutClosingTheApp() {
        openProfile()
        fun button() = myCard()?.detailsButton
        idleUntil { button() != null }
        val column = generateSequence(button()!!.parent as View?) { it.parent as? View }.first { it is NestedScrollView }
        repeat(30) { if (Rect().let { !button()!!.getGlobalVisibleRect(it) || it.height() < button()!!.height }) { column.scrollBy(0, 200); shadowOf(Looper.getMainLooper()).idle() } }
        tap(button()!!)
        idleUntil { shown is CashlessCardsFragment && shownTexts().any { it.contains("Coffee") } }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        val transactions = bindings(activity.window.decorView).filterIsInstance<CashlessTransactionsBinding>().single()
        val list = transactions.transactionsList
        val row = list.listDiffer.currentList!!.first() as CashlessTransactionUiModel
        val fresh = row.copy()
        // a page is compared with the shown one off the main thread, then the main thread runs a task at a time
        fun frames(ms: Long, until: () -> Boolean = { false }) {
            Thread.sleep(100)
            val end = SystemClock.uptimeMillis() + ms
            val looper = shadowOf(Looper.getMainLooper())
            while (SystemClock.uptimeMillis() < end && !until()) if (looper.nextScheduledTaskTime == Duration.ZERO) looper.idleFor(Duration.ofMillis(16)) else looper.runOneTask()
        }
        list.applyItems(listOf(fresh))
        frames(30)
        transactions.stateView.showViewState(LoadingState())
        frames(30)
        list.applyItems(listOf(fresh, row.copy()))
        frames(30) { list.adapter!!.itemCount == 2 }
        transactions.stateView.showViewState(NullState)
        frames(30)
        list.applyItems(listOf(row.copy()))
        frames(1000)
        assertTrue(shownTexts().toString(), shownTexts().any { it.contains("Coffee") })
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun theProfilesTicketOpensTheTicketDetails() {
        val profile = openProfile()
        val tickets = profile.profileViewModel.giftedPurchases!!
        idleUntil { !tickets.value.isNullOrEmpty() }
        // the ticket has no display URL, so its tap opens the app's own ticket details
        TicketDetailClickHandler(profile)(View(activity), tickets.value!!.first()!!)
        idleUntil { shown is TicketDetailsFragment && shownTexts().contains("12") }
        assertEquals(R.id.ticket_details, activity.navController.currentDestination?.id)
        assertTrue(shownTexts().toString(), shownTexts().containsAll(listOf("B", "4", "12")))
        // the match's date and time read: drawn in more than one colour, not hidden under the ticket's card
        val root = activity.window.decorView
        val screen = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888).also { root.draw(Canvas(it)) }
        for (text in listOf("11 May", "17:00")) {
            val r = Rect().also { shownText(root, text)!!.getGlobalVisibleRect(it) }
            assertTrue(text, (r.left until r.right).flatMap { x -> (r.top until r.bottom).map { screen.getPixel(x, it) } }.toSet().size > 1)
        }
    }

    // The ticket details' view is made again when a screen opened over it is left by a back press (the details stay):
    // its ticket rows live with the view shown.
    @Test
    fun backOnTheTicketDetailsItsRowsLiveWithTheViewShown() {
        val profile = openProfile()
        val tickets = profile.profileViewModel.giftedPurchases!!
        idleUntil { !tickets.value.isNullOrEmpty() }
        TicketDetailClickHandler(profile)(View(activity), tickets.value!!.first()!!)
        idleUntil { shown is TicketDetailsFragment && shownTexts().contains("12") }
        val details = shown as TicketDetailsFragment
        activity.leaveAndComeBackTo(details) { "12" in texts(details.view) }

        val rows = bindings(details.view).mapNotNull { it.lifecycleOwner }.filter { it !== details }
        assertTrue(rows.toString(), rows.isNotEmpty() && rows.all { it === details.viewLifecycleOwner })
    }
}
