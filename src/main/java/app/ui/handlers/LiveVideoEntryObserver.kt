/*
 * Starts a payment for the live video's entry id when it receives a pair of optional strings,
 * using the first value of the pair.
 */
package app.ui.handlers

import app.payment.PaymentService
import se.velrivik.pitch.ui.fragment.BrivoLixVideoDetailsFragment

class LiveVideoEntryObserver(val fragment : BrivoLixVideoDetailsFragment):(Pair<String?,String?>) -> Unit {
    override fun invoke(pair: Pair<String?,String?>) {
        // A payment starts only if mediaInfoFlow holds true, the live video has an entryId and the
        // pair's first value is non-null. Otherwise nothing happens, and the second value is never
        // used.
        val isLive  =  fragment.mediaInfoFlow.value == true
        if (isLive){
            fragment.streamViewModel.videoLive.value?.entryId?.let {entryId->
                pair.first?.let {
                    PaymentService.instance
                        .processPayment(
                            it,
                            entryId,
                            BrivoLixKeyStateHandler(
                                fragment,
                                entryId
                            )
                        )
                }
            }
        }
    }
}
