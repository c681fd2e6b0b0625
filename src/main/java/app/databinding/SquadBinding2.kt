/*
 * Binds the squad screen layout to a SquadFragment and its view model. Six LiveData sources
 * (search query, sort order, debounced state, players, orders and loading) feed the count label
 * text, the sort button title, an included view-state binding, the two RecyclerViews, the list
 * container's visibility and the loading and count labels. Each source, the fragment and a full
 * invalidate own one bit of mDirtyFlags, from 1 up to 128. Setters and change callbacks only set
 * bits; executeBindings takes and clears the flags, reads values for the set bits, then applies
 * them to views. Clicks come back into this class through four ClickCallback instances, and
 * onClick switches on their ids.
 */
package app.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.activity.ComponentActivity
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.Toolbar
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.databinding.DataBindingComponent
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.RecyclerView
import app.binding.ItemBinding
import app.binding2.TextViewBindings
import app.callback.ClickCallback
import app.state.ViewState
import com.ajansnaber.goztepe.R
import com.google.android.material.appbar.AppBarLayout
import se.velrivik.pitch.model.entities.request.PlayersOrder
import se.velrivik.pitch.ui.fragment.SquadFragment
import se.velrivik.pitch.utils.NoOpAction
import se.velrivik.pitch.utils.setDivider
import se.velrivik.pitch.utils.setGoneState
import se.velrivik.pitch.utils.setItemBinding
import se.velrivik.pitch.utils.setListItems
import se.velrivik.pitch.utils.setNavigationClickListener
import se.velrivik.pitch.utils.setNavigationIconTint
import se.velrivik.pitch.utils.startAnimationWithCallback

