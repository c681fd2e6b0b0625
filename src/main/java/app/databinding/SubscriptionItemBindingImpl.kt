/*
 * Binds one subscription option card. The price, period, trial days and badge texts come from the
 * Subscription variable. The card's selected state comes from comparing that subscription with the
 * selectedSubscription LiveData of the fragment's premiumViewModel. Input bits in mDirtyFlags mark
 * the payment details LiveData, the selection LiveData, the subscription, the fragment, the style
 * and a full rebind. During a pass, executeBindings adds derived bits that record hasTrial,
 * badgeFixed and hasBadge; these bits decide which lookups run and which visibility values are
 * applied. A click posts this item's subscription as the selection, and each item observing that
 * LiveData then picks it up through onFieldChange.
 */
package app.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.binding2.TextViewBindings
import callback.ClickCallback
import com.ajansnaber.goztepe.R
import com.ajansnaber.goztepe.R.id as ViewIds
import com.google.android.material.card.MaterialCardView
import app.config.BillingPeriod
import app.ui.handlers.BasePremiumFragment
import app.match.SubscriptionViewModel
import se.velrivik.pitch.model.entities.billing.PaymentDetails
import se.velrivik.pitch.model.entities.billing.Subscription
import se.velrivik.pitch.utils.setGoneState
import se.velrivik.pitch.utils.setSelectedState
import se.velrivik.pitch.utils.setTextRes
import se.velrivik.pitch.utils.setVisibilityAnimated
import cardstyle.GiftCardStyle

