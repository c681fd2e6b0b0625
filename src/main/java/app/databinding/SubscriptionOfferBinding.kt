/*
 * Binds a subscription offer screen to a BasePremiumFragment and its view model: purchase button,
 * close text, description and terms texts, a grid of offers, a slide pager and an included
 * view_state layout. setVariable and onFieldChange set dirtyFlags bits: 0x1 loading, 0x2 state,
 * 0x4 subscriptions, 0x8 subscription count, 0x10 fragment and 0x20 full refresh. executeBindings
 * consumes them, updates only the matching views and then runs the included binding. Two
 * ClickCallbacks feed onClick: id 1 starts a purchase chain on the view model, and id 2 tracks a
 * close event and leaves the screen.
 */
package app.databinding

import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.util.SparseIntArray
import android.view.View
import android.widget.ScrollView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.ajansnaber.goztepe.R
import com.google.android.material.button.MaterialButton
import com.tbuonomo.viewpagerdotsindicator.SpringDotsIndicator
import app.binding.ItemBinding
import app.callback.ClickCallback
import app.feed2.LambdaAdapter
import app.match.BillingErrorHandler
import app.match.SubscriptionPurchaseHandler
import app.match.SubscriptionStateUpdater
import app.match.SubscriptionViewModel
import app.feed2.OnboardingRepository
import app.ui.handlers.BasePremiumFragment
import events.PremiumEvents
import io.reactivex.internal.operators.completable.CompletableFromSingle
import io.reactivex.internal.operators.single.SingleFlatMap
import app.rx.subscribe.subscribeBy
import app.state.ContentState
import app.state.ErrorState
import app.state.ViewState
import se.velrivik.pitch.model.CurrentUser
import se.velrivik.pitch.model.entities.billing.PaymentDetails
import se.velrivik.pitch.model.entities.billing.Subscription
import se.velrivik.pitch.utils.setItemBinding
import se.velrivik.pitch.utils.setPagerItemBinding
import se.velrivik.pitch.utils.setPagerList
import se.velrivik.pitch.utils.setListItems
import se.velrivik.pitch.utils.setVisibleState
import io.reactivex.Single
import se.velrivik.pitch.model.entities.response.User

/**
 * The base class receives views by fixed slot from the array mapBindings built, so these indexes
 * and the ones read in init must refer to the same views.
 */
