/*
 * Shows the shopping cart and drives checkout from it. The layout's lists are bound through
 * item-binding configs, built from builders each time a getter is read, and each CartViewModel
 * stream goes to a handler object registered in onBindingCreated. All view models come from the
 * activity, so cart state and the results of the add/pick address screens outlive this fragment's
 * view across trips to those screens. trackScreenView asks for a cart refresh, forced only the
 * first time, unless onAddressPicked has just cleared skipResume. While a view exists, back
 * presses go to backCallback, which posts on couponEvents or checkoutEvents.
 */
package se.velrivik.pitch.ui.fragment.shop.cart

import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.MutableLiveData
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import com.ajansnaber.goztepe.BR
import com.ajansnaber.goztepe.R
import com.google.android.material.snackbar.Snackbar
import app.address.CartViewModel
import app.address.ResetAddressStateAction
import app.binding.BindingConfigBuilder
import app.binding.ImmutableBindingConfig
import app.chat.listeners.ClickAdapter
import app.chat.listeners.ItemClickAdapter
import listeners.ItemPairClickAdapter
import app.databinding.ShopCartBinding
import app.shop2.AddressSelectedLambda
import app.shop2.AdapterRefreshHandler
import app.shop2.BillingAddressBindingBuilder
import app.shop2.CartConnectionSnackbarLambda
import app.shop2.CartFragmentRefreshAction
import app.shop2.CartProductBindingBuilder
import app.shop2.CartToPickAddressArgs
import app.shop2.CartViewAnalyticsLambda
import app.shop2.DeliveryAddressBindingBuilder
import app.shop2.DeliveryMethodBindingBuilder
import app.shop2.ErrorDialogHandler
import app.shop2.PaymentMethodItemBuilder
import app.shop2.Secure3DInfoHandler
import app.shop2.ShippingMethodItemBuilder
import app.shop2.ShopCartAnalyticsLogger
import app.shop2.ShopCartDiscardDialogHandler
import app.shop2.ShopCartVoidHandler
import app.shop2.TotalBindingBuilder
import io.reactivex.internal.disposables.EmptyDisposable
import events.ActionEvent
import se.velrivik.pitch.model.entities.AddressType
import se.velrivik.pitch.model.entities.response.shop.Address
import se.velrivik.pitch.utils.ImmersiveBindingFragment
import se.velrivik.pitch.utils.navigateWithDirections
import se.velrivik.pitch.utils.observeFragmentView
import se.velrivik.pitch.utils.observeViewLifecycle

/**
 * The binding type is generic, but onBindingCreated casts it to ShopCartBinding, so the layout
 * must produce that binding class.
 */
class ShopCartFragment : ImmersiveBindingFragment<ViewDataBinding>(R.layout.shop_fragment_cart) {

    /**
     * Scoped to the activity, so other fragments of that activity share this instance and its
     * LiveData keeps values while this view is recreated.
     */
    val cartViewModel by activityViewModels<CartViewModel>()
    val addAddressViewModel by activityViewModels<ShopAddAddressFragment.AddressEventsViewModel>()
    private val pickAddressViewModel by activityViewModels<ShopPickAddressFragment.PickAddressResultViewModel>()
    val couponViewModel by activityViewModels<ShopCouponDialog.CouponViewModel>()

    /**
     * True only until the first refresh, so refreshCart gets true once per fragment instance and
     * false on every later refresh.
     */
    private var shouldRefresh = true
    /**
     * When true, the next trackScreenView refreshes the cart. onAddressPicked sets it false so the
     * return from the address list skips that refresh, and trackScreenView sets it back to true
     * each time.
     */
    var skipResume = true
    /**
     * Dismissed and cleared in onStop, so no snackbar stays up once the fragment stops.
     */
    var snackbar: Snackbar? = null
    /** The open error dialog (ErrorDialogHandler); the open remove-item dialog (RemoveItemDialogAction) is the base class's appCompatDelegate. */
    var errorDialog: androidx.appcompat.app.AlertDialog? = null
    override val isBackEnabled: Boolean = true
    /** The status bar's height: the binding pads the app bar by it (the screen draws under the bar). */
    val topInset = MutableLiveData(0)

