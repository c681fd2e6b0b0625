/*
 * Binds a shop web screen. The premium button's visibility follows the current user's premium
 * access, the swipe spinner follows the fragment's backNavigationState, and an included
 * sponsor-shop binding is carried along for binding, invalidation, pending checks and lifecycle.
 * Dirty bits are 0x1 for the user, 0x2 for loading, 0x4 for the sponsor shop, 0x8 for the fragment
 * variable and 0x10 for a full rebind. A button click either asks an unconfirmed user to finish
 * registration or navigates to the premium screen, and pull-to-refresh reloads the web view's
 * current URL.
 */
package app.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.LinearLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.nav.args.ActionGlobalGoPremium
import app.callback.ClickListener
import app.callback.OnRefreshCallback
import com.ajansnaber.goztepe.R
import com.google.android.material.button.MaterialButton
import se.velrivik.pitch.analytics.taxonomy.subscription.SubscriptionSourceView
import se.velrivik.pitch.model.CurrentUser
import se.velrivik.pitch.ui.custom.AppCompatWebView
import se.velrivik.pitch.ui.fragment.shop.web.ShopWebFragment
import se.velrivik.pitch.utils.navigateWithDirections
import se.velrivik.pitch.utils.setRefreshListener
import se.velrivik.pitch.utils.setRefreshingState
import se.velrivik.pitch.utils.setVisibilityAnimated

/**
 * Indices 0, 1, 3 and 7 of the mapped array go to the superclass as container, button, included
 * banner binding and web view.
 */
