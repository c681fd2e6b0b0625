/*
 * Binds a match-detail screen's views to a MatchFragment and its view model, and tracks pending
 * work as bits in mDirtyFlags. setVariable and invalidateAll set bits and request a rebind.
 * LiveData registered with updateLiveDataRegistration reports changes to onFieldChange, which
 * sends each slot number to an onChange method that ORs in a single bit. executeBindings takes and
 * clears the flags under the lock and reads only the values whose bits are set. It derives extra
 * branch bits for tabs, events, live status and ads, then pushes values to views and runs the two
 * included bindings last.
 */
package app.databinding

import app.binding.BindingConfig
import app.binding.ItemBinding
import ads.WebViewAdContent.WebViewAd
import android.graphics.drawable.Drawable
import android.util.SparseIntArray
import android.view.View
import android.widget.FrameLayout
import android.widget.Space
import androidx.activity.ComponentActivity
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import app.chat.listeners.ItemClickListener
import app.binding2.TextViewBindings as TextBindings
import se.velrivik.pitch.utils.AppConfig
import callback.OnClickListener
import com.ajansnaber.goztepe.R
import com.google.android.gms.ads.AdSize
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.button.MaterialButton
import com.google.android.material.tabs.TabLayout
import com.kennyc.view.MultiStateView
import app.binder.FragmentBinder
import se.velrivik.pitch.googleads.webview.AdWebView
import se.velrivik.pitch.model.entities.response.AdBanner
import se.velrivik.pitch.model.entities.team.Match
import se.velrivik.pitch.ui.custom.ForegroundImageView
import se.velrivik.pitch.ui.custom.comment.SendCommentView
import se.velrivik.pitch.ui.fragment.MatchFragment
import se.velrivik.pitch.ui.fragment.team.TeamsFragment
import app.config.AppSettings
import se.velrivik.pitch.utils.TabSelectionListeners
import se.velrivik.pitch.utils.TabSelectionListener
import se.velrivik.pitch.utils.TabItem
import se.velrivik.pitch.utils.loadImageWithOptions
import se.velrivik.pitch.utils.setTransparentBackground
import se.velrivik.pitch.utils.loadBannerAd
import se.velrivik.pitch.utils.setNavigationIconTint
import se.velrivik.pitch.utils.setNavigationClickListener
import se.velrivik.pitch.utils.loadWebContent
import se.velrivik.pitch.utils.setListItems
import se.velrivik.pitch.utils.setRecyclerItems
import se.velrivik.pitch.utils.setTabItems
import se.velrivik.pitch.utils.setGoneState
import se.velrivik.pitch.utils.setBottomPadding
import app.state.ViewState
import app.state.showViewState
import app.match.MatchDetailViewModel2

/**
 * The superclass gets its views from fixed slots of the array built by mapBindings. Slot 18 is the
 * included match-status binding and slot 19 the included banner binding, matching the include
 * table in the companion object.
 */
class MatchFragmentBinding private constructor(component: DataBindingComponent?, view: View, os: Array<Any?>) : MatchBinding(component, view, os[20] as AppBarLayout, os[23] as AppCompatTextView, os[1] as ForegroundImageView, os[10] as AdWebView, os[11] as RecyclerView, os[6] as MaterialButton, os[4] as ConstraintLayout, os[17] as SendCommentView, os[22] as Space, os[18] as AbstractMatchBinding, os[5] as AppCompatImageView, os[8] as AppCompatTextView, os[7] as AppCompatImageView, os[9] as AppCompatTextView, os[15] as TabLayout, os[12] as Toolbar, os[3] as AppCompatTextView, os[24] as ViewPager), OnClickListener.Listener {

    /**
     * mapBindings walks the inflated hierarchy for 26 slots, using sIncludes and sViewsWithIds to
     * decide which view or child binding lands in which slot.
     */
    constructor(view: View, component: DataBindingComponent?) : this(component, view, ViewDataBinding.mapBindings(component, view, 26, sIncludes, sViewsWithIds))

    // Bit set of pending changes; 0x2000 requests a full rebind including one-time setup.
    var mDirtyFlags: Long = -1L

    /**
     * Taken from slot 0. It receives both the bottom-inset padding and the load state.
     */
    val multiStateView: MultiStateView

