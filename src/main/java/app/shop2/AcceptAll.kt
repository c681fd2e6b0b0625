/*
 * Predicate that accepts every ShopFormState, null included, through one shared instance.
 */
package app.shop2

import app.address.ShopFormState

class AcceptAll : (ShopFormState?) -> Boolean {

    override fun invoke(item: ShopFormState?) = true

    companion object {
        val instance = AcceptAll()
    }
}
