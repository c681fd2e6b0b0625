/*
 * Hides the keyboard, with focus, on the details fragment's view, and does nothing when that view
 * is null.
 */
package se.velrivik.pitch.ui.fragment.shop

import se.velrivik.pitch.utils.hideKeyboard

internal class ShopItemDetailsShowViewHandler(private val fragment: ShopItemDetailsFragment) : Function1<Void?, Unit> {
    override fun invoke(v: Void?) {
        fragment.view?.hideKeyboard(withFocus = true)
    }
}
