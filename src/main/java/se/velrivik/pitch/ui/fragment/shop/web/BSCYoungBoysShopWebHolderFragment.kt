/*
 * Hosts a shop web view and takes over back presses, stepping back through its page history before
 * leaving the screen.
 */
package se.velrivik.pitch.ui.fragment.shop.web

import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import com.ajansnaber.goztepe.R
import app.databinding.BscShopWebBinding
import se.velrivik.pitch.utils.BaseBindingFragment

class BSCYoungBoysShopWebHolderFragment : BaseBindingFragment<BscShopWebBinding>(R.layout.fragment_bsc_shop) {

    /**
     * Enabled from creation. The hasBinding check means a back press after the view is gone skips
     * the web view and just navigates up.
     */
    private val backPressedCallback  = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            if (hasBinding && binding.webView.canGoBack()) {
                binding.webView.goBack()

            } else {
                androidx.navigation.fragment.NavHostFragment.findNavController(this@BSCYoungBoysShopWebHolderFragment).navigateUp()
            }
        }
    }

    override fun onBindingCreated(binding: BscShopWebBinding, savedInstanceState: Bundle?) {
        // Tied to viewLifecycleOwner, so the callback is removed when the view is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, backPressedCallback)
    }

}