class SquadBinding2 private constructor(
    bindingComponent: DataBindingComponent?,
    view: View,
    os: Array<Any?>
) : SquadBinding(
    bindingComponent,
    view,
    os[13] as AppBarLayout?,
    os[7] as View?,
    os[4] as View?,
    os[6] as RecyclerView?,
    os[8] as RecyclerView?,
    os[1] as Toolbar?
), ClickCallback.Listener {
    /**
     * Starts with every bit set; the init block resets it to 0x80 through invalidateAll before any
     * pass runs.
     */
    var mDirtyFlags: Long = -1
    val sortButton: AppCompatTextView
    val loadingLabel: TextView
    val countLabel: TextView
    /**
     * Child binding for the included view_state layout. This class runs its pass and forwards
     * hasPendingBindings, invalidateAll and the lifecycle owner to it.
     */
    val viewState: ModelBindingBase
    val listContainer: RelativeLayout
    /**
     * The four callbacks are created once in the init block and are attached to views only in the
     * full-invalidate branch of executeBindings.
     */
    val navigationClickListener: ClickCallback
    val overlayClickListener: ClickCallback
    val sortClickListener: ClickCallback
    val filtersClickListener: ClickCallback


    /**
     * Works in two phases. It first reads LiveData values into locals and refreshes the observer
     * registrations for the set bits, then applies those locals to views under the same masks, and
     * finally runs the child binding.
     */
    override fun executeBindings() {
        var fragment: SquadFragment?
        var androidXFragmentAppSquadSquadFragmentFViewModelSortOrder: LiveData<*>? = null
        var androidXDatabindingViewDataBindingSafeUnboxAndroidXFragmentAppSquadSquadFragmentFViewModelLoaded = false
        var dirtyFlags: Long = 0
        var fragmentSortOptionsSheet: ItemBinding<*>? = null
        var androidXFragmentAppSquadSquadFragmentFViewModelSquad: LiveData<*>? = null
        var androidXFragmentAppSquadSquadFragmentFViewModelSquadGetValue: List<*>? = null
        var androidXFragmentAppSquadSquadFragmentFViewModelSubstitutes: LiveData<*>? = null
        var androidXFragmentAppSquadSquadFragmentFViewModelSubstitutesGetValue: List<*>? = null
        var listContainerVisibility = View.VISIBLE
        var fragmentViewModelLoaded: LiveData<*>? = null
        var fragmentViewModelLoadedGetValue: ViewState? = null
        var fragmentViewModelShowCount: LiveData<*>? = null
        var androidXFragmentAppSquadSquadFragmentFViewModelSortOrderGetValue: PlayersOrder? = null
        var androidXFragmentAppSquadSquadFragmentFViewModelSortOrderGetTitleRootGetContext: CharSequence? = null
        var androidXFragmentAppSquadSquadFragmentFViewModelSearchQuery: LiveData<*>? = null
        var fragmentShareFragmentActionGetValue: ItemBinding<*>?
        var androidXFragmentAppSquadSquadFragmentFViewModelSearchQueryGetValue: String? = null
        var androidXDatabindingViewDataBindingSafeUnboxAndroidXFragmentAppSquadSquadFragmentFViewModelLoadedGetValue2 = false
        // Taking and clearing the flags under the lock means a change that arrives mid-pass sets
        // its bit again for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        // The fragment is read once, so every block in this pass uses the same instance.
        fragment = this.fragment
        fragmentShareFragmentActionGetValue = null
        fragmentSortOptionsSheet = null
        // 255 covers bits 1 through 128, so any pending bit enters the read phase.
        if (java.lang.Long.compare(
                (dirtyFlags and 255),
                0
            ) != 0
        ) {
            // 192 is 64|128, so the item bindings are read only when the fragment changes or on a
            // full invalidate. Otherwise they stay null, but the apply step under the same mask
            // also does not run.
            if (java.lang.Long.compare(
                    (dirtyFlags and 192),
                    0
                ) != 0 && fragment != null
            ) {
                fragmentShareFragmentActionGetValue = fragment.shareFragmentAction
                fragmentSortOptionsSheet = fragment.sortOptionsSheet
            }
            // When the fragment or its viewModel is null, each block below registers null in its
            // slot, which removes the earlier observer.
            val fragmentViewModelSquad = fragment?.viewModel
            // 193 is 1|64|128, so this block runs when the search query changes, the fragment is
            // replaced or everything is invalidated.
            if (java.lang.Long.compare(
                    (dirtyFlags and 193),
                    0
                ) != 0
            ) {
                if (fragmentViewModelSquad != null) {
                    androidXFragmentAppSquadSquadFragmentFViewModelSearchQuery =
                        fragmentViewModelSquad.searchQuery
                }
                // Slot numbers 0 to 5 in these registrations are the localFieldId values that
                // onFieldChange dispatches on.
                updateLiveDataRegistration(
                    0,
                    androidXFragmentAppSquadSquadFragmentFViewModelSearchQuery
                )
                if (androidXFragmentAppSquadSquadFragmentFViewModelSearchQuery != null) {
                    androidXFragmentAppSquadSquadFragmentFViewModelSearchQueryGetValue =
                        androidXFragmentAppSquadSquadFragmentFViewModelSearchQuery.value as String?
                }
            }
            if (java.lang.Long.compare(
                    (dirtyFlags and 194),
                    0
                ) != 0
            ) {
                if (fragmentViewModelSquad != null) {
                    androidXFragmentAppSquadSquadFragmentFViewModelSortOrder =
                        fragmentViewModelSquad.orderLiveData
                }
                updateLiveDataRegistration(
                    1,
                    androidXFragmentAppSquadSquadFragmentFViewModelSortOrder
                )
                if (androidXFragmentAppSquadSquadFragmentFViewModelSortOrder != null) {
                    androidXFragmentAppSquadSquadFragmentFViewModelSortOrderGetValue =
                        androidXFragmentAppSquadSquadFragmentFViewModelSortOrder.value as PlayersOrder?
                }
                // The title needs the root view's context. A null order leaves the title null, and
                // that null is passed to setTextIfChanged.
                if (androidXFragmentAppSquadSquadFragmentFViewModelSortOrderGetValue != null) {
                    androidXFragmentAppSquadSquadFragmentFViewModelSortOrderGetTitleRootGetContext =
                        androidXFragmentAppSquadSquadFragmentFViewModelSortOrderGetValue.getTitle(
                            root.context
                        )
                }
            }
            // 196 is 4|64|128; the debounced state becomes the included binding's model.
            if (java.lang.Long.compare(
                    (dirtyFlags and 196),
                    0
                ) != 0
            ) {
                if (fragmentViewModelSquad != null) {
                    fragmentViewModelLoaded = fragmentViewModelSquad.debouncedState
                }
                updateLiveDataRegistration(2, fragmentViewModelLoaded)
                if (fragmentViewModelLoaded != null) {
                    fragmentViewModelLoadedGetValue = fragmentViewModelLoaded.value as ViewState?
                }
            }
            // 200 is 8|64|128; the value is the players list.
            if (java.lang.Long.compare(
                    (dirtyFlags and 200),
                    0
                ) != 0
            ) {
                if (fragmentViewModelSquad != null) {
                    androidXFragmentAppSquadSquadFragmentFViewModelSquad =
                        fragmentViewModelSquad.playersLiveData
                }
                updateLiveDataRegistration(
                    3,
                    androidXFragmentAppSquadSquadFragmentFViewModelSquad
                )
                if (androidXFragmentAppSquadSquadFragmentFViewModelSquad != null) {
                    androidXFragmentAppSquadSquadFragmentFViewModelSquadGetValue =
                        androidXFragmentAppSquadSquadFragmentFViewModelSquad.value as List<*>?
                }
            }
            // 208 is 16|64|128; the orders list drives both the substitutes list and the
            // container's visibility.
            val substitutesFlags = dirtyFlags and 208
            if (java.lang.Long.compare(
                    substitutesFlags,
                    0
                ) != 0
            ) {
                if (fragmentViewModelSquad != null) {
                    androidXFragmentAppSquadSquadFragmentFViewModelSubstitutes =
                        fragmentViewModelSquad.ordersLiveData
                }
                updateLiveDataRegistration(
                    4,
                    androidXFragmentAppSquadSquadFragmentFViewModelSubstitutes
                )
                if (androidXFragmentAppSquadSquadFragmentFViewModelSubstitutes != null) {
                    androidXFragmentAppSquadSquadFragmentFViewModelSubstitutesGetValue =
                        androidXFragmentAppSquadSquadFragmentFViewModelSubstitutes.value as List<*>?
                }
                // the list container is hidden when there are fewer than two entries
                val hideListContainer =
                    (androidXFragmentAppSquadSquadFragmentFViewModelSubstitutesGetValue?.size ?: 0) < 2
                if (java.lang.Long.compare(
                        substitutesFlags,
                        0
                    ) != 0
                ) {
                    dirtyFlags = dirtyFlags or (if (hideListContainer) 512L else 256L)
                }
                // A null list counts as size 0. For example, null or one entry gives GONE, and
                // three entries give VISIBLE.
                listContainerVisibility = if (hideListContainer) View.GONE else View.VISIBLE
            }
            // 224 is 32|64|128. A null loading value unboxes to false, and the second local holds
            // its inverse.
            if (java.lang.Long.compare(
                    (dirtyFlags and 224),
                    0
                ) != 0
            ) {
                if (fragmentViewModelSquad != null) {
                    fragmentViewModelShowCount = fragmentViewModelSquad.isLoading
                }
                updateLiveDataRegistration(5, fragmentViewModelShowCount)
                androidXDatabindingViewDataBindingSafeUnboxAndroidXFragmentAppSquadSquadFragmentFViewModelLoaded =
                    androidx.databinding.ViewDataBinding.safeUnbox(
                        if (fragmentViewModelShowCount != null) fragmentViewModelShowCount.value as Boolean? else null
                    )
                androidXDatabindingViewDataBindingSafeUnboxAndroidXFragmentAppSquadSquadFragmentFViewModelLoadedGetValue2 =
                    androidx.databinding.ViewDataBinding.safeUnbox(!androidXDatabindingViewDataBindingSafeUnboxAndroidXFragmentAppSquadSquadFragmentFViewModelLoaded)
            }
        }
        // batch finished
        if (java.lang.Long.compare(
                (dirtyFlags and 128),
                0
            ) != 0
        ) {
            // This branch runs only with bit 128 set, that is on a full invalidate. Listeners, the
            // divider and the toolbar tint do not depend on LiveData, so they are not reapplied
            // for data changes.
            sortButton.setOnClickListener(sortClickListener)
            topDivider.setOnClickListener(overlayClickListener)
            bottomDivider.setOnClickListener(filtersClickListener)
            playersList.setDivider(null)
            toolbar.setNavigationClickListener(navigationClickListener)
            // The color is resolved through the toolbar's own context.
            val androidXDatabindingViewDataBindingGetColorFromResourceToolbarGetContextAndroidXAppCompatWidgetToolbarNavigationButtonTint: Int =
                androidx.databinding.ViewDataBinding.getColorFromResource(
                    toolbar,
                    R.color.navigation_button_tint
                )
            toolbar.setNavigationIconTint(
                androidXDatabindingViewDataBindingGetColorFromResourceToolbarGetContextAndroidXAppCompatWidgetToolbarNavigationButtonTint
            )
        }
        if (java.lang.Long.compare(
                (dirtyFlags and 194),
                0
            ) != 0
        ) {
            // Sets the sort order title, possibly null, on the sort button.
            TextViewBindings.setTextIfChanged(
                sortButton,
                androidXFragmentAppSquadSquadFragmentFViewModelSortOrderGetTitleRootGetContext
            )
        }
        if (java.lang.Long.compare(
                (dirtyFlags and 224),
                0
            ) != 0
        ) {
            // The two labels always receive opposite values from the same loading flag.
            loadingLabel.setGoneState(androidXDatabindingViewDataBindingSafeUnboxAndroidXFragmentAppSquadSquadFragmentFViewModelLoadedGetValue2)
            countLabel.setGoneState(androidXDatabindingViewDataBindingSafeUnboxAndroidXFragmentAppSquadSquadFragmentFViewModelLoaded)
        }
        if (java.lang.Long.compare(
                (dirtyFlags and 193),
                0
            ) != 0
        ) {
            // The search query value becomes the count label's text.
            TextViewBindings.setTextIfChanged(
                countLabel,
                androidXFragmentAppSquadSquadFragmentFViewModelSearchQueryGetValue
            )
        }
        if (java.lang.Long.compare(
                (dirtyFlags and 196),
                0
            ) != 0
        ) {
            // Only hands the model to the child binding; the child applies it in its own pass.
            viewState.setModel(fragmentViewModelLoadedGetValue)
        }
        if (java.lang.Long.compare(
                (dirtyFlags and 208),
                0
            ) != 0
        ) {
            // Visibility and items are applied under the same mask, from values computed in one
            // read.
            listContainer.visibility = listContainerVisibility
            substitutesList.setListItems(
                androidXFragmentAppSquadSquadFragmentFViewModelSubstitutesGetValue
            )
        }
        if (java.lang.Long.compare(
                (dirtyFlags and 192),
                0
            ) != 0
        ) {
            // The item bindings come from the fragment, not the view model, so they change only
            // when the fragment is set or on a full invalidate.
            playersList.setItemBinding(fragmentShareFragmentActionGetValue)
            substitutesList.setItemBinding(fragmentSortOptionsSheet)
        }
        if (java.lang.Long.compare(
                (dirtyFlags and 200),
                0
            ) != 0
        ) {
            // Only a players change, a new fragment or a full invalidate re-sends the list.
            playersList.setListItems(androidXFragmentAppSquadSquadFragmentFViewModelSquadGetValue)
        }
        // Runs the child's pending pass after this one, so a model set just above is applied in
        // the same frame of work.
        executeBindingsOn(viewState)
    }

    /**
     * Also true when only the included child binding has pending work.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true
            }
        }
        if (viewState.hasPendingBindings()) {
            return true
        }
        return false
    }

    override fun invalidateAll() {
        synchronized(this) {
            // 0x80 is inside every mask used in executeBindings, so the next pass reads every
            // source and applies every view. The child binding is invalidated as well.
            mDirtyFlags = 0x80L
        }
        viewState.invalidateAll()
        requestRebind()
    }

    override fun onFieldChange(
        localFieldId: Int,
        viewModelLoaded: Any?,
        fieldId: Int
    ): Boolean {
        // The casts only check the type; each branch marks the bit that belongs to its
        // registration slot.
        when (localFieldId) {
            0 -> {
                viewModelLoaded as LiveData<*>?
                return onChangeViewModelSearchQuery(fieldId)
            }
            1 -> {
                viewModelLoaded as LiveData<*>?
                return onChangeViewModelSortOrder(fieldId)
            }
            2 -> {
                viewModelLoaded as LiveData<*>?
                return onChangeViewModelLoaded(fieldId)
            }
            3 -> {
                viewModelLoaded as LiveData<*>?
                return onChangeViewModelSquad(fieldId)
            }
            4 -> {
                viewModelLoaded as LiveData<*>?
                return onChangeViewModelSubstitutes(fieldId)
            }
            5 -> {
                viewModelLoaded as LiveData<*>?
                return onChangeViewModelShowCount(fieldId)
            }
        }
        return false
    }

    /**
     * Marks bit 1 only for a whole-object change, so the next pass runs the blocks whose masks
     * contain 1 (255 and 193), which means only the count label text.
     */
    private fun onChangeViewModelSearchQuery(
        fieldId: Int
    ): Boolean {
        if (fieldId == androidx.databinding.library.baseAdapters.BR._all) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x1L
            }
            return true
        }
        return false
    }

    /**
     * Marks bit 2, which leads to the sort title being read and set on the sort button under mask
     * 194.
     */
    fun onChangeViewModelSortOrder(
        fieldId: Int
    ): Boolean {
        if (fieldId == androidx.databinding.library.baseAdapters.BR._all) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x2L
            }
            return true
        }
        return false
    }

    /**
     * Marks bit 4, which leads to the debounced state being re-read and handed to the child
     * binding.
     */
    fun onChangeViewModelLoaded(fieldId: Int): Boolean {
        if (fieldId == androidx.databinding.library.baseAdapters.BR._all) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x4L
            }
            return true
        }
        return false
    }

    /**
     * Marks bit 8, which leads to the players list being re-read and re-sent.
     */
    fun onChangeViewModelSquad(fieldId: Int): Boolean {
        if (fieldId == androidx.databinding.library.baseAdapters.BR._all) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x8L
            }
            return true
        }
        return false
    }

    /**
     * Marks bit 16, which leads to the orders list, the substitutes items and the container
     * visibility being refreshed together.
     */
    fun onChangeViewModelSubstitutes(fieldId: Int): Boolean {
        if (fieldId == androidx.databinding.library.baseAdapters.BR._all) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x10L
            }
            return true
        }
        return false
    }

    /**
     * Marks bit 32, which leads to both labels being updated from the loading flag.
     */
    fun onChangeViewModelShowCount(fieldId: Int): Boolean {
        if (fieldId == androidx.databinding.library.baseAdapters.BR._all) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x20L
            }
            return true
        }
        return false
    }

    override fun setLifecycleOwner(lifecycleOwner: LifecycleOwner?) {
        super.setLifecycleOwner(lifecycleOwner)
        // The child binding's LiveData observers then follow the same lifecycle owner as this
        // binding's.
        viewState.setLifecycleOwner(lifecycleOwner)
    }

    override fun onClick(sourceId: Int, callbackArg0: View) {
        val fragment: SquadFragment?
        when (sourceId) {
            1 -> {
                fragment = this.fragment
                if (fragment != null) {
                    run {
                        val androidxFragmentAppLeaguePlayersFragmentGetActivity: ComponentActivity? = fragment.activity
                        // The host activity handles a back press; nothing happens when the
                        // fragment has no activity.
                        if (androidxFragmentAppLeaguePlayersFragmentGetActivity != null) {
                            androidxFragmentAppLeaguePlayersFragmentGetActivity.onBackPressed()
                        }
                    }
                }
            }
            // Ids 2 and 3 both call hideOverlays, so tapping either divider has the same effect.
            2 -> {
                fragment = this.fragment
                if (fragment != null) {
                    fragment.hideOverlays()
                }
            }
            3 -> {
                fragment = this.fragment
                if (fragment != null) {
                    fragment.hideOverlays()
                }
            }
            4 -> {
                fragment = this.fragment
                if (fragment != null) {
                    // Acts only while topDivider is not VISIBLE. It shows both dividers and the
                    // substitutes list and starts their enter animations; repeated taps while they
                    // are shown do nothing.
                    if (fragment.binding.topDivider.visibility != View.VISIBLE) {
                        fragment.binding.topDivider.visibility = View.VISIBLE
                        fragment.binding.bottomDivider.visibility = View.VISIBLE
                        fragment.binding.substitutesList.visibility = View.VISIBLE
                        fragment.binding.topDivider.startAnimationWithCallback(
                            R.anim.overlay_fade_in,
                            NoOpAction
                        )
                        fragment.binding.bottomDivider.startAnimationWithCallback(
                            R.anim.overlay_fade_in,
                            NoOpAction
                        )
                        fragment.binding.substitutesList.startAnimationWithCallback(
                            R.anim.top_sheet_in,
                            NoOpAction
                        )
                    }
                }
            }
        }
    }

    override fun setVariable(variableId: Int, variableValue: Any?): Boolean  {
        var variableSet = true
        // Variable id 61 is the only one accepted; any other id returns false.
        if (61 == variableId) {
            setFragment(variableValue as SquadFragment?)
        }
        else {
            variableSet = false
        }
        return variableSet
    }
    /**
     * Bit 64 is in every data mask (192 to 224), so a new fragment re-reads all six sources and
     * both item bindings. Bit 128 is not set, so listeners and tint are not reapplied.
     */
    fun setFragment(Fragment: SquadFragment?) {
        this.fragment = Fragment
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x40L
        }
        notifyPropertyChanged(61)
        super.requestRebind()
    }

    companion object {
        /**
         * Fifteen view slots. Slot 5 contains an include of view_state whose binding goes into
         * slot 11.
         */
        private val sIncludes: androidx.databinding.ViewDataBinding.IncludedLayouts =
            androidx.databinding.ViewDataBinding.IncludedLayouts(15)
        val sViewsWithIds: SparseIntArray
        init {
            sIncludes.setIncludes(
                5,
                arrayOf("view_state"),
                intArrayOf(11),
                intArrayOf(R.layout.view_state)
            )
            // Views with ids but no bound field get slots 12 to 14.
            sViewsWithIds = SparseIntArray()
            sViewsWithIds.put(R.id.appBar, 12)
            sViewsWithIds.put(R.id.filters, 13)
            sViewsWithIds.put(R.id.sortLabel, 14)
        }
    }

    constructor(view: View, bindingComponent: DataBindingComponent?) : this(bindingComponent, view, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, view, 15, sIncludes, sViewsWithIds)) {
    }

    /**
     * The superclass constructor has already taken slots 13, 7, 4, 6, 8 and 1; this block takes
     * the remaining bound views.
     */
    init {
        // views without a bound field are only type-checked
        os[12] as AppBarLayout?
        os[14] as TextView?
        val loading = os[0] as LinearLayout
        loading.tag = null
        sortButton = os[10] as AppCompatTextView
        sortButton.tag = null
        loadingLabel = os[2] as TextView
        loadingLabel.tag = null
        countLabel = os[3] as TextView
        countLabel.tag = null
        (os[5] as CoordinatorLayout).tag = null
        viewState = os[11] as ModelBindingBase
        // Registers the included binding as a child of this one.
        setContainedBinding(viewState)
        listContainer = os[9] as RelativeLayout
        listContainer.tag = null
        topDivider.tag = null
        bottomDivider.tag = null
        playersList.tag = null
        substitutesList.tag = null
        toolbar.tag = null
        // Stores this binding on the root view under R.id.dataBinding so it can be found from the
        // view.
        view.setTag(R.id.dataBinding, this);
        // These ids decide which onClick branch each view triggers, and the views they are
        // attached to are chosen in executeBindings.
        navigationClickListener = ClickCallback(this, 1)
        overlayClickListener = ClickCallback(this, 3)
        sortClickListener = ClickCallback(this, 4)
        filtersClickListener = ClickCallback(this, 2)
        // Called last, after every field has been assigned, because the pass it requests uses all
        // of them.
        invalidateAll()
    }
}
