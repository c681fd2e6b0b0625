/*
 * Clears the cart fragment's snackbar reference when that same snackbar is dismissed, whatever the
 * dismiss event code is.
 */
package app.shop2

import com.google.android.material.snackbar.BaseTransientBottomBar
import com.google.android.material.snackbar.Snackbar
import se.velrivik.pitch.ui.fragment.shop.cart.ShopCartFragment

class ShopCartSnackbarCallback(private val fragment: ShopCartFragment) : BaseTransientBottomBar.BaseCallback<Snackbar>() {
    override fun onDismissed(snackbar: Snackbar?, event: Int) {
        // The comparison stops an older snackbar that is dismissed later from clearing a newer
        // one.
        if (fragment.snackbar == snackbar) {
            fragment.snackbar = null
        }
    }
}
