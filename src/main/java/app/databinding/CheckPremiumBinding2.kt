/*
 * Binds the check-premium onboarding screen to a CheckPremiumFragment: a pager list of messages, a
 * button, a title view and two included profile card bindings. Changes arrive through setVariable
 * (the fragment) and onFieldChange (observed LiveData and the two child bindings), and each sets a
 * bit in mDirtyFlags. executeBindings takes those bits, derives texts, list items and
 * visibilities, and applies only what the set bits cover. Invalidation, pending checks and the
 * lifecycle owner are passed on to both included bindings, and each pass ends by running them.
 * Button clicks branch on the load state held by FlavorConfig.AwayLogoProvider, and title clicks
 * select the onboarding variant.
 */
package app.databinding

import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.RecyclerView
import com.ajansnaber.goztepe.R
import app.binding.ItemBinding
import app.callback.BindingSwipeListener
import app.callback.ClickListener
import app.config.LoadState
import app.converters.LoginStep
import se.velrivik.pitch.model.CurrentUser
import se.velrivik.pitch.model.entities.response.User
import se.velrivik.pitch.ui.custom.RoundCornersButton
import se.velrivik.pitch.ui.custom.SliderLayout
import se.velrivik.pitch.ui.fragment.onboarding.v2.CheckPremiumFragment
import se.velrivik.pitch.ui.fragment.onboarding.v2.EmailVerificationFragment
import se.velrivik.pitch.utils.FlavorConfig
import se.velrivik.pitch.utils.openCustomTab
import se.velrivik.pitch.utils.setRecyclerItems
import se.velrivik.pitch.utils.setItemBinding
import se.velrivik.pitch.utils.setListItems

class CheckPremiumBinding2 : CheckPremiumBinding, ClickListener.ClickHandler, BindingSwipeListener.Handler2 {
    // 0x1: messages, 0x2/0x4: included cards, 0x8: premium flag, 0x10: fragment, 0x20: full rebind
    var mDirtyFlags = -1L

    val mCallback3: ClickListener

    val sliderLayoutLkProviderOnSwipeEnd: BindingSwipeListener

    val mCallback2: ClickListener

    /**
     * Seven slots, with sIncludes telling mapBindings to inflate the two profile cards into slots
     * 5 and 6 inside the view at slot 1.
     */
    constructor(view: View, bindingComponent: DataBindingComponent?) : this(
        bindingComponent,
        view,
        ViewDataBinding.mapBindings(
            bindingComponent,
            view,
            7,
            sIncludes,
            null
        )
    )

    private constructor(
        bindingComponent: DataBindingComponent?,
        view: View,
        bindings: Array<Any?>
    ) : super(
        bindingComponent,
        view,
        bindings[6] as SignUpFormBinding?,
        bindings[2] as RecyclerView?,
        bindings[3] as RoundCornersButton?,
        bindings[5] as SignUpFormBinding?,
        bindings[1] as SliderLayout?,
        bindings[4] as TextView?
    ) {
        // Marks each included binding as contained in this one, so its rebinds are driven from
        // here through executeBindingsOn.
        val binding: ViewDataBinding? = headerBinding
        if (binding != null) {
            setContainedBinding(binding)
        }

        pagerList.tag = null
        val checkPremiumContentConstraintLayout = bindings[0] as ConstraintLayout
        checkPremiumContentConstraintLayout.tag = null
        button.tag = null

        val binding1: ViewDataBinding? = footerBinding
        if (binding1 != null) {
            setContainedBinding(binding1)
        }

        sliderLayout.tag = null
        titleView.tag = null
        view.setTag(R.id.dataBinding, this)

        // Source ids 2 and 3 identify the button and title clicks in onClick; the swipe listener
        // is created with this binding as its handler.
        mCallback3 = ClickListener(this, 3)
        sliderLayoutLkProviderOnSwipeEnd = BindingSwipeListener(this)
        mCallback2 = ClickListener(this, 2)
        invalidateAll()
    }

