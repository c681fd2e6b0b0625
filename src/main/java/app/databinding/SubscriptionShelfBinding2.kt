/*
 * Binds a subscription shelf bottom sheet to its view model. The sheet supplies the list's item
 * binding and spacing, while the view model's loading flag, selected gift, gift list and the
 * selected gift's sku details are observed LiveData. Each observed value is registered under a
 * local slot in executeBindings, onFieldChange maps a change in that slot to a dirty bit, and the
 * next pass recomputes only the views whose bits are set. A pay click starts a gift purchase
 * through the view model's player controller, and a close click dismisses the sheet.
 */
package app.databinding

import app.binding2.TextViewBindings
import android.util.SparseIntArray
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatImageButton
import androidx.core.widget.ContentLoadingProgressBar
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import app.binding.ItemBinding
import callback.ClickCallback
import com.ajansnaber.goztepe.R
import com.google.android.material.button.MaterialButton
import decoration.ItemSpacingDecoration
import gifts.BillingErrorHandler
import gifts.GiftConfirmationHandler
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import se.velrivik.pitch.model.entities.billing.Gift
import se.velrivik.pitch.model.entities.billing.PaymentDetails
import se.velrivik.pitch.ui.fragment.zaltalio.SubscriptionShelfBottomSheet
import se.velrivik.pitch.utils.setEnabledState
import se.velrivik.pitch.utils.setGoneState
import se.velrivik.pitch.utils.setItemBinding
import se.velrivik.pitch.utils.setListItems
import se.velrivik.pitch.utils.showToastOnMain

