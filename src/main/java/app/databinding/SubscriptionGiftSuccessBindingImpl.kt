/*
 * Binds a gift purchase success screen to its views: a title showing the purchased gift id, a
 * spacer whose height follows loadingCount, and an included gift card. Two LiveData values are
 * observed at local field ids 1 and 2, and the included card at id 0. Each change sets a bit in
 * mDirtyFlags through onFieldChange, and executeBindings masks those bits to decide which views to
 * refresh. The included binding is invalidated, executed, checked for pending work and given the
 * lifecycle owner together with this one.
 */
package app.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.Space
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.binding2.TextViewBindings
import callback.ClickCallback
import com.ajansnaber.goztepe.R
import com.ajansnaber.goztepe.R.id as ViewIds
import com.google.android.material.button.MaterialButton
import app.zaltalio.SubscriptionGiftSuccessPurchaseFragmentArgs
import gifts.BillingViewModel
import io.reactivex.schedulers.Schedulers
import se.velrivik.pitch.model.entities.response.zaltalio.GiftPurchaseConfirmation
import se.velrivik.pitch.ui.fragment.zaltalio.SubscriptionGiftSuccessPurchaseFragment
import se.velrivik.pitch.utils.setViewHeight
import share.ShareHelper

/**
 * Binds the fragment held in item to the gift success layout and an included gift card.
 * Clicks on actionButton and iconView arrive through onClick with source ids 1 and 2.
 */