    /**
     * Pending if this binding has dirty bits or either included card does; the lock covers only
     * this binding's own flags.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true
            }
        }
        if (footerBinding.hasPendingBindings()) {
            return true
        }
        if (headerBinding.hasPendingBindings()) {
            return true
        }
        return false
    }

    /**
     * Sets the full-rebind bit 0x20 and also invalidates each included binding, so both cards are
     * redrawn in the same pass.
     */
    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x20L
        }
        footerBinding.invalidateAll()
        headerBinding.invalidateAll()
        requestRebind()
    }

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        // Local ids follow the registrations: 0 is the messages LiveData, 3 the premium flag, and
        // 1 and 2 the included bindings. Only fieldId 0, a whole-value change, sets a bit; any
        // other field id returns false, so no rebind is requested.
        return when (localFieldId) {
            0 -> {
                val messagesLiveData = `object` as LiveData<*>?
                var changed = false
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags = mDirtyFlags or 0x1L
                        changed = true
                    }
                }
                changed
            }
            1 -> {
                val changedBinding = `object` as SignUpFormBinding?
                onChangeHeaderBindingP1(fieldId)
            }
            2 -> {
                val changedBinding = `object` as SignUpFormBinding?
                onChangeFooterBindingQ0(fieldId)
            }
            3 -> {
                val premiumFlag = `object` as androidx.lifecycle.MutableLiveData<*>?
                onChangeFragmentPremiumFlag0(fieldId)
            }
            else -> false
        }
    }

    fun onChangeFooterBindingQ0(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x4L
                return true
            }
        }
        return false
    }

    fun onChangeFragmentPremiumFlag0(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x8L
                return true
            }
        }
        return false
    }

    fun onChangeHeaderBindingP1(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x2L
                return true
            }
        }
        return false
    }

    /**
     * Passing the owner to both children lets their LiveData expressions observe on the same
     * lifecycle as this binding.
     */
    override fun setLifecycleOwner(lifecycleOwner: LifecycleOwner?) {
        super.setLifecycleOwner(lifecycleOwner)
        footerBinding.setLifecycleOwner(lifecycleOwner)
        headerBinding.setLifecycleOwner(lifecycleOwner)
    }

    /**
     * Only variable id 61, the fragment, is accepted; it sets 0x10, which the 0x39, 0x31, 0x30 and
     * 0x38 masks below all include.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean  {
        var variableSet = true
        if (61 == variableId) {
            fragment = variable as CheckPremiumFragment?
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x10L
            }
            notifyPropertyChanged(61)
            requestRebind()
        } else {
            variableSet = false
        }
        return variableSet
    }

    override fun executeBindings() {
        var dirtyFlags: Long
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        // Each value keeps a neutral default when its bits are clear, but it is only written under
        // the same mask it was computed under, so a default never reaches a view.
        val fragmentMessagesLiveDataGetValue: List<*>?
        val headerText: Int
        val itemBinding: ItemBinding<*>?
        val premiumText: Int
        val isPremium: Boolean
        val buttonVisibility: Int

        val fragment = fragment
        if (dirtyFlags and 0x39L != 0L) {
            if (dirtyFlags and 0x31L != 0L) {
                val messagesLiveData = if (fragment != null) fragment.messagesLiveData.value else null
                // Re-registering under local id 0 moves the observation to the current LiveData,
                // or drops it when null; its changes return through onFieldChange as bit 0x1.
                updateLiveDataRegistration(0, messagesLiveData)
                fragmentMessagesLiveDataGetValue = if (messagesLiveData != null) {
                    messagesLiveData.value
                } else {
                    null
                }
            } else {
                fragmentMessagesLiveDataGetValue = null
            }
            if (dirtyFlags and 0x30L != 0L && fragment != null) {
                headerText = fragment.freeMemberLabel
                itemBinding = fragment.pageBuilder.value
                premiumText = fragment.premiumMemberLabel
            } else {
                headerText = 0
                itemBinding = null
                premiumText = 0
            }
            // Example: a premium flag value of true gives isPremium true, marks 0x80 and 0x200 and
            // leaves the button VISIBLE. A null flag or null value unboxes to false, marks 0x40
            // and 0x100 and hides the button.
            val dirtyPremiumFlag = dirtyFlags and 0x38L
            if (dirtyPremiumFlag != 0L) {
                val premiumFlag = if (fragment != null) fragment.premiumFlag else null
                updateLiveDataRegistration(3, premiumFlag)
                isPremium = ViewDataBinding.safeUnbox(if (premiumFlag != null) premiumFlag.value else null)
                if (dirtyPremiumFlag != 0L) {
                    if (isPremium) {
                        dirtyFlags = dirtyFlags or 0x80L or 0x200L
                    } else {
                        dirtyFlags = dirtyFlags or 0x40L or 0x100L
                    }
                }
                buttonVisibility = if (!isPremium) View.GONE else View.VISIBLE
            } else {
                isPremium = false
                buttonVisibility = View.VISIBLE
            }
        } else {
            isPremium = false
            fragmentMessagesLiveDataGetValue = null
            headerText = 0
            itemBinding = null
            buttonVisibility = View.VISIBLE
            premiumText = 0
        }

        // The title is only shown for premium users when the flavor allows only premium members
        var allowOnlyPremium = false
        // 0x80 is set only when isPremium was true, so the feature settings are read only in that
        // case; null settings keep allowOnlyPremium false.
        if (dirtyFlags and 0x80L != 0L) {
            val featureSettings = FlavorConfig.AwayLogoProvider.getFeatureSettings()
            if (featureSettings != null) {
                allowOnlyPremium = featureSettings.allowOnlyPremium
            }
        }
        // Example: premium with allowOnlyPremium true shows the title; premium with it false, or
        // any non-premium state, hides it.
        val dirtyTitle = dirtyFlags and 0x38L
        val titleVisibility: Int
        if (dirtyTitle != 0L) {
            if (!isPremium) {
                allowOnlyPremium = false
            }
            if (dirtyTitle != 0L) {
                dirtyFlags = if (allowOnlyPremium) dirtyFlags or 0x800L else dirtyFlags or 0x400L
            }
            titleVisibility = if (allowOnlyPremium) View.VISIBLE else View.GONE
        } else {
            titleVisibility = View.VISIBLE
        }

        // On a fragment change or full rebind, both card titles take the fragment's label
        // resources and the pager takes the value of the fragment's page builder.
        if (dirtyFlags and 0x30L != 0L) {
            headerBinding.setTitleRes(headerText)
            this.pagerList.setItemBinding(itemBinding)
            footerBinding.setTitleRes(premiumText)
        }
        if (dirtyFlags and 0x31L != 0L) {
            this.pagerList.setListItems(fragmentMessagesLiveDataGetValue as List<Any>?)
        }
        // One-time setup on a full rebind: clear the recycler item config, attach the click and
        // swipe handlers, and give the footer card compat padding.
        if (dirtyFlags and 0x20L != 0L) {
            this.pagerList.setRecyclerItems(null, null)
            this.button.setOnClickListener(mCallback2)
            footerBinding.setUseCompatPadding(true)
            val layout = sliderLayout
            val swipeListener = sliderLayoutLkProviderOnSwipeEnd
            if (swipeListener != null) {
                layout.onSwipeEndAction = swipeListener
            }
            this.titleView.setOnClickListener(mCallback3)
        }
        if (dirtyFlags and 0x38L != 0L) {
            this.button.visibility = buttonVisibility
            this.titleView.visibility = titleVisibility
        }
        // Included bindings run last, so the title resources set above are applied in this same
        // pass.
        executeBindingsOn(footerBinding)
        executeBindingsOn(headerBinding)
    }

    override fun onClick(
        sourceId: Int,
        view: View?
    ) {
        // Button clicks depend on the load state: idle opens the subscription flow, closed calls
        // openCustomTab with null, and active shows email verification for the current user's
        // email. Any other state, or no user or email, does nothing.
        if (sourceId == 2) {
            val fragment = fragment
            if (fragment != null) {
                val currentState = FlavorConfig.AwayLogoProvider.loadStateHolder.state
                if (currentState is LoadState.IdleState) {
                    fragment.navigateToSubscription(false)
                } else if (currentState is LoadState.ClosedState) {
                    val context = fragment.requireContext()
                    context.openCustomTab(null)
                } else if (currentState is LoadState.ActiveState) {
                    val currentUser: User? = CurrentUser.getCurrentUser()
                    if (currentUser != null) {
                        val email = currentUser.email
                        if (email != null) {
                            EmailVerificationFragment.Factory.create(email).show(
                                fragment.childFragmentManager,
                                "Onboarding::EmailVerificationFragment"
                            )
                        }
                    }
                }
            }
        }
        // Title view clicks select the onboarding variant on the subscription view model.
        if (sourceId == 3) {
            val fragment = fragment
            if (fragment != null) {
                fragment.subscriptionViewModel.selectVariant(
                    LoginStep.ONBOARDING
                )
            }
        }
    }

    /**
     * Seven binding slots; the view at slot 1 receives two profile_card includes, bound into slots
     * 5 and 6.
     */
    companion object {
        private val sIncludes = ViewDataBinding.IncludedLayouts(7)

        init {
            val layouts = arrayOf(
                "profile_card",
                "profile_card"
            )
            sIncludes.setIncludes(1, layouts, intArrayOf(5, 6), intArrayOf(
                    R.layout.profile_card,
                    R.layout.profile_card
                ))
        }
    }
}
