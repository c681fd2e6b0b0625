/*
 * Drives the received-gift screen from a SubscriptionGiftReceivedFragment and its
 * GiftDetailViewModel. The gift state chooses which texts, cards and margins show, the recipient
 * name and button text fill labels, and the loading values drive the progress bar and spacer. The
 * included gift_card_big binding receives the state as its item. Six LiveData fields are observed:
 * field 1 from the fragment, and fields 0 and 2 to 5 from the view model. Each has its own dirty
 * bit, plus 0x40 for a new fragment and 0x80 for a full invalidate. Clicks either close the screen
 * or start gift activation through the view model's API.
 */
package app.databinding

import android.view.View
import android.view.ViewGroup
import android.widget.Space
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageButton
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.ContentLoadingProgressBar
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import com.ajansnaber.goztepe.BR
import com.ajansnaber.goztepe.R
import com.google.android.material.button.MaterialButton
import app.binding2.TextViewBindings
import callback.ClickCallback
import gifts.ClearSessionAction
import gifts.GiftDetailViewModel
import gifts.GiftDetailsErrorHandler
import se.velrivik.pitch.model.CurrentUser
import se.velrivik.pitch.model.entities.request.zaltalio.GiftActivateRequest
import se.velrivik.pitch.ui.fragment.zaltalio.SubscriptionGiftReceivedFragment
import se.velrivik.pitch.utils.*
import app.rx.subscribe.subscribeBy

/**
 * The superclass receives eight of the mapped views. Index 0 is the root layout, 9 the progress
 * bar and 10 the included card's binding, as the init block reads them.
 */
