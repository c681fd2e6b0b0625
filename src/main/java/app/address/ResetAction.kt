/*
 * Resets the owner's deleting flag to false and its error event to null, then sends an address
 * input analytics event.
 */
package app.address

import androidx.activity.u
import analytics.events.AddressInputEvent

class ResetAction(private val owner: AddressEditViewModel) : () -> Unit {
    override fun invoke() {
        owner.isDeleting.postValue(false)
        owner.errorEvent.postValue(null)
        AddressInputEvent().send(u.h)
    }
}