    /**
     * Child binding for the included item_banner layout. Parent calls are forwarded to it:
     * invalidation, lifecycle owner, pending checks and execution.
     */
    val bannerBinding: AdBannerBinding2

    /**
     * Hosts the banner ad. It is hidden and loaded only during the full 0x2000 pass.
     */
    val mboundView14: FrameLayout

    /**
     * Its visibility follows the view model's bottomAdHidden value.
     */
    val mboundView16: FrameLayout

    /**
     * Receives the fragment's top inset as top padding, the same as the toolbar.
     */
    val mboundView2: ConstraintLayout

    /**
     * Built with id 1 and set as the toolbar navigation click handler. Clicks arrive in
     * _internalCallbackOnClick.
     */
    val mCallback1: OnClickListener
    /**
     * Holds the tab listener added last, so a rebind can remove it before adding a new one.
     */
    private var tabSelectionListener: TabSelectionListener? = null

    /**
     * Clears the tag of each bound view and registers both included bindings as children. Storing
     * this binding under R.id.dataBinding on the root lets it be found from the view.
     * invalidateAll is called last, so the first executeBindings does a full pass.
     */
    init {
        this.coverImage.setTag(null)
        this.adView.setTag(null)
        this.eventsList.setTag(null)
        this.multiStateView = os[0] as MultiStateView
        this.multiStateView.setTag(null)
        (os[13] as AppBarLayout).setTag(null)
        this.bannerBinding = os[19] as AdBannerBinding2
        setContainedBinding(this.bannerBinding)
        this.mboundView14 = os[14] as FrameLayout
        this.mboundView14.setTag(null)
        this.mboundView16 = os[16] as FrameLayout
        this.mboundView16.setTag(null)
        this.mboundView2 = os[2] as ConstraintLayout
        this.mboundView2.setTag(null)
        this.followButton.setTag(null)
        this.contentLayout.setTag(null)
        this.commentView.setTag(null)
        setContainedBinding(this.summary)
        this.homeLogo.setTag(null)
        this.homeName.setTag(null)
        this.awayLogo.setTag(null)
        this.awayName.setTag(null)
        this.tabs.setTag(null)
        this.toolbar.setTag(null)
        this.titleView.setTag(null)
        view.setTag(R.id.dataBinding, this)
        mCallback1 = OnClickListener(this, 1)
        invalidateAll()
    }