class SubscriptionGiftReceivedBinding private constructor(
    component: DataBindingComponent?,
    root: View,
    _bindings: Array<Any?>
) : SubscriptionGiftBinding(component, root, _bindings[2] as AppCompatImageButton, _bindings[5] as TextView, _bindings[7] as TextView, _bindings[6] as TextView, _bindings[4] as TextView, _bindings[3] as CardView, _bindings[8] as MaterialButton, _bindings[1] as Space),
    ClickCallback.Listener {

    /**
     * Eleven slots are mapped, and includes describes the one included layout among them.
     */
    constructor(root: View, component: DataBindingComponent?) : this(component, root, ViewDataBinding.mapBindings(component, root, 11, includes, null))

    /**
     * Starts with all bits set; init's invalidateAll narrows it to 0x80. Every mask below contains
     * 0x80, so the first pass binds everything.
     */
    var mDirtyFlags: Long = -1
    val giftCardBig: MaterialCardBinding
    val loadingProgress: ContentLoadingProgressBar
    val clickListener1: ClickCallback
    val clickListener2: ClickCallback

    init {
        this.closeButton.setTag(null)
        this.titleText.setTag(null)
        this.messageText.setTag(null)
        this.detailText.setTag(null)
        this.footnoteText.setTag(null)
        this.giftCard.setTag(null)
        (_bindings[0] as ConstraintLayout).setTag(null)
        giftCardBig = _bindings[10] as MaterialCardBinding
        // Marks giftCardBig as contained in this binding, which then drives it through
        // executeBindingsOn, hasPendingBindings and invalidateAll below.
        setContainedBinding(giftCardBig)
        loadingProgress = _bindings[9] as ContentLoadingProgressBar
        loadingProgress.setTag(null)
        this.actionButton.setTag(null)
        this.spacer.setTag(null)
        root.setTag(R.id.dataBinding, this)
        // Callback id 1 goes to the close button and id 2 to the action button, matching the cases
        // in onClick.
        clickListener1 = ClickCallback(this, 1)
        clickListener2 = ClickCallback(this, 2)
        invalidateAll()
    }

    public override fun executeBindings() {
        var dirtyFlags: Long
        synchronized( this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        val fragment: SubscriptionGiftReceivedFragment?
        fragment = this.fragment
        var status: GiftDetailViewModel.GiftState?
        var cardsVisibilityInt: Int
        var imageBindingVisibilityBoolean: Boolean
        var usedGiftVal: Boolean
        var messageText: String?
        var detailText: String?
        var titleResVal: Int
        var footerVisibilityBoolean: Boolean
        var viewModelButtonTextTitleRes: Int
        var goneLoadingVisibility: Boolean
        var topMargin: Float
        var loadingCount: Int
        // 0xff covers every low bit; when none is set, the outer else supplies the defaults.
        if (dirtyFlags and 0xffL != 0.toLong()) {
            // 0xc2 is the loadingCount bit 0x2 together with the fragment and invalidate bits; a
            // null LiveData or null value unboxes to 0.
            if (dirtyFlags and 0xc2L != 0.toLong()) {
                val liveData: LiveData<*>?
                if (fragment != null) {
                    liveData = fragment.loadingCount
                } else {
                    liveData = null
                }
                updateLiveDataRegistration(1, liveData)
                loadingCount = ViewDataBinding.safeUnbox(if (liveData != null) liveData.value as Int? else null)
            } else {
                loadingCount = 0
            }
            // 0xfd is every bit except 0x2, so any view-model field, a new fragment or a full
            // invalidate leads to a fresh read of the view model.
            if (dirtyFlags and 0xfd.toLong() != 0.toLong()) {
                val viewModel: GiftDetailViewModel?
                if (fragment != null) {
                    viewModel = fragment.viewModel as GiftDetailViewModel?
                } else {
                    viewModel = null
                }
                if (dirtyFlags and 0xc1.toLong() != 0.toLong()) {
                    val giftState: LiveData<*>?
                    if (viewModel != null) {
                        giftState = viewModel.giftState
                    } else {
                        giftState = null
                    }
                    // Registering field 0 on each pass tracks whichever giftState LiveData the
                    // current view model exposes.
                    updateLiveDataRegistration(0, giftState)
                    if (giftState != null) {
                        status = giftState.value as GiftDetailViewModel.GiftState?
                    } else {
                        status = null
                    }
                    if (status != null) {
                        titleResVal = status.titleRes
                    } else {
                        titleResVal = 0
                    }
                    // Worked cases: a UsedGiftState gives usedGift true and the null flag false. A
                    // null state gives the null flag true and titleRes 0. Any other state gives
                    // both flags false.
                    usedGiftVal = status is GiftDetailViewModel.GiftState.UsedGiftState
                    imageBindingVisibilityBoolean = status == null
                    if (usedGiftVal) {
                        dirtyFlags = dirtyFlags or 2048 or 8192
                    } else {
                        dirtyFlags = dirtyFlags or 1024 or 4096
                    }
                    if (dirtyFlags and 0xc1.toLong() != 0.toLong()) {
                        if (imageBindingVisibilityBoolean) {
                            dirtyFlags = dirtyFlags or 512
                        } else {
                            dirtyFlags = dirtyFlags or 256
                        }
                    }
                    // Used gifts anchor messageText below gift_received_from_name. Other states
                    // use -1, ConstraintLayout's unset value, which leaves that top-to-bottom
                    // constraint cleared.
                    if (usedGiftVal) {
                        cardsVisibilityInt = R.id.gift_received_from_name
                    } else {
                        cardsVisibilityInt = -1
                    }
                    // getDimension returns pixels for the chosen dimen: space_default for a used
                    // gift, space_semi_large otherwise.
                    topMargin = this.messageText.getResources().getDimension(if (usedGiftVal) R.dimen.space_default else R.dimen.space_semi_large)
                } else {
                    usedGiftVal = false
                    imageBindingVisibilityBoolean = false
                    status = null
                    titleResVal = 0
                    cardsVisibilityInt = View.VISIBLE
                    topMargin = 0f
                }
                // Each LiveData below is re-read only when its own bit, 0x40 or 0x80 is set;
                // otherwise its value falls back to null or 0.
                if (dirtyFlags and 0xc4.toLong() != 0.toLong()) {
                    val recipientName: LiveData<*>?
                    if (viewModel != null) {
                        recipientName = viewModel.recipientName
                    } else {
                        recipientName = null
                    }
                    updateLiveDataRegistration(2, recipientName)
                    if (recipientName != null) {
                        detailText = recipientName.value as String?
                    } else {
                        detailText = null
                    }
                } else {
                    detailText = null
                }
                if (dirtyFlags and 0xc8.toLong() != 0.toLong()) {
                    val buttonText: LiveData<*>?
                    if (viewModel != null) {
                        buttonText = viewModel.buttonText
                    } else {
                        buttonText = null
                    }
                    updateLiveDataRegistration(3, buttonText)
                    if (buttonText != null) {
                        messageText = buttonText.value as String?
                    } else {
                        messageText = null
                    }
                } else {
                    messageText = null
                }
                if (dirtyFlags and 0xd0.toLong() != 0.toLong()) {
                    val buttonTextRes: LiveData<*>?
                    if (viewModel != null) {
                        buttonTextRes = viewModel.buttonTextRes
                    } else {
                        buttonTextRes = null
                    }
                    updateLiveDataRegistration(4, buttonTextRes)
                    viewModelButtonTextTitleRes = ViewDataBinding.safeUnbox(if (buttonTextRes != null) buttonTextRes.value as Int? else null)
                } else {
                    viewModelButtonTextTitleRes = 0
                }
                if (dirtyFlags and 0xe0.toLong() != 0.toLong()) {
                    val loading: LiveData<*>?
                    if (viewModel != null) {
                        loading = viewModel.loading
                    } else {
                        loading = null
                    }
                    updateLiveDataRegistration(5, loading)
                    // A null loading value unboxes to false, so the progress bar's gone flag
                    // becomes true; a true value gives false.
                    val loadingValue = ViewDataBinding.safeUnbox(if (loading != null) loading.value as Boolean? else null)
                    goneLoadingVisibility = ViewDataBinding.safeUnbox(!loadingValue)
                } else {
                    goneLoadingVisibility = false
                }
            } else {
                goneLoadingVisibility = false
                topMargin = 0f
                cardsVisibilityInt = View.VISIBLE
                messageText = null
                usedGiftVal = false
                status = null
                detailText = null
                titleResVal = 0
                viewModelButtonTextTitleRes = 0
                imageBindingVisibilityBoolean = false
            }
        } else {
            loadingCount = 0
            goneLoadingVisibility = false
            topMargin = 0f
            cardsVisibilityInt = View.VISIBLE
            messageText = null
            usedGiftVal = false
            status = null
            detailText = null
            titleResVal = 0
            viewModelButtonTextTitleRes = 0
            imageBindingVisibilityBoolean = false
        }
        if (dirtyFlags and 0xc1.toLong() != 0.toLong()) {
            // True for a null state or a used gift. A UsedGiftState thus gives detailText the flag
            // true, while titleText, footnoteText and giftCard get false.
            footerVisibilityBoolean = imageBindingVisibilityBoolean || usedGiftVal
        } else {
            footerVisibilityBoolean = false
        }
        // Click listeners are attached only on a full invalidate (0x80).
        if (dirtyFlags and 0x80.toLong() != 0.toLong()) {
            this.closeButton.setOnClickListener(this.clickListener1)
            this.actionButton.setOnClickListener(this.clickListener2)
        }
        if (dirtyFlags and 0xc1.toLong() != 0.toLong()) {
            this.titleText.setGoneState(imageBindingVisibilityBoolean)
            val view: View = this.messageText
            val number: Number? = cardsVisibilityInt
            // The top constraint is changed only when messageText sits in a ConstraintLayout;
            // otherwise the anchor is skipped, but the margin below is still applied.
            val layoutParams: ViewGroup.LayoutParams? = view.getLayoutParams()
            val params: ConstraintLayout.LayoutParams?
            if (layoutParams is ConstraintLayout.LayoutParams) {
                params = layoutParams
            } else {
                params = null
            }
            if (params != null) {
                if (number != null) {
                    params.topToBottom = number.toInt()
                }
                // Setting the params back and requesting layout makes the changed constraint take
                // effect.
                view.setLayoutParams(params)
                view.requestLayout()
            }
            this.messageText.setMargins(null, topMargin, null, null)
            this.detailText.setGoneState(footerVisibilityBoolean)
            this.footnoteText.setGoneState(imageBindingVisibilityBoolean)
            this.footnoteText.setTextRes(titleResVal)
            this.giftCard.setGoneState(imageBindingVisibilityBoolean)
            // The included card receives the same state, null included.
            this.giftCardBig.setItem(status)
        }
        if (dirtyFlags and 0xc8.toLong() != 0.toLong()) {
            TextViewBindings.setTextIfChanged(this.messageText, messageText)
        }
        if (dirtyFlags and 0xc4.toLong() != 0.toLong()) {
            TextViewBindings.setTextIfChanged(this.detailText, detailText)
        }
        if (dirtyFlags and 0xe0.toLong() != 0.toLong()) {
            this.loadingProgress.setGoneState(goneLoadingVisibility)
        }
        if (dirtyFlags and 0xd0.toLong() != 0.toLong()) {
            this.actionButton.setTextRes(viewModelButtonTextTitleRes)
        }
        if (dirtyFlags and 0xc2.toLong() != 0.toLong()) {
            // The raw loadingCount value becomes the spacer's height.
            this.spacer.setViewHeight(loadingCount)
        }
        // Runs after this binding's own views, so the card's pending work, including the new item,
        // is applied in the same pass.
        executeBindingsOn(giftCardBig)
    }

    override fun hasPendingBindings(): Boolean {
        synchronized( this) {
            if (mDirtyFlags != 0L) {
                return true
            }
        }
        // Pending work in the included card also counts, so a clean parent with a dirty card still
        // reports true.
        if (giftCardBig.hasPendingBindings()) {
            return true
        }
        return false
    }

    override fun invalidateAll() {
        synchronized( this) {
            mDirtyFlags = 0x80
        }
        // The included card is invalidated too, so a full rebind also covers it.
        giftCardBig.invalidateAll()
        requestRebind()
    }

    /**
     * Field numbers match the registrations in executeBindings: 0 giftState, 1 loadingCount, 2
     * recipientName, 3 buttonText, 4 buttonTextRes, 5 loading. Each sets its bit, 0x1 to 0x20, and
     * only for BR._all.
     */
    public override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> {
                if (fieldId != BR._all) {
                    return false
                }
                synchronized( this) {
                    mDirtyFlags = mDirtyFlags or 0x1
                }
                return true
            }
            1 -> return onChangeViewModelImage(fieldId)
            2 -> return onChangeViewModelShowButton(fieldId)
            3 -> return onChangeViewModelCardTitle(fieldId)
            4 -> return onChangeViewModelSubtitle(fieldId)
            5 -> return onChangeViewModelButtonText(fieldId)
        }
        return false
    }

    /**
     * Handles field 1, fragment.loadingCount, setting 0x2 so the spacer height is refreshed.
     */
    fun onChangeViewModelImage(fieldId: Int): Boolean {
        if (fieldId != BR._all) {
            return false
        }
        synchronized( this) {
            mDirtyFlags = mDirtyFlags or 0x2
        }
        return true
    }

    /**
     * Handles field 3, viewModel.buttonText, which fills messageText.
     */
    fun onChangeViewModelCardTitle(fieldId: Int): Boolean {
        if (fieldId != BR._all) {
            return false
        }
        synchronized( this) {
            mDirtyFlags = mDirtyFlags or 0x8
        }
        return true
    }

    /**
     * Handles field 4, viewModel.buttonTextRes, the action button's text resource.
     */
    fun onChangeViewModelSubtitle(fieldId: Int): Boolean {
        if (fieldId != BR._all) {
            return false
        }
        synchronized( this) {
            mDirtyFlags = mDirtyFlags or 0x10
        }
        return true
    }

    /**
     * Handles field 5, viewModel.loading, which sets the progress bar's gone flag.
     */
    fun onChangeViewModelButtonText(fieldId: Int): Boolean {
        if (fieldId != BR._all) {
            return false
        }
        synchronized( this) {
            mDirtyFlags = mDirtyFlags or 0x20
        }
        return true
    }

    /**
     * Handles field 2, viewModel.recipientName, shown in detailText.
     */
    fun onChangeViewModelShowButton(fieldId: Int): Boolean {
        if (fieldId != BR._all) {
            return false
        }
        synchronized( this) {
            mDirtyFlags = mDirtyFlags or 0x4
        }
        return true
    }

    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet = true
        // 61 is the binding id of the fragment variable
        if (61 == variableId) {
            fragment = variable
                as SubscriptionGiftReceivedFragment?
            synchronized( this) {
                // 0x40 makes the next pass re-read every fragment-derived value and re-register
                // its LiveData.
                mDirtyFlags = mDirtyFlags or 0x40
            }
            notifyPropertyChanged(61)
            requestRebind()
        } else {
            variableSet = false
        }
        return variableSet
    }

    /**
     * Passing the owner on lets the included card's LiveData observers follow the same lifecycle.
     */
    override fun setLifecycleOwner(lifecycleOwner: LifecycleOwner?) {
        super.setLifecycleOwner(lifecycleOwner)
        giftCardBig.setLifecycleOwner(lifecycleOwner)
    }

    override fun onClick(callbackId: Int, view: View) {
        val fragment: SubscriptionGiftReceivedFragment?
        var viewModelLiveData: LiveData<*>?
        when (callbackId) {
            // The close button only navigates up, and only when a fragment is set.
            1 -> {
                fragment = this.fragment
                if (fragment != null) {
                    androidx.navigation.fragment.NavHostFragment.findNavController(fragment).navigateUp()
                }
            }
            2 -> {
                fragment = this.fragment
                CurrentUser.isConfirmed()
                // A user who is not confirmed is sent back up instead of activating the gift.
                if (!CurrentUser.isConfirmed()) {
                    if (fragment != null) {
                        androidx.navigation.fragment.NavHostFragment.findNavController(fragment).navigateUp()
                    }
                    return
                }
                if (fragment != null) {
                    val viewModel: GiftDetailViewModel?
                    viewModel = fragment.viewModel as GiftDetailViewModel?
                    if (viewModel != null) {
                        viewModelLiveData = viewModel.giftState
                        if (viewModelLiveData != null) {
                            val giftState = viewModelLiveData.value as GiftDetailViewModel.GiftState?
                            if (giftState == null) {
                                androidx.navigation.fragment.NavHostFragment.findNavController(fragment).navigateUp()
                            } else if (giftState is GiftDetailViewModel.GiftState.UsedGiftState) {
                                androidx.navigation.fragment.NavHostFragment.findNavController(fragment).navigateUp()
                            } else if (viewModel.giftId != null) {
                                viewModel.loading.postValue(true)
                                val apiHolder = viewModel.errorHandler
                                val giftId: String?
                                giftId = viewModel.giftId
                                // Calls activateGift, then the user refresh observer, subscribed
                                // on the IO scheduler. GiftDetailsErrorHandler and
                                // ClearSessionAction are passed to subscribeBy, and the
                                // subscription is stored in the view model under the activate_gift
                                // key.
                                viewModel.putDisposable("activate_gift", apiHolder.api.activateGift(GiftActivateRequest(giftId!!)).andThen(CurrentUser.createRefreshObserver()).subscribeOn(io.reactivex.schedulers.Schedulers.io()).subscribeBy(GiftDetailsErrorHandler(viewModel), ClearSessionAction(viewModel)))
                            }
                        }
                    }
                }
            }
        }
    }

    companion object {

        /**
         * Sized to match the eleven mapped slots.
         */
        private val includes: ViewDataBinding.IncludedLayouts = ViewDataBinding.IncludedLayouts(11)

        init {
            // The view at index 3 includes gift_card_big, whose binding fills slot 10.
            includes.setIncludes(3, arrayOf("gift_card_big"), intArrayOf(10), intArrayOf(R.layout.gift_card_big))
        }
    }
}
