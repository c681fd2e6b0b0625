/*
 * Binds a shopping-cart screen's views to LiveData exposed by a ShopCartFragment and its
 * CartViewModel, and routes clicks and pull-to-refresh back to them. Observers registered through
 * updateLiveDataRegistration call onFieldChange, which sets one low bit of mDirtyFlags per source
 * and asks for a rebind. executeBindings then snapshots and clears the flags, reads only the
 * sources whose bits are set, derives branch bits for dependent values, and writes only the views
 * those bits touch. setVariable supplies the fragment; until then most reads yield defaults and
 * every click handler does nothing. The included empty-cart binding is bound at the end of each
 * pass.
 */
package app.databinding

import android.os.Bundle
import android.os.Parcelable
import android.util.SparseIntArray
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.ViewFlipper
import androidx.activity.ComponentActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.ContentLoadingProgressBar
import androidx.core.widget.NestedScrollView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.binding.BindingConfig
import app.binding.ItemBinding
import app.binding2.TextViewBindings
import app.binding2.ViewBindingAdapters
import app.callback.ClickListener
import app.callback.OnRefreshCallback
import com.ajansnaber.goztepe.R
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.button.MaterialButton
import java.io.Serializable
import navigation.NavigationHelper
import androidx.appcompat.content.res.AppCompatResources
import se.velrivik.pitch.analytics.taxonomy.subscription.SubscriptionSourceView
import se.velrivik.pitch.model.CurrentUser
import se.velrivik.pitch.model.entities.response.User
import se.velrivik.pitch.ui.activity.MainActivity
import se.velrivik.pitch.ui.fragment.shop.cart.ShopCartFragment
import se.velrivik.pitch.utils.setRecyclerItems
import se.velrivik.pitch.utils.setDivider
import se.velrivik.pitch.utils.setGoneState
import se.velrivik.pitch.utils.setItemBinding
import se.velrivik.pitch.utils.setListItems
import se.velrivik.pitch.utils.setRecyclerItems
import se.velrivik.pitch.utils.setRefreshListener
import se.velrivik.pitch.utils.setRefreshingState
import app.address.CartViewModel

/**
 * The bindings array is indexed by the layout's view order: indices 1, 3, 6, 7, 8, 10 and 11 feed
 * the superclass views, and 0, 2, 4, 5 and 9 are picked up in init. Implementing both listener
 * interfaces lets the click and refresh callbacks route back into onClick and onRefresh.
 */
