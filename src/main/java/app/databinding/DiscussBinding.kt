/*
 * Drives the discussion feed screen from a DiscussFragment and its view model, and also handles
 * the screen's click and pull-to-refresh events. Each input has its own bit in dirtyFlags: 0x20
 * for the fragment set via setVariable, 0x40 for a full pass after invalidateAll, and 1, 2, 4, 8
 * and 0x10 for the LiveData sources in observation slots 0 to 4. onFieldChange turns a change in a
 * slot into its bit, and executeBindings re-reads and applies only the values whose mask meets the
 * pending bits. The callbacks send their numeric ids back into onClick and onRefresh, which call
 * into the fragment or view model. The included view_state binding is invalidated, given the
 * lifecycle owner and executed together with this one.
 */
package app.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import com.ajansnaber.goztepe.R
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.button.MaterialButton
import com.google.android.material.card.MaterialCardView
import app.binding.BindingConfig
import app.callback.ClickCallback
import app.callback.OnRefreshCallback
import app.dialog.bottomsheet.applyItemBindingRegistry
import app.dialog.bottomsheet.applyItems
import app.nav.args.ActionGlobalGoPremium
import androidx.paging.PagedList
import app.state.ErrorState
import se.velrivik.pitch.analytics.taxonomy.subscription.SubscriptionSourceView
import se.velrivik.pitch.model.CurrentUser
import se.velrivik.pitch.model.entities.request.Order
import se.velrivik.pitch.ui.custom.ElementsListView
import se.velrivik.pitch.ui.custom.PullToRefresh
import se.velrivik.pitch.ui.fragment.discuss.DiscussFragment
import se.velrivik.pitch.utils.NestedCoordinatorLayout
import se.velrivik.pitch.utils.navigateWithDirections
import se.velrivik.pitch.utils.setGoneState
import se.velrivik.pitch.utils.setRefreshListener
import se.velrivik.pitch.utils.setRefreshingState
import se.velrivik.pitch.utils.setSelectedState
import se.velrivik.pitch.utils.setVisibilityAnimated

