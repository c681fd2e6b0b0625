package shop.web

import se.velrivik.pitch.ui.fragment.shop.web.ShopWebViewFragment

/**
 * Unlike ShopWebFragmentCallback, this drives neither scroll progress nor the loader.
 */
class ShopWebViewFragmentCallback(val fragment: ShopWebViewFragment) : (Float) -> Unit {
    override fun invoke(progress: Float) {
        // The progress value is not used by this fragment
    }
}
