/*
 * Saves the progress on the fragment and shows its loader only while the progress is above zero.
 */
package shop.web

import se.velrivik.pitch.ui.fragment.shop.web.ShopWebFragment

class ShopWebFragmentCallback(val fragment: ShopWebFragment) : (Float) -> Unit {
    override fun invoke(progress: Float) {
        fragment.scrollProgress = progress
        fragment.setLoaderVisible(progress > 0f)
    }
}
