/*
 * Walks CashlessStepsViewModel through creating a card. It types in a name and number, sets state
 * CREATE and step SET_NAME, then calls advance twice. It checks that the last step saves the card
 * on the backend and reports success in entryResult.
 */
package app.cashless

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import se.velrivik.pitch.ContentProvidersTestRunner
import se.velrivik.pitch.idleUntil
import se.velrivik.pitch.model.entities.cashless.CashlessCard
import se.velrivik.pitch.signInAsStandInUser
import se.velrivik.pitch.ui.ForzaApplication
import se.velrivik.pitch.ui.fragment.cashless.CashlessCardEditorSheet.CashlessStep
import se.velrivik.pitch.ui.fragment.cashless.CashlessCardEditorSheet.CashlessStepInfo

@RunWith(ContentProvidersTestRunner::class)
class CashlessStepsViewModelTest {
    @Test
    fun theLastStepConnectsTheTypedCardOnTheStandIn() {
        val app = RuntimeEnvironment.getApplication() as ForzaApplication
        // The user must be signed in before the view model talks to the backend.
        signInAsStandInUser(app, "cashless-editor")
        val viewModel = CashlessStepsViewModel(app)
        // Id 0 for a card not yet saved.
        viewModel.card.value = CashlessCard(0, "Season card", "4242")
        viewModel.state.value = CashlessStepInfo.CREATE
        viewModel.currentStep.value = CashlessStep.SET_NAME

        // From SET_NAME the first advance moves to SET_NUMBER. The wait is needed because the step
        // changes asynchronously.
        viewModel.advance()
        idleUntil { viewModel.currentStep.value == CashlessStep.SET_NUMBER }
        viewModel.advance()
        // On the last step, advance sends the card, and entryResult is set once that call ends.
        idleUntil { viewModel.entryResult.value != null }

        assertTrue(viewModel.entryResult.value!!.isSuccess)
        // The card is read back through the view model's own repository, so the result is what the
        // backend now holds.
        val cards = viewModel.repository.cards().blockingGet()
        assertEquals(listOf("Season card" to "4242"), cards.map { it.name to it.number })
    }
}
