/*
 * Binds a season leaderboard screen's views to LiveData read from a SeasonLeaderboardsFragment,
 * its leaderboardViewModel and a BannerViewModel. Each observed value owns one bit in dirtyFlags.
 * onFieldChange and the on...Changed handlers set that bit and request a rebind. executeBindings
 * then reads only the sources whose bits are set and pushes results into the views and the four
 * included bindings. The fragment must be set through setFragment before most values appear. The
 * three click callbacks post tab changes back into the same LiveData, which sets bit 0x1 and
 * drives the next pass.
 */
package app.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.activity.ComponentActivity
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.Barrier
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.button.MaterialButton
import com.ajansnaber.goztepe.R
import com.kennyc.view.MultiStateView
import app.binding.ItemBinding
import app.binding2.ViewBindingAdapters
import app.callback.OnClickListener
import app.dialog.bottomsheet.ElementsLayoutListener
import app.dialog.bottomsheet.ElementsScrollListener
import app.dialog.bottomsheet.applyItemBinding
import app.dialog.bottomsheet.applyItems
import app.dialog.bottomsheet.VisibleRange
import app.state.NullState
import app.state.ViewState
import app.state.showViewState
import se.velrivik.pitch.model.entities.response.League
import se.velrivik.pitch.model.entities.starting11.leaderboards.Starting11Participant
import se.velrivik.pitch.model.entities.starting11.leaderboards.Starting11UserRank
import se.velrivik.pitch.ui.custom.ElementsListView
import se.velrivik.pitch.ui.custom.starting11.PartnerLogo
import se.velrivik.pitch.ui.fragment.starting11.leaderboards.SeasonLeaderboardsFragment
import se.velrivik.pitch.utils.bindLogo
import se.velrivik.pitch.utils.loadImageWithOptions
import se.velrivik.pitch.utils.setGoneState
import se.velrivik.pitch.utils.setNavigationClickListener
import se.velrivik.pitch.utils.setNavigationIconColor
import se.velrivik.pitch.utils.setNavigationIconTint
import se.velrivik.pitch.utils.setSelectedState
import se.velrivik.pitch.utils.setVisibilityAnimated
import starting11.BannerViewModel
import starting11.LeaderboardViewModel
import androidx.paging.PagedList

/**
 * The superclass gets its view slots from the mapped bindings array by fixed index. For example,
 * slot 16 is the divider view and slot 2 is the toolbar, matching the ids registered in
 * viewsWithIds and the includes table.
 */
