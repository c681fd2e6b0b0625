/*
 * Runs the action carried by each incoming event, which must be an ActionEvent.
 */
package se.velrivik.pitch.ui.fragment.shop

import events.ActionEvent

class ActionEventObserver(private val detailsFragment: ShopItemDetailsFragment) : (Any?) -> Unit {
    override fun invoke(event: Any?) {
        val action = (event as ActionEvent).action
        action()
    }
}