class DiscussBinding private constructor(
    component: DataBindingComponent?,
    view: View,
    os: Array<Any?>
) : DiscussFragmentBinding(
    component,
    view,
    os[11] as AppBarLayout,
    os[3] as MaterialButton,
    os[12] as MaterialCardView,
    os[6] as MaterialButton,
    os[5] as MaterialButton,
    os[8] as ElementsListView
), ClickCallback.Listener, OnRefreshCallback.Listener {

    var dirtyFlags: Long = -1L

    val appBarLayout: AppBarLayout

    val titleView: TextView

    /**
     * Binding of the included view_state layout. It gets errorState and is rebound at the end of
     * every pass.
     */
    val viewStateBinding: ModelBindingBase

    val pullToRefresh: PullToRefresh

    /**
     * Each callback holds an id (premium 1, inserted 2, liked 3, refresh 4) that comes back as the
     * first argument of onClick or as a call to onRefresh.
     */
    val insertedCallback: ClickCallback

    val refreshCallback: OnRefreshCallback

    val premiumCallback: ClickCallback

    val likedCallback: ClickCallback

    constructor(view: View, component: DataBindingComponent?) : this(component, view, ViewDataBinding.mapBindings(component, view, 13, sIncludes, sViewsWithIds))

    init {
        this.primaryButton.setTag(null)
        (os[0] as LinearLayout).setTag(null)
        this.appBarLayout = os[1] as AppBarLayout
        this.appBarLayout.setTag(null)
        this.titleView = os[2] as TextView
        this.titleView.setTag(null)
        (os[4] as NestedCoordinatorLayout).setTag(null)
        this.viewStateBinding = os[9] as ModelBindingBase
        // Marks the included binding as contained in this one, so it follows this binding's rebind
        // cycle.
        setContainedBinding(this.viewStateBinding)
        this.pullToRefresh = os[7] as PullToRefresh
        this.pullToRefresh.setTag(null)
        this.secondaryButton.setTag(null)
        this.tertiaryButton.setTag(null)
        this.elementsList.setTag(null)
        view.setTag(R.id.dataBinding, this)
        this.insertedCallback = ClickCallback(this, 2)
        this.refreshCallback = OnRefreshCallback(this, 4)
        this.premiumCallback = ClickCallback(this, 1)
        this.likedCallback = ClickCallback(this, 3)
        invalidateAll()
    }

    override fun executeBindings() {
        val l = synchronized(this) {
            val flags = this.dirtyFlags
            this.dirtyFlags = 0L
            flags
        }
        val discussFragment = this.fragment
        var bindingConfig: BindingConfig? = null
        var hideToolbar = false
        var refreshing = false
        var insertedSelected = false
        var likedSelected = false
        var errorState: ErrorState? = null
        var pagingState: List<*>? = null
        // 0x7b is the union of every mask read below except the current-user bit 4. That value is
        // handled separately, because it does not depend on the fragment.
        if ((l and 0x7bL) != 0L) {
            if ((l and 0x60L) != 0L) {
                val showToolbar: Boolean
                if (discussFragment != null) {
                    // The toolbar defaults to shown only when the fragment has no arguments
                    // bundle. A bundle without the key gives false from getBoolean, so the toolbar
                    // is hidden.
                    showToolbar = discussFragment.arguments?.getBoolean("show_toolbar") ?: true
                    bindingConfig = discussFragment.concatAdapter
                } else {
                    // With no fragment, hideToolbar ends up true and bindingConfig stays null.
                    showToolbar = false
                }
                hideToolbar = !showToolbar
            }
            val viewModel = discussFragment?.viewModel
            if ((l and 0x61L) != 0L) {
                val loadingMediator = viewModel?.loadingMediator
                // Registering in slot 0 routes later changes of loadingMediator into
                // onFieldChange(0), which sets bit 1. If the view model is null, the slot is
                // registered with null.
                this.updateLiveDataRegistration(0, loadingMediator)
                // safeUnbox turns a null or unset value into false, so a missing mediator stops
                // the refresh spinner.
                refreshing = safeUnbox(loadingMediator?.value)
            }
            if ((l and 0x62L) != 0L) {
                val orderState = viewModel?.orderState
                this.updateLiveDataRegistration(1, orderState)
                val order = orderState?.value
                // A null order leaves both sort buttons unselected. Otherwise exactly one of the
                // two flags can be true.
                insertedSelected = order == Order.INSERTED
                likedSelected = order == Order.LIKED
            }
            if ((l and 0x68L) != 0L) {
                val errorDialog = viewModel?.errorDialog
                this.updateLiveDataRegistration(3, errorDialog)
                errorState = errorDialog?.value
            }
            if ((l and 0x70L) != 0L) {
                val feedsLiveData = viewModel?.feedsLiveData
                this.updateLiveDataRegistration(4, feedsLiveData)
                pagingState = feedsLiveData?.value
            }
        }
        val userFlags = l and 0x44L
        var canAccessPremiumContent = false
        if (userFlags != 0L) {
            // The current user is a shared source registered in slot 2. Its changes arrive through
            // onChangeCurrentUser as bit 4, with a mask of 0x44 that does not require the
            // fragment.
            val currentUser = CurrentUser.currentUserFlow
            this.updateLiveDataRegistration(2, currentUser)
            val user = currentUser?.value
            canAccessPremiumContent = user?.canAccessPremiumContent ?: false
        }
        // Listeners only need to be attached on the first binding pass
        if ((l and 0x40L) != 0L) {
            this.primaryButton.setOnClickListener(this.premiumCallback)
            this.pullToRefresh.setRefreshListener(this.refreshCallback)
            this.secondaryButton.setOnClickListener(this.likedCallback)
            this.tertiaryButton.setOnClickListener(this.insertedCallback)
        }
        if (userFlags != 0L) {
            this.primaryButton.setVisibilityAnimated(canAccessPremiumContent, false)
        }
        if ((l and 0x60L) != 0L) {
            this.appBarLayout.setGoneState(hideToolbar)
            this.elementsList.applyItemBindingRegistry(bindingConfig)
        }
        if ((l and 0x68L) != 0L) {
            this.viewStateBinding.setModel(errorState)
        }
        if ((l and 0x61L) != 0L) {
            this.pullToRefresh.setRefreshingState(refreshing)
        }
        if ((l and 0x62L) != 0L) {
            this.secondaryButton.setSelectedState(likedSelected, null, null)
            this.tertiaryButton.setSelectedState(insertedSelected, null, null)
        }
        if ((l and 0x70L) != 0L) {
            this.elementsList.applyItems(pagingState)
        }
        // Runs the included binding's pending pass after its model was set above, so the error
        // view shows the new state in the same frame.
        executeBindingsOn(this.viewStateBinding)
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (this.dirtyFlags != 0L) {
                return true
            }
        }
        // Bindings are pending if this binding or the included one has dirty flags.
        if (this.viewStateBinding.hasPendingBindings()) {
            return true
        }
        return false
    }

    override fun invalidateAll() {
        synchronized(this) {
            // 64 is bit 0x40, which is part of every mask in executeBindings. For example, 0x40
            // and 0x62 is non-zero, so the next pass re-reads and reapplies every value and
            // attaches the listeners.
            this.dirtyFlags = 64L
        }
        // The included binding must be invalidated as well. Otherwise its own flags stay clear and
        // executeBindingsOn would skip it.
        this.viewStateBinding.invalidateAll()
        this.requestRebind()
    }

    override fun onFieldChange(i: Int, obj: Any?, i2: Int): Boolean {
        when (i) {
            0 -> {
                var z = false
                // Only change id 0 marks the loading value dirty. Any other id returns false
                // without setting a bit.
                if (i2 == 0) {
                    synchronized(this) {
                        this.dirtyFlags = this.dirtyFlags or 1L
                        z = true
                    }
                }
                return z
            }
            1 -> {
                return onChangeOrder(i2)
            }
            2 -> {
                return onChangeCurrentUser(i2)
            }
            3 -> {
                return onChangeReplyState(i2)
            }
            4 -> {
                return onChangeStatus(i2)
            }
            else -> {
                return false
            }
        }
    }

    override fun setLifecycleOwner(lifecycleOwner: LifecycleOwner?) {
        super.setLifecycleOwner(lifecycleOwner)
        // Forwards the lifecycle owner so the included binding's own LiveData observations follow
        // the same lifecycle.
        this.viewStateBinding.setLifecycleOwner(lifecycleOwner)
    }

    override fun onClick(i: Int, view: View?) {
        when (i) {
            // The premium button. A user who is not confirmed gets a chat bubble asking them to
            // finish registration; a confirmed user is sent to the premium screen with FORUM as
            // the subscription source.
            1 -> {
                val discussFragment = this.fragment
                if (discussFragment != null) {
                    if (!CurrentUser.isConfirmed()) {
                        val mainActivity = discussFragment.mainActivity
                        if (mainActivity != null) {
                            mainActivity.showChatBubble(
                                discussFragment.getString(R.string.guest_user_finish_registration)
                            )
                        }
                    } else {
                        androidx.navigation.fragment.NavHostFragment.findNavController(discussFragment).navigateWithDirections(
                            ActionGlobalGoPremium(SubscriptionSourceView.FORUM)
                        )
                    }
                }
            }
            // Ids 2 and 3 only change the sort order in the view model. The resulting orderState
            // update comes back through slot 1 and reselects the buttons.
            2 -> {
                val discussFragment = this.fragment
                if (discussFragment != null) {
                    val homeViewModel = discussFragment.viewModel
                    if (homeViewModel != null) {
                        homeViewModel.setOrder(Order.INSERTED)
                    }
                }
            }
            3 -> {
                val discussFragment = this.fragment
                if (discussFragment != null) {
                    val homeViewModel2 = discussFragment.viewModel
                    if (homeViewModel2 != null) {
                        homeViewModel2.setOrder(Order.LIKED)
                    }
                }
            }
        }
    }

    override fun setVariable(i: Int, obj: Any?): Boolean {
        val z: Boolean
        // Only variable id 61 is accepted. Setting it raises bit 0x20, which re-reads everything
        // under masks 0x60 and 0x7b.
        if (61 == i) {
            this.fragment = obj as DiscussFragment?
            synchronized(this) {
                this.dirtyFlags = this.dirtyFlags or 0x20L
            }
            this.notifyPropertyChanged(61)
            this.requestRebind()
            z = true
        } else {
            z = false
        }
        return z
    }

    fun onChangeCurrentUser(i: Int): Boolean {
        // Like the other onChange handlers, only change id 0 sets the bit and asks for a rebind.
        if (i == 0) {
            synchronized(this) {
                this.dirtyFlags = this.dirtyFlags or 4L
                return true
            }
        }
        return false
    }

    fun onChangeReplyState(i: Int): Boolean {
        if (i == 0) {
            synchronized(this) {
                this.dirtyFlags = this.dirtyFlags or 8L
                return true
            }
        }
        return false
    }

    /**
     * Called through refreshCallback (id 4) on pull-to-refresh. Nothing happens while the fragment
     * or its view model is null.
     */
    override fun onRefresh() {
        val discussFragment = this.fragment
        if (discussFragment != null) {
            val homeViewModel = discussFragment.viewModel
            if (homeViewModel != null) {
                homeViewModel.refreshFeed()
            }
        }
    }

    fun onChangeOrder(i: Int): Boolean {
        if (i == 0) {
            synchronized(this) {
                this.dirtyFlags = this.dirtyFlags or 2L
                return true
            }
        }
        return false
    }

    fun onChangeStatus(i: Int): Boolean {
        if (i == 0) {
            synchronized(this) {
                this.dirtyFlags = this.dirtyFlags or 0x10L
                return true
            }
        }
        return false
    }

    companion object {
        private val sIncludes = ViewDataBinding.IncludedLayouts(13)

        @JvmField
        val sViewsWithIds = SparseIntArray()

        init {
            // Declares that the parent at slot 4 includes the view_state layout, whose binding is
            // placed at slot 9.
            sIncludes.setIncludes(4, arrayOf("view_state"), intArrayOf(9), intArrayOf(R.layout.view_state))
            // These views have ids but no binding tags, so they are mapped to slots 10 to 12.
            // Slots 11 and 12 are passed to the superclass.
            sViewsWithIds.put(R.id.toolbar, 10)
            sViewsWithIds.put(R.id.app_bar_layout, 11)
            sViewsWithIds.put(R.id.newTopic, 12)
        }
    }
}
