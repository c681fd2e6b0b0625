/*
 * After the view is created, ShareHelper.createBranchLink is given the purchase confirmation from
 * the navigation arguments. Its callback posts the resulting string into purchasedGiftId and
 * reloads the activity-scoped gift list, which PurchasedGiftsListFragment also reads.
 */
package se.velrivik.pitch.ui.fragment.zaltalio

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.navArgs
import com.ajansnaber.goztepe.R
import app.databinding.SubscriptionOptionsBinding
import app.zaltalio.SubscriptionGiftSuccessPurchaseFragmentArgs
import gifts.BillingViewModel
import gifts.PurchasedGiftListViewModel
import se.velrivik.pitch.utils.ImmersiveBindingFragment
import share.ShareHelper

class SubscriptionGiftSuccessPurchaseFragment :
    ImmersiveBindingFragment<SubscriptionOptionsBinding>(R.layout.fragment_subscription_gift_success_purchase) {

    val viewModel = lazy {
        ViewModelProvider(this).get(BillingViewModel::class.java)
    }

    private val sharedViewModel: PurchasedGiftListViewModel by activityViewModels()

    val args by navArgs<SubscriptionGiftSuccessPurchaseFragmentArgs>()
    /**
     * postValue in the callback accepts updates from any thread.
     */
    val purchasedGiftId = MutableLiveData<String>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        ShareHelper.createBranchLink(requireActivity(), args.purchaseConfirmation) {
            purchasedGiftId.postValue(it)
            // Reloading through the shared view model refreshes the list for every fragment
            // observing it in this activity.
            sharedViewModel.loadGifts()
        }
    }
}
