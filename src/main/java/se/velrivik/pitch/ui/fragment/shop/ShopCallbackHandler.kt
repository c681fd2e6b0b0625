/*
 * Handles a callback event by passing its runnable to AppEvents.runIfEnabled; the shop fragment
 * reference is not used.
 */
package se.velrivik.pitch.ui.fragment.shop

import events.CallbackEvent
import se.velrivik.pitch.utils.AppEvents

internal class ShopCallbackHandler(
    private val shopFragment: ShopFragment,
) : Function1<CallbackEvent, Unit> {
    override fun invoke(event: CallbackEvent) {
        AppEvents.runIfEnabled(event.runnable)
    }

}
