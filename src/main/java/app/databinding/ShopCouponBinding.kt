/*
 * Binds the coupon dialog layout to the cart view model of a ShopCouponDialog: the code input, its
 * error and helper text, a loading bar and an apply button. Observed LiveData changes and
 * setVariable mark bits in mDirtyFlags, and executeBindings takes and clears those bits under a
 * lock before refreshing only the views whose inputs changed. Typed text flows back into
 * promoTextMutableLiveData through couponTextWatcher. A tap on apply reads that value and sends
 * either a remove or an apply request on an IO thread, handing the outcome to PromoErrorHandler or
 * PromoUpdatedAction on the main thread.
 */
package app.databinding

import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatEditText
import androidx.core.widget.ContentLoadingProgressBar
import androidx.databinding.DataBindingComponent
import androidx.databinding.InverseBindingListener
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.MutableLiveData
import com.ajansnaber.goztepe.R
import com.google.android.material.button.MaterialButton
import com.google.android.material.textfield.TextInputLayout
import app.binding2.TextViewBindings
import app.callback.ClickCallback
import app.livedata.single.SingleLiveEvent
import app.rx.subscribe.subscribeBy
import se.velrivik.pitch.model.entities.request.shop.DiscountCode
import se.velrivik.pitch.ui.fragment.shop.cart.ShopCouponDialog
import se.velrivik.pitch.utils.setGoneState
import app.address.PromoErrorHandler
import app.address.PromoUpdatedAction

/**
 * Layout binding with two-way data-binding on the promo code input and click callback for the
 * apply button.
 */
