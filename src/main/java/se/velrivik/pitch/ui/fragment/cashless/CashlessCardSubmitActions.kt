/*
 * Two function objects that submit the card held in a CashlessStepsViewModel. Each reads vm.card,
 * builds an add or an update request, and passes the API call to vm.launchRequest under a fixed
 * key, wrapped by withProgress with vm.isLoading.
 */
package se.velrivik.pitch.ui.fragment.cashless

import se.velrivik.pitch.model.entities.cashless.ConnectCashlessCardRequest
import se.velrivik.pitch.model.entities.cashless.UpdateCashlessCardRequest
import se.velrivik.pitch.utils.withProgress
import app.cashless.CashlessStepsViewModel

object AddCardSubmitAction : (CashlessStepsViewModel) -> Unit {
    override fun invoke(vm: CashlessStepsViewModel) {
        val card = vm.card.value
        // With no card in the view model, nothing is sent.
        if (card != null) {
            val repository = vm.repository
            val request = ConnectCashlessCardRequest(card.name, card.number)
            vm.launchRequest("add-new-card", repository.api.connectCashlessCard(request).withProgress(vm.isLoading))
        }
    }
}

object UpdateCardSubmitAction : (CashlessStepsViewModel) -> Unit {
    override fun invoke(vm: CashlessStepsViewModel) {
        val card = vm.card.value
        if (card != null) {
            val repository = vm.repository
            // An update sends only the name, and the card's id picks which card the call changes.
            val request = UpdateCashlessCardRequest(card.name)
            vm.launchRequest("update-card", repository.api.updateCashlessCard(card.id, request).withProgress(vm.isLoading))
        }
    }
}
