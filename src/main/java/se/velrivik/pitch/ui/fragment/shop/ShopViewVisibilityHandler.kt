/*
 * Hides the soft keyboard through the shop fragment's view. If the fragment currently has no view,
 * nothing happens.
 */
package se.velrivik.pitch.ui.fragment.shop

import se.velrivik.pitch.utils.hideKeyboard

internal class ShopViewVisibilityHandler(
    private val shopFragment: ShopFragment,
) : Function1<Void?, Unit> {
    override fun invoke(ignored: Void?) {
        shopFragment.view?.let {
            it.hideKeyboard(true)
        }
    }

}
