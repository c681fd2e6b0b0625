/*
 * Lets the user pick an address of the type given in the nav args and hands the choice back
 * through an activity-scoped result view model. On binding, the address from the nav args is
 * preselected and the list is reloaded. Address items send selection and click callbacks into this
 * fragment. Adding an address opens the add form and listens to its shared events: a clear reloads
 * the list, and done submits and closes. A back press also goes through submitAndClose, which
 * posts results and then navigates up.
 */
package se.velrivik.pitch.ui.fragment.shop.cart

import android.app.Application
import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.AndroidViewModel
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.address.AddressListViewModel
import com.ajansnaber.goztepe.R
import app.chat.listeners.ItemClickAdapter
import app.chat.listeners.ParcelableCallback
import app.databinding.ShopPickAddressFragmentBinding
import app.livedata.single.SingleLiveEvent
import app.shop2.AddAddressAction
import app.shop2.AddressItemBindingBuilder
import app.shop2.ShopPickAddressFragmentArgs
import se.velrivik.pitch.model.entities.AddressType
import se.velrivik.pitch.model.entities.response.shop.Address
import se.velrivik.pitch.utils.ImmersiveBindingFragment
import se.velrivik.pitch.utils.navigateWithDirections
import se.velrivik.pitch.utils.observeViewLifecycle

class ShopPickAddressFragment : ImmersiveBindingFragment<ViewDataBinding>(R.layout.fragment_shop_pick_address) {

    /**
     * Always true, so isLightStatusBar always reports a light status bar.
     */
    private val enabled: Boolean = true

    override fun onBindingCreated(binding: ViewDataBinding, savedInstanceState: Bundle?) {
        binding as ShopPickAddressFragmentBinding
        viewModel.selectedAddress.value = navArgs.selectedAddress
        // Cleared before each load; submitAndClose posts closed only while this flag is true.
        viewModel.loaded = false
        viewModel.loadAddresses()
    }

    val viewModel: AddressListViewModel by viewModels()
    private val resultViewModel: PickAddressResultViewModel by activityViewModels()
    val addAddressViewModel: ShopAddAddressFragment.AddressEventsViewModel by activityViewModels()
    fun addNewAddress() {
        // Tied to the view lifecycle and registered only when the add form is opened from here.
        addAddressViewModel.clearedEvent.observeViewLifecycle(this) {
            viewModel.loadAddresses()
        }
        addAddressViewModel.doneEvent.observeViewLifecycle(this) {
            submitAndClose()
        }
        findNavController().navigateWithDirections(
            AddAddressAction(null, viewModel.addresses.isEmpty())
        )
    }

    override val instanceVariableId: Int = 61

    private val navArgs by navArgs<ShopPickAddressFragmentArgs>()
    /**
     * Lazy, so the nav args are read on first use rather than at construction.
     */
    @JvmField val addressType = lazy { navArgs.addressType }

    // Item binding variable ids and the extras bound to each address item
    @JvmField val resultExtras = lazy {
        AddressItemBindingBuilder().apply {
            setLifecycleOwner(this@ShopPickAddressFragment)
            setItemVariableId(3)
            putExtra(5, ParcelableCallback { address, selected -> AddressSelectedAction(this@ShopPickAddressFragment)(address as Address, selected) })
            putExtra(48, ItemClickAdapter(PickAddressAction(this@ShopPickAddressFragment)))
            // Every item gets the same selected-address live data.
            putExtra(211, viewModel.selectedAddress)
        }.build()
    }

    override fun onStart() {
        super.onStart()
        // Removing first keeps the callback from being registered twice when onStart runs again.
        backCallback.remove()
        requireActivity().onBackPressedDispatcher.addCallback(this, backCallback)
    }

    override val isLightStatusBar: Boolean? get() = enabled

    private val backCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            submitAndClose()
        }
    }

    fun submitAndClose() {
        // Posted only after loaded has been set to true again following the reload.
        if (viewModel.loaded) resultViewModel.closed.postValue(null)
        // Posted only when an address is selected, paired with the type from the nav args.
        viewModel.selectedAddress.value?.let { resultViewModel.addressSelected.postValue(addressType.value to it) }
        findNavController().navigateUp()
    }

    /**
     * Obtained with activityViewModels, so the screen that opened the picker can observe these
     * events after this fragment navigates up.
     */
    class PickAddressResultViewModel(app: Application) : AndroidViewModel(app) {
        val closed = SingleLiveEvent<Unit>()
        val addressSelected = SingleLiveEvent<Pair<AddressType, Address>>()
    }
}
