/*
 * Payment contract: call initialize first, then authenticate or process payments; coreLazy builds
 * one PaymentServiceImpl from the shared core instance on first access.
 */
package app.payment

import core.CoreSdk
import state.PaymentState

interface PaymentService {

    fun initialize(authUrl: String?, query: String?)

    fun authenticate(token: String, onSuccess: (() -> Unit), onError: ((Error) -> Unit))

    fun processPayment(token: String, entryID: String, callback: ((PaymentState) -> Unit))

    companion object {
        val coreLazy = lazy { PaymentServiceImpl(CoreSdk.instanceLazy.value) }
    }
}