    /**
     * Created enabled, but it only receives presses while registered, which onViewCreated does per
     * view; trackScreenView re-enables it on each screen view.
     */
    val backCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            with(cartViewModel) {
                // hasChanges is false when submittable is not true or no details are selected,
                // because a null from let fails the == true check; otherwise any one of the five
                // entered/original pairs differing makes it true.
                val paymentHolder = paymentMethodHolder
                // Entered payment details differ from the ones the form started with
                val hasChanges = paymentHolder.submittable.value == true && paymentHolder.selectedDetails.value?.let {
                    it.holderNameInput.value != it.holderName
                            || it.cardNumberInput.value != it.cardNumber
                            || it.pendingExpiryMonth != it.expiryMonth
                            || it.pendingExpiryYear != it.expiryYear
                            || it.cvvInput.value != it.cvv
                } == true
                // Changed details with at least one cart product post a ResetAddressStateAction on
                // couponEvents, which ShopCartDiscardDialogHandler receives; no change, or a null
                // or empty cart, posts null on checkoutEvents for ShopCartVoidHandler. The
                // callback stays enabled here, so the dispatcher's default back action does not
                // run from this press.
                if (hasChanges && !cartProducts.value.isNullOrEmpty()) {
                    couponEvents.postValue(ActionEvent(ResetAddressStateAction(cartViewModel)))
                } else {
                    checkoutEvents.postValue(null)
                }
            }
        }
    }

    /**
     * Read through cartViewModel on every access, so the bindings below always use the view
     * model's current holder.
     */
    private val shippingMethodHolder get() = cartViewModel.shippingMethodHolder

    /**
     * Bindings made anew for each view (its binding reads them once): they read that view's viewLifecycleOwner, which
     * throws if no view exists yet, so they must be touched after the view is created.
     */
    val cartSummaryBindingItemsAdapter get() = run {
        CartProductBindingBuilder().apply {
            setLifecycleOwner(viewLifecycleOwner)
            setItemVariableId(BR.item)
            setOnItemClickListener(-1, ProductClickAction(this@ShopCartFragment))
            putExtra(207, ItemClickAdapter(QuantityPickerAction(this@ShopCartFragment)))
            putExtra(209, ItemClickAdapter(RemoveItemDialogAction(this@ShopCartFragment)))
        }.build()
    }

    private val deliveryAddressBinding get() = run {
        DeliveryAddressBindingBuilder().apply {
            setLifecycleOwner(viewLifecycleOwner)
            setItemVariableId(BR.address)
            putExtra(117, ClickAdapter(ShopCartResetAction(this@ShopCartFragment)))
            putExtra(127, ItemClickAdapter(SelectDeliveryAddressAction(this@ShopCartFragment)))
        }.build()
    }

    private val billingAddressBinding get() = run {
        BillingAddressBindingBuilder().apply {
            setLifecycleOwner(viewLifecycleOwner)
            setItemVariableId(BR.address)
            putExtra(127, ItemClickAdapter(BillingAddressSelectedAction(this@ShopCartFragment)))
        }.build()
    }

    private val shippingMethodsBinding get() = run {
        ShippingMethodItemBuilder().apply {
            lifecycleOwner = viewLifecycleOwner
            setItemVariableId(BR.method)
            // Reads selectedMethod from the holder at build time; because each build goes through
            // the getter, a rebuilt config uses the current holder.
            putExtra(213, shippingMethodHolder.selectedMethod)
            putExtra(44, ItemPairClickAdapter(ShippingMethodSelectedAction(this@ShopCartFragment)))
        }.build()
    }

    private val deliveryMethodBinding get() = run {
        DeliveryMethodBindingBuilder().apply {
            setLifecycleOwner(viewLifecycleOwner)
            setItemVariableId(BR.bindingConfig)
            // Every read of deliveryMethodBinding builds a fresh shipping-methods config and nests
            // it as an extra, so the delivery-method row carries its own inner config for the
            // method list.
            putExtra(43, shippingMethodsBinding)
        }.build()
    }

    private val paymentMethodBinding get() = run {
        PaymentMethodItemBuilder().apply {
            setLifecycleOwner(viewLifecycleOwner)
            setItemVariableId(BR.methodUiModel)
            putExtra(22, ItemClickAdapter(ItemVariantPickerAction(this@ShopCartFragment)))
        }.build()
    }

    private val totalBinding get() = run {
        TotalBindingBuilder().apply {
            setLifecycleOwner(viewLifecycleOwner)
            setItemVariableId(BR.viewModel)
            putExtra(84, cartViewModel.hasOutletProducts)
            putExtra(82, cartViewModel.isLoading)
            putExtra(140, ClickAdapter(OpenCouponDialogAction(this@ShopCartFragment)))
            putExtra(137, ClickAdapter(RefreshCartAction(this@ShopCartFragment)))
        }.build()
    }

    /**
     * Builds the five summary rows in a fixed order: delivery address, billing address, delivery
     * method, payment method, total. Each addItemBinding call builds its config anew through the
     * getters above, and the finished builder is wrapped in ImmutableBindingConfig.
     */
    val cartSummaryBindingSummaryAdapter get() = run {
        ImmutableBindingConfig(BindingConfigBuilder().apply {
            lifecycleOwner = viewLifecycleOwner
            addItemBinding(deliveryAddressBinding)
            addItemBinding(billingAddressBinding)
            addItemBinding(deliveryMethodBinding)
            addItemBinding(paymentMethodBinding)
            addItemBinding(totalBinding)
        })
    }

    override fun onBindingCreated(binding: ViewDataBinding, savedInstanceState: Bundle?) {
        // Unchecked cast: any other binding type throws ClassCastException here, before any
        // observer is registered.
        binding as ShopCartBinding
        // The listener returns the insets unchanged, so child views still receive them. postValue
        // applies the top system-bar inset on the main thread, and if several posts arrive before
        // that runs, only the last one takes effect.
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { _, insets ->
            topInset.postValue(insets.getInsets(WindowInsetsCompat.Type.systemBars()).top)
            insets
        }

        // This runs for each new binding, so every view registers all of these observers again.
        // Each handler receives this fragment, and some also receive the binding, to act on the
        // UI.
        cartViewModel.cartItems
            .observeFragmentView(this, AdapterRefreshHandler(binding))

        cartViewModel.deliveryAddressError
            .observeFragmentView(this, ErrorDialogHandler(this))

        cartViewModel.purchaseResult
            .observeFragmentView(this, PurchaseCartProductAction(this))

        cartViewModel.secure3DInfo
            .observeFragmentView(this, Secure3DInfoHandler(this))

        cartViewModel.purchaseError
            .observeFragmentView(this, CouponCodeAction(this))

        cartViewModel.checkoutEvents
            .observeFragmentView(this, ShopCartVoidHandler(this))

        cartViewModel.couponEvents
            .observeFragmentView(this, ShopCartDiscardDialogHandler(this))

        cartViewModel.productEvents
            .observeFragmentView(this, CartConnectionSnackbarLambda(this, binding))

        cartViewModel.cartProducts
            .observeFragmentView(this, CartViewAnalyticsLambda(this))

        cartViewModel.analyticsTotal
            .observeFragmentView(this, ShopCartAnalyticsLogger)

        // An address saved in the add-address form (AddAddressDoneHandler's doneEvent) is listed again once the
        // cart shows: the observer ShopCartResetAction registered went with the view that opening the form
        // destroyed, and the return skips the cart's refresh (skipResume).
        addAddressViewModel.doneEvent
            .observeFragmentView(this, app.shop2.CartClearLambda(this))
        // The same holds for an address picked from the saved ones (ShopPickAddressFragment.submitAndClose): the
        // observers onAddressPicked registered went with the view that opening the list destroyed.
        pickAddressViewModel.addressSelected
            .observeFragmentView(this, app.shop2.AddressSelectedLambda(this))
        pickAddressViewModel.closed
            .observeFragmentView(this, app.shop2.CartFragmentRefreshAction(this))

    }

    /**
     * The snackbar is dismissed and forgotten, and the view model's disposable keyed "network" is
     * disposed. When none is stored, EmptyDisposable stands in, so the dispose call does nothing.
     */
    override fun onStop() {
        super.onStop()
        snackbar?.dismiss()
        snackbar = null
        (cartViewModel.keyedDisposables["network"] ?: EmptyDisposable.INSTANCE).dispose()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Because it is tied to viewLifecycleOwner, the dispatcher drops the callback when the
        // view is destroyed, and the same backCallback object is added again for the next view.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, backCallback)
    }

    /**
     * Example: on the first call skipResume is true, so refreshCart(true) runs and shouldRefresh
     * becomes false; the next call runs refreshCart(false). After onAddressPicked cleared the
     * flag, there is no refresh, and skipResume is true again for the call after.
     */
    override fun trackScreenView() {
        super.trackScreenView()
        if (skipResume) {
            cartViewModel.refreshCart(shouldRefresh)
            shouldRefresh = false
        }
        skipResume = true
        backCallback.isEnabled = true
    }

    companion object {
        const val INITIAL_ZERO = 0

        @JvmStatic
        fun onAddressPicked(fragment: ShopCartFragment, address: Address?, addressType: AddressType) = with(fragment) {
            // Cleared before navigating, so the cart's next trackScreenView, on return from the
            // list, does not refresh.
            skipResume = false
            // Both results of the pick screen are observed against this view's lifecycle;
            // onBindingCreated registers the same two streams again for the view built on return.
            pickAddressViewModel.addressSelected
                .observeViewLifecycle(this, AddressSelectedLambda(this))

            pickAddressViewModel.closed
                .observeViewLifecycle(this, CartFragmentRefreshAction(this))

            // Opens the address list with the requested address type and the current address,
            // which may be null.
            findNavController().navigateWithDirections(CartToPickAddressArgs(addressType, address))
        }
    }

}
