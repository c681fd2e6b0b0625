/*
 * Predicate returning true for every ShippingSelector, null included, with one shared companion
 * instance.
 */
package app.shop2

import app.address.ShippingSelector

class DeliveryMethodAcceptAll : (ShippingSelector?) -> Boolean {

    override fun invoke(item: ShippingSelector?) = true

    companion object {
        val instance = DeliveryMethodAcceptAll()
    }
}