class SeasonLeaderboardsBinding2 private constructor(
    component: DataBindingComponent?,
    view: View,
    bindings: Array<Any?>
) : SeasonLeaderboardsBinding(
    component, view, bindings[16] as View?, bindings[3] as LinearLayout?, bindings[6] as PartnerLogo?,
    bindings[9] as ElementsListView?, bindings[7] as ImageView?, bindings[12] as Starting11ParticipantBinding?,
    bindings[10] as LeagueListBinding?, bindings[13] as UserRankBinding?, bindings[8] as View?, bindings[2] as Toolbar?
), OnClickListener.Listener {
    /**
     * Bit map: 0x1 to 0x2000 are the local field ids 0 to 13, 0x4000 is a new fragment and 0x8000
     * is a full invalidation. 0x10000 and 0x20000 mean a paged list is present or missing, and
     * 0x40000 and 0x80000 mean a banner URL is present or missing. The value starts as -1, with
     * all bits set, until init calls invalidateAll.
     */
    var dirtyFlags: Long = -1L
    val multiStateView: MultiStateView
    /**
     * Slot 11 is the included layout_s11_leaderboard_empty. It is registered as a contained
     * binding, so it is rebound and given the lifecycle owner along with this one.
     */
    val mboundView10: LeaderboardsTabBinding
    val miveTixButton: MaterialButton
    val starting11Button: MaterialButton
    /**
     * The numbers passed to OnClickListener come back as sourceId in onClick: 1 is toolbar
     * navigation, 2 is miveTixButton and 3 is starting11Button.
     */
    val mCallback43: OnClickListener
    val mCallback42: OnClickListener
    val mCallback44: OnClickListener
    /**
     * These keep the listeners last added to elementsList so the next pass can remove them before
     * adding new ones.
     */
    private var elementsScrollListener: ElementsScrollListener? = null
    private var elementsLayoutListener: ElementsLayoutListener? = null

    /**
     * Maps the 18 view slots from the inflated view tree, using the companion's includes and
     * viewsWithIds tables.
     */
    constructor(view: View, component: DataBindingComponent?) : this(
        component, view, ViewDataBinding.mapBindings(component, view, 18, includes, viewsWithIds)
    )

    /**
     * Clears the tags on views driven by bindings and registers the included bindings, so their
     * pending state and lifecycle follow this binding. It ends with invalidateAll, which queues
     * the first full pass.
     */
    init {
        // Views without bindings are only type-checked
        bindings[14] as AppBarLayout?
        bindings[15] as Barrier?
        bindings[17] as Barrier?
        contentLayout.setTag(null)
        partnerLogo.setTag(null)
        elementsList.setTag(null)
        multiStateView = bindings[0] as MultiStateView
        multiStateView.setTag(null)
        (bindings[1] as ConstraintLayout).setTag(null)
        mboundView10 = bindings[11] as LeaderboardsTabBinding
        setContainedBinding(mboundView10)
        miveTixButton = bindings[4] as MaterialButton
        miveTixButton.setTag(null)
        starting11Button = bindings[5] as MaterialButton
        starting11Button.setTag(null)
        logoImage.setTag(null)
        setContainedBinding(tableHeader)
        setContainedBinding(tableBody)
        setContainedBinding(tableFooter)
        listBackground.setTag(null)
        toolbar.setTag(null)
        // Storing this under R.id.dataBinding on the root view lets the binding be found again
        // from the view.
        view.setTag(R.id.dataBinding, this)
        mCallback43 = OnClickListener(this, 2)
        mCallback42 = OnClickListener(this, 1)
        mCallback44 = OnClickListener(this, 3)
        invalidateAll()
    }

    /**
     * Works in two stages: first it reads every dirty source into locals, then it writes only the
     * views whose mask bits are set. The masks always include 0xc000, so a new fragment or a full
     * invalidation rewrites every binding.
     */
    override fun executeBindings() {
        var dirtyFlags: Long
        // The flags are copied and cleared under the lock. A change that arrives during this pass
        // therefore sets fresh bits and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags
            this.dirtyFlags = 0L
        }
        val fragment = this.fragment
        var isMiveTix = false
        var isPagingStateMissing = false
        var isBannerUrlMissing = false
        var userRank: Starting11UserRank? = null
        var leagueSelectorItems: ItemBinding<*>? = null
        var isRankValid = false
        var scrollHandler: ((VisibleRange) -> Unit)? = null
        var elementsItems: ItemBinding<*>? = null
        var showInvalidRank: Boolean? = null
        var hideContent = false
        var isInvalidRank = false
        var bannerViewModel: BannerViewModel? = null
        var paddingBottom = 0
        var status: PagedList<*>? = null
        var leaderboardViewModel: LeaderboardViewModel? = null
        var selectedTabLiveData: LiveData<SeasonLeaderboardsFragment.LeaderboardsTab>? = null
        var bannerUrl: String? = null
        var isStarting11 = false
        var selectedTab: SeasonLeaderboardsFragment.LeaderboardsTab? = null
        var userFullName: String? = null
        var leagues: List<*>? = null
        var leader: Starting11Participant? = null
        // 0xfbeb covers every source bit except 0x4, 0x10 and 0x400. Those three bits come only
        // from the included bindings, so by themselves they read nothing here.
        if ((dirtyFlags and 0xfbebL) != 0L) {
            // 0xfaab leaves out the banner bit 0x40 and the padding bit 0x100, which are read from
            // the fragment further down rather than from leaderboardViewModel.
            if ((dirtyFlags and 0xfaabL) != 0L) {
                leaderboardViewModel = if (fragment != null) fragment.leaderboardViewModel else null
                if ((dirtyFlags and 0xc001L) != 0L) {
                    selectedTabLiveData = if (leaderboardViewModel != null) leaderboardViewModel.selectedTab else null
                    // updateLiveDataRegistration observes this LiveData under local id 0. A later
                    // value change calls onFieldChange(0, …), which sets bit 0x1.
                    updateLiveDataRegistration(0, selectedTabLiveData)
                    selectedTab = if (selectedTabLiveData != null) selectedTabLiveData.value else null
                    // A null tab makes both isMiveTix and isStarting11 false, so neither button
                    // shows as selected.
                    isMiveTix = selectedTab == SeasonLeaderboardsFragment.LeaderboardsTab.SCORE_PREDICTOR
                    isStarting11 = selectedTab == SeasonLeaderboardsFragment.LeaderboardsTab.STARTING_11
                }
                if ((dirtyFlags and 0xc002L) != 0L) {
                    val leaguesLiveData = if (leaderboardViewModel != null) leaderboardViewModel.leagues else null
                    updateLiveDataRegistration(1, leaguesLiveData)
                    leagues = if (leaguesLiveData != null) leaguesLiveData.value else null
                }
                if ((dirtyFlags and 0xc008L) != 0L) {
                    val userFullNameLiveData = if (leaderboardViewModel != null) leaderboardViewModel.userFullName else null
                    updateLiveDataRegistration(3, userFullNameLiveData)
                    userFullName = if (userFullNameLiveData != null) userFullNameLiveData.value else null
                }
                if ((dirtyFlags and 0xc020L) != 0L) {
                    val userRankLiveData = if (leaderboardViewModel != null) leaderboardViewModel.userRank else null
                    updateLiveDataRegistration(5, userRankLiveData)
                    userRank = if (userRankLiveData != null) userRankLiveData.value else null
                }
                val pagedListDirty = dirtyFlags and 0xd080L
                if (pagedListDirty != 0L) {
                    val pagedList = if (leaderboardViewModel != null) leaderboardViewModel.pagedList else null
                    updateLiveDataRegistration(7, pagedList)
                    // A null value marks the paged list as missing. That choice later decides
                    // whether the state view shows leaderboardState or NullState.
                    status = if (pagedList != null) pagedList.value else null
                    isPagingStateMissing = status == null
                    // The high bits record which side of the conditional bindings below is needed
                    if (pagedListDirty != 0L) {
                        // Example: with pagedList.value null, bit 0x20000 is set, and the stage
                        // after this block reads leaderboardState under local id 12.
                        if (isPagingStateMissing) {
                            dirtyFlags = dirtyFlags or 0x20000L
                        } else {
                            dirtyFlags = dirtyFlags or 0x10000L
                        }
                    }
                }
                if ((dirtyFlags and 0xc200L) != 0L) {
                    val showInvalidRankLiveData = if (leaderboardViewModel != null) leaderboardViewModel.showInvalidRank else null
                    updateLiveDataRegistration(9, showInvalidRankLiveData)
                    showInvalidRank = if (showInvalidRankLiveData != null) showInvalidRankLiveData.value else null
                    // safeUnbox turns a null Boolean into false. So when showInvalidRank has no
                    // value, isInvalidRank is false and isRankValid is true.
                    isInvalidRank = ViewDataBinding.safeUnbox(showInvalidRank)
                    isRankValid = !isInvalidRank
                }
                if ((dirtyFlags and 0xc800L) != 0L) {
                    val leaderLiveData = if (leaderboardViewModel != null) leaderboardViewModel.miveTixPagedList else null
                    updateLiveDataRegistration(11, leaderLiveData)
                    leader = if (leaderLiveData != null) leaderLiveData.value else null
                }
                if ((dirtyFlags and 0xe000L) != 0L) {
                    val loadingComplete = if (leaderboardViewModel != null) leaderboardViewModel.loadingComplete else null
                    updateLiveDataRegistration(13, loadingComplete)
                    // Example: if loadingComplete has no value, safeUnbox gives false, negation
                    // gives true, and contentLayout is hidden until loadingComplete holds true.
                    hideContent = ViewDataBinding.safeUnbox(!ViewDataBinding.safeUnbox(if (loadingComplete != null) loadingComplete.value else null))
                }
            }
            // These values are read once per fragment and are not observed, so they refresh only
            // on a new fragment or a full invalidation.
            if ((dirtyFlags and 0xc000L) != 0L && fragment != null) {
                scrollHandler = fragment.scrollHandler
                leagueSelectorItems = fragment.shareIntent.value
                elementsItems = fragment.adIntent.value
            }
            val bannerDirty = dirtyFlags and 0xc041L
            if (bannerDirty != 0L) {
                // The banner view model comes from the fragment's sharedViewModel.value, and its
                // miveTixBannerUrl is observed under local id 6.
                bannerViewModel = if (fragment != null) fragment.sharedViewModel.value else null
                val bannerUrlLiveData = if (bannerViewModel != null) bannerViewModel.miveTixBannerUrl else null
                updateLiveDataRegistration(6, bannerUrlLiveData)
                bannerUrl = if (bannerUrlLiveData != null) bannerUrlLiveData.value else null
                isBannerUrlMissing = bannerUrl == null
                if (bannerDirty != 0L) {
                    // Sets 0x80000 when there is no URL and 0x40000 when there is one. The 0x40000
                    // branch below re-reads the selected tab, because showLogoImage needs
                    // isStarting11 even when bit 0x1 is clean.
                    if (isBannerUrlMissing) {
                        dirtyFlags = dirtyFlags or 0x80000L
                    } else {
                        dirtyFlags = dirtyFlags or 0x40000L
                    }
                }
            }
            if ((dirtyFlags and 0xc100L) != 0L) {
                val bottomPaddingLiveData = if (fragment != null) fragment.bottomPadding else null
                updateLiveDataRegistration(8, bottomPaddingLiveData)
                // A missing padding value unboxes to 0, which gives zero bottom padding.
                paddingBottom = ViewDataBinding.safeUnbox(if (bottomPaddingLiveData != null) bottomPaddingLiveData.value else null)
            }
        }
        var state: ViewState? = null
        // This stage runs only when the two derived bits above were set. It fills in values that
        // the conditional expressions need but the first stage may have skipped.
        if ((dirtyFlags and 0x60000L) != 0L) {
            if (fragment != null) {
                leaderboardViewModel = fragment.leaderboardViewModel
            }
            if ((dirtyFlags and 0x40000L) != 0L) {
                if (leaderboardViewModel != null) {
                    selectedTabLiveData = leaderboardViewModel.selectedTab
                }
                updateLiveDataRegistration(0, selectedTabLiveData)
                if (selectedTabLiveData != null) {
                    selectedTab = selectedTabLiveData.value
                }
                isStarting11 = selectedTab == SeasonLeaderboardsFragment.LeaderboardsTab.STARTING_11
            }
            if ((dirtyFlags and 0x20000L) != 0L) {
                val leaderboardState = if (leaderboardViewModel != null) leaderboardViewModel.leaderboardState else null
                updateLiveDataRegistration(12, leaderboardState)
                state = if (leaderboardState != null) leaderboardState.value else null
            }
        }
        // When the paged list or its state is dirty, the state is NullState if a paged list value
        // exists, otherwise the leaderboardState value. When it is clean, state is null and
        // showViewState below is not called.
        val stateDirty = dirtyFlags and 0xd080L
        if (stateDirty != 0L) {
            if (!isPagingStateMissing) {
                state = NullState
            }
        } else {
            state = null
        }
        val logoImageDirty = dirtyFlags and 0xc041L
        // Example: with a banner URL present and the SCORE_PREDICTOR tab, isBannerUrlMissing and
        // isStarting11 are both false, so the logo image is hidden. With no URL it is shown
        // whatever the tab.
        val showLogoImage = if (logoImageDirty != 0L) (if (isBannerUrlMissing) true else isStarting11) else false
        if ((dirtyFlags and 0xe000L) != 0L) {
            contentLayout.setGoneState(hideContent)
        }
        if ((dirtyFlags and 0xc000L) != 0L) {
            partnerLogo.bindLogo(bannerViewModel)
            elementsList.applyItemBinding(elementsItems)
            val view = elementsList
            // Old listeners are removed first. Without this, each fragment rebind would stack
            // another scroll and layout listener on the same list, and each would call
            // scrollHandler.
            elementsScrollListener?.let { view.removeOnScrollListener(it) }
            elementsLayoutListener?.let { view.removeOnLayoutChangeListener(it) }
            elementsScrollListener = null
            elementsLayoutListener = null
            // With no scrollHandler, the list ends this pass with no listeners from this binding.
            if (scrollHandler != null) {
                val scrollListener = ElementsScrollListener(scrollHandler, view)
                val layoutListener = ElementsLayoutListener(scrollHandler, view)
                view.addOnScrollListener(scrollListener)
                view.addOnLayoutChangeListener(layoutListener)
                elementsScrollListener = scrollListener
                elementsLayoutListener = layoutListener
            }
            // This cast is unchecked at runtime, because the generic type of the ItemBinding read
            // from the fragment is erased.
            tableBody.setLeagueSelector(leagueSelectorItems as ItemBinding<League>?)
        }
        if ((dirtyFlags and 0xc001L) != 0L) {
            partnerLogo.setVisibilityAnimated(isMiveTix, false)
            mboundView10.setTab(selectedTab)
            miveTixButton.setSelectedState(isMiveTix, null, null)
            starting11Button.setSelectedState(isStarting11, null, null)
        }
        if ((dirtyFlags and 0xc080L) != 0L) {
            elementsList.applyItems(status)
        }
        // This bit is set only by invalidateAll, so click listeners, skipPlaceholder and toolbar
        // colours are applied on a full pass and not on a fragment swap.
        if ((dirtyFlags and 0x8000L) != 0L) {
            elementsList.skipPlaceholder = true
            miveTixButton.setOnClickListener(mCallback43)
            starting11Button.setOnClickListener(mCallback44)
            toolbar.setNavigationIconTint(ViewDataBinding.getColorFromResource(toolbar, R.color.toolbar_title))
            toolbar.setNavigationIconColor(ViewDataBinding.getColorFromResource(toolbar, R.color.starting_11_navigate_up_color))
            toolbar.setNavigationClickListener(mCallback42)
        }
        // An invalid rank shows the list and its background. A valid rank selects the table header
        // and highlights the footer instead.
        if ((dirtyFlags and 0xc200L) != 0L) {
            elementsList.setVisibilityAnimated(isInvalidRank, false)
            mboundView10.setFlag(showInvalidRank)
            tableHeader.setSelected(isRankValid)
            tableFooter.setHighlighted(isRankValid)
            listBackground.setVisibilityAnimated(isInvalidRank, false)
        }
        if ((dirtyFlags and 0xc100L) != 0L) {
            // The Int padding is converted to Float because setPaddingBottom takes a Float value.
            ViewBindingAdapters.setPaddingBottom(multiStateView, paddingBottom.toFloat())
        }
        if (stateDirty != 0L) {
            multiStateView.showViewState(state)
        }
        if ((dirtyFlags and 0xc040L) != 0L) {
            logoImage.loadImageWithOptions(bannerUrl, null, null, null, null, null, null)
        }
        if (logoImageDirty != 0L) {
            logoImage.setVisibilityAnimated(showLogoImage, false)
        }
        if ((dirtyFlags and 0xc800L) != 0L) {
            tableHeader.setParticipant(leader)
        }
        if ((dirtyFlags and 0xc002L) != 0L) {
            tableBody.setLeagues(leagues as List<League>?)
        }
        if ((dirtyFlags and 0xc008L) != 0L) {
            tableFooter.setTitle(userFullName)
        }
        if ((dirtyFlags and 0xc020L) != 0L) {
            tableFooter.setUserRank(userRank)
        }
        // The included bindings run their own pending work after this pass has handed them their
        // new values.
        executeBindingsOn(tableBody)
        executeBindingsOn(mboundView10)
        executeBindingsOn(tableHeader)
        executeBindingsOn(tableFooter)
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) { if (dirtyFlags != 0L) return true }
        // Reports pending work if this binding has dirty bits or if any of the four included
        // bindings has pending work.
        return if (tableBody.hasPendingBindings() || mboundView10.hasPendingBindings() || tableHeader.hasPendingBindings() || tableFooter.hasPendingBindings()) true else false
    }

    override fun invalidateAll() {
        // Replaces every bit with 0x8000 instead of adding to the flags. Every mask used in
        // executeBindings contains 0x8000, so the next pass rewrites all views.
        synchronized(this) { dirtyFlags = 0x8000L }
        tableBody.invalidateAll()
        mboundView10.invalidateAll()
        tableHeader.invalidateAll()
        tableFooter.invalidateAll()
        requestRebind()
    }

    /**
     * Maps a local field id to its dirty bit, and returns true only when fieldId is 0 so the
     * change leads to a rebind. Id 0 is handled inline and the other ids go to the matching
     * on...Changed handler. Unknown ids return false.
     */
    override fun onFieldChange(localFieldId: Int, o: Any?, fieldId: Int): Boolean {
        var status = false
        when (localFieldId) {
            0 -> {
                val liveData = o as androidx.lifecycle.MutableLiveData<*>?
                if (fieldId == 0) {
                    synchronized(this) {
                        dirtyFlags = dirtyFlags or 0x1L
                        status = true
                    }
                }
                return status
            }
            1 -> {
                val liveData = o as androidx.lifecycle.MutableLiveData<*>?
                return onEntriesChanged(fieldId)
            }
            2 -> {
                val userRankBinding = o as UserRankBinding?
                return onYouChanged(fieldId)
            }
            3 -> {
                val liveData = o as LiveData<*>?
                return onTitleChanged(fieldId)
            }
            4 -> {
                val starting11ParticipantBinding = o as Starting11ParticipantBinding?
                return onLeaderChanged(fieldId)
            }
            5 -> {
                val liveData = o as androidx.lifecycle.MutableLiveData<*>?
                return onUserRankChanged(fieldId)
            }
            6 -> {
                val liveData = o as androidx.lifecycle.MutableLiveData<*>?
                return onSubtitleChanged(fieldId)
            }
            7 -> {
                val liveData = o as LiveData<*>?
                return onStatusChanged(fieldId)
            }
            8 -> {
                val liveData = o as androidx.lifecycle.MutableLiveData<*>?
                return onPositionChanged(fieldId)
            }
            9 -> {
                val liveData = o as LiveData<*>?
                return onLoadingChanged(fieldId)
            }
            10 -> {
                val leagueListBinding = o as LeagueListBinding?
                return onEmptyChanged(fieldId)
            }
            11 -> {
                val liveData = o as LiveData<*>?
                return onParticipantChanged(fieldId)
            }
            12 -> {
                val liveData = o as LiveData<*>?
                return onLeaderboardStateChanged(fieldId)
            }
            13 -> {
                val liveData = o as androidx.lifecycle.MediatorLiveData<*>?
                return onProgressChanged(fieldId)
            }
            else -> return false
        }
    }

    /**
     * Passes the owner on to the included bindings so that their LiveData observers follow the
     * same lifecycle.
     */
    override fun setLifecycleOwner(lifecycleOwner: LifecycleOwner?) {
        super.setLifecycleOwner(lifecycleOwner)
        tableBody.setLifecycleOwner(lifecycleOwner)
        mboundView10.setLifecycleOwner(lifecycleOwner)
        tableHeader.setLifecycleOwner(lifecycleOwner)
        tableFooter.setLifecycleOwner(lifecycleOwner)
    }

    /**
     * postValue delivers the tab on the main thread at a later point. The resulting change reaches
     * onFieldChange(0) and rebinds the tab strip and button states.
     */
    override fun onClick(sourceId: Int, view: View?) {
        when (sourceId) {
            1 -> {
                val fragment: Fragment? = this.fragment
                if (fragment != null) {
                    val activity: ComponentActivity? = fragment.activity
                    if (activity != null) {
                        // Back navigation happens only when both the fragment and its activity are
                        // present, and otherwise the click does nothing.
                        activity.onBackPressed()
                    }
                }
            }
            2 -> {
                val fragment = this.fragment
                if (fragment != null) {
                    val leaderboardViewModel = fragment.leaderboardViewModel
                    val tab = SeasonLeaderboardsFragment.LeaderboardsTab.SCORE_PREDICTOR
                    leaderboardViewModel.selectedTab.postValue(tab)
                }
            }
            3 -> {
                val fragment = this.fragment
                if (fragment != null) {
                    val leaderboardViewModel = fragment.leaderboardViewModel
                    val tab = SeasonLeaderboardsFragment.LeaderboardsTab.STARTING_11
                    leaderboardViewModel.selectedTab.postValue(tab)
                }
            }
        }
    }

    /**
     * Only variable id 61 is accepted and sent to setFragment. Any other id returns false and
     * nothing changes.
     */
    override fun setVariable(variableId: Int, value: Any?): Boolean {
        if (61 == variableId) {
            setFragment(value as SeasonLeaderboardsFragment?)
            return true
        }
        return false
    }

    /**
     * Bit 0x4000 together with the masks that include 0xc000 makes the next pass re-read every
     * fragment-derived value and re-register every LiveData observer.
     */
    override fun setFragment(fragment: SeasonLeaderboardsFragment?) {
        this.fragment = fragment
        synchronized(this) { dirtyFlags = dirtyFlags or 0x4000L }
        notifyPropertyChanged(61)
        requestRebind()
    }

    /**
     * Bit 0x100 belongs to the bottomPadding LiveData, observed under local id 8.
     */
    fun onPositionChanged(fieldId: Int): Boolean {
        if (fieldId != 0) {
            return false
        }
        synchronized(this) { dirtyFlags = dirtyFlags or 0x100L }
        return true
    }

    /**
     * Bit 0x40 belongs to the banner URL, observed under local id 6. The banner mask 0xc041 reacts
     * to it.
     */
    fun onSubtitleChanged(fieldId: Int): Boolean {
        if (fieldId != 0) {
            return false
        }
        synchronized(this) { dirtyFlags = dirtyFlags or 0x40L }
        return true
    }

    /**
     * Bit 0x200 belongs to showInvalidRank, observed under local id 9.
     */
    fun onLoadingChanged(fieldId: Int): Boolean {
        if (fieldId != 0) {
            return false
        }
        synchronized(this) { dirtyFlags = dirtyFlags or 0x200L }
        return true
    }

    /**
     * Bit 0x800 belongs to miveTixPagedList, observed under local id 11, whose value goes to
     * tableHeader.setParticipant.
     */
    fun onParticipantChanged(fieldId: Int): Boolean {
        if (fieldId != 0) {
            return false
        }
        synchronized(this) { dirtyFlags = dirtyFlags or 0x800L }
        return true
    }

    /**
     * Bit 0x80 belongs to the pagedList LiveData, observed under local id 7. It also triggers the
     * choice between the present and missing states.
     */
    fun onStatusChanged(fieldId: Int): Boolean {
        if (fieldId != 0) {
            return false
        }
        synchronized(this) { dirtyFlags = dirtyFlags or 0x80L }
        return true
    }

    /**
     * Bit 0x2 belongs to the leagues LiveData, observed under local id 1.
     */
    fun onEntriesChanged(fieldId: Int): Boolean {
        if (fieldId != 0) {
            return false
        }
        synchronized(this) { dirtyFlags = dirtyFlags or 0x2L }
        return true
    }

    /**
     * Bit 0x2000 belongs to loadingComplete, observed under local id 13, which controls whether
     * contentLayout is hidden.
     */
    fun onProgressChanged(fieldId: Int): Boolean {
        if (fieldId != 0) {
            return false
        }
        synchronized(this) { dirtyFlags = dirtyFlags or 0x2000L }
        return true
    }

    /**
     * Bit 0x1000 belongs to leaderboardState, observed under local id 12. It falls inside the
     * 0xd080 state mask.
     */
    fun onLeaderboardStateChanged(fieldId: Int): Boolean {
        if (fieldId != 0) {
            return false
        }
        synchronized(this) { dirtyFlags = dirtyFlags or 0x1000L }
        return true
    }

    /**
     * Bit 0x20 belongs to the userRank LiveData, observed under local id 5.
     */
    fun onUserRankChanged(fieldId: Int): Boolean {
        if (fieldId != 0) {
            return false
        }
        synchronized(this) { dirtyFlags = dirtyFlags or 0x20L }
        return true
    }

    /**
     * Bit 0x8 belongs to the userFullName LiveData, observed under local id 3.
     */
    fun onTitleChanged(fieldId: Int): Boolean {
        if (fieldId != 0) {
            return false
        }
        synchronized(this) { dirtyFlags = dirtyFlags or 0x8L }
        return true
    }

    /**
     * Bit 0x10 is set for local id 4. No source is read for it in executeBindings, so it only
     * causes a pass that refreshes the included bindings.
     */
    fun onLeaderChanged(fieldId: Int): Boolean {
        if (fieldId != 0) {
            return false
        }
        synchronized(this) { dirtyFlags = dirtyFlags or 0x10L }
        return true
    }

    /**
     * Bit 0x400 is set for local id 10. As with 0x10, executeBindings reads no source for it.
     */
    fun onEmptyChanged(fieldId: Int): Boolean {
        if (fieldId != 0) {
            return false
        }
        synchronized(this) { dirtyFlags = dirtyFlags or 0x400L }
        return true
    }

    /**
     * Bit 0x4 is set for local id 2. It is outside the 0xfbeb read mask.
     */
    fun onYouChanged(fieldId: Int): Boolean {
        if (fieldId != 0) {
            return false
        }
        synchronized(this) { dirtyFlags = dirtyFlags or 0x4L }
        return true
    }

    /**
     * Static layout tables that the constructor passes to mapBindings.
     */
    companion object {
        private val includes: ViewDataBinding.IncludedLayouts = ViewDataBinding.IncludedLayouts(18)
        @JvmField
        val viewsWithIds: SparseIntArray

        init {
            val layoutNames = arrayOf("layout_s11_season_leaderboard_selector", "layout_s11_leaderboard_empty", "layout_s11_leaderboard_leader", "layout_s11_leaderboard_you")
            // Registers four included layouts under the ConstraintLayout in slot 1, placed in
            // slots 10 to 13 in the order listed.
            includes.setIncludes(1, layoutNames, intArrayOf(10, 11, 12, 13), intArrayOf(R.layout.layout_s11_season_leaderboard_selector, R.layout.layout_s11_leaderboard_empty, R.layout.layout_s11_leaderboard_leader, R.layout.layout_s11_leaderboard_you))
            viewsWithIds = SparseIntArray()
            // Views that have ids but no binding expressions are mapped to slots 14 to 17, and
            // init only type-checks them.
            viewsWithIds.put(R.id.appBar, 14)
            viewsWithIds.put(com.ajansnaber.goztepe.R.id.barrier, 15)
            viewsWithIds.put(com.ajansnaber.goztepe.R.id.divider, 16)
            viewsWithIds.put(R.id.barrierPartnerLogo, 17)
        }
    }
}