// Dirty bits: 0x1 and 0x10 loading, 0x2 sku details, 0x4 selected gift, 0x8 gifts,
// 0x20 bottom sheet, 0x40 everything; 0x80/0x100 choose where the shown price comes from.
class SubscriptionShelfBinding2 private constructor(
    bindingComponent: DataBindingComponent?,
    view: View,
    bindings: Array<Any?>
) :
    SubscriptionShelfBinding(
        bindingComponent,
        view,
        bindings[1] as AppCompatImageButton?,
        bindings[2] as RecyclerView?,
        bindings[3] as MaterialButton?
    ), ClickCallback.Listener {
    /**
     * Starts with every bit set; the constructor's invalidateAll then replaces this with 0x40, a
     * full rebind.
     */
    @JvmField
    var mDirtyFlags: Long = -1L
    @JvmField
    val container: FrameLayout?
    @JvmField
    val progressBar: ContentLoadingProgressBar?
    @JvmField
    val payListener: ClickCallback
    @JvmField
    val closeListener: ClickCallback

    public override fun executeBindings() {
        // The flags are taken and cleared under the lock. The variable is a var because bits 0x80
        // and 0x100 are added to it locally below and never written back.
        var dirtyFlags = synchronized(this) {
            val flags = mDirtyFlags
            mDirtyFlags = 0L
            flags
        }
        val bottomSheet = this.bottomSheet
        var buttonText: String? = null
        var itemDecoration: ItemSpacingDecoration?
        var itemBinding: ItemBinding<*>?
        var subscribeEnabled: Boolean
        var selectedGift: Gift?
        var skuPrice: String?
        var skuPriceMissing: Boolean
        var noGiftSelected: Boolean
        var gifts: List<*>?
        var progressGone: Boolean
        // 0x7f covers every source bit; when none of them is set, every value keeps its default.
        if ((dirtyFlags and 0x7fL) != 0L) {
            // The item binding and spacing are read straight from the sheet and are not observed
            // here, so they refresh only when the sheet is set or on a full rebind.
            if ((dirtyFlags and 0x60L) != 0L && bottomSheet != null) {
                itemDecoration = bottomSheet.itemSpacing.value
                itemBinding = bottomSheet.shelfRequest.value
            } else {
                itemDecoration = null
                itemBinding = null
            }
            val viewModel = bottomSheet?.viewModel
            // Loading is registered in slot 0 (bit 0x1) for the button and again in slot 4 (bit
            // 0x10) for the progress bar, so one change marks both. safeUnbox turns null into
            // false, so a missing loading value counts as not loading and the button is enabled.
            if ((dirtyFlags and 0x61L) != 0L) {
                val loading = viewModel?.loading
                updateLiveDataRegistration(0, loading)
                subscribeEnabled = ViewDataBinding.safeUnbox(!ViewDataBinding.safeUnbox(loading?.value as Boolean?))
            } else {
                subscribeEnabled = false
            }
            // A change to the sku details, the selected gift, the sheet, or a full rebind all
            // affect the price text.
            val priceFlags = dirtyFlags and 0x66L
            if (priceFlags != 0L) {
                val selectedGiftData = viewModel?.selectedGift
                updateLiveDataRegistration(2, selectedGiftData)
                selectedGift = selectedGiftData?.value as Gift?
                val skuDetails = selectedGift?.skuDetails
                updateLiveDataRegistration(1, skuDetails)
                val paymentDetails = skuDetails?.value as PaymentDetails?
                skuPrice = paymentDetails?.price
                skuPriceMissing = skuPrice == null
                if (priceFlags != 0L) {
                    // Records where the price comes from: 0x100 when no sku price is known, 0x80
                    // otherwise. For example, a gift whose details have no price sets 0x100, and
                    // the gift's own price is used further down.
                    if (skuPriceMissing) {
                        dirtyFlags = dirtyFlags or 0x100L
                    } else {
                        dirtyFlags = dirtyFlags or 0x80L
                    }
                }
                // This is true only when the gift, sheet or full-rebind bit is set and no gift is
                // selected. A change to the sku details alone leaves it false, but in that case
                // the gone state is not applied either.
                noGiftSelected = (dirtyFlags and 0x64L) != 0L && selectedGift == null
            } else {
                selectedGift = null
                skuPrice = null
                skuPriceMissing = false
                noGiftSelected = false
            }
            if ((dirtyFlags and 0x68L) != 0L) {
                val giftsData = viewModel?.giftList
                updateLiveDataRegistration(3, giftsData)
                gifts = giftsData?.value as List<*>?
            } else {
                gifts = null
            }
            if ((dirtyFlags and 0x70L) != 0L) {
                val loading = viewModel?.loading
                updateLiveDataRegistration(4, loading)
                // The progress bar is gone when not loading: loading true gives false (shown),
                // while false or null gives true (gone).
                progressGone = ViewDataBinding.safeUnbox(!ViewDataBinding.safeUnbox(loading?.value as Boolean?))
            } else {
                progressGone = false
            }
        } else {
            itemDecoration = null
            itemBinding = null
            selectedGift = null
            skuPrice = null
            gifts = null
            progressGone = false
            skuPriceMissing = false
            subscribeEnabled = false
            noGiftSelected = false
        }
        // Without a sku price the gift's own price is shown
        val giftPrice = if ((dirtyFlags and 0x100L) != 0L && selectedGift != null) selectedGift.price else null
        val buttonTextFlags = dirtyFlags and 0x66L
        if (buttonTextFlags != 0L) {
            // Trace: if a sku price is present, it is used. If the sku price is null and a gift is
            // selected, gift.price is used. With no gift, null is formatted into the pay string.
            val shownPrice = if (skuPriceMissing) giftPrice else skuPrice
            buttonText =
                subscribeButton.resources.getString(R.string.subscription_shelf_dialog_button_pay, shownPrice)
        }
        // Listeners are attached only on a full rebind.
        if ((dirtyFlags and 0x40L) != 0L) {
            closeButton.setOnClickListener(closeListener)
            subscribeButton.setOnClickListener(payListener)
        }
        if ((dirtyFlags and 0x60L) != 0L) {
            // Runs when the sheet changes or on a full rebind; a decoration is added only if the
            // sheet provides one.
            recycler.setItemBinding(itemBinding)
            val recyclerView = recycler
            if (itemDecoration != null) {
                recyclerView.addItemDecoration(itemDecoration)
            }
        }
        if ((dirtyFlags and 0x68L) != 0L) {
            recycler.setListItems(gifts)
        }
        if ((dirtyFlags and 0x70L) != 0L) {
            progressBar?.setGoneState(progressGone)
        }
        if ((dirtyFlags and 0x61L) != 0L) {
            subscribeButton.setEnabledState(subscribeEnabled)
        }
        if ((dirtyFlags and 0x64L) != 0L) {
            subscribeButton.setGoneState(noGiftSelected)
        }
        if (buttonTextFlags != 0L) {
            TextViewBindings.setTextIfChanged(subscribeButton, buttonText)
        }
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return if (mDirtyFlags != 0L) {
                true
            } else false
        }
    }

    override fun invalidateAll() {
        synchronized(this) { mDirtyFlags = 0x40L }
        requestRebind()
    }

    public override fun onFieldChange(localFieldId: Int, sender: Any?, fieldId: Int): Boolean {
        // Slot numbers match the updateLiveDataRegistration calls in executeBindings. Slot 0 is
        // handled inline and the rest by helpers; each marks dirty only for fieldId 0.
        when (localFieldId) {
            0 -> {
                var changed = false
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags = mDirtyFlags or 0x1L
                        changed = true
                    }
                }
                return changed
            }
            1 -> {
                return onChangeViewModelSelectedGiftSkuDetails(fieldId)
            }
            2 -> {
                return onChangeViewModelSelectedGift(fieldId)
            }
            3 -> {
                return onChangeViewModelGifts(fieldId)
            }
            4 -> {
                return onChangeViewModelLoading(fieldId)
            }
        }
        return false
    }

    // Source 1 is the close button, source 2 the pay button
    override fun onClick(sourceId: Int, view: View) {
        // Pay (2) needs the sheet, its activity, a selected gift and loaded payment details; with
        // no sheet or activity the click is ignored.
        if (sourceId != 1) {
            if (sourceId == 2) {
                val bottomSheet = this.bottomSheet
                if (bottomSheet != null) {
                    val activity = bottomSheet.activity
                    if (activity != null) {
                        val viewModel = bottomSheet.viewModel
                        val gift = viewModel.selectedGift.value
                        if (gift != null) {
                            val skuDetails = gift.skuDetails
                            if (skuDetails != null) {
                                val paymentDetails = skuDetails.value as PaymentDetails?
                                if (paymentDetails != null) {
                                    // Loading is posted as true first. Through slots 0 and 4, the
                                    // next pass then disables the pay button and shows the
                                    // progress bar.
                                    viewModel.loading.postValue(true)
                                    // The purchase runs on the io scheduler, with errors going to
                                    // BillingErrorHandler and success to GiftConfirmationHandler;
                                    // the subscription is given to the view model under the key
                                    // billing_purchase.
                                    viewModel.putDisposable(
                                        "billing_purchase",
                                        viewModel.playerController.buyGift(activity, paymentDetails)
                                            .subscribeOn(Schedulers.io())
                                            .subscribeBy(
                                                BillingErrorHandler(viewModel),
                                                GiftConfirmationHandler(viewModel)
                                            )
                                    )
                                    return
                                }
                            }
                        }
                        // Reached when the gift, its sku details or its payment details are
                        // missing: the purchase is reported as failed and an error toast is shown.
                        viewModel.onPurchaseFailed()
                        viewModel.appContext.showToastOnMain(1, viewModel.appContext.getString(R.string.undefined_error))
                    }
                }
            }
        } else {
            // Close (1) dismisses the sheet if one is set.
            val bottomSheet = this.bottomSheet
            if (bottomSheet != null) {
                bottomSheet.dismiss()
            }
        }
    }

    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet = true
        // Only variable 61 is accepted; it stores the bottom sheet and sets bit 0x20.
        if (61 == variableId) {
            bottomSheet = variable as SubscriptionShelfBottomSheet?
            synchronized(this) { mDirtyFlags = mDirtyFlags or 0x20L }
            notifyPropertyChanged(61)
            requestRebind()
        } else {
            variableSet = false
        }
        return variableSet
    }

    /**
     * These four handlers back the slots of onFieldChange: gifts 3 → 0x8, loading 4 → 0x10,
     * selected gift 2 → 0x4, sku details 1 → 0x2. Any field id other than 0 returns false without
     * marking anything.
     */
    fun onChangeViewModelGifts(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x8L
                return true
            }
        }
        return false
    }

    fun onChangeViewModelLoading(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x10L
                return true
            }
        }
        return false
    }

    fun onChangeViewModelSelectedGift(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x4L
                return true
            }
        }
        return false
    }

    fun onChangeViewModelSelectedGiftSkuDetails(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x2L
                return true
            }
        }
        return false
    }

    companion object {
        @JvmField
        val VIEW_IDS: SparseIntArray = SparseIntArray()

        init {
            // Slots 5 and 6 are found by id; this binding maps them but does not otherwise use
            // them.
            VIEW_IDS.put(R.id.title, 5)
            VIEW_IDS.put(R.id.description, 6)
        }
    }

    /**
     * Maps seven slots: 0 container, 1 close button, 2 recycler, 3 subscribe button, 4 progress
     * bar, 5 title, 6 description.
     */
    constructor(view: View, bindingComponent: DataBindingComponent?) : this(
        bindingComponent,
        view,
        ViewDataBinding.mapBindings(bindingComponent, view, 7, null, VIEW_IDS)
    )

    init {
        closeButton!!.setTag(null)
        recycler.setTag(null)
        container = bindings[0] as FrameLayout?
        container!!.setTag(null)
        progressBar = bindings[4] as ContentLoadingProgressBar?
        progressBar!!.setTag(null)
        subscribeButton.setTag(null)
        view.setTag(R.id.dataBinding, this)
        // Callback ids must match onClick: 2 is pay and 1 is close.
        payListener = ClickCallback(this, 2)
        closeListener = ClickCallback(this, 1)
        // Schedules the first full bind with bit 0x40, which attaches the listeners and reads
        // every value.
        invalidateAll()
    }
}
