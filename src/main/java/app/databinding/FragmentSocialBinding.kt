/*
 * Binds the social screen's layout to a SocialFragment handler. It pushes premium access,
 * page-type visibility, the question-filter icon and the tab list into the views, and routes
 * header clicks back into the fragment. Observed LiveData register under local ids 0–3, and each
 * change sets one bit of mDirtyFlags. setVariable sets the handler bit and invalidateAll sets the
 * initial one. executeBindings takes and clears those bits under the lock, then refreshes only the
 * views whose masks match, while clicks arrive through two ClickListener instances tagged 1 and 2
 * and end in onClick.
 */
package app.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.PopupMenu
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.databinding.DataBindingComponent
import androidx.viewpager.widget.ViewPager
import com.ajansnaber.goztepe.R
import com.google.android.material.button.MaterialButton
import com.google.android.material.tabs.TabLayout
import app.binding.ItemBinding
import androidx.lifecycle.map
import app.feed.paging.QuestionPager
import app.nav.args.ActionGlobalGoPremium
import app.quiz.ui.FilterIconMapper
import app.callback.ClickListener
import app.ui.menu.SocialFilterMenuListener
import se.velrivik.pitch.analytics.taxonomy.subscription.SubscriptionSourceView
import se.velrivik.pitch.model.CurrentUser
import se.velrivik.pitch.ui.fragment.social.SocialFragment
import se.velrivik.pitch.utils.navigateWithDirections
import se.velrivik.pitch.utils.setGoneState
import se.velrivik.pitch.utils.setImageDrawableOrColor
import se.velrivik.pitch.utils.setImageResourceByName
import se.velrivik.pitch.utils.TabItem
import se.velrivik.pitch.utils.setTabItems

/**
 * values holds the mapped views by slot: 0 is the root, 1 the banner, 2 the filter icon, 3 the
 * premium button, 4 the tab layout and 8 the pager. Slots 3, 2, 4 and 8 go to the superclass as
 * button, iconView, tabLayout and viewPager.
 */
