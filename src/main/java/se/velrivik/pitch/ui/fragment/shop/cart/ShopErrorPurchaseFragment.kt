/*
 * Error page for a failed purchase that hides the keyboard each time it starts and exposes the
 * error message from its navigation arguments.
 */
package se.velrivik.pitch.ui.fragment.shop.cart

import androidx.navigation.fragment.navArgs
import app.shop2.ShopErrorPurchaseFragmentArgs
import com.ajansnaber.goztepe.R
import app.databinding.BaseBinding
import se.velrivik.pitch.utils.ImmersiveBindingFragment
import se.velrivik.pitch.utils.hideKeyboard

class ShopErrorPurchaseFragment :
    ImmersiveBindingFragment<BaseBinding>(R.layout.shop_error_purchase_fragment) {
    override val isLightStatusBar: Boolean = true

    override fun onStart() {
        super.onStart()
        view?.hideKeyboard(true)
    }

    private val navArgs by navArgs<ShopErrorPurchaseFragmentArgs>()

    /**
     * Wrapped in lazy so navArgs is read on first access rather than during construction.
     */
    @JvmField val errorMessage = lazy { navArgs.errorMessage }
}
