/*
 * Ends a successful promo update by stopping loading, posting the given message as success and
 * sending a successful promo input event.
 */
package app.address

import androidx.activity.u
import analytics.events.PromoCodeInputEvent

class PromoUpdatedAction(private val owner: PromoViewModel, private val message: String?) : () -> Unit {
    override fun invoke() {
        owner.loading.postValue(false)
        owner.successMessage.postValue(message)
        PromoCodeInputEvent(true).send(u.h)
    }
}