class SubscriptionItemBindingImpl private constructor(
    bindingComponent: DataBindingComponent?,
    view: View,
    bindings: Array<Any?>
) : SubscriptionItemBinding(
    bindingComponent, view, 2, bindings[6] as TextView, bindings[1] as MaterialCardView,
    bindings[0] as ConstraintLayout, bindings[7] as ConstraintLayout, bindings[2] as TextView, bindings[4] as TextView
), ClickCallback.Listener {
    /**
     * The bits are 0x1 payment details, 0x2 selection, 0x4 subscription, 0x8 fragment, 0x10 style
     * and 0x20 full rebind. executeBindings also sets, on its local copy only, 0x40 or 0x80 for
     * badgeFixed false or true, 0x100 or 0x200 for hasBadge false or true, and 0x400 or 0x800 for
     * hasTrial false or true.
     */
    @JvmField
    var mDirtyFlags: Long = -1L

    @JvmField
    val periodText: TextView

    @JvmField
    val trialDaysText: TextView

    @JvmField
    val mCallback: ClickCallback

    companion object {
        @JvmField
        val sViewsWithIds: SparseIntArray = SparseIntArray()

        init {
            sViewsWithIds.put(ViewIds.frameLayout, 7)
        }
    }

    constructor(view: View, bindingComponent: DataBindingComponent?) : this(
        bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 8, null, sViewsWithIds)
    )

    init {
        (primaryView as TextView).setTag(null)
        (secondaryView as MaterialCardView).setTag(null)
        (containerView as ConstraintLayout).setTag(null)
        periodText = bindings[3] as TextView
        periodText.setTag(null)
        trialDaysText = bindings[5] as TextView
        trialDaysText.setTag(null)
        (labelView as TextView).setTag(null)
        (valueView as TextView).setTag(null)
        view.setTag(ViewIds.dataBinding, this)
        mCallback = ClickCallback(this, 1)
        invalidateAll()
    }

    public override fun executeBindings() {
        var dirtyFlags: Long = synchronized(this) {
            val flags = mDirtyFlags
            mDirtyFlags = 0L
            flags
        }
        // badgeView, timerView and footerView hold the subscription, the fragment and the style
        // that setVariable stores.
        val subscription = badgeView as Subscription?
        val premiumFragment = timerView as BasePremiumFragment<*>?
        val viewStyle = footerView as GiftCardStyle?
        var trialDays = 0
        val priceText: String?
        val priceMissing: Boolean
        val periodString: String?
        val hasTrial: Boolean
        val badgeFixed: Boolean
        val badge: Int
        val months: Int
        // 0x3f matches any input bit. With none set, every derived value falls back to null, false
        // or 0.
        if ((dirtyFlags and 0x3fL) != 0L) {
            // 0x25 combines the payment details, subscription and full rebind bits. priceMissing
            // is true whenever the LiveData, its value or the price is null.
            if ((dirtyFlags and 0x25L) != 0L) {
                val paymentDetails: LiveData<PaymentDetails?>? =
                    if (subscription != null) subscription.paymentDetails else null
                updateLiveDataRegistration(0, paymentDetails)
                val details: PaymentDetails? = if (paymentDetails != null) paymentDetails.value else null
                val price: String? = if (details != null) details.price else null
                priceText = price.toString()
                priceMissing = price == null
            } else {
                priceText = null
                priceMissing = false
            }
            // 0x24 rereads the plain subscription fields only when the subscription itself changed
            // or on a full rebind.
            if ((dirtyFlags and 0x24L) != 0L) {
                val duration: BillingPeriod?
                if (subscription != null) {
                    badge = subscription.badge
                    duration = subscription.duration
                    trialDays = subscription.trial
                    months = subscription.months
                } else {
                    duration = null
                    badge = 0
                    trialDays = 0
                    months = 0
                }
                // A null duration counts as 0 months, and 0 is then used as both the quantity and
                // the format argument of the plural.
                val monthCount = if (duration != null) duration.monthCount else 0
                periodText.resources.getQuantityString(R.plurals.period_months, monthCount, monthCount)
                periodString = periodText.resources.getQuantityString(R.plurals.period_months, monthCount, monthCount)
            } else {
                periodString = null
                badge = 0
                trialDays = 0
                months = 0
            }
            // 0x2e combines the selection, subscription, fragment and full rebind bits, which are
            // the inputs of the visibility results.
            val trialFlags = dirtyFlags and 0x2eL
            if (trialFlags != 0L) {
                if (subscription != null) {
                    hasTrial = subscription.hasTrial
                    badgeFixed = subscription.badgeFixed
                } else {
                    hasTrial = false
                    badgeFixed = false
                }
                if (trialFlags != 0L) {
                    // These branch bits steer later steps. 0x800 (has a trial) makes the selection
                    // be read again, and 0x40 (badge not fixed) makes hasBadge be computed. For
                    // example, hasTrial true with badgeFixed false adds both 0x800 and 0x40.
                    dirtyFlags = if (hasTrial) dirtyFlags or 0x800L else dirtyFlags or 0x400L
                }
                if ((dirtyFlags and 0x2eL) != 0L) {
                    dirtyFlags = if (badgeFixed) dirtyFlags or 0x80L else dirtyFlags or 0x40L
                }
            } else {
                hasTrial = false
                badgeFixed = false
            }
        } else {
            priceText = null
            periodString = null
            priceMissing = false
            hasTrial = false
            badgeFixed = false
            badge = 0
            months = 0
        }
        var selectedLiveData: LiveData<*>?
        var viewModel: SubscriptionViewModel?
        var selectedSubscription: Subscription?
        var isSelected: Boolean
        // isSelected uses identity: it is true only when the LiveData holds this same Subscription
        // instance, so an equal but separate object does not count. Registering the LiveData as
        // local field 1 makes a new selection set bit 0x2.
        if ((dirtyFlags and 0x3eL) != 0L) {
            viewModel = if (premiumFragment != null) premiumFragment.premiumViewModel else null
            selectedLiveData = if (viewModel != null) viewModel.selectedSubscription else null
            updateLiveDataRegistration(1, selectedLiveData)
            selectedSubscription = if (selectedLiveData != null) selectedLiveData.value as Subscription? else null
            isSelected = subscription === selectedSubscription
        } else {
            viewModel = null
            selectedLiveData = null
            selectedSubscription = null
            isSelected = false
        }
        var hasBadge = false
        // 0x840 matches when the item has a trial or its badge is not fixed. hasBadge is computed
        // only in the second case, and that computation needs root.context.
        if ((dirtyFlags and 0x840L) != 0L) {
            val badgeFlags = dirtyFlags and 0x40L
            if (badgeFlags != 0L) {
                if (subscription != null) {
                    hasBadge = subscription.hasBadge(root.context)
                } else {
                    hasBadge = false
                }
                if (badgeFlags != 0L) {
                    dirtyFlags = if (hasBadge) dirtyFlags or 0x200L else dirtyFlags or 0x100L
                }
            }
        }
        // With a trial, the selection LiveData is read and registered again as local field 1.
        if ((dirtyFlags and 0x800L) != 0L) {
            if (premiumFragment != null) {
                viewModel = premiumFragment.premiumViewModel
            }
            if (viewModel != null) {
                selectedLiveData = viewModel.selectedSubscription
            }
            updateLiveDataRegistration(1, selectedLiveData)
            if (selectedLiveData != null) {
                selectedSubscription = selectedLiveData.value as Subscription?
            }
            isSelected = subscription === selectedSubscription
        }
        val visibilityFlags = dirtyFlags and 0x2eL
        // hideTrial is false only when the item has a trial and is selected. For example, hasTrial
        // true with another item selected gives true.
        val hideTrial = if (visibilityFlags != 0L) !(if (hasTrial) isSelected else false) else false
        // When hasBadge is true, the selection is read once more. If no LiveData is available, it
        // falls back to the selectedSubscription found earlier.
        if ((dirtyFlags and 0x200L) != 0L) {
            val currentViewModel = if (premiumFragment != null) premiumFragment.premiumViewModel else viewModel
            if (currentViewModel != null) {
                selectedLiveData = currentViewModel.selectedSubscription
            }
            updateLiveDataRegistration(1, selectedLiveData)
            isSelected = subscription ===
                (if (selectedLiveData != null) selectedLiveData.value as Subscription? else selectedSubscription)
        }
        // hideBadge is false when the badge is fixed, or when the badge is not fixed, hasBadge is
        // true and the item is selected. For example, badgeFixed false, hasBadge true and not
        // selected gives true.
        val hideBadge = if (visibilityFlags != 0L) {
            !(if (badgeFixed) true else if ((dirtyFlags and 0x40L) != 0L && hasBadge) isSelected else false)
        } else {
            false
        }
        // badge, trialDays and months are passed to setTextRes as Int values; all three are 0 when
        // the subscription is null.
        if ((dirtyFlags and 0x24L) != 0L) {
            (primaryView as TextView).setTextRes(badge)
            TextViewBindings.setTextIfChanged(periodText, periodString)
            trialDaysText.setTextRes(trialDays)
            (labelView as TextView).setTextRes(months)
        }
        if (visibilityFlags != 0L) {
            (primaryView as TextView).setVisibilityAnimated(hideBadge, false)
            trialDaysText.setVisibilityAnimated(hideTrial, false)
        }
        // The click listener is attached only on a full rebind, because onClick reads the current
        // variables when it fires.
        if ((dirtyFlags and 0x20L) != 0L) {
            (secondaryView as MaterialCardView).setOnClickListener(mCallback)
        }
        // Runs for the selection, subscription, fragment, style or full rebind bit. It is the only
        // step that the style bit 0x10 reaches.
        if ((dirtyFlags and 0x3eL) != 0L) {
            (secondaryView as MaterialCardView).setSelectedState(isSelected, viewStyle, primaryView as TextView)
        }
        if ((dirtyFlags and 0x25L) != 0L) {
            (valueView as TextView).setGoneState(priceMissing)
            TextViewBindings.setTextIfChanged(valueView as TextView, priceText)
        }
    }

    public override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true
            }
            return false
        }
    }

    public override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 32L
        }
        requestRebind()
    }

    /**
     * Local field 0 is payment details and sets 0x1. Local field 1 is the selection LiveData and
     * is handled by onChangeSubscriptionLiveData. Only fieldId 0 marks anything, and other local
     * ids return false.
     */
    public override fun onFieldChange(localFieldId: Int, value: Any?, fieldId: Int): Boolean {
        var changed = false
        if (localFieldId != 0) {
            if (localFieldId != 1) {
                return false
            }
            value as MutableLiveData<*>?
            return onChangeSubscriptionLiveData(fieldId)
        }
        value as LiveData<*>?
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 1L
                changed = true
            }
        }
        return changed
    }

    /**
     * sourceId is not checked because this class has one callback. postValue delivers the
     * selection later on the main thread, and each observing item then sees bit 0x2. Without a
     * fragment the click does nothing.
     */
    override fun onClick(sourceId: Int, view: View) {
        val subscription = badgeView as Subscription?
        val premiumFragment = timerView as BasePremiumFragment<*>?
        if (premiumFragment != null) {
            val viewModel = premiumFragment.premiumViewModel
            viewModel.selectedSubscription.postValue(subscription)
        }
    }

    public override fun setVariable(variableId: Int, variable: Any?): Boolean {
        // Accepts variable id 238 for the subscription (bit 0x4), 61 for the fragment and 65 for
        // the style, the last two through setFragment and setViewModel. Any other id returns
        // false.
        if (238 == variableId) {
            badgeView = variable as Subscription?
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 4L
            }
            notifyPropertyChanged(238)
            requestRebind()
        } else if (61 == variableId) {
            setFragment(variable as BasePremiumFragment<*>?)
        } else {
            if (65 != variableId) {
                return false
            }
            setViewModel(variable as GiftCardStyle?)
        }
        return true
    }

    fun onChangeSubscriptionLiveData(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 2L
                return true
            }
        }
        return false
    }

    /**
     * Setting 0x8 makes the next pass fetch premiumViewModel again and register its selection
     * LiveData again.
     */
    fun setFragment(fragment: BasePremiumFragment<*>?) {
        timerView = fragment
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 8L
        }
        notifyPropertyChanged(61)
        requestRebind()
    }

    /**
     * Stores the style in footerView and sets 0x10, which in executeBindings only passes the 0x3e
     * step, so only setSelectedState is reapplied.
     */
    fun setViewModel(style: GiftCardStyle?) {
        footerView = style
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x10L
        }
        notifyPropertyChanged(65)
        requestRebind()
    }
}