class FragmentSocialBinding private constructor(
    view: View,
    bindingComponent: DataBindingComponent?,
    values: Array<Any?>
) : SocialBinding(bindingComponent, view, values[3] as MaterialButton?, values[2] as ImageView?, values[4] as TabLayout?, values[8] as ViewPager?), ClickListener.ClickHandler {
    /**
     * Tagged 2 and set on the button, so its clicks reach onClick as viewId 2 and open the premium
     * flow or the guest notice.
     */
    @JvmField
    val localClickListener: ClickListener
    /**
     * Slot 1; its image is set once, on the initial pass, by resource name.
     */
    @JvmField
    val bannerImage: AppCompatImageView
    /**
     * Tagged 1 and set on iconView, so its clicks reach onClick as viewId 1 and open the filter
     * popup.
     */
    @JvmField
    val menuClickListener: ClickListener

    /** The unanswered list's filter and its icon's map, kept so that each pass registers the same LiveData. */
    private var filterSource: androidx.lifecycle.LiveData<QuestionPager.QuestionFilter>? = null
    private var filterIconData: androidx.lifecycle.LiveData<Int>? = null

    /**
     * The filter's icon (FilterIconMapper), mapped once per source: a map made anew on every pass is a new
     * LiveData, whose registration under id 2 delivers its value and asks for another pass, every frame.
     */
    private fun filterIcon(source: androidx.lifecycle.LiveData<QuestionPager.QuestionFilter>): androidx.lifecycle.LiveData<Int> {
        // Identity, not equality: a different LiveData object is mapped afresh even if it holds an
        // equal value.
        if (source !== filterSource) {
            filterSource = source
            filterIconData = source.map(FilterIconMapper)
        }
        // Not null here, since filterSource starts null and a non-null source always takes the
        // branch above on the first call.
        return filterIconData!!
    }

    // Bits 0-3: observed LiveData, bit 4: handler, bit 5: initial binding
    @JvmField
    var mDirtyFlags: Long = -1L

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return mDirtyFlags != 0L
        }
    }

    /**
     * Bit 5 is in every mask executeBindings tests, so the next pass re-reads all sources and
     * re-applies every view.
     */
    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 32L
        }
        requestRebind()
    }

    /**
     * Maps a change in LiveData registered under local id n to bit n: id 0 → 0x1, 1 → 0x2, 2 →
     * 0x4, 3 → 0x8. Only fieldId 0 counts; any other fieldId or an unknown id returns false, and
     * no rebind is asked for.
     */
    public override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            1 -> return onChangeSocialStateFlag(fieldId)
            2 -> return onChangeSocialItemsFlag(fieldId)
            3 -> return onChangeSocialFragmentFlag(fieldId)
            0 -> {
                if (fieldId != 0) {
                    return false
                }
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x1L
                }
                return true
            }
        }
        return false
    }

    /**
     * Local id 1 is the current user's LiveData, so bit 0x2 feeds only the premium button's mask
     * 0x22.
     */
    fun onChangeSocialStateFlag(fieldId: Int): Boolean {
        if (fieldId != 0) {
            return false
        }
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x2L
        }
        return true
    }

    /**
     * Local id 2 is the mapped filter icon; bit 0x4 redraws the icon through mask 0x34.
     */
    fun onChangeSocialItemsFlag(fieldId: Int): Boolean {
        if (fieldId != 0) {
            return false
        }
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x4L
        }
        return true
    }

    /**
     * Local id 3 is the fragment's tabs LiveData; bit 0x8 rebuilds the tab items through mask
     * 0x38.
     */
    fun onChangeSocialFragmentFlag(fieldId: Int): Boolean {
        if (fieldId != 0) {
            return false
        }
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x8L
        }
        return true
    }

    /**
     * Copies and clears the flags under the lock, so a change landing mid-pass sets a fresh bit
     * for the next pass instead of being lost. Each block reads a source and re-registers it under
     * its id, then the view setters run on matching masks. Example: a tabs change sets 0x8; 0x3d
     * and 0x38 match, so the tabs are re-read and setTabItems runs, while 0x31, 0x34 and 0x22 miss
     * and those views stay as they are.
     */
    public override fun executeBindings() {
        var dirtyFlags: Long
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags
            this.mDirtyFlags = 0
        }
        val localSocialFragment: SocialFragment? = this.mHandler
        var localSocialFragmentGet: ItemBinding<*>? = null
        var socialItemsFlagGetValue: List<*>? = null
        var intOne = 0
        var socialFragmentFlagGetValueMFilter: Int? = null
        var localSocialUserGetCanAccessPremiumContent = false
        // 0x3d covers ids 0, 2 and 3 plus the handler and initial bits; the current user (0x2) is
        // read below without needing a handler.
        if (dirtyFlags and 0x3dL != 0L) {
            if (dirtyFlags and 0x38L != 0L) {
                // groupTableView is read but not observed, so it is only picked up again on a tabs
                // change, a handler change or the initial pass.
                localSocialFragmentGet = localSocialFragment?.groupTableView?.value
                val localSocialItems = localSocialFragment?.tabs
                updateLiveDataRegistration(3, localSocialItems)
                socialItemsFlagGetValue = localSocialItems?.value
            }
            if (dirtyFlags and 0x31L != 0L) {
                val viewModel = localSocialFragment?.viewModel
                val localSocialStateFlag = viewModel?.pageTypeFlow
                updateLiveDataRegistration(0, localSocialStateFlag)
                // safeUnbox treats a null value as false, so with no handler or no value iconView
                // ends up gone.
                val socialStateFlagGetValue = safeUnbox(localSocialStateFlag?.value)
                if (dirtyFlags and 0x31L != 0L) {
                    dirtyFlags = if (socialStateFlagGetValue) dirtyFlags or 0x80L else dirtyFlags or 0x40L
                }
                // 8 == View.GONE, 0 == View.VISIBLE
                intOne = if (!socialStateFlagGetValue) 8 else 0
            }
            if (dirtyFlags and 0x34L != 0L) {
                // Without a handler there is no icon source; registering null under id 2 drops any
                // earlier observer, and the icon is set from null.
                val iconActionFragment = if (localSocialFragment != null) {
                    // The filter's icon, mapped once per source (filterIcon)
                    filterIcon(localSocialFragment.viewModel.unansweredLoadState)
                } else {
                    null
                }
                updateLiveDataRegistration(2, iconActionFragment)
                socialFragmentFlagGetValueMFilter = iconActionFragment?.value as Int?
            }
        }
        if (dirtyFlags and 0x22L != 0L) {
            // A static source, so this block runs on a user change (0x2) or the initial pass
            // (0x20) whether or not a handler is set.
            val currentUser = CurrentUser.currentUserFlow
            updateLiveDataRegistration(1, currentUser)
            val user = currentUser?.value
            // A null user counts as having no premium access.
            localSocialUserGetCanAccessPremiumContent = user?.canAccessPremiumContent ?: false
        }
        // One-time setup on the initial pass: the two listeners, the banner image and the link
        // between tabs and pager.
        if (dirtyFlags and 0x20L != 0L) {
            this.button.setOnClickListener(localClickListener)
            this.iconView.setOnClickListener(menuClickListener)
            bannerImage.setImageResourceByName("social_banner")
            tabLayout.setupWithViewPager(viewPager)
        }
        if (dirtyFlags and 0x22L != 0L) {
            button.setGoneState(localSocialUserGetCanAccessPremiumContent)
        }
        if (dirtyFlags and 0x34L != 0L) {
            iconView.setImageDrawableOrColor(socialFragmentFlagGetValueMFilter)
        }
        if (dirtyFlags and 0x31L != 0L) {
            this.iconView.setVisibility(intOne)
        }
        if (dirtyFlags and 0x38L != 0L) {
            // Tabs are applied only when both the tab list and groupTableView are non-null;
            // otherwise the tab layout keeps its last items.
            if (socialItemsFlagGetValue != null && localSocialFragmentGet != null) tabLayout.setTabItems(socialItemsFlagGetValue as List<TabItem<*>>, localSocialFragmentGet)
        }
    }

    init {
        // The tags cleared here served only to find these views while mapping.
        button.tag = null
        iconView.tag = null
        (values[0] as CoordinatorLayout).tag = null
        this.bannerImage = values[1] as AppCompatImageView
        this.bannerImage.tag = null
        tabLayout.tag = null
        // Stores the binding on its root under R.id.dataBinding, so it can be looked up from the
        // view.
        view.setTag(R.id.dataBinding, this)
        localClickListener = ClickListener(this, 2)
        menuClickListener = ClickListener(this, 1)
        // Runs after both listener fields exist, so the first pass can attach them.
        invalidateAll()
    }

    /**
     * mapBindings fills 9 slots from the inflated view, using sViewsWithIds for the views found by
     * id, with no included layouts (null).
     */
    constructor(view: View, bindingComponent: DataBindingComponent?) : this(view, bindingComponent, mapBindings(bindingComponent, view, 9, null, sViewsWithIds))

    /**
     * Only variable id 61, the handler, is accepted. Its bit 0x10 matches the masks 0x38, 0x31 and
     * 0x34 but not the user's 0x22, so the current user is not re-read.
     */
    override fun setVariable(variableId: Int, value: Any?): Boolean {
        if (61 == variableId) {
            this.mHandler = value as SocialFragment?
            synchronized(this) {
                this.mDirtyFlags = this.mDirtyFlags or 0x10L
            }
            notifyPropertyChanged(61)
            super.requestRebind()
            return true
        }
        return false
    }

    /**
     * viewId 1 comes from the filter icon and 2 from the premium button; with no handler, either
     * click does nothing.
     */
    override fun onClick(viewId: Int, view: View) {
        if (viewId == 1) {
            val socialFragment = mHandler
            if (socialFragment != null) {
                val popupMenu = PopupMenu(socialFragment.requireContext(), view, 0)
                popupMenu.inflate(R.menu.social)
                val menu = popupMenu.menu
                val filter = socialFragment.viewModel.unansweredLoadState.value
                // With no filter value, the popup keeps the menu's own check states.
                if (filter != null) {
                    menu.findItem(R.id.all).isChecked = filter == QuestionPager.QuestionFilter.ALL
                    menu.findItem(R.id.polls).isChecked = filter == QuestionPager.QuestionFilter.POLL
                    menu.findItem(R.id.quizzes).isChecked = filter == QuestionPager.QuestionFilter.QUIZ
                }
                popupMenu.setOnMenuItemClickListener(SocialFilterMenuListener(socialFragment))
                popupMenu.show()
            }
        } else if (viewId == 2) {
            val socialFragment = mHandler
            if (socialFragment != null) {
                // Unconfirmed users get a registration prompt instead of the premium screen.
                if (!CurrentUser.isConfirmed()) {
                    val activity = socialFragment.mainActivity
                    activity?.showChatBubble(socialFragment.getString(R.string.guest_user_finish_registration))
                } else {
                    val navController = androidx.navigation.fragment.NavHostFragment.findNavController(socialFragment)
                    navController.navigateWithDirections(ActionGlobalGoPremium(SubscriptionSourceView.SOCIAL))
                }
            }
        }
    }

    companion object {
        @JvmField
        val sViewsWithIds: SparseIntArray

        /**
         * Slots 5–7 are mapped here but not read by this class; slot 8 is the pager handed to the
         * superclass.
         */
        init {
            sViewsWithIds = SparseIntArray()
            sViewsWithIds.put(R.id.appbar, 5)
            sViewsWithIds.put(com.ajansnaber.goztepe.R.id.toolbar, 6)
            sViewsWithIds.put(com.ajansnaber.goztepe.R.id.toolbar_title, 7)
            sViewsWithIds.put(R.id.view_pager_social, 8)
        }
    }
}
