/*
 * Binds the successful-purchase screen to a ShopSucceedPurchaseFragment. The fragment's
 * loadingCount sets the root's top padding, and its view model's primaryLiveData and
 * counterLiveData supply the order number and the share count. Setting the fragment, invalidating,
 * or a change from one of the three registered LiveData slots sets a bit in mDirtyFlags and
 * requests a rebind. executeBindings takes a snapshot of those bits, reads only the sources whose
 * masks match, and adds branch bits above 0x10 to its local copy to choose how the share count
 * appears. Three ClickListener ids route clicks to onClick, which navigates to the shop, shares a
 * referral or opens the wardrobe.
 */
package app.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LiveData
import app.address.MessageViewModel
import app.binding2.TextViewBindings
import app.binding2.ViewBindingAdapters
import app.callback.ClickListener
import navigation.NavigationHelper
import app.shop2.ActionSucceedPurchaseToWardrobe
import com.ajansnaber.goztepe.R
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.button.MaterialButton
import se.velrivik.pitch.model.entities.response.shop.CartProduct
import se.velrivik.pitch.model.entities.response.shop.Purchase
import se.velrivik.pitch.model.entities.response.shop.ReferralPurchase
import se.velrivik.pitch.ui.fragment.shop.cart.ShopSucceedPurchaseFragment
import se.velrivik.pitch.utils.navigateWithDirections
import se.velrivik.pitch.utils.setGoneState
import share.ShareHelper

/**
 * The base constructor receives slots 3 and 5 as its two buttons; init casts the other slots.
 */
