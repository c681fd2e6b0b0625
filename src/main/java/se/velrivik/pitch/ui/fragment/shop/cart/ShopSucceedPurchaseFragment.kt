/*
 * Shows the purchase success screen. On binding, it puts the purchase from the nav args into the
 * primary value of the activity-scoped message view model. It hides the keyboard each time the
 * fragment starts.
 */
package se.velrivik.pitch.ui.fragment.shop.cart

import android.os.Bundle
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.navArgs
import app.address.MessageViewModel
import com.ajansnaber.goztepe.R
import app.databinding.ShopSucceedPurchaseBinding
import app.shop2.ShopSucceedPurchaseFragmentArgs
import se.velrivik.pitch.utils.ImmersiveBindingFragment
import se.velrivik.pitch.utils.hideKeyboard

class ShopSucceedPurchaseFragment : ImmersiveBindingFragment<ViewDataBinding>(R.layout.shop_succeed_purchase_fragment) {
    /**
     * Always true, so the status bar is always shown as light.
     */
    private val enabled: Boolean = true
    val viewModel: MessageViewModel by activityViewModels()

    override fun onBindingCreated(binding: ViewDataBinding, savedInstanceState: Bundle?) {
        binding as ShopSucceedPurchaseBinding
        viewModel.primaryLiveData.value = args.purchase
    }

    val args by navArgs<ShopSucceedPurchaseFragmentArgs>()

    override val isLightStatusBar: Boolean get() = enabled

    override fun onStart() {
        super.onStart()
        // view is null before the view is created, and then the call is skipped.
        view?.hideKeyboard(true)
    }
}
