/*
 * Ignores its nullable Void argument and posts a true flag through AppEvents.postFlag each time it
 * is invoked.
 */
package se.velrivik.pitch.ui.fragment.shop

import se.velrivik.pitch.utils.AppEvents

internal class ShopLoadingToggle(
    private val shopFragment: ShopFragment,
) : Function1<Void?, Unit> {
    override fun invoke(ignored: Void?) {
        AppEvents.postFlag(true)
    }

}