class SubscriptionOfferBinding private constructor(bindingComponent: DataBindingComponent?, root: View, bindings: Array<Any?>) : PagerIndicatorBinding(bindingComponent, root, bindings[6] as MaterialButton, bindings[7] as AppCompatTextView, bindings[4] as AppCompatTextView, bindings[3] as RecyclerView, bindings[9] as SpringDotsIndicator, bindings[5] as AppCompatTextView, bindings[2] as ViewPager) ,
        ClickCallback.ClickHandler {
    var dirtyFlags: Long = -1
    /**
     * Binding of the included view_state layout in slot 8; it is registered as a contained
     * binding, and lifecycle owner, invalidation, pending checks and execution are all forwarded
     * to it below.
     */
    val viewStateBinding: ModelBindingBase?
    val purchaseClickListener: ClickCallback
    val closeClickListener: ClickCallback
    /**
     * Eleven slots; INCLUDES tells mapBindings that slot 8 holds the binding of the layout
     * included in slot 1.
     */
    constructor(root: View, bindingComponent: DataBindingComponent?) : this(bindingComponent, root,
        ViewDataBinding.mapBindings(bindingComponent, root, 11, INCLUDES, VIEW_IDS))
    init{
        this.materialButton.setTag(null)
        this.appCompatTextView.setTag(null)
        (bindings[0] as ScrollView).setTag(null)
        (bindings[1] as ConstraintLayout).setTag(null)
        viewStateBinding = bindings[8] as ModelBindingBase?
        if (viewStateBinding != null) {
            setContainedBinding(viewStateBinding)
        }
        this.tvSubscriptionOfferDescription.setTag(null)
        this.rvSubscriptionOffers.setTag(null)
        this.tvSubscriptionTerms.setTag(null)
        this.vpSubscriptionOfferSlider.setTag(null)
        root.setTag(R.id.dataBinding, this)
        // Source ids 1 and 2 select the purchase and close branches of onClick.
        purchaseClickListener = ClickCallback(this, 1)
        closeClickListener = ClickCallback(this, 2)
        invalidateAll()
    }
    /**
     * Pending when this binding has dirty bits or the included state binding does.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (dirtyFlags != 0L) {
                return true
            }
        }
        if (viewStateBinding!!.hasPendingBindings()) {
            return true
        }
        return false
    }
    /**
     * 0x20 is in every update mask below, so it refreshes all views; the included binding is
     * invalidated as well.
     */
    override fun invalidateAll() {
        synchronized(this) {
                    dirtyFlags = 0x20L
        }
        viewStateBinding!!.invalidateAll()
        requestRebind()
    }
    /**
     * Slots match the updateLiveDataRegistration calls: 0 loading, 1 state, 2 subscriptions, 3
     * subscription count; only fieldId 0 marks a bit.
     */
    public override fun onFieldChange(localFieldId: Int, value: Any?, fieldId: Int): Boolean {
        var changed = false
        when (localFieldId) {
            0 -> {
                if (fieldId == 0) {
                    synchronized(this) {
                        dirtyFlags = dirtyFlags or 0x1L
                        changed = true
                    }
                }
                return changed
            }
            1 -> {
                return onChangeFragmentState(fieldId)
            }
            2 -> {
                return onChangeFragmentSubscriptions(fieldId)
            }
            3 -> {
                return onChangeFragmentSubscriptionCount(fieldId)
            }
        }
        return false
    }
    fun onChangeFragmentSubscriptionCount(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags = dirtyFlags or 0x8L
                    return true
            }
        }
        return false
    }
    fun onChangeFragmentState(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags = dirtyFlags or 0x2L
                    return true
            }
        }
        return false
    }
    fun onChangeFragmentSubscriptions(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags = dirtyFlags or 0x4L
                    return true
            }
        }
        return false
    }
    /**
     * Passed on so the included layout observes its LiveData with the same owner.
     */
    override fun setLifecycleOwner(lifecycleOwner: LifecycleOwner?) {
        super.setLifecycleOwner(lifecycleOwner)
        viewStateBinding!!.setLifecycleOwner(lifecycleOwner)
    }
    override fun setVariable(variableId: Int, variable: Any?): Boolean  {
        var variableSet = true
        if (61 == variableId) {
            this.fragment = variable as BasePremiumFragment<*>?
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x10L
            }
            notifyPropertyChanged(61)
            requestRebind()
        }
        else {
            variableSet = false
        }
        return variableSet
    }
    /**
     * Flags are copied and cleared under the lock, so changes made during the pass are kept for
     * the next one.
     */
    public override fun executeBindings() {
        var dirtyFlags: Long = 0
        synchronized(this) {
            dirtyFlags = this.dirtyFlags
            this.dirtyFlags = 0
        }
        val fragment = this.fragment
        var isErrorState = false
        var pagerItems: List<*>? = null
        var subscriptionItemBinding: ItemBinding<*>? = null
        var pagerItemBinding: ItemBinding<*>? = null
        var descriptionText: SpannableString? = null
        var termsText: SpannableString? = null
        var descriptionVisible = false
        var subscriptions: List<*>? = null
        var spanCount: Number? = null
        var viewState: ViewState? = null
        if ((dirtyFlags and 0x3fL) != 0L) {
            // 0x30 is fragment or full refresh; the values read under it come straight from the
            // fragment and view model.
            val fragmentDirty = dirtyFlags and 0x30L
            if (fragmentDirty != 0L && fragment != null) {
                // Pager items and item bindings are read as current values and are not registered,
                // so a later change to them is only picked up when the fragment is set again or
                // everything is invalidated.
                pagerItems = fragment.pagerItems.value as List<*>?
                subscriptionItemBinding = fragment.pagerAdapter.value as ItemBinding<*>?
                pagerItemBinding = fragment.premiumBinding.value as ItemBinding<*>?
            }
            val viewModel = if (fragment != null) fragment.premiumViewModel else null
            if (fragmentDirty != 0L && viewModel != null) {
                // restoreText is what the description view shows.
                descriptionText = viewModel.restoreText
                termsText = viewModel.termsText
            }

            if ((dirtyFlags and 0x31L) != 0L) {
                val loading = if (viewModel != null) viewModel.loadingState else null
                updateLiveDataRegistration(0, loading)
                // The description is shown when not loading; a null loading value unboxes to
                // false, so null or false gives visible and true gives hidden.
                descriptionVisible = ViewDataBinding.safeUnbox(!ViewDataBinding.safeUnbox(if (loading != null) loading.value as Boolean? else null))
            }

            val stateDirty = dirtyFlags and 0x32L
            if (stateDirty != 0L) {
                val state = if (viewModel != null) viewModel.state else null
                updateLiveDataRegistration(1, state)
                viewState = if (state != null) state.value as ViewState? else null
                // Kept so an error can be swapped for ContentState further down.
                isErrorState = viewState is ErrorState

                if (stateDirty != 0L) {
                    if (isErrorState) {
                                    dirtyFlags = dirtyFlags or 0x80L
                    }
                    else {
                                    dirtyFlags = dirtyFlags or 0x40L
                    }
                }
            }

            if ((dirtyFlags and 0x34L) != 0L) {
                val subscriptionsData = if (viewModel != null) viewModel.subscriptions else null
                updateLiveDataRegistration(2, subscriptionsData)
                subscriptions = if (subscriptionsData != null) subscriptionsData.value as List<*>? else null
            }

            if ((dirtyFlags and 0x38L) != 0L) {
                val countData = if (viewModel != null) viewModel.subscriptionCount else null
                updateLiveDataRegistration(3, countData)
                spanCount = if (countData != null) countData.value as Int? else null
            }
        }
        // Outside the state mask viewState is reset to null, but setModel runs only under that
        // same mask, so that null is never passed on; e.g. an ErrorState becomes ContentState
        // before setModel.
        if ((dirtyFlags and 0x32L) != 0L) {
            // The included state view does not show error states
            if (isErrorState) {
                viewState = ContentState
            }
        }
        else {
            viewState = null
        }
        // One-time setup on a full refresh: link movement makes spans in these texts clickable,
        // and the click callbacks never change.
        if ((dirtyFlags and 0x20L) != 0L) {
            this.materialButton.setMovementMethod(LinkMovementMethod.getInstance())
            this.materialButton.setOnClickListener(this.purchaseClickListener)
            this.appCompatTextView.setOnClickListener(this.closeClickListener)
            this.tvSubscriptionOfferDescription.setMovementMethod(LinkMovementMethod.getInstance())
            this.tvSubscriptionTerms.setMovementMethod(LinkMovementMethod.getInstance())
        }
        if ((dirtyFlags and 0x32L) != 0L) {
            viewStateBinding!!.setModel(viewState)
        }
        if ((dirtyFlags and 0x31L) != 0L) {
            tvSubscriptionOfferDescription.setVisibleState(descriptionVisible)
        }
        if ((dirtyFlags and 0x30L) != 0L) {
            TextViewBindingAdapter.setText(tvSubscriptionOfferDescription, descriptionText)
            rvSubscriptionOffers.setItemBinding(subscriptionItemBinding)
            TextViewBindingAdapter.setText(tvSubscriptionTerms, termsText)
            vpSubscriptionOfferSlider.setPagerItemBinding(pagerItemBinding)
            vpSubscriptionOfferSlider.setPagerList(pagerItems)
        }
        // The span count is applied only when present and the offers list uses a
        // GridLayoutManager; e.g. a count of 3 gives a three-column grid, while a null count or
        // another layout manager leaves it unchanged.
        if ((dirtyFlags and 0x38L) != 0L) {
            val view = rvSubscriptionOffers
            if (spanCount != null) {
                val intValue = spanCount.toInt()
                val layoutManager = view.layoutManager
                val manager = if (layoutManager is GridLayoutManager) layoutManager else null
                if (manager != null) {
                    manager.spanCount = intValue
                }
            }
        }
        if ((dirtyFlags and 0x34L) != 0L) {
            rvSubscriptionOffers.setListItems(subscriptions)
        }
        // Runs the included binding after setModel so it shows the new model in this same pass.
        executeBindingsOn(viewStateBinding!!)
    }
    companion object {
        /**
         * Sized for the 11 binding slots; the include entry says the view in slot 1 includes
         * view_state, whose binding goes to slot 8.
         */
        private val INCLUDES: ViewDataBinding.IncludedLayouts = ViewDataBinding.IncludedLayouts(11)
        @JvmField
        val VIEW_IDS: SparseIntArray
        init {
            INCLUDES.setIncludes(1, arrayOf("view_state"), intArrayOf(8), intArrayOf(R.layout.view_state))
            VIEW_IDS = SparseIntArray()
            // Slots 9 and 10 are located by id; slot 9 is the dots indicator handed to the base
            // class.
            VIEW_IDS.put(R.id.spring_dots_indicator, 9)
            VIEW_IDS.put(R.id.tv_subscription_offer_details, 10)
        }
    }
    /**
     * Any source id other than 1 or 2 is ignored.
     */
    override fun onClick(sourceId: Int, view: View?) {
        if (sourceId != 1) {
            if (sourceId == 2) {
                val fragment = this.fragment
                if (fragment != null) {
                    val event = PremiumEvents.closeClick
                    // Throws if the shared context is null, before the close is tracked or
                    // navigation happens.
                    val context = androidx.activity.u.h
                        ?: throw UninitializedPropertyAccessException("lateinit property context has not been initialized")
                    event.track(context)
                    fragment.backHandled = true
                    fragment.navigateBack()
                }
            }
        }
        else {
            // The purchase starts only if the fragment, its activity, a selected subscription, its
            // payment details LiveData and that LiveData's value all exist; otherwise the tap does
            // nothing.
            val fragment = this.fragment
            if (fragment != null) {
                val viewModel = fragment.premiumViewModel
                val activity = fragment.activity
                if (activity != null) {
                    val subscription: Subscription? = viewModel.selectedSubscription.value
                    if (subscription != null) {
                        val paymentDetails: LiveData<PaymentDetails?>? = subscription.paymentDetails
                        if (paymentDetails != null) {
                            val details: PaymentDetails? = paymentDetails.value
                            if (details != null) {
                                // The view model's state is reset to its initial state before
                                // billing starts.
                                val loadingState = SubscriptionViewModel.initialState
                                viewModel.stateSubject.onNext(loadingState)
                                // The chain completes the purchase, then fetches the current user
                                // and passes it through SubscriptionStateUpdater, then starts
                                // onboarding with the premium variant. An error anywhere goes to
                                // BillingErrorHandler and success to SubscriptionPurchaseHandler.
                                // The resulting disposable is stored on the view model under the
                                // key purchase.
                                val purchase = viewModel.playerController.buySubscription(activity, details)
                                val user = CurrentUser.fetch()
                                val stateUpdater = SubscriptionStateUpdater(viewModel)
                                val mapper = LambdaAdapter<User, Single<User>>(5, stateUpdater)
                                val userUpdate = SingleFlatMap(user, mapper)
                                viewModel.putDisposable("purchase",
                                        purchase.andThen(CompletableFromSingle(userUpdate))
                                        .andThen(viewModel.socialLogin.startOnboarding(OnboardingRepository.OnboardingVariant.WITH_PREMIUM.textValue)).subscribeBy(BillingErrorHandler(viewModel),
                                        SubscriptionPurchaseHandler(viewModel, subscription)))
                            }
                        }
                    }
                }
            }
        }
    }
}