class ShopCartFragmentBinding private constructor(
    component: DataBindingComponent?,
    view: View,
    bindings: Array<Any?>
) : ShopCartBinding(
    component, view,
    bindings[1] as AppBarLayout,
    bindings[7] as MaterialButton,
    bindings[8] as MaterialButton,
    bindings[10] as MaterialButton,
    bindings[6] as RecyclerView,
    bindings[11] as EmptyCartBinding?,
    bindings[3] as SwipeRefreshLayout
), ClickListener.Listener, OnRefreshCallback.Listener {

    /**
     * Maps the 14 tagged views under the root, using sIncludes for the included placeholder and
     * sViewsWithIds for the two id-only views, then hands the array to the primary constructor.
     */
    constructor(view: View, component: DataBindingComponent?) : this(
        component, view,
        ViewDataBinding.mapBindings(
            component, view, 14,
            sIncludes, sViewsWithIds
        )
    )

    val closeButton: ImageView
    val viewFlipper: ViewFlipper
    val suggestionsList: RecyclerView
    val progressBar: ContentLoadingProgressBar
    /**
     * Each callback carries the source id that onClick or onRefresh receives: 3 for subscribe, 4
     * for pay, 5 for the promo button's navigation, 1 for back and 2 for refresh.
     */
    val subscribeCallback: ClickListener
    val payCallback: ClickListener
    val removeCallback: ClickListener
    val backCallback: ClickListener
    val refreshCallback: OnRefreshCallback
    /**
     * Bit mask of pending work: bits 0x1 to 0x200 each mark one observed source as changed (see
     * onFieldChange), 0x400 marks a new fragment and 0x800 a full rebind; the setters in this
     * class update it under synchronized(this).
     */
    var mDirtyFlags: Long = -1L

    public override fun executeBindings() {
        var mDirtyFlags = 0L
        // Snapshot and clear under the lock, so a change arriving mid-pass sets its bit in the
        // field and triggers another pass instead of being lost; the rest of the method works on
        // the local copy.
        synchronized(this) {
            mDirtyFlags = this.mDirtyFlags
            this.mDirtyFlags = 0
        }
        // Null until setVariable runs; the reads below are null-safe, so a pass before then leaves
        // most values at their defaults.
        val shopCartFragment: ShopCartFragment? = this.shopCartFragment
        var topInsetValue = 0
        var cartProductsValue: List<*>? = null
        var cartProductsIsEmpty = false
        var notLoading = false
        var subscribeText: String? = null
        var hasCartProducts = 0
        var isLoadingValue = false
        var displayedChild = 0
        var cartViewModelIsLoadingGetValue: Boolean? = null
        var cartSummaryBindingItemsAdapterGetValue: ItemBinding<*>? = null
        var cartItemsValue: List<*>? = null
        var cartSummaryBindingSummaryAdapterGetValue: BindingConfig? = null
        var cartViewModelExpectedPremiumPrice: LiveData<*>? = null
        var cartViewModelExpectedPremiumPriceGetValue: Float? = null
        var cartViewModelIsLoading: LiveData<*>? = null
        var cartViewModel: CartViewModel? = null
        var refreshing = false

        // Bits from 0x1000 upwards are derived from the observed values below
        if (mDirtyFlags and 0xEDFL != 0L) {
            // Inset comes from the fragment and is observed as local field 0; a null LiveData or
            // value unboxes to 0, giving the app bar no extra top padding.
            if (mDirtyFlags and 0xC01L != 0L) {
                val topInset = shopCartFragment?.topInset
                updateLiveDataRegistration(0, topInset)
                topInsetValue = ViewDataBinding.safeUnbox(topInset?.value as Int?)
            }
            // The two adapter configurations are plain, unobserved reads, so they are refreshed
            // only on a new fragment or a full rebind.
            if (mDirtyFlags and 0xC00L != 0L && shopCartFragment != null) {
                cartSummaryBindingSummaryAdapterGetValue = shopCartFragment.cartSummaryBindingSummaryAdapter
                cartSummaryBindingItemsAdapterGetValue = shopCartFragment.cartSummaryBindingItemsAdapter
            }
            // Mask 0xEDE is every source bit except 0x1, 0x20 and 0x100, so the view model is
            // fetched for any change that needs one of its LiveData fields.
            if (mDirtyFlags and 0xEDEL != 0L) {
                cartViewModel = shopCartFragment?.cartViewModel
                // The subscribe label formats the expected premium price into shop_cart_subscribe;
                // a null price is passed to the format as null.
                if (mDirtyFlags and 0xC02L != 0L) {
                    cartViewModelExpectedPremiumPrice = cartViewModel?.expectedPremiumPrice
                    updateLiveDataRegistration(1, cartViewModelExpectedPremiumPrice)
                    cartViewModelExpectedPremiumPriceGetValue =
                        cartViewModelExpectedPremiumPrice?.value as Float?
                    subscribeText = checkoutButton.resources.getString(
                        R.string.shop_cart_subscribe,
                        cartViewModelExpectedPremiumPriceGetValue
                    )
                }
                // Loading state observed as local field 3 drives the swipe-refresh spinner; a null
                // value unboxes to false.
                if (mDirtyFlags and 0xC08L != 0L) {
                    cartViewModelIsLoading = cartViewModel?.isLoading
                    updateLiveDataRegistration(3, cartViewModelIsLoading)
                    cartViewModelIsLoadingGetValue = cartViewModelIsLoading?.value as Boolean?
                    refreshing = ViewDataBinding.safeUnbox(cartViewModelIsLoadingGetValue)
                }
                // Runs on a cart-products change (0x40) or a loading change (0x8), because the
                // flipper visibility below combines emptiness with refreshing. Example: 2 products
                // give size 2, displayedChild 1 and branch bits 0x800000 and 0x100000; a null or
                // empty list gives size 0, child 0 and bits 0x400000 and 0x200000.
                if (mDirtyFlags and 0xC48L != 0L) {
                    val cartViewModelCartProducts = cartViewModel?.cartProducts
                    updateLiveDataRegistration(6, cartViewModelCartProducts)
                    cartProductsValue = cartViewModelCartProducts?.value as List<*>?
                    val size = cartProductsValue?.size ?: 0
                    val childFlags = mDirtyFlags and 0xC40L
                    if (childFlags != 0L) {
                        displayedChild = if (size > 0) 1 else 0
                        if (childFlags != 0L) {
                            mDirtyFlags = mDirtyFlags or (if (displayedChild != 0) 0x800000L else 0x400000L)
                        }
                        hasCartProducts = displayedChild
                    }
                    cartProductsIsEmpty = size == 0
                    if (mDirtyFlags and 0xC48L != 0L) {
                        mDirtyFlags = mDirtyFlags or (if (cartProductsIsEmpty) 0x200000L else 0x100000L)
                    }
                }
                // Cart items feed cartList and are observed as local field 7.
                if (mDirtyFlags and 0xC80L != 0L) {
                    val cartViewModelCartItems = cartViewModel?.cartItems
                    updateLiveDataRegistration(7, cartViewModelCartItems)
                    cartItemsValue = cartViewModelCartItems?.value as List<*>?
                }
                // Mask 0xE14 covers field 9 (a second registration of isLoading), netTotal (0x10)
                // and isPurchasing (0x4), since the pay button's label depends on all three;
                // loading sets branch bit 0x8000, otherwise 0x4000.
                val loadingFlags = mDirtyFlags and 0xE14L
                if (loadingFlags != 0L) {
                    val isLoading = cartViewModel?.isLoading
                    updateLiveDataRegistration(9, isLoading)
                    isLoadingValue = ViewDataBinding.safeUnbox(isLoading?.value as Boolean?)
                    if (loadingFlags != 0L) {
                        mDirtyFlags = mDirtyFlags or (if (isLoadingValue) 0x8000L else 0x4000L)
                    }
                    // notLoading feeds the idle computation later; branch bit 0x20000 records that
                    // it is true, which lets the isPurchasing block keep idle.
                    val notLoadingFlags = mDirtyFlags and 0xE04L
                    if (notLoadingFlags != 0L) {
                        notLoading = !isLoadingValue
                        if (notLoadingFlags != 0L) {
                            mDirtyFlags = mDirtyFlags or (if (notLoading) 0x20000L else 0x10000L)
                        }
                    }
                }
            }
        }

        // Membership comes from CurrentUser rather than the fragment, so it is read even before
        // setVariable. A null user counts as not gold; gold sets 0x80000, anything else 0x40000,
        // and only the latter asks for the price comparison below.
        val userFlags = mDirtyFlags and 0xC32L
        var dirtyFlagsIsGoldMember = false
        if (userFlags != 0L) {
            val userFlow = CurrentUser.currentUserFlow
            updateLiveDataRegistration(5, userFlow)
            val userFlowGetValue = userFlow?.value as User?
            dirtyFlagsIsGoldMember = userFlowGetValue?.isGoldMember ?: false
            if (userFlags != 0L) {
                mDirtyFlags = mDirtyFlags or (if (dirtyFlagsIsGoldMember) 0x80000L else 0x40000L)
            }
        }

        var premiumCoversTotal = false
        var cartViewModelNetTotalGetValue: Float? = null
        var idle = false
        var purchasing = false
        var cartViewModelNetTotal: LiveData<*>? = null
        // Second stage, keyed on branch bits: 0x40000 (not gold), 0x4000 (not loading), 0x20000
        // (notLoading) and 0x200000 (empty cart). The view model is re-read because the first
        // stage may have skipped it.
        if (mDirtyFlags and 0x264000L != 0L) {
            if (shopCartFragment != null) {
                cartViewModel = shopCartFragment.cartViewModel
            }
            // Decides whether a non-gold user's subscribe button is passed true for gone, with
            // null values counting as 0. Example: price 49.0 and total 60.0 give false; price 49.0
            // with no total gives 49.0 >= 0, so true.
            if (mDirtyFlags and 0x40000L != 0L) {
                if (cartViewModel != null) {
                    cartViewModelExpectedPremiumPrice = cartViewModel.expectedPremiumPrice
                    cartViewModelNetTotal = cartViewModel.netTotal
                } else {
                    cartViewModelNetTotal = null
                }
                updateLiveDataRegistration(1, cartViewModelExpectedPremiumPrice)
                updateLiveDataRegistration(4, cartViewModelNetTotal)
                if (cartViewModelExpectedPremiumPrice != null) {
                    cartViewModelExpectedPremiumPriceGetValue =
                        cartViewModelExpectedPremiumPrice.value as Float?
                }
                cartViewModelNetTotalGetValue = cartViewModelNetTotal?.value as Float?
                premiumCoversTotal =
                    (cartViewModelExpectedPremiumPriceGetValue ?: 0f) >= (cartViewModelNetTotalGetValue ?: 0f)
            }
            // isPurchasing is read only when not loading; idle is its negation, kept only when
            // branch bit 0x20000 was set.
            if (mDirtyFlags and 0x24000L != 0L) {
                val cartViewModelIsPurchasing = cartViewModel?.isPurchasing
                updateLiveDataRegistration(2, cartViewModelIsPurchasing)
                purchasing = ViewDataBinding.safeUnbox(cartViewModelIsPurchasing?.value as Boolean?)
                idle = if (mDirtyFlags and 0x20000L != 0L) !purchasing else false
            }
            // For an empty cart, refreshing is re-read from isLoading, falling back to the value
            // taken in the first stage, so the flipper visibility uses the current loading state.
            if (mDirtyFlags and 0x200000L != 0L) {
                if (cartViewModel != null) {
                    cartViewModelIsLoading = cartViewModel.isLoading
                }
                updateLiveDataRegistration(3, cartViewModelIsLoading)
                refreshing = ViewDataBinding.safeUnbox(
                    if (cartViewModelIsLoading != null) cartViewModelIsLoading.value as Boolean? else cartViewModelIsLoadingGetValue
                )
            }
        }

        // From here on "purchasing" also covers loading
        val payTextFlags = mDirtyFlags and 0xE14L
        // Example: loading true forces purchasing true and bit 0x2000; loading false with
        // isPurchasing false leaves purchasing false and sets 0x1000, which enables the price
        // label below. When no pay source changed, purchasing resets to false and no branch bit is
        // set.
        if (payTextFlags != 0L) {
            if (isLoadingValue) {
                purchasing = true
            }
            if (payTextFlags != 0L) {
                mDirtyFlags = mDirtyFlags or (if (purchasing) 0x2000L else 0x1000L)
            }
        } else {
            purchasing = false
        }
        val progressFlags = mDirtyFlags and 0xE04L
        // idle survives only when a pay-related source changed and nothing is loading; for
        // example, not loading and not purchasing keeps idle true, while purchasing makes it
        // false.
        if (progressFlags == 0L || !notLoading) {
            idle = false
        }
        val subscribeFlags = mDirtyFlags and 0xC32L
        // Gold members always get true here; others get premiumCoversTotal. When none of the user,
        // price or total bits is set, the value stays false and the button is not written below.
        val subscribeGone = if (subscribeFlags != 0L) (if (dirtyFlagsIsGoldMember) true else premiumCoversTotal) else false
        val emptyFlags = mDirtyFlags and 0xC48L
        // True only for an empty cart while refreshing; a non-empty cart always gives false.
        val viewFlipperGone = if (emptyFlags != 0L) (if (cartProductsIsEmpty) refreshing else false) else false
        var payText: String?
        if (mDirtyFlags and 0x1000L != 0L) {
            if (cartViewModel != null) {
                cartViewModelNetTotal = cartViewModel.netTotal
            }
            updateLiveDataRegistration(4, cartViewModelNetTotal)
            val netTotal =
                if (cartViewModelNetTotal != null) cartViewModelNetTotal.value as Float? else cartViewModelNetTotalGetValue
            payText = clearButton.resources.getString(R.string.shop_cart_pay, netTotal)
        } else {
            payText = null
        }
        val payTextSetFlags = mDirtyFlags and 0xE14L
        // While purchasing or loading the pay label is blanked; when no pay source changed,
        // payText is null and the label is not written below.
        if (payTextSetFlags != 0L) {
            if (purchasing) {
                payText = ""
            }
        } else {
            payText = null
        }

        if (mDirtyFlags and 0xC01L != 0L) {
            ViewBindingAdapters.setPaddingTop(appBar, topInsetValue.toFloat())
        }
        if (subscribeFlags != 0L) {
            checkoutButton.setGoneState(subscribeGone)
        }
        // One-time setup on a full rebind: click listeners, dividers, the refresh listener and the
        // fixed-size flags; a change of fragment alone does not rerun it.
        if (mDirtyFlags and 0x800L != 0L) {
            checkoutButton.setOnClickListener(subscribeCallback)
            clearButton.setOnClickListener(payCallback)
            promoButton.setOnClickListener(removeCallback)
            cartList.setDivider(
                AppCompatResources.getDrawable(
                    cartList.context,
                    R.drawable.bg_cart_items_divider
                )
            )
            cartList.setHasFixedSize(false)
            closeButton.setOnClickListener(backCallback)
            suggestionsList.setDivider(
                AppCompatResources.getDrawable(
                    suggestionsList.context,
                    R.drawable.bg_cart_items_divider
                )
            )
            suggestionsList.setHasFixedSize(false)
            suggestionsList.setRecyclerItems(null, null)
            refreshLayout.setRefreshListener(refreshCallback)
            // View.setNestedScrollingEnabled exists from API 21, hence the version check.
            if (ViewDataBinding.getBuildSdkInt() >= 21) {
                cartList.setNestedScrollingEnabled(false)
                suggestionsList.setNestedScrollingEnabled(false)
            }
        }
        if (mDirtyFlags and 0xC02L != 0L) {
            TextViewBindings.setText(checkoutButton, subscribeText)
        }
        // clearButton is enabled exactly when idle, and the same flag goes to
        // progressBar.setGoneState, so the two switch together.
        if (progressFlags != 0L) {
            clearButton.isEnabled = idle
            progressBar.setGoneState(idle)
        }
        // An empty cart passes true to clearButton.setGoneState, while promoButton gets true when
        // the cart has products, so the two take opposite states; the flipper shows child 1 for a
        // non-empty cart and 0 for an empty one, and suggestionsList receives the products.
        if (mDirtyFlags and 0xC40L != 0L) {
            clearButton.setGoneState(cartProductsIsEmpty)
            promoButton.setGoneState(hasCartProducts != 0)
            viewFlipper.displayedChild = displayedChild
            suggestionsList.setListItems(cartProductsValue)
        }
        if (payTextSetFlags != 0L) {
            TextViewBindings.setText(clearButton, payText)
        }
        if (mDirtyFlags and 0xC80L != 0L) {
            cartList.setListItems(cartItemsValue)
        }
        // The adapter configurations read from the fragment are applied only on a fragment change
        // or full rebind.
        if (mDirtyFlags and 0xC00L != 0L) {
            cartList.setRecyclerItems(
                cartSummaryBindingSummaryAdapterGetValue,
                null
            )
            suggestionsList.setItemBinding(
                cartSummaryBindingItemsAdapterGetValue
            )
        }
        if (emptyFlags != 0L) {
            viewFlipper.setGoneState(viewFlipperGone)
        }
        // The spinner follows the isLoading value read through local field 3.
        if (mDirtyFlags and 0xC08L != 0L) {
            refreshLayout.setRefreshingState(refreshing)
        }
        // Binds the included empty-cart layout after this one, in the same pass.
        executeBindingsOn(cartSummary)
    }

    /**
     * Pending if this binding has unprocessed bits or the included binding does.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) return true
        }
        if (cartSummary.hasPendingBindings()) return true
        return false
    }

    /**
     * Replaces rather than ORs the flags, since every source mask in the first stage of
     * executeBindings includes 0x800 and all branch bits are derived from there; the included
     * binding is invalidated too.
     */
    override fun invalidateAll() {
        // 0x800 marks a full rebind, including the one-time listener setup
        synchronized(this) {
            mDirtyFlags = 2048
        }
        cartSummary.invalidateAll()
        requestRebind()
    }

    /**
     * Called by the observers registered in executeBindings; each localFieldId is the index passed
     * to updateLiveDataRegistration and sets one bit: 0→0x1 topInset, 1→0x2 expectedPremiumPrice,
     * 2→0x4 isPurchasing, 3→0x8 isLoading, 4→0x10 netTotal, 5→0x20 user, 6→0x40 cartProducts,
     * 7→0x80 cartItems, 8→0x100 the included binding, 9→0x200 isLoading again. Returning true
     * requests a rebind.
     */
    public override fun onFieldChange(localFieldId: Int, enclosed: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> {
                enclosed as MutableLiveData<*>?
                var changed = false
                // fieldId 0 signals a change of the whole observed value; any other id leaves the
                // flags untouched.
                if (fieldId == TAG) {
                    synchronized(this) {
                        mDirtyFlags = mDirtyFlags or 1
                        changed = true
                    }
                }
                return changed
            }
            EMPTY_ADAPTER -> {
                enclosed as EmptyCartBinding?
                return onChangeEmptyAdapter(fieldId)
            }
            CHECKOUT_ENABLED -> {
                enclosed as MutableLiveData<*>?
                return onChangeCheckoutEnabled(fieldId)
            }
            PAY_ENABLED -> {
                enclosed as MutableLiveData<*>?
                return onChangePayEnabled(fieldId)
            }
            PAY_PRICE -> {
                enclosed as LiveData<*>?
                return onChangePayPrice(fieldId)
            }
            SUBSCRIBE_PRICE -> {
                enclosed as MutableLiveData<*>?
                return onChangeSubscribePrice(fieldId)
            }
            USER -> {
                enclosed as LiveData<*>?
                return onChangeUser(fieldId)
            }
            CART_LIST -> {
                enclosed as MutableLiveData<*>?
                return onChangeCartList(fieldId)
            }
            SUGGESTIONS -> {
                enclosed as MutableLiveData<*>?
                return onChangeSuggestions(fieldId)
            }
            SUBSCRIBE_ENABLED -> {
                enclosed as MutableLiveData<*>?
                return onChangeSubscribeEnabled(fieldId)
            }
        }
        return false
    }

    override fun setLifecycleOwner(lifecycleOwner: LifecycleOwner?) {
        super.setLifecycleOwner(lifecycleOwner)
        cartSummary.setLifecycleOwner(lifecycleOwner)
    }

    /**
     * sourceId matches the ids given to the callbacks in init; each branch does nothing while no
     * fragment is set.
     */
    override fun onClick(sourceId: Int, callbackArg0: View?) {
        when (sourceId) {
            1 -> {
                val fragment: Fragment? = shopCartFragment
                if (fragment != null) {
                    val activity: ComponentActivity = fragment.requireActivity()
                    activity.onBackPressed()
                }
            }
            3 -> {
                val fragment: ShopCartFragment? = shopCartFragment
                if (fragment != null) {
                    val premiumPath: SubscriptionSourceView = SubscriptionSourceView.SHOP
                    // Unconfirmed users only get a chat bubble asking them to finish registration;
                    // confirmed ones disable the button and navigate to the premium screen.
                    if (!CurrentUser.isConfirmed()) {
                        val activity: MainActivity? = fragment.mainActivity
                        activity?.showChatBubble(fragment.getString(R.string.guest_user_finish_registration))
                    } else {
                        checkoutButton.setEnabled(false)
                        val navController = androidx.navigation.fragment.NavHostFragment.findNavController(fragment)
                        val bundle = Bundle()
                        // Chooses the Bundle method by whether SubscriptionSourceView implements
                        // Parcelable or Serializable; if neither, the bundle goes out without
                        // premiumPath.
                        if (Parcelable::class.java.isAssignableFrom(SubscriptionSourceView::class.java)) {
                            bundle.putParcelable("premiumPath", (premiumPath as Any) as Parcelable)
                        } else if (Serializable::class.java.isAssignableFrom(SubscriptionSourceView::class.java)) {
                            bundle.putSerializable("premiumPath", premiumPath)
                        }
                        navController.navigate(R.id.action_global_goPremium, bundle, null, null)
                    }
                }
            }
            // Starts the purchase; the view model's isPurchasing and isLoading then reach the pay
            // button and progress bar through their observers.
            4 -> {
                val fragment: ShopCartFragment? = shopCartFragment
                if (fragment != null) {
                    fragment.cartViewModel.submitPurchase()
                }
            }
            5 -> {
                val fragment: ShopCartFragment? = shopCartFragment
                if (fragment != null) {
                    NavigationHelper.navigate(R.id.action_cart_to_shop, androidx.navigation.fragment.NavHostFragment.findNavController(fragment))
                }
            }
        }
    }

    /**
     * Only variable id 61 is accepted, as the fragment; setting it marks 0x400 so every
     * fragment-derived value is re-read, and any other id returns false.
     */
    override fun setVariable(variableId: Int, value: Any?): Boolean {
        if (61 == variableId) {
            shopCartFragment =
                value as ShopCartFragment?
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or VALUE_CLEAR
            }
            notifyPropertyChanged(61)
            requestRebind()
            return true
        }
        return false
    }

    /**
     * Pull-to-refresh reloads the cart with argument true; isLoading then drives the spinner
     * through local field 3.
     */
    override fun onRefresh() {
        val fragment: ShopCartFragment? = shopCartFragment
        if (fragment != null) {
            fragment.cartViewModel.refreshCart(true)
        }
    }

    /**
     * The handlers below share one shape: on fieldId 0 they set their source's bit under the lock
     * and report a change; otherwise they return false. This one sets 0x100 for the included
     * binding.
     */
    fun onChangeEmptyAdapter(i: Int): Boolean {
        if (i == TAG) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x100
            }

            return true
        }
        return false
    }

    /**
     * Bit 0x4 is read in executeBindings as isPurchasing (local field 2).
     */
    fun onChangePayEnabled(i: Int): Boolean {
        if (i == TAG) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 4
            }

            return true
        }
        return false
    }

    /**
     * Bit 0x10 is read as netTotal (local field 4).
     */
    fun onChangePayPrice(i: Int): Boolean {
        if (i == TAG) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x10
            }

            return true
        }
        return false
    }

    /**
     * Bit 0x2 is read as expectedPremiumPrice (local field 1).
     */
    fun onChangeSubscribePrice(i: Int): Boolean {
        if (i == TAG) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 2
            }

            return true
        }
        return false
    }

    /**
     * Bit 0x20 is read as the current user (local field 5).
     */
    fun onChangeUser(i: Int): Boolean {
        if (i == TAG) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x20
            }

            return true
        }
        return false
    }

    /**
     * Bit 0x8 is read as isLoading through local field 3.
     */
    fun onChangeCheckoutEnabled(i: Int): Boolean {
        if (i == TAG) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 8
            }

            return true
        }
        return false
    }

    /**
     * Bit 0x40 is read as cartProducts (local field 6).
     */
    fun onChangeCartList(i: Int): Boolean {
        if (i == TAG) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x40
            }

            return true
        }
        return false
    }

    /**
     * Bit 0x80 is read as cartItems (local field 7).
     */
    fun onChangeSuggestions(i: Int): Boolean {
        if (i == TAG) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x80
            }

            return true
        }
        return false
    }

    /**
     * Bit 0x200 is read as isLoading through local field 9.
     */
    fun onChangeSubscribeEnabled(i: Int): Boolean {
        if (i == TAG) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x200
            }

            return true
        }
        return false
    }

    companion object {
        /**
         * Fourteen slots, matching the view count passed to mapBindings.
         */
        private val sIncludes = ViewDataBinding.IncludedLayouts(14)
        @JvmField
        val sViewsWithIds = SparseIntArray()
        /**
         * Local field ids matched in onFieldChange; apart from EMPTY_ADAPTER, each equals the
         * index given to updateLiveDataRegistration for the LiveData whose bit its handler sets.
         */
        private const val EMPTY_ADAPTER = 8
        private const val CHECKOUT_ENABLED = 3
        private const val PAY_ENABLED = 2
        private const val PAY_PRICE = 4
        private const val SUBSCRIBE_PRICE = 1
        private const val USER = 5
        private const val CART_LIST = 6
        private const val SUGGESTIONS = 7
        private const val SUBSCRIBE_ENABLED = 9
        /**
         * Dirty bit set by setVariable for a new fragment.
         */
        private const val VALUE_CLEAR = 0x400L
        /**
         * The only fieldId the change handlers act on.
         */
        private const val TAG = 0

        init {
            // Layout index 4, the view flipper, includes the placeholder layout, whose binding
            // lands in slot 11 and becomes the superclass's EmptyCartBinding.
            sIncludes.setIncludes(4, arrayOf("item_empty_cart_placeholder"), intArrayOf(11), intArrayOf(R.layout.item_empty_cart_placeholder))
            // Views without binding tags are found by id and stored in slots 12 and 13.
            sViewsWithIds.put(R.id.scroll_view, 12)
            sViewsWithIds.put(R.id.bottom_bar, 13)
        }
    }

    /**
     * Clears the tags the mapper relied on, stores the views the superclass does not hold,
     * registers the included binding, and tags the root with this binding so it can be looked up
     * from the view.
     */
    init {
        bindings[12] as NestedScrollView?
        bindings[13] as ConstraintLayout?
        appBar.setTag(null)
        checkoutButton.setTag(null)
        clearButton.setTag(null)
        promoButton.setTag(null)
        cartList.setTag(null)
        (bindings[0] as RelativeLayout).setTag(null)
        closeButton = bindings[2] as ImageView
        closeButton.setTag(null)
        viewFlipper = bindings[4] as ViewFlipper
        viewFlipper.setTag(null)
        suggestionsList = bindings[5] as RecyclerView
        suggestionsList.setTag(null)
        progressBar = bindings[9] as ContentLoadingProgressBar
        progressBar.setTag(null)
        setContainedBinding(cartSummary)
        refreshLayout.setTag(null)
        view.setTag(R.id.dataBinding, this)
        // Ids here must match the branches in onClick; the refresh id 2 is not checked by
        // onRefresh.
        subscribeCallback = ClickListener(this, 3)
        payCallback = ClickListener(this, 4)
        removeCallback = ClickListener(this, 5)
        backCallback = ClickListener(this, 1)
        refreshCallback = OnRefreshCallback(this, 2)
        // Schedules the first full bind; no view is written before it runs.
        invalidateAll()
    }
}