class FragmentShopSucceedPurchaseBinding private constructor(bindingComponent: DataBindingComponent?, view: View,
            views: Array<Any?>)
        : ShopSucceedPurchaseBinding(bindingComponent, view, views[3] as MaterialButton?, views[5] as MaterialButton?)
        , ClickListener.ClickHandler {
    // Dirty bits: 0x1 loading count, 0x2 purchase, 0x4 share count, 0x8 fragment, 0x10 initial bind
    @JvmField var mDirtyFlags = -1L
    @JvmField val rootLayout: ConstraintLayout
    @JvmField val shareCountText: TextView
    @JvmField val shareIcon: ImageView
    @JvmField val orderNumberText: TextView
    @JvmField val referralAndroidViewViewOnClickListener: ClickListener
    @JvmField val sharePurchaseAndroidViewViewOnClickListener: ClickListener
    @JvmField val wardrobeAndroidViewViewOnClickListener: ClickListener

    /**
     * This layout has no included layouts, so null is passed for the includes and the array has 10
     * slots.
     */
    constructor(view: View, bindingComponent: DataBindingComponent?) :
            this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 10, null, VIEW_INDEXES))

    init {
        val appBarMain: MaterialToolbar? = views[6] as MaterialToolbar?
        val layoutShare: LinearLayout? = views[9] as LinearLayout?
        val layoutShop: LinearLayout? = views[8] as LinearLayout?
        val layoutTitle: LinearLayout? = views[7] as LinearLayout?
        this.cancelButton.setTag(null)
        this.confirmButton.setTag(null)
        this.rootLayout = views[0] as ConstraintLayout
        this.rootLayout.setTag(null)
        this.shareCountText = views[4] as TextView
        this.shareCountText.setTag(null)
        this.shareIcon = views[1] as ImageView
        this.shareIcon.setTag(null)
        this.orderNumberText = views[2] as TextView
        this.orderNumberText.setTag(null)
        // Tagging the root view with this binding lets a later lookup on the same view return this
        // instance.
        view.setTag(R.id.dataBinding, this)
        // onClick receives these ids: 2 shares a referral, 1 navigates to the shop and 3 opens the
        // wardrobe. The wiring in executeBindings decides which view gets each one.
        referralAndroidViewViewOnClickListener = ClickListener(this, 2)
        this.sharePurchaseAndroidViewViewOnClickListener = ClickListener(this, 1)
        this.wardrobeAndroidViewViewOnClickListener = ClickListener(this, 3)
        // Must come after every field is assigned, because it requests the first full bind.
        invalidateAll()
    }

    /**
     * Checks only this binding's own bits, because no contained binding is registered here.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true
            }
            return false
        }
    }

    /**
     * 0x10 appears in every mask tested in executeBindings, so the next pass recomputes
     * everything.
     */
    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x10L
        }
        requestRebind()
    }

    /**
     * Only variable id 61 is accepted, and its value is stored in fragment. Other ids return
     * false.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet = true
        if (61 == variableId) {
            fragment = variable as ShopSucceedPurchaseFragment?

            synchronized(this) {
                // Fragment bit 0x8 is in masks 0x19, 0x1a and 0x1c, so a new fragment makes all
                // three LiveData be read and registered again.
                mDirtyFlags = mDirtyFlags or 0x8L
            }
            notifyPropertyChanged(61)
            super.requestRebind()
        }
        else {
            variableSet = false
        }
        return variableSet
    }

    // fieldId 0 means every property of the observed object changed
    override fun onFieldChange(localFieldId: Int, localFieldObj: Any?, fieldId: Int): Boolean {
        // Slot 0 is loadingCount (bit 0x1), slot 1 is primaryLiveData (bit 0x2) and slot 2 is
        // counterLiveData (bit 0x4). Each reacts only to fieldId 0.
        when (localFieldId) {
            0 -> {
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags = mDirtyFlags or 0x1L
                    }
                    return true
                }
                return false
            }
            1 -> {
                return onChangeViewModelPrimaryLiveData(fieldId)
            }
            2 -> {
                return onChangeViewModelCounterLiveData(fieldId)
            }
        }
        return false
    }

    fun onChangeViewModelPrimaryLiveData(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x2L
            }
            return true
        }
        return false
    }

    fun onChangeViewModelCounterLiveData(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x4L
            }
            return true
        }
        return false
    }

    /**
     * Each branch reads fragment at click time and ignores the click when it is null.
     */
    override fun onClick(sourceView: Int, callbackArg_0: View?) {
        when (sourceView) {
            1 -> {
                val fragmentView: ShopSucceedPurchaseFragment? = fragment
                if (fragmentView != null) {
                    NavigationHelper.navigate(R.id.action_succeed_purchase_to_shop,
                            androidx.navigation.fragment.NavHostFragment.findNavController(fragmentView))
                }
            }
            2 -> {
                val fragmentView: ShopSucceedPurchaseFragment? = fragment
                if (fragmentView != null) {
                    val fragmentRequireActivity: FragmentActivity = fragmentView.requireActivity()
                    // When the argument sharingProduct is null, ReferralPurchase receives a null
                    // image URL.
                    val sharingProductCartProduct: CartProduct? = fragmentView.args.sharingProduct
                    ShareHelper.shareItem(fragmentRequireActivity,
                            ReferralPurchase(sharingProductCartProduct?.mediumImageUrl))
                }
            }
            3 -> {
                val fragmentView: ShopSucceedPurchaseFragment? = fragment
                if (fragmentView != null) {
                    // Navigates with -1 as the action's argument.
                    androidx.navigation.fragment.NavHostFragment.findNavController(fragmentView)
                            .navigateWithDirections(ActionSucceedPurchaseToWardrobe(-1))
                }
            }
        }
    }

    override fun executeBindings() {
        var dirtyFlags = 0L
        // The snapshot is taken and the bits cleared under the lock, so changes made during
        // binding stay queued for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0L
        }
        val fragmentView: ShopSucceedPurchaseFragment? = fragment
        var fragmentLoadingCount = 0
        var orderNumberString: String? = null
        var shareCount: Int? = null
        var shareCountIsNull = false
        var shareCountIsNotNull = false

        if (dirtyFlags and 0x1fL != 0L) {
            // 0x19 covers the loading count, the fragment and a full rebind.
            if (dirtyFlags and 0x19L != 0L) {
                val loadingCount: LiveData<*>? = fragmentView?.loadingCount
                updateLiveDataRegistration(0, loadingCount)
                // safeUnbox turns a missing value into 0.
                fragmentLoadingCount = ViewDataBinding.safeUnbox(loadingCount?.value as Int?)
            }
            if (dirtyFlags and 0x1eL != 0L) {
                val messageViewModel: MessageViewModel? = fragmentView?.viewModel
                // 0x1a covers the purchase, the fragment and a full rebind.
                if (dirtyFlags and 0x1aL != 0L) {
                    val primaryLiveData: LiveData<*>? = messageViewModel?.primaryLiveData
                    updateLiveDataRegistration(1, primaryLiveData)
                    val purchase: Purchase? = primaryLiveData?.value as Purchase?
                    val purchaseNumber: String? = purchase?.number
                    // purchaseNumber is null when no purchase is loaded, and it is still passed as
                    // the format argument.
                    orderNumberString = orderNumberText.resources.getString(
                            R.string.shop_payment_success_order_no, purchaseNumber)
                }
                // 0x1c covers the share count, the fragment and a full rebind.
                val counterFlags = dirtyFlags and 0x1cL
                if (counterFlags != 0L) {
                    val counterLiveData: LiveData<*>? = messageViewModel?.counterLiveData
                    updateLiveDataRegistration(2, counterLiveData)
                    shareCount = counterLiveData?.value as Int?
                    shareCountIsNull = shareCount == null
                    shareCountIsNotNull = shareCount != null
                    if (counterFlags != 0L) {
                        // The branch bits exist only in this local copy: 0x100 marks a null count
                        // and 0x80 a present one, and 0x80 enables the below-one check. Below,
                        // 0x40 marks a present count and enables formatting.
                        if (shareCountIsNull) {
                            dirtyFlags = dirtyFlags or 0x100L
                        } else {
                            dirtyFlags = dirtyFlags or 0x80L
                        }
                    }
                    if (dirtyFlags and 0x1cL != 0L) {
                        if (shareCountIsNotNull) {
                            dirtyFlags = dirtyFlags or 0x40L
                        } else {
                            dirtyFlags = dirtyFlags or 0x20L
                        }
                    }
                }
            }
        }
        // For example, a count of 3 sets 0x40, so the resource string is formatted with 3.
        val shareCountString: String? = if (dirtyFlags and 0x40L != 0L)
            shareCountText.resources.getString(R.string.shop_item_details_share_count, shareCount) else null
        // A count of 0 sets 0x80 and 0 < 1, so this is true. A count of 3 gives false, and a null
        // count never sets 0x80, so it also gives false.
        val shareCountBelowOne: Boolean = (dirtyFlags and 0x80L != 0L) && ViewDataBinding.safeUnbox(shareCount) < 1
        val shareCountFlags = dirtyFlags and 0x1cL
        val shareCountGone: Boolean
        val shareCountDisplayText: String?
        if (shareCountFlags != 0L) {
            // A null count always hides the text and leaves it empty. A present count hides it
            // only when it is below one and shows the formatted string.
            shareCountGone = if (!shareCountIsNull) shareCountBelowOne else true
            shareCountDisplayText = if (!shareCountIsNotNull) "" else shareCountString
        } else {
            // These defaults are not used, because the block that applies them is skipped when no
            // share bit is set.
            shareCountDisplayText = null
            shareCountGone = false
        }
        // Attached only on a full rebind: confirmButton gets id 2 (referral share), cancelButton
        // gets id 3 (wardrobe) and shareIcon gets id 1 (shop).
        if (dirtyFlags and 0x10L != 0L) {
            this.confirmButton.setOnClickListener(referralAndroidViewViewOnClickListener)
            this.cancelButton.setOnClickListener(wardrobeAndroidViewViewOnClickListener)
            this.shareIcon.setOnClickListener(sharePurchaseAndroidViewViewOnClickListener)
        }
        if (dirtyFlags and 0x19L != 0L) {
            // The loading count becomes the top padding as a float, for example 2 becomes 2f.
            ViewBindingAdapters.setPaddingTop(rootLayout, fragmentLoadingCount.toFloat())
        }
        if (dirtyFlags and 0x1aL != 0L) {
            TextViewBindings.setTextIfChanged(this.orderNumberText, orderNumberString)
        }
        if (shareCountFlags != 0L) {
            this.shareCountText.setGoneState(shareCountGone)
            TextViewBindings.setTextIfChanged(this.shareCountText, shareCountDisplayText)
        }
    }

    companion object {
        @JvmField
        val VIEW_INDEXES: SparseIntArray = SparseIntArray()

        init {
            // Ids with no bound expressions still get slots 6 to 9, so mapBindings can locate them
            // for init.
            VIEW_INDEXES.put(R.id.app_bar, 6)
            VIEW_INDEXES.put(R.id.layout_title, 7)
            VIEW_INDEXES.put(R.id.layout_shop, 8)
            VIEW_INDEXES.put(R.id.layout_share, 9)
        }

    }
}
