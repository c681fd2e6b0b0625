/*
 * When item details reports a result, posts a true AppEvents flag and ignores the received value.
 */
package se.velrivik.pitch.ui.fragment.shop

import se.velrivik.pitch.utils.AppEvents

internal class ShopItemDetailsResultHandler(private val fragment: ShopItemDetailsFragment) : Function1<Void?, Unit> {
    override fun invoke(v: Void?) {
        AppEvents.postFlag(true)
    }
}
