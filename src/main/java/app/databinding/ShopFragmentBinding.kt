/*
 * Binds the shop screen to its fragment: a title, a premium button whose visibility follows the
 * current user, a tab layout with a pager, and an included sponsor layout. The current user's
 * LiveData is observed in slot 0 and marks bit 1 on change, setting the fragment marks bit 4, and
 * invalidateAll marks bit 8. executeBindings applies only the groups whose masks meet those bits,
 * then runs the included binding. A button click either asks a guest to finish registration or
 * opens the premium flow.
 */
package app.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.viewpager2.widget.ViewPager2
import app.callback.ClickCallback
import com.ajansnaber.goztepe.R
import com.google.android.material.button.MaterialButton
import com.google.android.material.tabs.TabLayout
import app.nav.args.ActionGlobalGoPremium
import se.velrivik.pitch.analytics.taxonomy.subscription.SubscriptionSourceView
import se.velrivik.pitch.model.CurrentUser
import se.velrivik.pitch.model.entities.response.User
import se.velrivik.pitch.ui.fragment.shop.web.ShopWebHolderFragment
import se.velrivik.pitch.utils.navigateWithDirections
import se.velrivik.pitch.utils.setTextRes
import se.velrivik.pitch.utils.setVisibilityAnimated

class ShopFragmentBinding private constructor(
    view: View,
    component: DataBindingComponent?,
    bindings: Array<Any>
) : ShopWebBinding2(component, view, bindings[0] as LinearLayout, bindings[2] as MaterialButton, bindings[3] as LayoutBindingBase, bindings[5] as TabLayout, bindings[1] as TextView, bindings[6] as ViewPager2), ClickCallback.Listener {

    /**
     * Bits read in executeBindings: 1 user changed, 4 fragment set, 8 full refresh. invalidateAll
     * in init replaces -1 with 8, which meets both masks.
     */
    var dirtyFlags = -1L

    @Suppress("VARIABLE_IN_SINGLETON_WITHOUT_THREAD_LOCAL")
    companion object {
        /**
         * Seven slots in all; view 0 holds the item_sponsor_shop include, whose binding lands in
         * slot 3.
         */
        private val INCLUDES = ViewDataBinding.IncludedLayouts(7)

        @JvmField
        val VIEW_ID_MAP = SparseIntArray().apply {
            put(com.ajansnaber.goztepe.R.id.toolbar, 4)
            put(R.id.tl_shop, 5)
            put(R.id.view_pager_shop, 6)
        }

        init {
            INCLUDES.setIncludes(0, arrayOf("item_sponsor_shop"), intArrayOf(3), intArrayOf(R.layout.item_sponsor_shop))
        }
    }

    val callback: ClickCallback

    init {
        val toolbar = bindings[4] as Toolbar
        container.tag = null
        button.tag = null
        // Registers the included sponsor binding as a child of this one.
        setContainedBinding(innerBinding)
        titleView.tag = null
        view.setTag(R.id.dataBinding, this)
        this.callback = ClickCallback(this, 1)
        invalidateAll()
    }

    constructor(view: View, component: DataBindingComponent?) : this(view, component, ViewDataBinding.mapBindings(component, view, 7, INCLUDES, VIEW_ID_MAP))

    override fun executeBindings() {
        var dirtyFlags: Long
        synchronized(this) {
            dirtyFlags = this.dirtyFlags
            this.dirtyFlags = 0
        }
        var canAccessPremiumContent = false
        var titleRes = 0
        var dialogFragment = this.fragment

        // Mask 9 (1 or 8) rereads the user on a change or on a full refresh. With no user value,
        // canAccessPremiumContent stays false and the button is hidden.
        if (dirtyFlags and 9L != 0L) {
            val user: LiveData<*>? = CurrentUser.currentUserFlow
            this.updateLiveDataRegistration(0, user)
            val value = user?.value as User?
            if (value != null) {
                canAccessPremiumContent = value.canAccessPremiumContent
            }
        }
        // The title is reread when the fragment changes or on a full refresh; with no fragment it
        // stays 0.
        if (dirtyFlags and 12L != 0L) {
            if (dialogFragment != null) {
                titleRes = dialogFragment.titleId
            }
        }
        // The click listener is set only on a full refresh, since the callback never changes.
        if (dirtyFlags and 8L != 0L) {
            this.button.setOnClickListener(this.callback)
        }

        if (dirtyFlags and 9L != 0L) {
            this.button.setVisibilityAnimated(canAccessPremiumContent, false)
        }
        if (dirtyFlags and 12L != 0L) {
            this.titleView.setTextRes(titleRes)
        }
        // The included sponsor binding runs in the same pass, after the parent views.
        executeBindingsOn(this.innerBinding)
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (this.dirtyFlags != 0L) {
                return true
            }
        }
        // The parent also reports pending work when only the included binding is dirty.
        if (this.innerBinding.hasPendingBindings()) {
            return true
        }
        return false
    }

    override fun invalidateAll() {
        synchronized(this) {
            this.dirtyFlags = 8
        }
        // A full invalidation cascades to the included binding before the rebind is requested.
        this.innerBinding.invalidateAll()
        requestRebind()
    }

    override fun onFieldChange(index: Int, `object`: Any?, fieldId: Int): Boolean = when (index) {
        // Index 0 is the CurrentUser.currentUserFlow registration from executeBindings.
        0 -> onChangeCurrentUserUser(`object`, fieldId)
        1 -> onChangeFragmentState(fieldId)
        else -> false
    }

    private fun onChangeCurrentUserUser(value: Any?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 1L
            }
            return true
        }
        return false
    }

    override fun setLifecycleOwner(lifecycleOwner: LifecycleOwner?) {
        super.setLifecycleOwner(lifecycleOwner)
        // Forwards the owner so the included binding's observation follows the same lifecycle.
        this.innerBinding.setLifecycleOwner(lifecycleOwner)
    }

    fun onChangeFragmentState(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 2L
            }
            return true
        }
        return false
    }


    override fun onClick(sourceId: Int, view: View?) {
        val dialogFragment = this.fragment
        if (dialogFragment != null) {
            // Unconfirmed users get a chat bubble asking them to finish registration, shown only
            // when the fragment has a main activity. Confirmed users are sent to the premium flow
            // with SHOP as the source.
            if (!CurrentUser.isConfirmed()) {
                dialogFragment.mainActivity?.showChatBubble(
                    dialogFragment.getString(
                        R.string.guest_user_finish_registration
                    )
                )
            } else {
                val navController = androidx.navigation.fragment.NavHostFragment.findNavController(dialogFragment)
                navController.navigateWithDirections(ActionGlobalGoPremium(SubscriptionSourceView.SHOP))
            }

        }
    }

    override fun setVariable(variableId: Int, variable: Any?): Boolean = when (variableId) {
        // Id 61 is the fragment. Its bit 4 meets mask 12 only, so only the title is reread.
        61 -> {
            this.fragment = variable as ShopWebHolderFragment?
            synchronized(this) {
                dirtyFlags = dirtyFlags or 4L
            }
            this.notifyPropertyChanged(61)
            requestRebind()
            true
        }
        else -> {
            false
        }
    }
}