    /**
     * Slot 1 holds the match's timer-label LiveData. A whole-value change (fieldId 0) marks 0x2,
     * which makes the 0x3012 block rewrite the follow button text. Any other fieldId returns false
     * and leaves the flags alone.
     */
    fun onChangeTimerLabel(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x2L
            }
            return true
        }
        return false
    }

    /**
     * Slot 3 is registered with viewModel.loadStateData. Its change marks 0x8, and executeBindings
     * re-reads the ViewState and shows it on multiStateView.
     */
    fun onChangeViewModelScore(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x8L
            }
            return true
        }
        return false
    }

    /**
     * Slot 2 is registered with fragment.topInset, so this bit (0x4) drives the top padding of
     * mboundView2 and the toolbar, whatever the method name says.
     */
    fun onChangeViewModelTeams(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x4L
            }
            return true
        }
        return false
    }

    /**
     * Slot 10 is registered with viewModel.topAd. Bit 0x400 re-reads the web ad and its gone
     * state.
     */
    fun onChangeViewModelStandings(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x400L
            }
            return true
        }
        return false
    }

    /**
     * Slot 8 is registered with viewModel.keyEvents. Bit 0x100 re-evaluates the events list and
     * whether it is hidden.
     */
    fun onChangeViewModelAdState(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x100L
            }
            return true
        }
        return false
    }

    /**
     * Slot 7 is registered with fragment.tabItems. Bit 0x80 recomputes the tab items, tab
     * visibility and the tab factory choice.
     */
    fun onChangeViewModelAdBanner(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x80L
            }
            return true
        }
        return false
    }

    /**
     * Slot 4 is registered with viewModel.match. Bit 0x10 refreshes names, logos, cover image and
     * summary, and it also takes part in the web-ad decision.
     */
    fun onChangeViewModelMatch(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x10L
            }
            return true
        }
        return false
    }

    /**
     * Slot 6 is registered with viewModel.commentsHidden. Bit 0x40 toggles the comment view.
     */
    fun onChangeViewModelLiveStatus(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x40L
            }
            return true
        }
        return false
    }

    /**
     * Slot 11 is registered with viewModel.topBanner. Bit 0x800 rebinds the included banner and
     * its visibility.
     */
    fun onChangeViewModelLineups(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x800L
            }
            return true
        }
        return false
    }

    /**
     * Slot 9 is registered with viewModel.bottomAdHidden. Bit 0x200 updates mboundView16's
     * visibility.
     */
    fun onChangeViewModelBannerVisible(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x200L
            }
            return true
        }
        return false
    }

    /**
     * Slot 5 is registered with fragment.bottomInset. Bit 0x20 updates multiStateView's bottom
     * padding.
     */
    fun onChangeViewModelFavorite(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x20L
            }
            return true
        }
        return false
    }

    /**
     * Reports pending work if this binding has any dirty bit, or if either included binding still
     * has pending work. The flags are read under the same lock the writers use.
     */
    public override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true
            }
        }
        if (summary.hasPendingBindings()) {
            return true
        }
        if (bannerBinding.hasPendingBindings()) {
            return true
        }
        return false
    }

    /**
     * Replaces the flags with just 0x2000 rather than OR-ing. Every 0x3xxx mask in executeBindings
     * contains that bit, so this single bit forces all sections plus the one-time setup.
     */
    public override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2000L
        }
        summary.invalidateAll()
        bannerBinding.invalidateAll()
        requestRebind()
    }

    /**
     * localFieldId is the slot number given to updateLiveDataRegistration, and only fieldId 0
     * counts as a change. For example, a new value on viewModel.match arrives as slot 4 and sets
     * 0x10. Unknown slots return false.
     */
    public override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        var changed = false
        when (localFieldId) {
            0 -> {
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags = mDirtyFlags or 0x1L
                        changed = true
                    }
                }
                return changed
            }
            1 -> {
                return onChangeTimerLabel(fieldId)
            }
            2 -> {
                return onChangeViewModelTeams(fieldId)
            }
            3 -> {
                return onChangeViewModelScore(fieldId)
            }
            4 -> {
                return onChangeViewModelMatch(fieldId)
            }
            5 -> {
                return onChangeViewModelFavorite(fieldId)
            }
            6 -> {
                return onChangeViewModelLiveStatus(fieldId)
            }
            7 -> {
                return onChangeViewModelAdBanner(fieldId)
            }
            8 -> {
                return onChangeViewModelAdState(fieldId)
            }
            9 -> {
                return onChangeViewModelBannerVisible(fieldId)
            }
            10 -> {
                return onChangeViewModelStandings(fieldId)
            }
            11 -> {
                return onChangeViewModelLineups(fieldId)
            }
        }
        return false
    }

    /**
     * Passes the owner on to the included bindings so their LiveData observers follow the same
     * lifecycle.
     */
    public override fun setLifecycleOwner(lifecycleOwner: LifecycleOwner?) {
        super.setLifecycleOwner(lifecycleOwner)
        summary.setLifecycleOwner(lifecycleOwner)
        bannerBinding.setLifecycleOwner(lifecycleOwner)
    }

    /**
     * sourceId is ignored; the only callback is the toolbar navigation button. It does nothing if
     * no fragment is set or the fragment has no activity.
     */
    public override fun _internalCallbackOnClick(sourceId: Int, view: View?) {
        val activity: ComponentActivity? = matchFragment?.getActivity()
        activity?.onBackPressed()
    }

    /**
     * Only variable id 61 is accepted, as the MatchFragment. Setting it marks 0x1000, which every
     * fragment-dependent mask includes, so all fragment and view-model reads are redone. Any other
     * id returns false.
     */
    public override fun setVariable(variableId: Int, variable: Any?): Boolean  {
        var variableSet: Boolean = true
        if (61 == variableId) {
            this.matchFragment = variable as MatchFragment?
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x1000L
            }
            notifyPropertyChanged(61)
            super.requestRebind()
        }
        else {
            variableSet = false
        }
        return variableSet;
    }

    /**
     * Snapshots and zeroes the flags under the lock, so a change arriving during this pass sets
     * fresh bits and triggers another pass.
     */
    public override fun executeBindings() {
        var dirtyFlags = 0L
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0L
        }
        val fragment: MatchFragment? = matchFragment
        var adUnitId: String? = null
        var adsGone = false
        // Runs only on a full pass. When AppConfig has no features, banner ads count as disabled,
        // so adsGone becomes true.
        if ((dirtyFlags and 0x2000L) != 0L) {
            val settings = AppConfig
            val features = settings.features
            val adConfig = settings.adUnits
            val adsEnabled = if (features != null) features.bannerAdsEnabled else false
            adUnitId = if (adConfig != null) adConfig.upperAdUnitId else null
            adsGone = !adsEnabled
        }
        var customTabsEnabled = false
        var webAdEnabled = false
        // 0x3490 covers a tab-item change, a top-ad change, a match change, a new fragment and a
        // full pass. These are the cases that need the feature switches below.
        if ((dirtyFlags and 0x3490L) != 0L) {
            val features = AppConfig.features
            // Records tabsEnabled as a branch bit: 0x200000 when enabled, 0x100000 when not. The
            // enabled bit later allows teamId to be read and checked.
            val tabsMasked = dirtyFlags and 0x3080L
            if (tabsMasked != 0L) {
                if (features != null) {
                    customTabsEnabled = AppConfig.tabSettings.tabsEnabled
                } else {
                    customTabsEnabled = false
                }
                if (tabsMasked != 0L) {
                    if (customTabsEnabled) {
                        dirtyFlags = dirtyFlags or 0x200000L
                    } else {
                        dirtyFlags = dirtyFlags or 0x100000L
                    }
                }
            }
            // Records webViewAdEnabled as 0x80000 when on and 0x40000 when off. Only the on bit
            // lets the live-status check run later.
            val webAdMasked = dirtyFlags and 0x3410L
            if (webAdMasked != 0L) {
                if (features != null) {
                    webAdEnabled = features.webViewAdEnabled
                } else {
                    webAdEnabled = false
                }
                if (webAdMasked != 0L) {
                    if (webAdEnabled) {
                        dirtyFlags = dirtyFlags or 0x80000L
                    } else {
                        dirtyFlags = dirtyFlags or 0x40000L
                    }
                }
            }
        }
        var tabItems: List<*>? = null
        var stadiumBackgroundUrl: String? = null
        var homeTeamName: String? = null
        var viewState: ViewState? = null
        var bottomInset = 0
        var awayTeamBadgeUrl: String? = null
        var timerLabelText: String? = null
        var commentsHidden = false
        var adWebVisibility = View.VISIBLE
        var bannerGone = false
        var topInset = 0
        var stadiumPlaceholderDrawable: Drawable? = null
        var tournamentName: String? = null
        var tabsGone = false
        var awayTeamName: String? = null
        var homeTeamBadgeUrl: String? = null
        var eventsNull = false
        var banner: AdBanner? = null
        var tabCallback: TabSelectionListeners? = null
        var bannerActions: ItemClickListener<AdBanner>? = null
        var matchData: LiveData<*>? = null
        var events: List<*>? = null
        var match: Match? = null
        var eventsAdapter: BindingConfig? = null
        var viewModel: MatchDetailViewModel2? = null
        var webAdGone = false
        var webAdData: LiveData<*>? = null
        var webAd: WebViewAd? = null
        // 0x3ffe is every source bit except 0x1, which nothing in this class registers a LiveData
        // for.
        if ((dirtyFlags and 0x3ffeL) != 0L) {
            // Re-registers slot 2 on each pass, so a new fragment's topInset replaces the old
            // observation. A missing value unboxes to 0.
            if ((dirtyFlags and 0x3004L) != 0L) {
                val topInsetData: LiveData<*>? = if (fragment != null) fragment.topInset else null
                updateLiveDataRegistration(2, topInsetData)
                topInset = ViewDataBinding.safeUnbox(if (topInsetData != null) topInsetData.value as Int? else null)
            }
            // These three fragment members are plain values, not LiveData, so they change only
            // with the fragment (0x1000) or on a full pass.
            if ((dirtyFlags and 0x3000L) != 0L && fragment != null) {
                tabCallback = fragment.tabSelector
                bannerActions = fragment.onBannerClick
                eventsAdapter = fragment.concatAdapter
            }
            if ((dirtyFlags and 0x3020L) != 0L) {
                val bottomInsetData: LiveData<*>? = if (fragment != null) fragment.bottomInset else null
                updateLiveDataRegistration(5, bottomInsetData)
                bottomInset = ViewDataBinding.safeUnbox(if (bottomInsetData != null) bottomInsetData.value as Int? else null)
            }
            // Tabs are hidden when fewer than two items exist. For example, a null list or a
            // one-item list gives tabsGone = true, and two items show the bar.
            if ((dirtyFlags and 0x3080L) != 0L) {
                val tabItemsData: LiveData<*>? = if (fragment != null) fragment.tabItems else null
                updateLiveDataRegistration(7, tabItemsData)
                if (tabItemsData != null) {
                    tabItems = tabItemsData.value as List<*>?
                }
                tabsGone = (if (tabItems != null) tabItems.size else 0) < 2
            }
            // 0x3f5a is the set of bits whose values come from the view model. Insets and tab
            // items are read from the fragment and are left out.
            if ((dirtyFlags and 0x3f5aL) != 0L) {
                viewModel = if (fragment != null) fragment.viewModel else null
                if ((dirtyFlags and 0x3008L) != 0L) {
                    val viewStateData: LiveData<*>? = if (viewModel != null) viewModel.loadStateData else null
                    updateLiveDataRegistration(3, viewStateData)
                    if (viewStateData != null) {
                        viewState = viewStateData.value as ViewState?
                    }
                }
                // Runs when the match or its timer label changes. The timer label is registered in
                // slot 1 only after the match is read, because it is derived from the current
                // Match.
                if ((dirtyFlags and 0x3012L) != 0L) {
                    matchData = if (viewModel != null) viewModel.match else null
                    updateLiveDataRegistration(4, matchData)
                    if (matchData != null) {
                        match = matchData.value as Match?
                    }
                    val timerLabel: LiveData<String>? = if (match != null) match.getTimerLabel(root.context) else null
                    updateLiveDataRegistration(1, timerLabel)
                    if (timerLabel != null) {
                        timerLabelText = timerLabel.value
                    }
                    // With no match, every text and URL stays null and home stays false, so the
                    // placeholder chosen is the one for home = false.
                    if ((dirtyFlags and 0x3010L) != 0L) {
                        var home = false
                        if (match != null) {
                            homeTeamName = match.homeTeamName
                            awayTeamName = match.awayTeamName
                            stadiumBackgroundUrl = match.stadiumBackgroundUrl
                            homeTeamBadgeUrl = match.homeTeamBadgeUrl
                            home = match.home
                            tournamentName = match.tournamentName
                            awayTeamBadgeUrl = match.awayTeamBadgeUrl
                        }
                        stadiumPlaceholderDrawable = TeamsFragment.TeamsPagerAdapter.TeamsBranch.FOOTBALL.getStadiumPlaceholderDrawable(home,
                            root.context)
                    }
                }
                if ((dirtyFlags and 0x3040L) != 0L) {
                    val commentsHiddenData: LiveData<*>? = if (viewModel != null) viewModel.commentsHidden else null
                    updateLiveDataRegistration(6, commentsHiddenData)
                    commentsHidden = ViewDataBinding.safeUnbox(if (commentsHiddenData != null) commentsHiddenData.value as Boolean? else null)
                }
                // Adds 0x8000000 when keyEvents has no value and 0x4000000 when it has one. Only
                // the second bit lets eventsEmpty call isEmpty on the list.
                val eventsMasked = dirtyFlags and 0x3100L
                if (eventsMasked != 0L) {
                    val eventsData: LiveData<*>? = if (viewModel != null) viewModel.keyEvents else null
                    updateLiveDataRegistration(8, eventsData)
                    if (eventsData != null) {
                        events = eventsData.value as List<*>?
                    }
                    eventsNull = events == null
                    if (eventsMasked != 0L) {
                        if (eventsNull) {
                            dirtyFlags = dirtyFlags or 0x8000000L
                        } else {
                            dirtyFlags = dirtyFlags or 0x4000000L
                        }
                    }
                }
                // A missing bottomAdHidden value unboxes to false, so the ad container is shown.
                // The visibility is also kept as a branch bit: 0x800000 when shown, 0x400000 when
                // hidden.
                val adWebMasked = dirtyFlags and 0x3200L
                if (adWebMasked != 0L) {
                    val adWebHiddenData: LiveData<*>? = if (viewModel != null) viewModel.bottomAdHidden else null
                    updateLiveDataRegistration(9, adWebHiddenData)
                    val adWebShown = !ViewDataBinding.safeUnbox(if (adWebHiddenData != null) adWebHiddenData.value as Boolean? else null)
                    if (adWebMasked != 0L) {
                        dirtyFlags = dirtyFlags or if (adWebShown) 8388608L else 4194304L
                    }
                    adWebVisibility = if (!adWebShown) View.GONE else View.VISIBLE
                }
                // The top web ad is hidden whenever topAd holds no value.
                if ((dirtyFlags and 0x3400L) != 0L) {
                    webAdData = if (viewModel != null) viewModel.topAd else null
                    updateLiveDataRegistration(10, webAdData)
                    if (webAdData != null) {
                        webAd = webAdData.value as WebViewAd?
                    }
                    webAdGone = webAd == null
                }
                // The included banner is hidden whenever topBanner holds no value.
                if ((dirtyFlags and 0x3800L) != 0L) {
                    val bannerData: LiveData<*>? = if (viewModel != null) viewModel.topBanner else null
                    updateLiveDataRegistration(11, bannerData)
                    if (bannerData != null) {
                        banner = bannerData.value as AdBanner?
                    }
                    bannerGone = banner == null
                }
            }
        }
        // eventsEmpty can be true only when the list is non-null, because the 0x4000000 bit is set
        // only in that case.
        val eventsEmpty = if ((dirtyFlags and 0x4000000L) != 0L && events != null) events.isEmpty() else false
        var teamId: String? = null
        var live = false
        // 0x280000 means either tabs or web ads are enabled. teamId is read only when tabs are
        // enabled. The live check runs only when web ads are enabled, and it re-reads the match
        // and refreshes slot 4.
        if ((dirtyFlags and 0x280000L) != 0L) {
            if ((dirtyFlags and 0x200000L) != 0L) {
                val args = if (fragment != null) fragment.args else null
                if (args != null) {
                    teamId = args.teamId
                }
            }
            val matchMasked = dirtyFlags and 0x80000L
            if (matchMasked != 0L) {
                viewModel = if (fragment != null) fragment.viewModel else viewModel
                if (viewModel != null) {
                    matchData = viewModel.match
                }
                updateLiveDataRegistration(4, matchData)
                if (matchData != null) {
                    match = matchData.value as Match?
                }
                if (match != null) {
                    live = match.isLive
                } else {
                    live = false
                }
                // Live matches add 0x8000. Otherwise 0x4000 is set, which lets the next step fall
                // back to match.isBefore.
                if (matchMasked != 0L) {
                    if (live) {
                        dirtyFlags = dirtyFlags or 0x8000L
                    } else {
                        dirtyFlags = dirtyFlags or 0x4000L
                    }
                }
            }
        }
        var useCustomTabs = false
        // useCustomTabs starts true only when tabs are enabled, a teamId exists and the
        // liveVariants filter supports it. A null filter or a null teamId leaves it false.
        if ((dirtyFlags and 0x200000L) != 0L) {
            val teamFilter = AppSettings.liveVariants()
            if (teamFilter != null) {
                useCustomTabs = teamId != null && teamFilter.supports(teamId)
            }
        }
        // The global tabsEnabled switch overrides the team check. The result becomes 0x2000000 for
        // custom tabs or 0x1000000 for the default ones. Outside a tab-related pass the value is
        // forced to false.
        val tabsMasked = dirtyFlags and 0x3080L
        if (tabsMasked != 0L) {
            if (!customTabsEnabled) {
                useCustomTabs = false
            }
            if (tabsMasked != 0L) {
                if (useCustomTabs) {
                    dirtyFlags = dirtyFlags or 0x2000000L
                } else {
                    dirtyFlags = dirtyFlags or 0x1000000L
                }
            }
        } else {
            useCustomTabs = false
        }
        // The events list is hidden when keyEvents is null or empty. For example, a list of zero
        // events gives eventsGone = true.
        val eventsGone = if ((dirtyFlags and 0x3100L) != 0L) (if (eventsNull) true else eventsEmpty) else false
        // Starts as match.isBefore, but only for a non-live match. The next two blocks then fold
        // in the live status and the web-ad switch.
        var before = if ((dirtyFlags and 0x4000L) != 0L && match != null) match.isBefore else false
        var defaultTabs: ItemBinding<*>? = null
        if ((dirtyFlags and 0x1000000L) != 0L && fragment != null) {
            defaultTabs = fragment.bottomNavItems
        }
        var tabsFactory: ItemBinding<*>? = null
        if ((dirtyFlags and 0x2000000L) != 0L && fragment != null) {
            tabsFactory = fragment.bottomNavItems
        }
        // Combined with the next steps, before = webAdEnabled and (live or isBefore). For example,
        // with web ads on and a live match, before is true. With web ads off, it is false whatever
        // the match state.
        if ((dirtyFlags and 0x80000L) != 0L) {
            if (live) {
                before = true
            }
        } else {
            before = false
        }
        // Outside a tab-related pass no factory is kept, so the setTabItems call below is skipped.
        if ((dirtyFlags and 0x3080L) != 0L) {
            if (!useCustomTabs) {
                tabsFactory = defaultTabs
            }
        } else {
            tabsFactory = null
        }
        // Adds 0x20000 when the web ad should show and 0x10000 when it should not. Only the first
        // bit makes the next block fetch topAd again.
        val webAdMasked = dirtyFlags and 0x3410L
        if (webAdMasked != 0L) {
            if (!webAdEnabled) {
                before = false
            }
            if (webAdMasked != 0L) {
                dirtyFlags = dirtyFlags or if (before) 131072L else 65536L
            }
        } else {
            before = false
        }
        // Re-reads topAd and refreshes slot 10 even if the earlier 0x3400 block did not run, so
        // the ad content is current when it will be shown.
        if ((dirtyFlags and 0x20000L) != 0L) {
            if (viewModel != null) {
                webAdData = viewModel.topAd
            }
            updateLiveDataRegistration(10, webAdData)
            if (webAdData != null) {
                webAd = webAdData.value as WebViewAd?
            }
        }
        // Passes null instead of the ad when the web ad should not show. This way loadWebContent
        // receives the ad only when web ads are enabled and the match is live or before its start.
        val webAdBindMask = dirtyFlags and 0x3410L
        if (webAdBindMask == 0L || !before) {
            webAd = null
        }
        // Runs on a match change, a new fragment or a full pass. The same placeholder drawable is
        // passed for both the second and third image arguments.
        if ((dirtyFlags and 0x3010L) != 0L) {
            coverImage.loadImageWithOptions(stadiumBackgroundUrl, stadiumPlaceholderDrawable,
                stadiumPlaceholderDrawable, null, null, null, null)
            summary.setMatch(match)
            homeLogo.loadImageWithOptions(homeTeamBadgeUrl, null, null, null, null, null, null)
            TextBindings.setText(homeName, homeTeamName)
            awayLogo.loadImageWithOptions(awayTeamBadgeUrl, null, null, null, null, null, null)
            TextBindings.setText(awayName, awayTeamName)
            TextBindings.setText(this.titleView, tournamentName)
        }
        // One-time setup. It applies the banner ad switch and unit, links the tabs to the pager,
        // tints the navigation icon from R.color.navigation_button_tint and routes navigation
        // clicks to mCallback1.
        if ((0x2000L and dirtyFlags) != 0L) {
            adView.setTransparentBackground()
            mboundView14.setGoneState(adsGone)
            mboundView14.loadBannerAd(adUnitId, AdSize.BANNER)
            val tabLayout = tabs
            val pager = this.pager
            tabLayout.setupWithViewPager(pager)
            val toolbarView = toolbar
            toolbarView.setNavigationIconTint(
                ViewDataBinding.getColorFromResource(toolbarView, R.color.navigation_button_tint))
            toolbar.setNavigationClickListener(mCallback1)
        }
        // Runs on a top-ad change, a match change, a new fragment or a full pass, with the webAd
        // already nulled when it must not show.
        if (webAdBindMask != 0L) {
            adView.loadWebContent(webAd)
        }
        if ((dirtyFlags and 0x3400L) != 0L) {
            adView.setGoneState(webAdGone)
        }
        // The list items are set even when eventsGone is true, so the list content tracks
        // keyEvents either way.
        if ((dirtyFlags and 0x3100L) != 0L) {
            eventsList.setGoneState(eventsGone)
            eventsList.setListItems(events)
        }
        // Rebinds everything taken directly from the fragment. The tab listener is swapped out
        // rather than added again, so repeated passes leave exactly one listener built from the
        // current tabSelector.
        if ((dirtyFlags and 0x3000L) != 0L) {
            eventsList.setRecyclerItems(eventsAdapter, null)
            bannerBinding.setBanners(bannerActions)
            FragmentBinder.bindFragment(commentView, fragment)
            val tabLayout = tabs
            tabSelectionListener?.let { tabLayout.removeOnTabSelectedListener(it) }
            tabSelectionListener = TabSelectionListener(tabCallback).also { tabLayout.addOnTabSelectedListener(it) }
        }
        if ((dirtyFlags and 0x3020L) != 0L) {
            multiStateView.setBottomPadding(bottomInset)
        }
        if ((dirtyFlags and 0x3008L) != 0L) {
            multiStateView.showViewState(viewState)
        }
        if ((dirtyFlags and 0x3800L) != 0L) {
            bannerBinding.setBanner(banner)
            bannerBinding.root.setGoneState(bannerGone)
        }
        if ((dirtyFlags and 0x3200L) != 0L) {
            mboundView16.visibility = adWebVisibility
        }
        // The top inset goes to both mboundView2 and the toolbar as top padding, and their left,
        // right and bottom padding are kept.
        if ((dirtyFlags and 0x3004L) != 0L) {
            val layout = mboundView2
            val inset = topInset.toFloat()
            layout.setPadding(layout.paddingLeft, inset.toInt(), layout.paddingRight, layout.paddingBottom)
            toolbar.setPadding(toolbar.paddingLeft, inset.toInt(), toolbar.paddingRight, toolbar.paddingBottom)
        }
        // Runs when either the match (0x10) or its timer label (0x2) changes, so the button text
        // follows the current timer label.
        if ((dirtyFlags and 0x3012L) != 0L) {
            TextBindings.setText(followButton, timerLabelText)
        }
        if ((dirtyFlags and 0x3040L) != 0L) {
            commentView.setGoneState(commentsHidden)
        }
        // Items that are not TabItem are filtered out, and a null list becomes empty before being
        // handed to setTabItems with the chosen factory.
        if ((dirtyFlags and 0x3080L) != 0L) {
            tabs.setGoneState(tabsGone)
            if (tabsFactory != null) tabs.setTabItems(tabItems.orEmpty().filterIsInstance<TabItem<*>>(), tabsFactory)
        }
        // The included bindings run after this one, so the match and banner values set above are
        // applied in the same pass.
        executeBindingsOn(summary)
        executeBindingsOn(bannerBinding)
    }

    companion object {
        /**
         * Sized for the same 26 slots as the constructor's mapBindings call.
         */
        private val sIncludes: ViewDataBinding.IncludedLayouts = ViewDataBinding.IncludedLayouts(26)
        @JvmField
        val sViewsWithIds: SparseIntArray
        init {
            // Slot 4 hosts the view_match_status include, whose binding goes to slot 18, the
            // summary.
            sIncludes.setIncludes(4, arrayOf<String>("view_match_status"),
                intArrayOf(18),
                intArrayOf(R.layout.view_match_status))
            // Slot 13 hosts the item_banner include, whose binding goes to slot 19, bannerBinding.
            sIncludes.setIncludes(13, arrayOf<String>("item_banner"),
                intArrayOf(19),
                intArrayOf(R.layout.item_banner))
            // Maps view ids to slots 20 to 25, so mapBindings can place those views in the array
            // by id.
            val sparseIntArray: SparseIntArray = SparseIntArray()
            sViewsWithIds = sparseIntArray
            sparseIntArray.put(R.id.appbar, 20)
            sparseIntArray.put(com.ajansnaber.goztepe.R.id.barrier, 21)
            sparseIntArray.put(R.id.space, 22)
            sparseIntArray.put(R.id.comments, 23)
            sparseIntArray.put(R.id.view_pager_social, 24)
            sparseIntArray.put(R.id.bottom_bar, 25)
        }
    }
}