class ShopCouponBinding private constructor(
    component: DataBindingComponent?,
    root: View,
    bindings: kotlin.Array<Any?>
) : CouponDialogBinding(component, root, bindings[4] as MaterialButton, bindings[2] as AppCompatEditText),
    ClickCallback.Listener {

    /**
     * Maps the five layout views into the array that the private constructor unpacks by index: 0
     * root, 1 input layout, 2 code input, 3 loading bar, 4 apply button.
     */
    constructor(view: View, component: DataBindingComponent?) : this(
        component, view, ViewDataBinding.mapBindings(component, view, 5, null, null)
    )

    /**
     * Dirty bits: 0x1 error message, 0x2 promo text, 0x4 loading, 0x8 status code, 0x10 dialog
     * variable, 0x20 one-time setup. It starts with every bit set, but init replaces that with
     * 0x20 through invalidateAll.
     */
    var mDirtyFlags: Long = -1L

    val couponInputLayout: TextInputLayout
    val loadingBar: ContentLoadingProgressBar

    /**
     * Sends the apply button's clicks to onClick with id 1.
     */
    val applyClickListener: ClickCallback

    /**
     * Clears the layout tags on the bound views, registers this binding on the root under
     * R.id.dataBinding, then requests the first full bind.
     */
    init {
        applyButton.setTag(null)
        couponCodeInput.setTag(null)
        (bindings[0] as LinearLayout).setTag(null)
        couponInputLayout = bindings[1] as TextInputLayout
        couponInputLayout.setTag(null)
        loadingBar = bindings[3] as ContentLoadingProgressBar
        loadingBar.setTag(null)
        root.setTag(R.id.dataBinding, this)
        applyClickListener = ClickCallback(this, 1)
        invalidateAll()
    }

    /**
     * localFieldId is the slot given to updateLiveDataRegistration in executeBindings: 0 error
     * message, 1 promo text, 2 loading, 3 status code. A bit is marked and true returned only when
     * fieldId is 0.
     */
    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> {
                `object` as SingleLiveEvent<*>?
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags = mDirtyFlags or 0x1L
                    }
                    return true
                }
                return false
            }
            1 -> {
                `object` as MutableLiveData<*>?
                return onChangePromoTextMutableLiveData(fieldId)
            }
            2 -> {
                `object` as SingleLiveEvent<*>?
                return onChangeViewModelLoading(fieldId)
            }
            3 -> {
                `object` as SingleLiveEvent<*>?
                return onChangeViewModelStatusCodeLiveData(fieldId)
            }
        }
        return false
    }
    /**
     * Each of these helpers marks one slot's bit when fieldId is 0: 0x2 here, 0x4 for loading, 0x8
     * for the status code.
     */
    fun onChangePromoTextMutableLiveData(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x2L
            }
            return true
        }
        return false
    }
    fun onChangeViewModelLoading(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x4L
            }
            return true
        }
        return false
    }
    fun onChangeViewModelStatusCodeLiveData(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x8L
            }
            return true
        }
        return false
    }

    /**
     * Runs only once a dialog has been set through setVariable. Loading is posted as true before
     * the request is built, and the subscription is handed to the view model under the key
     * update_promo.
     */
    override fun onClick(viewId: Int, view: View?) {
        val couponDialog = this.couponDialog
        if (couponDialog != null) {
            val viewModel = couponDialog.cartViewModel
            viewModel.loading.postValue(true)
            val value = viewModel.promoTextMutableLiveData.value
            // a blank code removes the promo, anything else is applied as a discount code
            val completable = if (value.isNullOrBlank()) {
                viewModel.shopRepository.api.removeShopDiscount()
            } else {
                val repository = viewModel.shopRepository
                repository.api.applyShopDiscount(DiscountCode(value))
            }
            // The request runs on the IO scheduler, and its result is observed on the main thread
            // by the handlers built from the view model.
            val subscribed = completable.subscribeOn(io.reactivex.schedulers.Schedulers.io())
            val scheduler = io.reactivex.android.schedulers.AndroidSchedulers.mainThread()
            viewModel.putDisposable(
                "update_promo",
                subscribed.observeOn(scheduler).subscribeBy(
                    PromoErrorHandler(viewModel),
                    PromoUpdatedAction(viewModel, value)
                )
            )
        }
    }



    /**
     * Accepts only id 61. It marks 0x10, which every data mask in executeBindings contains, so all
     * view-model-driven views are re-read. Any other id returns false.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet = true
        // 61 is the binding id of the layout's dialog variable
        if (61 == variableId) {
            this.couponDialog = variable as ShopCouponDialog?
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x10L
            }
            notifyPropertyChanged(61)
            super.requestRebind()
        } else {
            variableSet = false
        }
        return variableSet
    }

    /**
     * Each mask is a field's own bit plus 0x10 (dialog) and 0x20 (setup). For example, 49 =
     * 0x20|0x10|0x1 refreshes the error text, and 48 covers what depends only on the dialog. Every
     * read also re-registers its LiveData slot, so onFieldChange keeps firing for the current view
     * model.
     */
    public override fun executeBindings() {
        var statusCode: Int = 0
        var ViewModelLoadingInverse: Boolean = false
        var ViewModelPromoErrorInverse: String? = null
        var PromoTextMutableLiveDataInverse: String? = null
        var ShopCouponDialogIsPremiumDiscountHelperTextAndroidStringCoupon: String? = null
        var dirtyFlags: Long
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        val couponDialog = this.couponDialog
        // 63 spans bits 0x1 to 0x20, so the view model is read only when something is dirty.
        if ((dirtyFlags and 63.toLong()) != 0L) {
            // read ShopCouponDialog.cartViewModel
            val viewModel = couponDialog?.cartViewModel
            if ((dirtyFlags and 49.toLong()) != 0L) {
                // read ShopCouponDialog.cartViewModel.promoError
                val ViewModelPromoError = viewModel?.errorMessage
                updateLiveDataRegistration(0, ViewModelPromoError)
                ViewModelPromoErrorInverse = ViewModelPromoError?.value
            }
            if ((dirtyFlags and 50.toLong()) != 0L) {
                // read ShopCouponDialog.cartViewModel.promoTextMutableLiveData
                val PromoTextMutableLiveData = viewModel?.promoTextMutableLiveData
                updateLiveDataRegistration(1, PromoTextMutableLiveData)
                PromoTextMutableLiveDataInverse = PromoTextMutableLiveData?.value
            }
            if ((dirtyFlags and 52.toLong()) != 0L) {
                // read !ShopCouponDialog.cartViewModel.loading.getValue()
                val ViewModelLoading = viewModel?.loading
                updateLiveDataRegistration(2, ViewModelLoading)
                // safeUnbox treats a null loading value as false, so the loading bar receives true
                // in that case.
                ViewModelLoadingInverse = ViewDataBinding.safeUnbox(
                    !ViewDataBinding.safeUnbox(ViewModelLoading?.value)
                )
            }
            if ((dirtyFlags and 56.toLong()) != 0L) {
                // read ShopCouponDialog.cartViewModel.statusCodeLiveData
                val ViewModelStatusCodeLiveData = viewModel?.statusCode
                updateLiveDataRegistration(3, ViewModelStatusCodeLiveData)
                statusCode = ViewDataBinding.safeUnbox(ViewModelStatusCodeLiveData?.value)
            }
            if ((dirtyFlags and 48.toLong()) != 0L) {
                // read ShopCouponDialog.args.isPremiumDiscount
                val shopCouponDialogIsPremiumDiscount =
                    if (couponDialog != null) couponDialog.args.isPremiumDiscount else false
                if (shopCouponDialogIsPremiumDiscount) {
                    dirtyFlags = dirtyFlags or 128L
                } else {
                    dirtyFlags = dirtyFlags or 64L
                }
                // Premium discount dialogs get the shop_cart_coupon_helper_premium_lost string as
                // helper text; others get an empty string.
                ShopCouponDialogIsPremiumDiscountHelperTextAndroidStringCoupon =
                    if (shopCouponDialogIsPremiumDiscount) {
                        couponInputLayout.resources.getString(R.string.shop_cart_coupon_helper_premium_lost)
                    } else {
                        ""
                    }
            }
        }
        // 0x20 is set only by invalidateAll, so the click listener and the inverse text watcher
        // are attached on a full bind.
        if ((dirtyFlags and 32.toLong()) != 0L) {
            this.applyButton.setOnClickListener(applyClickListener)
            TextViewBindings.setTextWatcher(this.couponCodeInput, couponTextWatcher)
        }
        if ((dirtyFlags and 50.toLong()) != 0L) {
            TextViewBindings.setTextIfChanged(this.couponCodeInput, PromoTextMutableLiveDataInverse)
        }
        if ((dirtyFlags and 56.toLong()) != 0L) {
            // The status code value is used as the cursor position, clamped to the text length.
            // With 5 characters, 9 becomes 5 and -1 becomes 0.
            this.couponCodeInput.setSelection(statusCode.coerceIn(0, this.couponCodeInput.length()))
        }
        if ((dirtyFlags and 49.toLong()) != 0L) {
            this.couponInputLayout.setError(
                    ViewModelPromoErrorInverse)
        }
        if ((dirtyFlags and 48.toLong()) != 0L) {
            this.couponInputLayout.setHelperText(
                    ShopCouponDialogIsPremiumDiscountHelperTextAndroidStringCoupon)
        }
        if ((dirtyFlags and 52.toLong()) != 0L) {
            this.loadingBar.setGoneState(ViewModelLoadingInverse)
        }
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return mDirtyFlags != 0L
        }
    }

    /**
     * Replaces the pending bits with 0x20 rather than adding to them. Every mask in
     * executeBindings contains 0x20, so the next pass refreshes all views and wires the listeners.
     */
    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 32L
        }
        super.requestRebind()
    }

    // data binding interfaces


    val couponTextWatcher = object : InverseBindingListener {
        // Copies the input text into promoTextMutableLiveData, which marks bit 0x2 through
        // onFieldChange and feeds the text back to the input on the next bind. Nothing is stored
        // while no dialog is set.
        override fun onChange() {
            val value = TextViewBindings.getTextString(couponCodeInput)
            couponDialog?.cartViewModel?.promoTextMutableLiveData?.value = value
        }
    }

}