class ShopWebFragmentBinding private constructor(
    view: View,
    bindingComponent: DataBindingComponent?,
    bindings: Array<Any?>
) : ShopWebBinding(
    bindingComponent,
    view,
    bindings[0] as LinearLayout,
    bindings[1] as MaterialButton,
    bindings[3] as ItemSponsorShopBinding,
    bindings[7] as AppCompatWebView
), OnRefreshCallback.Listener, ClickListener.ClickHandler {

    // Pending-change bits, one per observed field and variable; 0x10 requests a full rebind.
    var dirtyFlags: Long = -1L
    val swipeRefreshLayout: SwipeRefreshLayout
    val refreshCallback: OnRefreshCallback
    val premiumClickCallback: ClickListener

    /**
     * Maps eight slots, using INCLUDES to create the included layout's binding and sViewsWithIds
     * for views found by id.
     */
    constructor(view: View, bindingComponent: DataBindingComponent?) : this(
        view,
        bindingComponent,
        ViewDataBinding.mapBindings(bindingComponent, view, 8, INCLUDES, sViewsWithIds)
    )

    companion object {
        private val INCLUDES = ViewDataBinding.IncludedLayouts(8)

        @JvmField
        val sViewsWithIds: SparseIntArray

        init {
            val layouts = arrayOf("item_sponsor_shop")
            // The view at index 0 includes item_sponsor_shop, and its binding is stored at index
            // 3.
            INCLUDES.setIncludes(0, layouts, intArrayOf(3), intArrayOf(R.layout.item_sponsor_shop))
            sViewsWithIds = SparseIntArray()
            // Views without binding tags are located by id at these indices. The toolbar, title
            // and logo take slots but have no field here.
            sViewsWithIds.put(com.ajansnaber.goztepe.R.id.toolbar, 4)
            sViewsWithIds.put(com.ajansnaber.goztepe.R.id.toolbar_title, 5)
            sViewsWithIds.put(R.id.toolbar_logo, 6)
            sViewsWithIds.put(R.id.webContent, 7)
        }
    }

    init {
        this.container.tag = null
        this.button.tag = null
        this.swipeRefreshLayout = bindings[2] as SwipeRefreshLayout
        this.swipeRefreshLayout.tag = null
        // Registers the included binding as contained, so it is bound and rebound together with
        // this one.
        val containedBinding: ViewDataBinding? = this.bannerView
        if (containedBinding != null) {
            setContainedBinding(containedBinding)
        }
        view.setTag(R.id.dataBinding, this)
        refreshCallback = OnRefreshCallback(this, 2)
        premiumClickCallback = ClickListener(this, 1)
        invalidateAll()
    }

    override fun executeBindings() {
        val flags: Long = synchronized(this) {
            val pending = dirtyFlags
            dirtyFlags = 0L
            pending
        }
        val fragment = this.fragment
        // 0x11 is the user bit or the rebind bit. The user comes from CurrentUser rather than the
        // fragment, so a fragment change does not re-read it.
        val userFlags = flags and 0x11L
        val canAccessPremiumContent: Boolean
        if (userFlags != 0L) {
            val userData = CurrentUser.currentUserFlow
            updateLiveDataRegistration(0, userData)
            val user = userData?.value
            // A null user counts as having no premium access.
            if (user != null) {
                canAccessPremiumContent = user.canAccessPremiumContent
            } else {
                canAccessPremiumContent = false
            }
        } else {
            canAccessPremiumContent = false
        }
        // 0x1a is the loading bit, the fragment bit or the rebind bit. A null value unboxes to
        // false, which stops the spinner.
        val loadingFlags = flags and 0x1aL
        val loading: Boolean
        if (loadingFlags != 0L) {
            val loadingData = fragment?.backNavigationState
            updateLiveDataRegistration(1, loadingData)
            loading = ViewDataBinding.safeUnbox(loadingData?.value)
        } else {
            loading = false
        }
        if ((flags and 0x10L) != 0L) {
            this.button.setOnClickListener(premiumClickCallback)
            swipeRefreshLayout.setRefreshListener(refreshCallback)
        }
        if (userFlags != 0L) {
            // Visibility follows canAccessPremiumContent directly.
            this.button.setVisibilityAnimated(canAccessPremiumContent, false)
        }
        if (loadingFlags != 0L) {
            swipeRefreshLayout.setRefreshingState(loading)
        }
        // Runs last on every pass, so the included banner applies its own pending changes after
        // this binding's changes.
        executeBindingsOn(this.bannerView)
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (dirtyFlags != 0L) {
                return true
            }
        }
        // Pending work in the included banner also counts as pending here.
        if (this.bannerView.hasPendingBindings()) {
            return true
        }
        return false
    }

    override fun invalidateAll() {
        synchronized(this) {
            // Replaces the pending bits with the rebind bit and invalidates the included binding
            // as well.
            dirtyFlags = 16L
        }
        this.bannerView.invalidateAll()
        requestRebind()
    }

    /**
     * Slot 0 is the user, slot 1 is loading and slot 2 is the sponsor shop. The user change is
     * handled inline and only for fieldId 0.
     */
    override fun onFieldChange(localFieldId: Int, value: Any?, fieldId: Int): Boolean {
        var changed = false
        if (localFieldId != 0) {
            if (localFieldId != 1) {
                if (localFieldId != 2) {
                    return false
                }
                return onChangeSponsorShop(fieldId)
            }
            return onChangeLoading(fieldId)
        }
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 1L
                changed = true
            }
        }
        return changed
    }

    override fun setLifecycleOwner(lifecycleOwner: LifecycleOwner?) {
        super.setLifecycleOwner(lifecycleOwner)
        // Passes the owner on so the included binding's LiveData observers follow the same
        // lifecycle.
        this.bannerView.setLifecycleOwner(lifecycleOwner)
    }

    /**
     * Only one click callback exists (id 1), so sourceId is not checked.
     */
    override fun onClick(sourceId: Int, view: View) {
        val fragment = this.fragment
        if (fragment != null) {
            // An unconfirmed user gets the registration prompt through the main activity, if one
            // is attached. A confirmed user is sent to the premium flow tagged with the shop
            // source.
            if (!CurrentUser.isConfirmed()) {
                val activity = fragment.mainActivity
                if (activity != null) {
                    activity.showChatBubble(fragment.getString(R.string.guest_user_finish_registration))
                }
            } else {
                val navController = androidx.navigation.fragment.NavHostFragment.findNavController(fragment)
                val source = SubscriptionSourceView.SHOP
                navController.navigateWithDirections(ActionGlobalGoPremium(source))
            }
        }
    }

    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        val handled: Boolean
        if (61 == variableId) {
            // Variable id 61 is the fragment. Setting it marks bit 0x8 and schedules a rebind. Any
            // other id returns false.
            this.fragment = variable as ShopWebFragment?
            synchronized(this) {
                dirtyFlags = dirtyFlags or 8L
            }
            notifyPropertyChanged(61)
            requestRebind()
            handled = true
        } else {
            handled = false
        }
        return handled
    }

    fun onChangeLoading(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 2L
                return true
            }
        }
        return false
    }

    fun onChangeSponsorShop(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 4L
                return true
            }
        }
        return false
    }

    /**
     * Reloads whatever URL the fragment's web view currently shows. Nothing happens without a
     * fragment, without its binding, or when no page has loaded.
     */
    override fun onRefresh() {
        val fragment = this.fragment
        if (fragment != null && fragment.hasBinding) {
            val url = (fragment.binding as ShopWebBinding).webContent.url
            if (url != null) {
                (fragment.binding as ShopWebBinding).webContent.loadUrl(url)
            }
        }
    }
}
