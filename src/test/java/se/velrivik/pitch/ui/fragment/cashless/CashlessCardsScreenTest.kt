package se.velrivik.pitch.ui.fragment.cashless

import android.content.DialogInterface
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import com.ajansnaber.goztepe.R
import com.google.android.material.button.MaterialButton
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import se.velrivik.pitch.ContentProvidersTestRunner
import se.velrivik.pitch.idleUntil
import se.velrivik.pitch.shownScreen
import se.velrivik.pitch.signInAsEmailUser
import se.velrivik.pitch.signInAsStandInUser
import se.velrivik.pitch.startOnTheFeed
import se.velrivik.pitch.texts
import se.velrivik.pitch.ui.ForzaApplication
import se.velrivik.pitch.ui.activity.MainActivity
import se.velrivik.pitch.utils.AppConfig.ClubSettings

/** The cashless cards screen on the stand-in's cards: the shown card's balance and transactions, and connecting a card. */
@RunWith(ContentProvidersTestRunner::class)
class CashlessCardsScreenTest {
    private val app get() = RuntimeEnvironment.getApplication() as ForzaApplication

    private fun openCards(): MainActivity {
        val activity = startOnTheFeed()
        activity.navController.navigate(R.id.my_cashless_cards, android.os.Bundle())
        idleUntil { activity.shownScreen() is CashlessCardsFragment }
        return activity
    }

    private fun View.all(): List<View> = listOf(this) + ((this as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { g.getChildAt(it).all() } } ?: emptyList())

    /** The sheet's button of the shown step (next on the name, confirm on the number). */
    private fun CashlessCardEditorSheet.shownButton() =
        requireView().all().filterIsInstance<MaterialButton>().first { it.isShown && it.isEnabled && it.hasOnClickListeners() }

    @Test
    fun theShownCardsBalanceAndTransactionsShow() {
        signInAsEmailUser(app)
        val activity = openCards()
        idleUntil { texts(activity.window.decorView).let { shown -> shown.any { it.contains("Coffee") } && shown.any { it.contains("120") } } }
        val shown = texts(activity.window.decorView)
        assertTrue(shown.toString(), shown.any { it.contains("Coffee") } && shown.any { it.contains("120") })
    }

    @Test
    fun theAddButtonConnectsTheTypedCard() {
        signInAsStandInUser(app, "cashless-screen-${System.nanoTime()}")
        val activity = openCards()
        val screen = activity.shownScreen() as CashlessCardsFragment
        screen.addCardAction.value.onClick()
        idleUntil { screen.childFragmentManager.fragments.any { it is CashlessCardEditorSheet && it.view != null } }
        val sheet = screen.childFragmentManager.fragments.filterIsInstance<CashlessCardEditorSheet>().single()
        val (name, number) = sheet.requireView().all().filterIsInstance<EditText>()

        // The name step, then the number step, each with its button once something is typed.
        name.setText("Away card")
        idleUntil { sheet.viewModel.card.value?.name == "Away card" }
        sheet.shownButton().performClick()
        idleUntil { sheet.viewModel.currentStep.value == CashlessCardEditorSheet.CashlessStep.SET_NUMBER }
        number.setText("5555")
        idleUntil { sheet.viewModel.card.value?.number == "5555" }
        sheet.shownButton().performClick()

        // Connected: the result dialog's button closes the sheet and the screen lists the new card.
        idleUntil { ShadowDialog.getLatestDialog() is AlertDialog && ShadowDialog.getLatestDialog().isShowing }
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idleUntil { screen.cardsViewModel.cards.value?.any { it.name == "Away card" } == true && "Away card" in texts(activity.window.decorView) }
        assertEquals(listOf("Away card" to "5555"), screen.cardsViewModel.cards.value?.map { it.name to it.number })
    }

    // The activity is re-created (the device turns) while the add sheet is open: the cards screen comes back, and the
    // sheet, which has no card or callback to go on with then, closes.
    @Test
    fun theAddSheetClosesWhenTheActivityIsRecreated() {
        signInAsEmailUser(app)
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        idleUntil { controller.get().navController.currentDestination?.id == R.id.feed }
        controller.get().navController.navigate(R.id.my_cashless_cards, android.os.Bundle())
        fun screen() = controller.get().shownScreen() as? CashlessCardsFragment
        fun sheets() = screen()?.childFragmentManager?.fragments?.filterIsInstance<CashlessCardEditorSheet>()
        idleUntil { screen() != null }
        screen()!!.addCardAction.value.onClick()
        idleUntil { sheets()?.any { it.view != null } == true }

        controller.recreate()
        idleUntil { sheets()?.isEmpty() == true }
        assertEquals(emptyList<CashlessCardEditorSheet>(), sheets())
    }

    // A user with no cards: the open-link action opens the cashless page without a card id.
    @Test
    fun theOpenLinkActionWithNoCardsOpensThePlainPage() {
        signInAsStandInUser(app, "cashless-none-${System.nanoTime()}")
        val activity = openCards()
        val screen = activity.shownScreen() as CashlessCardsFragment
        idleUntil { screen.cardsViewModel.cards.value?.isEmpty() == true }
        screen.openLinkAction.value.onClick()
        assertEquals(ClubSettings.cashless()?.url, shadowOf(activity).nextStartedActivity?.dataString)
    }
}