class SubscriptionGiftSuccessBindingImpl private constructor(
    bindingComponent: DataBindingComponent?,
    view: View,
    bindings: Array<Any?>
) : SubscriptionOptionsBinding(
    bindingComponent, view, bindings[2] as AppCompatImageButton, bindings[3] as TextView,
    bindings[5] as MaterialCardBinding, bindings[7] as TextView, bindings[6] as TextView,
    bindings[4] as MaterialButton, bindings[1] as Space
), ClickCallback.Listener {
    // 0x1 included card, 0x2 gift id, 0x4 spacer height, 0x8 fragment, 0x10 full rebind
    @JvmField
    var mDirtyFlags: Long = -1L

    @JvmField
    val mCallback2: ClickCallback

    @JvmField
    val mCallback1: ClickCallback

    companion object {
        /**
         * Declares a single include inside the root at index 0, the gift_card_big layout, whose
         * binding fills slot 5 of the mapped array.
         */
        private val sIncludes: ViewDataBinding.IncludedLayouts = ViewDataBinding.IncludedLayouts(8)

        @JvmField
        val sViewsWithIds: SparseIntArray = SparseIntArray()

        init {
            sIncludes.setIncludes(0, arrayOf("gift_card_big"), intArrayOf(5), intArrayOf(R.layout.gift_card_big))
            sViewsWithIds.put(ViewIds.gift_success_title, 6)
            sViewsWithIds.put(ViewIds.gift_success_description, 7)
        }
    }

    /**
     * There are eight slots: slot 0 is the root, and slots 1 to 7 all go to the superclass, with
     * slot 5 holding the included card's binding.
     */
    constructor(view: View, bindingComponent: DataBindingComponent?) : this(
        bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 8, sIncludes, sViewsWithIds)
    )

    init {
        (actionButton as AppCompatImageButton).setTag(null)
        (titleView as TextView).setTag(null)
        val binding: ViewDataBinding? = bodyView as MaterialCardBinding?
        if (binding != null) {
            // Makes this binding the container of the included card, so rebind requests from the
            // card are routed through this binding.
            setContainedBinding(binding)
        }
        (bindings[0] as ConstraintLayout).setTag(null)
        (iconView as MaterialButton).setTag(null)
        (spacerView as Space).setTag(null)
        view.setTag(ViewIds.dataBinding, this)
        // onClick switches on these source ids: 1 for actionButton and 2 for iconView.
        mCallback2 = ClickCallback(this, 2)
        mCallback1 = ClickCallback(this, 1)
        invalidateAll()
    }

    public override fun executeBindings() {
        val dirtyFlags: Long = synchronized(this) {
            val flags = mDirtyFlags
            mDirtyFlags = 0L
            flags
        }
        // item is read once per pass. A null fragment leaves both LiveData registrations empty,
        // giftId null and spacerHeight 0.
        val fragment = item as SubscriptionGiftSuccessPurchaseFragment?
        var giftId: String? = null
        var spacerHeight = 0
        // 0x1e is every bit except 0x1. A change reported only by the included card skips both
        // reads and reaches only executeBindingsOn below.
        if ((dirtyFlags and 0x1eL) != 0L) {
            // 0x1a combines the gift id, fragment and full rebind bits. For example, when only
            // loadingCount fires, the flags are 0x4 and 0x4 and 0x1a is 0, so giftId stays null
            // and the title is not written.
            if ((dirtyFlags and 0x1aL) != 0L) {
                val giftIdData: LiveData<*>? = if (fragment != null) fragment.purchasedGiftId else null
                // Registers purchasedGiftId as local field 1, whose changes
                // onChangeVisibilityLiveData turns into bit 0x2.
                updateLiveDataRegistration(1, giftIdData)
                giftId = if (giftIdData != null) giftIdData.value as String? else null
            } else {
                giftId = null
            }
            if ((dirtyFlags and 0x1cL) != 0L) {
                val heightData: LiveData<*>? = if (fragment != null) fragment.loadingCount else null
                // Registers loadingCount as local field 2. safeUnbox turns a null Integer into 0.
                updateLiveDataRegistration(2, heightData)
                spacerHeight = ViewDataBinding.safeUnbox(if (heightData != null) heightData.value as Int? else null)
            }
        }
        // Listeners are attached only on a full rebind. The callbacks read item at click
        // time, so a new fragment needs no re-attach.
        if ((dirtyFlags and 0x10L) != 0L) {
            (actionButton as AppCompatImageButton).setOnClickListener(mCallback1)
            (iconView as MaterialButton).setOnClickListener(mCallback2)
        }
        // This uses the same 0x1a mask as the read above, so the title is written only on passes
        // that reread giftId.
        if ((dirtyFlags and 0x1aL) != 0L) {
            TextViewBindings.setTextIfChanged(titleView as TextView, giftId)
        }
        if ((dirtyFlags and 0x1cL) != 0L) {
            (spacerView as Space).setViewHeight(spacerHeight)
        }
        // Runs on every pass, so the included card is refreshed even when none of this binding's
        // own bits are set.
        executeBindingsOn(bodyView as MaterialCardBinding)
    }

    public override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true
            }
        }
        // Pending work in the included card also counts, so a caller sees pending bindings until
        // both bindings are up to date.
        if ((bodyView as MaterialCardBinding).hasPendingBindings()) {
            return true
        }
        return false
    }

    public override fun invalidateAll() {
        synchronized(this) {
            // Bit 0x10 alone passes every mask in executeBindings. The card is invalidated as
            // well, so executeBindingsOn fully rebinds its views.
            mDirtyFlags = 16L
        }
        (bodyView as MaterialCardBinding).invalidateAll()
        requestRebind()
    }

    public override fun onFieldChange(localFieldId: Int, value: Any?, fieldId: Int): Boolean {
        var changed = false
        // Local field 0 is the included card, 1 is the gift id LiveData and 2 is the loadingCount
        // LiveData. Only fieldId 0, a whole-value change, marks anything dirty, and unknown local
        // ids return false.
        if (localFieldId != 0) {
            if (localFieldId != 1) {
                if (localFieldId != 2) {
                    return false
                }
                value as MutableLiveData<*>?
                return onChangeLoadingCountLiveData(fieldId)
            }
            value as MutableLiveData<*>?
            return onChangeVisibilityLiveData(fieldId)
        }
        value as MaterialCardBinding?
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 1L
                changed = true
            }
        }
        return changed
    }

    /**
     * Passing the owner on lets the included card's LiveData bindings observe under the same
     * lifecycle.
     */
    public override fun setLifecycleOwner(lifecycleOwner: LifecycleOwner?) {
        super.setLifecycleOwner(lifecycleOwner)
        (bodyView as MaterialCardBinding).setLifecycleOwner(lifecycleOwner)
    }

    /**
     * Source 1 navigates up. Source 2 turns loading on, starts consuming the purchase token and
     * opens a share. The share starts right away and does not wait for the consume to finish.
     */
    override fun onClick(sourceId: Int, view: View) {
        if (sourceId != 1) {
            if (sourceId == 2) {
                val fragment = item as SubscriptionGiftSuccessPurchaseFragment?
                if (fragment != null) {
                    val args = fragment.args
                    val billingViewModel = fragment.viewModel.value
                    val purchaseConfirmation: GiftPurchaseConfirmation = args.purchaseConfirmation
                    val purchaseToken: String = purchaseConfirmation.purchaseToken
                    // postValue delivers the change on the main thread after this handler returns.
                    billingViewModel.loading.postValue(true)
                    // The chain first fetches the purchase history and then consumes this token,
                    // subscribed on the io scheduler. The view model keeps the disposable under
                    // the key consume_purchase.
                    billingViewModel.putDisposable(
                        "consume_purchase",
                        billingViewModel.playerController.getPurchaseHistory()
                            .andThen(billingViewModel.playerController.consumePurchase(purchaseToken))
                            .subscribeOn(Schedulers.io())
                            .subscribe()
                    )
                    val activity = fragment.activity
                    if (activity != null) {
                        // The current purchasedGiftId value is passed as overrideLink. When the
                        // fragment has no activity, the share is skipped.
                        ShareHelper.shareItem(activity, purchaseConfirmation, overrideLink = fragment.purchasedGiftId.value)
                    }
                }
            }
        } else {
            val fragment = item as SubscriptionGiftSuccessPurchaseFragment?
            if (fragment != null) {
                androidx.navigation.fragment.NavHostFragment.findNavController(fragment).navigateUp()
            }
        }
    }

    /**
     * Variable id 61 sets item and bit 0x8, which passes all three masks, so both LiveData sources
     * are registered again on the new fragment. Other ids return false.
     */
    public override fun setVariable(variableId: Int, variable: Any?): Boolean {
        val handled: Boolean
        if (61 == variableId) {
            item = variable as SubscriptionGiftSuccessPurchaseFragment?
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 8L
            }
            notifyPropertyChanged(61)
            requestRebind()
            handled = true
        } else {
            handled = false
        }
        return handled
    }

    /**
     * Sets bit 0x2, the gift id bit, when purchasedGiftId reports a whole-value change.
     */
    fun onChangeVisibilityLiveData(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 2L
                return true
            }
        }
        return false
    }

    /**
     * Sets bit 0x4, the spacer height bit, when loadingCount reports a whole-value change.
     */
    fun onChangeLoadingCountLiveData(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 4L
                return true
            }
        }
        return false
    }
}
