/*
 * Checks, with an email user signed in on the test runner's app, that the cashless view models
 * load the user's card, its balance and a page of its transactions from the backend. idleUntil
 * waits for each asynchronous load.
 */
package app.cashless

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import se.velrivik.pitch.ContentProvidersTestRunner
import se.velrivik.pitch.idleUntil
import se.velrivik.pitch.signInAsEmailUser
import se.velrivik.pitch.ui.ForzaApplication

@RunWith(ContentProvidersTestRunner::class)
class CashlessCardsViewModelTest {
    private fun signedInApp() = signInAsEmailUser(RuntimeEnvironment.getApplication() as ForzaApplication)

    @Test
    fun aSignedInUserSeesTheCardsAndTheFirstCardsBalance() {
        val app = signedInApp()
        val viewModel = CashlessCardsViewModel(app)
        // The balance is the last value to arrive, so once it is set the other fields can be read.
        idleUntil { viewModel.balance.value != null }
        assertEquals(listOf("My card"), viewModel.cards.value?.map { it.name })
        assertEquals(true, viewModel.nonEmpty.value)
        // With one card, its id 1 becomes the selected card.
        assertEquals(1L, viewModel.selectedCardId.value)
        assertEquals("120.00", viewModel.balance.value?.amount)
    }

    @Test
    fun aCardsTransactionsPageInFromTheStandIn() {
        val app = signedInApp()
        val viewModel = PagedCardsViewModel(app)
        // parentId chooses the card whose transactions the data source pages in.
        viewModel.dataSourceFactory.parentId = 1
        // A paged LiveData loads nothing without an active observer, so an empty observer is
        // attached.
        viewModel.pagedList.observeForever { }
        idleUntil { !viewModel.pagedList.value.isNullOrEmpty() }
        assertEquals(listOf("Coffee" to "-€30.00"), viewModel.pagedList.value?.map { it.description to it.total })
    }
}
