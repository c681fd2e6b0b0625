/*
 * Predicate that accepts every ShopFormState, including null, through a shared instance.
 */
package app.shop2

import app.address.ShopFormState

class TotalAcceptAll : (ShopFormState?) -> Boolean {

    override fun invoke(item: ShopFormState?) = true

    companion object {
        val instance = TotalAcceptAll()
    }
}
