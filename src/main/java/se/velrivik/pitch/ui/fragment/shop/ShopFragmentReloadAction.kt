/*
 * A no-argument action that calls openPremium on the held ShopFragment when invoked.
 */
package se.velrivik.pitch.ui.fragment.shop

class ShopFragmentReloadAction(private val fragment: ShopFragment) : () -> Unit {
    override fun invoke() {
        fragment.openPremium()
    }

}
